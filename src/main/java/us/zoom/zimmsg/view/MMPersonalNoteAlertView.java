/*
 * The banner at the top of the chats list that shows the user's personal note; the chats list
 * adds it as a row.
 */
package us.zoom.zimmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MMPersonalNoteAlertView extends LinearLayout {

    public MMPersonalNoteAlertView(Context context) {
        super(context);
    }

    public MMPersonalNoteAlertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
