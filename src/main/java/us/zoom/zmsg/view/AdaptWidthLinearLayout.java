/*
 * The message bubble's panel: a linear layout whose width follows its content, so a short message
 * gets a narrow bubble.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AdaptWidthLinearLayout extends LinearLayout {

    public AdaptWidthLinearLayout(Context context) {
        super(context);
    }

    public AdaptWidthLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
