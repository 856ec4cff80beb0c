/*
 * Finds a meeting screen's conference view model (one per screen, made on first use) and hands the
 * engine's UI commands to every live one, on the main thread.
 */
package com.belrozo.videobox.conference.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.conference.model.message.ZmConfUICmd;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfViewModelHelper {

    private static final List<ZmBaseConfViewModel> sViewModels = new CopyOnWriteArrayList<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /** Null unless the activity is a FragmentActivity. */
    @Nullable
    public static ZmBaseConfViewModel getConfViewModel(@Nullable Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        return new ViewModelProvider((FragmentActivity) activity).get(ZmBaseConfViewModel.class);
    }

    public static void register(@NonNull ZmBaseConfViewModel viewModel) {
        sViewModels.add(viewModel);
    }

    public static void unregister(@NonNull ZmBaseConfViewModel viewModel) {
        sViewModels.remove(viewModel);
    }

    /** The engine sends a UI command to the meeting screens. */
    public static <T> void dispatchUICommand(@NonNull ZmConfUICmd<T> cmd) {
        sMainHandler.post(() -> {
            for (ZmBaseConfViewModel viewModel : sViewModels) {
                viewModel.handleUICommand(cmd, cmd.getData());
            }
        });
    }
}
