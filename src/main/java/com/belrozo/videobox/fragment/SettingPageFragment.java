/*
 * The plain setting page the inherited setting screens share: a title bar (Back on a phone page,
 * Close in a dialog) over the page's own content. A page that produces a result hands it back the way
 * it was opened: shown as a dialog, it tells the activity's ZmSettingsViewModel, passes the result to
 * setTabletFragmentResult and closes; inside an activity, it sets the activity result OK with the
 * result as extras and finishes.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.viewmodel.ZmSettingsViewModel;

public abstract class SettingPageFragment extends FragmentShowChecker {

    @LayoutRes
    protected abstract int getPageLayout();

    @StringRes
    protected abstract int getTitleRes();

    /** Fills the page's own views after inflation. */
    protected abstract void onBindContent(@NonNull View root);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getPageLayout(), container, false);
        ((TextView) root.findViewById(R.id.txtTitle)).setText(getTitleRes());
        View back = root.findViewById(R.id.btnBack);
        View close = root.findViewById(R.id.btnClose);
        back.setVisibility(getShowsDialog() ? View.GONE : View.VISIBLE);
        close.setVisibility(getShowsDialog() ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> finishFragment(true));
        close.setOnClickListener(v -> finishFragment(true));
        onBindContent(root);
        return root;
    }

    protected void deliverResult(@NonNull Bundle result) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (getShowsDialog()) {
            new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                    .get(ZmSettingsViewModel.class).notifySettingsChanged();
            setTabletFragmentResult(result);
            finishFragment(true);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
            activity.finish();
        }
    }
}
