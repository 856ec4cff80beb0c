/*
 * The screen that shows the web whiteboard's canvas: one whiteboard web view filling it.
 */
package com.belrozo.videobox.webwb.ui.canvas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.webwb.view.WebWbView;

public class WebWbCanvasFragment extends Fragment {

    /** The whiteboard page's view; null while the fragment has no view. */
    protected WebWbView webWbView;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        webWbView = new WebWbView(inflater.getContext());
        return webWbView;
    }

    @Override
    public void onDestroyView() {
        webWbView = null;
        super.onDestroyView();
    }
}
