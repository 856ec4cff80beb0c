/*
 * A screen's title bar: a back button, the title and an optional button, in one row.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ZMIOSStyleTitlebarLayout extends LinearLayout {

    public ZMIOSStyleTitlebarLayout(Context context) {
        this(context, null);
    }

    public ZMIOSStyleTitlebarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
