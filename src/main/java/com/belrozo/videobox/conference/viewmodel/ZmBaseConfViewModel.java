/*
 * The meeting screen's view model: it holds the screen's models by class name and hands each UI
 * command of the engine to them in order until one handles it.
 */
package com.belrozo.videobox.conference.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.conference.helper.ConfViewModelHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmd;
import com.belrozo.videobox.conference.viewmodel.model.ZmBaseConfModel;
import com.belrozo.videobox.conference.viewmodel.model.ZmCompanionModeMultiInstModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZmBaseConfViewModel extends ViewModel {

    private final Map<String, ZmBaseConfModel> mModels = new LinkedHashMap<>();

    public ZmBaseConfViewModel() {
        addModel(new ZmConfShareModel(this));
        addModel(new ZmCompanionModeMultiInstModel(this));
        ConfViewModelHelper.register(this);
    }

    private void addModel(ZmBaseConfModel model) {
        mModels.put(model.getClass().getName(), model);
    }

    @Nullable
    public ZmBaseConfModel getConfModel(String className) {
        return mModels.get(className);
    }

    public <T> boolean handleUICommand(ZmConfUICmd<T> cmd, T data) {
        for (ZmBaseConfModel model : mModels.values()) {
            if (model.handleUICommand(cmd, data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCleared() {
        ConfViewModelHelper.unregister(this);
        super.onCleared();
    }
}
