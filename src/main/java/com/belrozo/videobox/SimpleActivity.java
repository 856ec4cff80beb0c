/*
 * A plain screen that shows one page, named by its fragment class, with the arguments it was
 * given: the phone way of opening a full page. A caller that gives a request code above 0 gets
 * the page's result back through onActivityResult. The presentation hints the callers pass (an
 * animation type, a flag and a mode) travel as extras; every page is shown the same way here.
 * A page opened by route (RouteCenter.navigate) comes as its path and arguments, which
 * BridgeAutowireUtils fills in; the path's fragment route names the page.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.bridge.core.RouteCenter;
import us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService;
import us.zoom.bridge.routes.BridgeAutowireUtils;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.uicommon.activity.ZMActivity;

public class SimpleActivity extends ZMActivity {

    public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentArguments";
    public static final String EXTRA_ANIM_TYPE = "animType";
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_MODE = "mode";

    /** Path of the fragment route this page was opened for; set by BridgeAutowireUtils.autowire. */
    @Nullable
    public String fragmentPath;
    /** Arguments of that route; set by BridgeAutowireUtils.autowire. */
    @Nullable
    public Bundle fragmentArgument;

    public static void show(@NonNull ZMActivity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, int animType, boolean flag, int mode) {
        activity.startActivityForResult(buildIntent(activity, fragmentClass, args, animType, flag, mode), requestCode);
    }

    public static void show(@Nullable Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, int animType, boolean flag, int mode) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        fragment.startActivityForResult(
                buildIntent(fragment.requireActivity(), fragmentClass, args, animType, flag, mode), requestCode);
    }

    public static void show(@Nullable Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, int animType) {
        show(fragment, fragmentClass, args, requestCode, animType, false, 0);
    }

    public static void show(@NonNull ZMActivity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                            int requestCode, boolean flag) {
        show(activity, fragmentClass, args, requestCode, 0, flag, 0);
    }

    @NonNull
    private static Intent buildIntent(@NonNull FragmentActivity from, @NonNull String fragmentClass,
                                      @Nullable Bundle args, int animType, boolean flag, int mode) {
        Intent intent = new Intent(from, SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        if (args != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        }
        intent.putExtra(EXTRA_ANIM_TYPE, animType);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BridgeAutowireUtils.autowire(this);
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        Bundle fragmentArgs = getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS);
        // A page opened by route names its fragment by path.
        ZmRouterInfo route = fragmentPath == null ? null : RouteCenter.findRoute(fragmentPath);
        if (route != null && route.getType() == ZmRouterType.FRAGMENT) {
            fragmentClass = route.getTarget().getName();
            fragmentArgs = fragmentArgument;
        }
        if (fragmentClass == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment page = fm.getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
            page.setArguments(fragmentArgs);
            fm.beginTransaction().add(android.R.id.content, page, fragmentClass).commitNow();
        }
    }

    /**
     * Provider registered under RouterReplaceInterceptorRegisterService at
     * /ui_common/service/routerReplaceForSimpleActivity; SimpleActivityRouterReplaceServiceFactory makes
     * it.
     */
    public static class SimpleActivityRouterReplaceService implements RouterReplaceInterceptorRegisterService {
    }
}
