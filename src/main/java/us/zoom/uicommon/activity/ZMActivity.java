/*
 * The base of every screen of the app. It keeps the stack of this process's live activities, newest last, so that
 * code without a screen at hand reaches the front one, and tells whether a screen is active (resumed).
 */
package us.zoom.uicommon.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ZMActivity extends AppCompatActivity {

    private static final List<ZMActivity> sActivityStack = new ArrayList<>();

    /** True between onResume and onPause. */
    private boolean mActive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivityStack.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActive = true;
        // The resumed screen is the front one.
        sActivityStack.remove(this);
        sActivityStack.add(this);
    }

    @Override
    protected void onPause() {
        mActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        sActivityStack.remove(this);
        super.onDestroy();
    }

    public boolean isActive() {
        return mActive;
    }

    @Nullable
    public static ZMActivity getFrontActivity() {
        return sActivityStack.isEmpty() ? null : sActivityStack.get(sActivityStack.size() - 1);
    }

    public static int getInProcessActivityCountInStack() {
        return sActivityStack.size();
    }

    @Nullable
    public static ZMActivity getInProcessActivityInStackAt(int index) {
        return index >= 0 && index < sActivityStack.size() ? sActivityStack.get(index) : null;
    }
}
