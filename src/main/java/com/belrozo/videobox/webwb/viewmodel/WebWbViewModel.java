/*
 * The web whiteboard's state for its screens: the page to load, as (load type, URL); type 2 loads
 * the whiteboard page itself.
 */
package com.belrozo.videobox.webwb.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WebWbViewModel extends ViewModel {

    public static final int LOAD_TYPE_WHITEBOARD = 2;

    private final MutableLiveData<Pair<Integer, String>> mLoadUrl = new MutableLiveData<>();

    @NonNull
    public LiveData<Pair<Integer, String>> getLoadUrl() {
        return mLoadUrl;
    }

    /** The whiteboard engine asks to load url (from any thread). */
    public void setLoadUrl(int type, String url) {
        mLoadUrl.postValue(new Pair<>(type, url));
    }
}
