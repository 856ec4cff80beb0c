/*
 * The view a chat screen shows its messages in, as the work that must run on it sees it: work
 * posted here runs on the main thread while the view is attached, and is dropped with the view.
 */
package us.zoom.zmsg.dataflow;

import android.view.View;

import androidx.annotation.NonNull;

public class MMViewOwner {

    @NonNull
    private final View view;

    public MMViewOwner(@NonNull View view) {
        this.view = view;
    }

    public boolean postDelayed(@NonNull Runnable action, long delayMillis) {
        return view.postDelayed(action, delayMillis);
    }
}
