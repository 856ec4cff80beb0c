/*
 * A setting page that edits one text: Save stores it (onSave) and hands back the result onSave
 * returns; a text onSave refuses (null) keeps the page open. Save is enabled while the text is not
 * blank.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public abstract class SettingEditFragment extends SettingPageFragment {

    @Nullable
    protected abstract String getInitialText();

    @Nullable
    protected abstract Bundle onSave(@NonNull String text);

    /** The input type of the field (e.g. a password); plain text by default. */
    protected int getInputType() {
        return android.text.InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected int getPageLayout() {
        return R.layout.zm_setting_edit;
    }

    @Override
    protected void onBindContent(@NonNull View root) {
        EditText edit = root.findViewById(R.id.editText);
        View save = root.findViewById(R.id.btnSave);
        edit.setInputType(getInputType());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                save.setEnabled(s.toString().trim().length() > 0);
            }
        });
        edit.setText(getInitialText());
        save.setEnabled(edit.getText().toString().trim().length() > 0);
        save.setOnClickListener(v -> {
            Bundle result = onSave(edit.getText().toString().trim());
            if (result != null) {
                deliverResult(result);
            }
        });
    }
}
