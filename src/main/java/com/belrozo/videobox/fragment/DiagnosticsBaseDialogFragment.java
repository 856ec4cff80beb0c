/*
 * The photos attached to a diagnostics report (argument "State_File_List"): tapping one removes it.
 * Result: the remaining files under "State_File_List".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import us.zoom.videomeetings.R;

public class DiagnosticsBaseDialogFragment extends SettingChoiceFragment {

    @NonNull
    private ArrayList<String> files() {
        Bundle args = getArguments();
        ArrayList<String> list = args == null ? null : args.getStringArrayList("State_File_List");
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_diagnostics_photos;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        ArrayList<String> files = files();
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            // Only the last path part is shown, e.g. "/a/b/shot1.png" appears as "shot1.png".
            // Files with the same name in different folders look alike.
            names[i] = new File(files.get(i)).getName();
        }
        return names;
    }

    @Override
    protected int getSelectedChoice() {
        // No row starts selected, because choosing a row removes that file rather than marking it.
        return -1;
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        ArrayList<String> files = files();
        // remove(int) drops by position. The index matches the rows because getChoices built them
        // from the same argument list in the same order, e.g. [a, b, c] with index 1 leaves [a,
        // c].
        files.remove(index);
        Bundle result = new Bundle();
        result.putStringArrayList("State_File_List", files);
        return result;
    }
}
