/*
 * Builds the title row of a menu dialog: the title, with an optional subtitle under it, the
 * title kept to the given number of lines.
 */
package us.zoom.uicommon.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuTitleUtils {

    @NonNull
    public static View createTitleView(@NonNull Context context, @Nullable CharSequence subtitle,
                                       @Nullable CharSequence title, int titleMaxLines) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding / 2);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setMaxLines(titleMaxLines);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        root.addView(titleView);
        if (!TextUtils.isEmpty(subtitle)) {
            TextView subtitleView = new TextView(context);
            subtitleView.setText(subtitle);
            root.addView(subtitleView);
        }
        return root;
    }
}
