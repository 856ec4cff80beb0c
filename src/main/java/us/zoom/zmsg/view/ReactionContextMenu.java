/*
 * The chat's context menu: an optional title view over the rows of a menu adapter, shown as a
 * dialog. Tapping a row tells the listener its position and closes the menu. The adapter and
 * listener live with the shown menu only, so a menu the system recreates closes itself.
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

import us.zoom.uicommon.interfaces.OnItemClickListener;
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter;

/**
 * Same layout and lifecycle as MenuDialog, but the listener hears the tapped row's view as well as
 * its position.
 */
public class ReactionContextMenu extends DialogFragment {

    @Nullable
    private BaseRecyclerAdapter<?> adapter;
    /**
     * Null when no listener was given; taps then only close the menu.
     */
    @Nullable
    private OnItemClickListener listener;
    @Nullable
    private View titleView;

    public static class Builder {
        @NonNull
        private final Context context;
        @Nullable
        private BaseRecyclerAdapter<?> adapter;
        @Nullable
        private OnItemClickListener listener;
        @Nullable
        private View titleView;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setTitleView(@Nullable View titleView) {
            this.titleView = titleView;
            return this;
        }

        @NonNull
        public Builder setAdapter(@NonNull BaseRecyclerAdapter<?> adapter, @Nullable OnItemClickListener listener) {
            // Adapter and listener are set together; a later call replaces both.
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        @NonNull
        public ReactionContextMenu build() {
            // Fields are assigned directly on the new instance and never saved with the fragment,
            // so they exist only for the instance built here.
            ReactionContextMenu menu = new ReactionContextMenu();
            menu.adapter = adapter;
            menu.listener = listener;
            menu.titleView = titleView;
            return menu;
        }
    }

    /** The builder under its other name. */
    public static class ReactionContextMenuBuilder extends Builder {
        /**
         * Adds nothing to Builder; build still returns a ReactionContextMenu.
         */
        public ReactionContextMenuBuilder(@NonNull Context context) {
            super(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root is vertical, so an optional title sits above the list.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // A recreated instance has no adapter; it closes itself and returns an empty root, since
        // onCreateView must still hand back a view.
        if (adapter == null) {
            dismissAllowingStateLoss();
            return root;
        }
        if (titleView != null) {
            // Detaching first lets a title view reused from an earlier showing be added here;
            // addView throws for a view that still has a parent.
            if (titleView.getParent() instanceof ViewGroup) {
                ((ViewGroup) titleView.getParent()).removeView(titleView);
            }
            root.addView(titleView);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The lambda reads listener at tap time, so it reports to whatever this instance holds
        // then.
        adapter.setOnItemClickListener((view, position) -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
            // Closing follows the report, and the state-loss form works even after the host's
            // state was saved.
            dismissAllowingStateLoss();
        });
        list.setAdapter(adapter);
        // Added after the title, so the rows come beneath it.
        root.addView(list);
        return root;
    }
}
