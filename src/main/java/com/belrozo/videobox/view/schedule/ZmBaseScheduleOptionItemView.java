/*
 * Base class for one row of the meeting scheduling options. It keeps a ScheduleOptionData in step
 * with a ZmScheduleViewModel shared by the whole activity. On attach the view fetches the
 * activity-scoped view model and copies its current state into the option data. It then registers
 * observers for meeting info, check, option-changed, reset and f2f events, with the activity as
 * lifecycle owner, and lets the subclass build and fill its UI. Subclasses supply the UI through
 * the abstract hooks, which the observers call again whenever the view model publishes a change.
 * Option data is saved and restored with the view hierarchy, and a restore makes the next attach
 * skip data initialization so the saved values stay.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;

import us.zoom.core.helper.ZmLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.utils.ActivityUtils;
import us.zoom.uicommon.widget.view.ZMCommonTextView;

public abstract class ZmBaseScheduleOptionItemView extends LinearLayout implements View.OnClickListener {
    protected ZMCommonTextView titleView;
    protected View contentView;
    protected ScheduleOptionData optionData;
    /**
     * Set on attach and cleared on detach, so it is null while the view is off the window. Methods
     * that use it check for null first.
     */
    protected ZmScheduleViewModel viewModel;

    /**
     * Set by a state restore and cleared at the end of the next attach, so only that one attach
     * skips initViewData.
     */
    private boolean skipInitData = false;

    Observer<MeetingInfoProto.Builder> meetingInfoObserver = new Observer<MeetingInfoProto.Builder>() {
        @Override
        public void onChanged(MeetingInfoProto.Builder meetingInfoBuilder) {
            updateFromMeetingInfo(meetingInfoBuilder);
        }
    };
    Observer<Boolean> f2fObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isCheck) {
            // Only options marked as affected by the f2f flag react: true hides the row, while
            // false reinitializes and redraws it. optionData must be non-null by the time this
            // runs.
            if (optionData.isAffectedByF2f()) {
                ZmLog.e("mOnF2fViewObserve", ",isCheck==" + isCheck + ",getmOptionType==" + optionData.getmOptionType());
                if (isCheck) {
                    setVisibility(GONE);
                } else {
                    initViewData();
                    refreshView();
                }
            }
        }
    };

    Observer<Boolean> optionCheckObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isCheck) {
            if (optionData.isAffectedByCheck()) {
                // Copies the shared checked value into this option, then redraws only the check
                // state and leaves the rest of the view as it is.
                optionData.setChecked(isCheck);
                refreshCheckState();
            }
        }
    };

    Observer<Boolean> resetObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean sync) {
            ZmLog.e(getTAG(),
                    ",mOnResetViewObserve mBaseScheduleOptionData.getmOptionType()==" + optionData.getmOptionType());
            // A reset reloads every option whatever its flags. The view model state is copied in
            // first, so initViewData and refreshView see the new values.
            syncOptionData();
            initViewData();
            refreshView();
        }
    };
    Observer<Boolean> optionChangedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean update) {
            if (optionData.isAffectedByOptionChange()) {
                ZmLog.e(getTAG(),
                        ",mBaseScheduleOptionData.getmOptionType()==" + optionData.getmOptionType());
                syncOptionData();
                initViewData();
                refreshView();
            }
        }
    };

    /**
     * Pulls the view model's current state into the option data and does nothing until both exist.
     * Edit state and template state go through the same updateState call, edit first, so swapping
     * these lines changes which one is applied last.
     */
    private void syncOptionData() {
        if (optionData != null && viewModel != null) {
            optionData.updateState(viewModel.getEditState());
            optionData.setRecurringState(viewModel.getRecurringState());
            optionData.setMeetingItem(viewModel.getMeetingItem());
            optionData.updateState(viewModel.getTemplateState());
            optionData.setChecked(viewModel.getCheckedState());
            optionData.setAccountSetting(viewModel.getAccountSetting());
            optionData.setUserSetting(viewModel.getUserSetting());
        }
    }

    public ZmBaseScheduleOptionItemView(Context context) {
        super(context);
        // initAttrs runs from this superclass constructor, so subclass field initializers have not
        // run yet when it is called.
        init(context, null);
    }

    public ZmBaseScheduleOptionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZmBaseScheduleOptionItemView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        ZmLog.e(getTAG(), ", initView");
        initAttrs(context, attrs);
    }

    /**
     * Initializes attributes from XML.
     *
     * @param context the context
     * @param attrs   the attribute set
     */
    protected abstract void initAttrs(Context context, @Nullable AttributeSet attrs);

    private void bindViewModel() {

        // If no ZMActivity is found, no view model is bound, no observers are added and
        // setupOptionView is skipped, but updateEnabledState still runs.
        ZMActivity zmActivity = ActivityUtils.getZMActivity(this);
        if (zmActivity != null) {
            if (viewModel == null) {
                viewModel = new ViewModelProvider(zmActivity)
                        .get(ZmScheduleViewModel.class);
            }
            // Syncing comes before the observers are added and before setupOptionView, so the
            // subclass sets up its view from the current view model state.
            syncOptionData();
            viewModel.getMeetingInfoLiveData().addObserver(zmActivity, meetingInfoObserver);
            viewModel.getOptionCheckLiveData().addObserver(zmActivity, optionCheckObserver);
            viewModel.getOptionChangedLiveData().addObserver(zmActivity, optionChangedObserver);
            viewModel.getResetLiveData().addObserver(zmActivity, resetObserver);
            viewModel.getF2fLiveData().observe(zmActivity, f2fObserver);

            setupOptionView();
        }
        updateEnabledState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ZmLog.e(getTAG(), " onAttachedToWindow");
        // Binding comes first so that initViewData and refreshView run against the freshly synced
        // option data.
        bindViewModel();
        if (!skipInitData) {
            ZmLog.e(getTAG(), " onAttachedToWindow initViewData");
            initViewData();
        }
        refreshView();
        skipInitData = false;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        ZmLog.e(getTAG(), " onDetachedFromWindow");
        if (viewModel != null) {
            viewModel.getMeetingInfoLiveData().removeObserver(meetingInfoObserver);
            viewModel.getOptionCheckLiveData().removeObserver(optionCheckObserver);
            viewModel.getOptionChangedLiveData().removeObserver(optionChangedObserver);
            viewModel.getResetLiveData().removeObserver(resetObserver);
            viewModel.getF2fLiveData().removeObserver(f2fObserver);
            // The next attach fetches the view model again; ViewModelProvider returns the same
            // instance for as long as the activity lives.
            viewModel = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ZmLog.e(getTAG(), ", onRestoreInstanceState");
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        // Keeps the restored option data: the next attach skips initViewData so it does not
        // overwrite these values.
        skipInitData = true;
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        optionData = savedState.optionData;
        refreshView();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        ZmLog.e(getTAG(), ", onSaveInstanceState");
        Parcelable superState = super.onSaveInstanceState();
        SavedState currentState = new SavedState(superState);
        currentState.optionData = optionData;
        return currentState;
    }

    /**
     * Initializes the view with model data.
     */
    protected abstract void initViewData();

    /**
     * Updates the view from a MeetingInfo object.
     *
     * @param meetingInfo the meeting information
     */
    protected abstract void updateFromMeetingInfo(MeetingInfoProto.Builder meetingInfo);

    /**
     * Updates the view when the checked (on/off) state changes.
     */
    protected abstract void refreshCheckState();

    /**
     * Sets up the option view.
     */
    protected abstract void setupOptionView();

    /**
     * Updates the view's enabled/disabled state.
     */
    protected abstract void updateEnabledState();

    /**
     * Refreshes the view UI.
     */
    protected abstract void refreshView();

    /**
     * Gets the tag for logging purposes.
     *
     * @return the log tag
     */
    protected abstract String getTAG();

    /**
     * Gets the range for a setting type.
     *
     * @param type the setting type
     * @return the range pair
     */
    protected Pair<Integer, Integer> getRange(int type) {
        // Returns null before the view is attached or after it is detached, so callers must handle
        // a null range.
        if (viewModel == null) {
            return null;
        }
        return viewModel.getSettingRange(type);
    }

    /**
     * Custom SavedState class for saving and restoring ZmBaseScheduleOptionItemView state.
     */
    private static class SavedState extends BaseSavedState {
        @SuppressWarnings("hiding")
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        protected ScheduleOptionData optionData;

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Must stay in step with the Parcel constructor below: super state first, then the
            // option data.
            out.writeParcelable(optionData, flags);
        }

        private SavedState(Parcel in) {
            super(in);
            optionData = in.readParcelable(ScheduleOptionData.class.getClassLoader());
        }
    }
}
