/*
 * A MutableLiveData whose addObserver hears only the values set after the observer was added: a value set before
 * (which observe would replay to a newcomer) is not delivered. Adding the same observer again keeps the first
 * subscription, as observe does, and removeObserver takes the observer that was given to addObserver.
 */
package com.belrozo.videobox.view.schedule;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ZmEventLiveData<T> extends MutableLiveData<T> {

    /** How many values have been set so far. */
    private int mVersion;

    /** Hands observer the values set after it subscribed (version since). */
    private class NewValueObserver implements Observer<T> {
        private final Observer<? super T> mObserver;
        private int mSeen;

        NewValueObserver(@NonNull Observer<? super T> observer, int since) {
            mObserver = observer;
            mSeen = since;
        }

        @Override
        public void onChanged(T value) {
            if (mSeen < mVersion) {
                mSeen = mVersion;
                mObserver.onChanged(value);
            }
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ZmEventLiveData.NewValueObserver
                    && ((ZmEventLiveData<?>.NewValueObserver) other).mObserver.equals(mObserver);
        }

        @Override
        public int hashCode() {
            return mObserver.hashCode();
        }
    }

    @Override
    public void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    public void addObserver(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, new NewValueObserver(observer, mVersion));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        super.removeObserver(observer instanceof ZmEventLiveData.NewValueObserver
                ? observer : new NewValueObserver(observer, mVersion));
    }
}
