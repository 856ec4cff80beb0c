/*
 * The small presence badge next to a contact's avatar (available, away, busy, ...), drawn by the
 * list that shows the contact.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PresenceStateView extends AppCompatImageView {

    public PresenceStateView(Context context) {
        super(context);
    }

    public PresenceStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
