/*
 * Shows a meeting's context menu as a dialog fragment built on the shared base menu dialog.
 * Callers give a Builder the context, adapter, click listener, position, anchor and theme, then
 * call show or build. create copies every builder value onto a new dialog through the base class
 * setters. The dialog inflates its own layout and closes itself on any configuration change.
 */
package com.belrozo.videobox.view.mm.pmi;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.interfaces.ContextMenuListener;
import us.zoom.uicommon.model.ContextMenuItem;
import us.zoom.videomeetings.R;

public class PMIContextMenuDialog extends us.zoom.zmsg.view.BaseContextMenuDialog {
    private static final String TAG = "PMIContextMenuDialog";
    private int positionX = 0;
    private int positionY = 0;

    /**
     * Copies all builder fields in one pass. Values left unset arrive as the builder defaults:
     * cancelable true, position 0,0, theme 0, and a null adapter, listener and anchor.
     */
    private static PMIContextMenuDialog create(@NonNull Builder builder) {
        PMIContextMenuDialog dialog = new PMIContextMenuDialog();
        dialog.setMenuCancelable(builder.cancelable);
        dialog.setMenuAdapter(builder.adapter);
        dialog.setOnMenuClickListener(builder.listener);
        dialog.setMenuContext(builder.context);
        dialog.setPosition(builder.positionX, builder.positionY);
        dialog.setAnchorView(builder.anchorView);
        dialog.setMenuTheme(builder.theme);
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The menu is closed rather than kept across a rotation or other configuration change, so
        // a caller that still wants it must build and show a new one.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_pmi_meeting_context_menu_dialog, container, false);
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        super.onItemClick(view, position);
    }

    public static class Builder {
        private Context context;
        private int positionX;
        private int positionY;
        /**
         * Defaults to true, so the menu is cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private PMIContextMenuListAdapter<? extends ContextMenuItem> adapter;
        private ContextMenuListener listener;
        private View anchorView;
        private int theme;

        public Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setAdapter(PMIContextMenuListAdapter<? extends ContextMenuItem> adapter, ContextMenuListener listener) {
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder setPosition(int x, int y) {
            positionX = x;
            positionY = y;
            return this;
        }

        @NonNull
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @NonNull
        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        @NonNull
        public Builder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        @NonNull
        public PMIContextMenuDialog show(FragmentManager fm) {
            PMIContextMenuDialog dlg = this.build();
            dlg.show(fm, "BaseReactionContextMenuDialog");
            return dlg;
        }

        @NonNull
        public PMIContextMenuDialog build() {
            PMIContextMenuDialog dialog = PMIContextMenuDialog.create(this);
            return dialog;
        }
    }

    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        positionX = x;
        positionY = y;
    }
}
