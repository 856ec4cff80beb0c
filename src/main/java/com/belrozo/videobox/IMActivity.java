/*
 * The home screen (chats, meetings, contacts). Other parts ask it to show a dialog when it is next resumed: the flag
 * is kept until the home resumes, and each dialog is shown once. Opened by route with a fragment route's path and
 * arguments (BridgeConstants keys, filled in by BridgeAutowireUtils), it shows that page in the home.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.bridge.core.RouteCenter;
import us.zoom.bridge.routes.BridgeAutowireUtils;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class IMActivity extends ZMActivity {

    /** Show the "start call failed, update needed" dialog on the next resume. */
    private static boolean sShowStartCallFailedNeedUpdate;
    /** Show the rate-room dialog on the next resume. */
    private static boolean sShowRateRoomDialog;

    /** Path of the fragment route to show in the home; set by BridgeAutowireUtils.autowire. */
    @Nullable
    public String fragmentPath;
    /** Arguments of that route; set by BridgeAutowireUtils.autowire. */
    @Nullable
    public Bundle fragmentArgument;

    public static void show(@NonNull Context context) {
        Intent intent = new Intent(context, IMActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void showStartCallFailedNeedUpdateOnResume() {
        sShowStartCallFailedNeedUpdate = true;
    }

    public static void showRateRoomDialogOnResume() {
        sShowRateRoomDialog = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        BridgeAutowireUtils.autowire(this);
        ZmRouterInfo route = fragmentPath == null ? null : RouteCenter.findRoute(fragmentPath);
        if (savedInstanceState == null && route != null && route.getType() == ZmRouterType.FRAGMENT) {
            androidx.fragment.app.Fragment page = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), route.getTarget().getName());
            page.setArguments(fragmentArgument);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each dialog asked for shows once, on the next resume.
        if (sShowStartCallFailedNeedUpdate) {
            sShowStartCallFailedNeedUpdate = false;
            com.belrozo.videobox.fragment.StartCallNeedUpdateFragment.show(getSupportFragmentManager());
        }
        if (sShowRateRoomDialog) {
            sShowRateRoomDialog = false;
            com.belrozo.videobox.fragment.RateRoomFragment.show(getSupportFragmentManager());
        }
    }
}
