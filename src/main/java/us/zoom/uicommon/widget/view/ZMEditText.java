/*
 * The app's text field.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Adds nothing to AppCompatEditText; both constructors hand their arguments straight to it.
 */
public class ZMEditText extends AppCompatEditText {

    public ZMEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form for a field declared in XML.
     */
    public ZMEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
