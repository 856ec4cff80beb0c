/*
 * The app's standard text view, used wherever a screen shows plain text in the app's style.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ZMCommonTextView extends AppCompatTextView {

    public ZMCommonTextView(Context context) {
        super(context);
    }

    public ZMCommonTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
