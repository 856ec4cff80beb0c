/*
 * The strip under a chat message that holds its meta information (sender, time, state). Message
 * views fill it; here it is the container they fill.
 */
package us.zoom.zmsg.view.mm.message.messageHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CommMsgMetaInfoView extends LinearLayout {

    public CommMsgMetaInfoView(Context context) {
        super(context);
    }

    public CommMsgMetaInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
