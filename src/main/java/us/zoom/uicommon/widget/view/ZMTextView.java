/*
 * A text view of the app's widget set, for texts drawn on dark surfaces (app-center banners).
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ZMTextView extends AppCompatTextView {

    public ZMTextView(Context context) {
        super(context);
    }

    public ZMTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
