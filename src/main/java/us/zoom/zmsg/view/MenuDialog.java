/*
 * A menu shown as a dialog page: an optional title view over the rows of a menu adapter. Tapping
 * a row tells the listener the row's position (in the menu's one section, 0) and closes the menu.
 * The adapter and listener live with the shown menu only, so a menu the system recreates closes
 * itself.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter;

/**
 * Builder.build sets the fields straight on a new instance, not through arguments, so an instance
 * the system makes again finds them null and onCreateView closes it.
 */
public class MenuDialog extends DialogFragment {

    /**
     * The caller's callback: onCreateView fixes the section, so only the position varies from tap
     * to tap.
     */
    public interface OnMenuItemClickListener {
        void onItemClick(int section, int position);
    }

    @Nullable
    private View titleView;
    @Nullable
    private BaseRecyclerAdapter<?> adapter;
    @Nullable
    private OnMenuItemClickListener listener;

    @NonNull
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    public static class Builder {
        @Nullable
        private View titleView;
        @Nullable
        private BaseRecyclerAdapter<?> adapter;
        @Nullable
        private OnMenuItemClickListener listener;

        Builder(@NonNull Context context) {
        }

        @NonNull
        public Builder setTitleView(@Nullable View titleView) {
            this.titleView = titleView;
            return this;
        }

        @NonNull
        public Builder setMenuAdapter(@NonNull BaseRecyclerAdapter<?> adapter, @Nullable OnMenuItemClickListener listener) {
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        @NonNull
        public MenuDialog build() {
            // The dialog gets the builder's own references, so building twice shares one adapter
            // and one title view between the dialogs.
            MenuDialog dialog = new MenuDialog();
            dialog.titleView = titleView;
            dialog.adapter = adapter;
            dialog.listener = listener;
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The adapter is null after the system recreates the page; the empty root still gives
        // onCreateView a view, and the state-loss dismiss does not throw if the state was already
        // saved.
        if (adapter == null) {
            dismissAllowingStateLoss();
            return root;
        }
        if (titleView != null) {
            // A view can have only one parent, so a title still held by an earlier layout is
            // detached first; addView would throw otherwise.
            if (titleView.getParent() instanceof ViewGroup) {
                ((ViewGroup) titleView.getParent()).removeView(titleView);
            }
            root.addView(titleView);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter.setOnItemClickListener((view, position) -> {
            if (listener != null) {
                listener.onItemClick(0, position);
            }
            // Dismissal comes after the listener, so the listener runs while the menu is still
            // showing; the state-loss form lets a tap after the state was saved close the menu
            // without an exception.
            dismissAllowingStateLoss();
        });
        list.setAdapter(adapter);
        root.addView(list);
        return root;
    }
}
