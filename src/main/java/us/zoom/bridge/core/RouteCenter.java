/*
 * The bridge's route store. The generated tables register here once (see ZmBridge): route groups by
 * group name, provider routes by interface name, interceptors by priority. A path resolves through
 * the group its first segment names, and a provider path registered under another group through
 * the service table. A service is looked up by its interface and made by its factory once; the same
 * instance is handed out after that, and null when nothing is registered for the interface.
 */
package us.zoom.bridge.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import us.zoom.bridge.core.contants.BridgeConstants;
import us.zoom.bridge.template.ICustomInterceptor;
import us.zoom.bridge.template.IRouteGroup;
import us.zoom.bridge.template.IRouteModule;
import us.zoom.bridge.template.IZmInterceptor;
import us.zoom.bridge.template.RouteGroupHolder;
import us.zoom.bridge.template.ServiceRouteLoader;
import us.zoom.bridge.template.ICustomInterceptorTable;
import us.zoom.bridge.template.IInterceptorTable;
import us.zoom.bridge.template.InterceptorHolder;
import us.zoom.model.ServiceFactory;
import us.zoom.model.ZmInterceptorInfo;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public final class RouteCenter {

    /** Group name to the holder of that group's tables. */
    private static final Map<String, RouteGroupHolder<IRouteGroup>> sGroups = new HashMap<>();
    /** Interface name to path to provider route: every implementation. */
    private static final Map<String, Map<String, ZmRouterInfo>> sServiceRoutes = new HashMap<>();
    /** Interface name to the provider route a lookup by interface uses. */
    private static final Map<String, ZmRouterInfo> sServices = new HashMap<>();
    /** Interface name to the provider its factory made. */
    private static final Map<String, Object> sInstances = new HashMap<>();
    /** Custom interceptors by priority, lowest first. */
    private static final Map<Integer, InterceptorHolder<ZmInterceptorInfo<? extends ICustomInterceptor>>> sCustomInterceptors = new TreeMap<>();
    /** Interceptors by priority, lowest first. */
    private static final Map<Integer, InterceptorHolder<? extends IZmInterceptor>> sInterceptors = new TreeMap<>();

    private RouteCenter() {
    }

    public static synchronized void register(@NonNull ICustomInterceptorTable table) {
        table.loadOnto(sCustomInterceptors);
    }

    public static synchronized void register(@NonNull ServiceRouteLoader table) {
        table.fullLoad(sServiceRoutes);
        table.load(sServices);
    }

    public static synchronized void register(@NonNull IRouteModule table) {
        table.loadInto(sGroups);
    }

    public static synchronized void register(@NonNull IInterceptorTable table) {
        table.loadOnto(sInterceptors);
    }

    /** The route registered under path, or null. */
    @Nullable
    public static synchronized ZmRouterInfo findRoute(@NonNull String path) {
        int end = path.indexOf('/', 1);
        String group = end > 1 ? path.substring(1, end) : null;
        RouteGroupHolder<IRouteGroup> holder = group == null ? null : sGroups.get(group);
        ZmRouterInfo info = holder == null ? null : holder.getRoutes().get(path);
        if (info != null) {
            return info;
        }
        for (Map<String, ZmRouterInfo> routes : sServiceRoutes.values()) {
            info = routes.get(path);
            if (info != null) {
                return info;
            }
        }
        return null;
    }

    /**
     * Opens the screen of an activity or fragment route; a fragment is shown in SimpleActivity,
     * which gets the path and args under the BridgeConstants keys. Returns false for an unknown
     * path and for a provider route, which has no screen.
     */
    public static boolean navigate(@NonNull Context context, @NonNull String path, @Nullable Bundle args) {
        ZmRouterInfo info = findRoute(path);
        if (info == null || info.getType() == ZmRouterType.PROVIDER) {
            return false;
        }
        Intent intent;
        if (info.getType() == ZmRouterType.ACTIVITY) {
            intent = new Intent(context, info.getTarget());
            if (args != null) {
                intent.putExtras(args);
            }
        } else {
            intent = new Intent(context, SimpleActivity.class);
            intent.putExtra(BridgeConstants.FRAGMENT_PATH, path);
            intent.putExtra(BridgeConstants.FRAGMENT_ARGUMENT, args);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** The provider registered for cls, made by its factory on the first call; null if none. */
    @Nullable
    public static synchronized <T> T getService(@NonNull Class<T> cls) {
        String name = cls.getName();
        Object instance = sInstances.get(name);
        if (instance == null) {
            ZmRouterInfo info = sServices.get(name);
            ServiceFactory<?> factory = info == null ? null : info.getFactory();
            if (factory == null) {
                return null;
            }
            instance = factory.newInstance();
            sInstances.put(name, instance);
        }
        return cls.cast(instance);
    }
}
