/*
 * The saved accounts of the account page, one row each (user id and sign-in domain). In select mode a
 * tap toggles the account's selection and reports the selected accounts; otherwise a tap asks to use
 * the account: to switch to it (isLogin true) on the switch page, or to sign in with it (false) on
 * the history page. On the switch page the first row is the active account and is not tappable.
 */
package com.belrozo.videobox.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.videomeetings.R;

/**
 * Rows are bound from the adapter's own list, but that list holds the same UserAccount objects the
 * caller passed in, so toggling a selection here also changes isSelected on the caller's objects.
 */
public class SwitchAccountListAdapter extends RecyclerView.Adapter<SwitchAccountListAdapter.Holder> {

    /**
     * In the shown code SwitchAccount makes the first row ignore taps and History makes taps
     * report isLogin false; Signout reports isLogin true like SwitchAccount, and its first row
     * stays tappable.
     */
    public enum SwitchAccountPageType {
        SwitchAccount, Signout, History
    }

    public interface OnSelectAccountListener {
        void onSelectAccounts(@NonNull ArrayList<UserAccount> selected);
    }

    public interface OnSwitchAccountListener {
        /**
         * Receives the tapped account's zoomUid, snsType and url unchanged; isLogin is false only
         * on the History page.
         */
        void onSwitchAccount(boolean isLogin, @Nullable String zoomUid, int snsType, @Nullable String url);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView url;
        final CheckBox check;

        Holder(@NonNull View v) {
            super(v);
            name = v.findViewById(R.id.txtAccountName);
            url = v.findViewById(R.id.txtAccountUrl);
            check = v.findViewById(R.id.chkAccountSelect);
        }
    }

    @NonNull
    private final SwitchAccountPageType mPageType;
    @NonNull
    private final List<UserAccount> mAccounts = new ArrayList<>();
    private boolean mSelectMode;
    @Nullable
    private OnSelectAccountListener mSelectListener;
    @Nullable
    private OnSwitchAccountListener mSwitchListener;

    /**
     * Only the page type is kept; it is fixed for the adapter's life.
     */
    public SwitchAccountListAdapter(@Nullable Context context, @NonNull SwitchAccountPageType pageType) {
        mPageType = pageType;
    }

    /**
     * Replaces the whole list and rebinds every row; later changes to the passed list's size or
     * order do not reach the adapter until setAccounts is called again.
     */
    public void setAccounts(@NonNull List<UserAccount> accounts) {
        mAccounts.clear();
        mAccounts.addAll(accounts);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the check boxes appear or disappear; isSelected flags are not cleared,
     * so earlier selections show again when select mode is turned back on.
     */
    public void setSelectMode(boolean selectMode) {
        mSelectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setOnSelectAccountListener(@Nullable OnSelectAccountListener listener) {
        mSelectListener = listener;
    }

    public void setOnSwitchAccountListener(@Nullable OnSwitchAccountListener listener) {
        mSwitchListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_switch_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserAccount account = mAccounts.get(position);
        holder.name.setText(account.zoomUid);
        holder.url.setText(account.url);
        holder.check.setVisibility(mSelectMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(account.isSelected);
        // The position is looked up at tap time, not captured at bind time, because a row can move
        // after binding; a holder that is no longer bound gives -1, which onItemClick ignores.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
    }

    private void onItemClick(int position) {
        if (position < 0 || position >= mAccounts.size()) {
            return;
        }
        UserAccount account = mAccounts.get(position);
        if (mSelectMode) {
            // The flag changes on the shared account object, and only this row is rebound to
            // update its check box.
            account.isSelected = !account.isSelected;
            notifyItemChanged(position);
            // The full selection is rebuilt in list order on every tap, for example accounts A, B,
            // C with B already selected: tapping A reports [A, B]; with no listener the flag still
            // toggles.
            ArrayList<UserAccount> selected = new ArrayList<>();
            for (UserAccount a : mAccounts) {
                if (a.isSelected) {
                    selected.add(a);
                }
            }
            if (mSelectListener != null) {
                mSelectListener.onSelectAccounts(selected);
            }
        } else if (mSwitchListener != null && !(position == 0 && mPageType == SwitchAccountPageType.SwitchAccount)) {
            mSwitchListener.onSwitchAccount(mPageType != SwitchAccountPageType.History, account.zoomUid,
                    account.snsType, account.url);
        }
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }
}
