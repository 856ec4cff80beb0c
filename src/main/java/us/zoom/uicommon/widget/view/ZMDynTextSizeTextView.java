/*
 * The title text view of the app's top bars; its text sizes itself uniformly to the space the
 * bar gives it (AppCompat auto-size).
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

public class ZMDynTextSizeTextView extends AppCompatTextView {

    public ZMDynTextSizeTextView(Context context) {
        this(context, null);
    }

    public ZMDynTextSizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
