/*
 * The base of the app's context-menu dialogs. The building code hands it a menu adapter, a listener,
 * the anchor view and a theme; the page's layout holds a list (menu_list) that shows the adapter's
 * rows. Picking a row tells the listener the row and closes the menu. With an anchor view the menu
 * opens just below the anchor; without one, a position other than 0,0 places its top-left corner.
 */
package us.zoom.zmsg.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.uicommon.adapter.BaseMenuAdapter;
import us.zoom.uicommon.interfaces.ContextMenuListener;
import us.zoom.videomeetings.R;

public class BaseContextMenuDialog extends DialogFragment {

    @Nullable
    private BaseMenuAdapter<?> mMenuAdapter;
    @Nullable
    private ContextMenuListener mListener;
    /** The context the menu was built in; the list lays out in it while the dialog has none. */
    @Nullable
    private Context mMenuContext;
    @Nullable
    private View mAnchorView;
    @StyleRes
    private int mMenuTheme;
    private int mPositionX;
    private int mPositionY;

    public void setMenuCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setMenuAdapter(@Nullable BaseMenuAdapter<?> adapter) {
        mMenuAdapter = adapter;
    }

    public void setOnMenuClickListener(@Nullable ContextMenuListener listener) {
        mListener = listener;
    }

    public void setMenuContext(@Nullable Context context) {
        mMenuContext = context;
    }

    public void setAnchorView(@Nullable View anchorView) {
        mAnchorView = anchorView;
    }

    public void setMenuTheme(@StyleRes int theme) {
        mMenuTheme = theme;
    }

    public void setPosition(int x, int y) {
        mPositionX = x;
        mPositionY = y;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mMenuTheme != 0) {
            setStyle(STYLE_NO_TITLE, mMenuTheme);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.menu_list);
        if (list != null && mMenuAdapter != null) {
            Context context = getContext() != null ? getContext() : mMenuContext;
            list.setLayoutManager(new LinearLayoutManager(context));
            mMenuAdapter.setOnItemClickListener(this::onItemClick);
            list.setAdapter(mMenuAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null && mAnchorView != null && mAnchorView.isAttachedToWindow()) {
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1] + mAnchorView.getHeight();
            window.setAttributes(params);
        } else if (window != null && (mPositionX != 0 || mPositionY != 0)) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = mPositionX;
            params.y = mPositionY;
            window.setAttributes(params);
        }
    }

    /** A picked row: the listener hears of it, then the menu closes. */
    public void onItemClick(@NonNull View view, int position) {
        if (mListener != null) {
            mListener.onContextMenuClick(view, position);
        }
        dismiss();
    }
}
