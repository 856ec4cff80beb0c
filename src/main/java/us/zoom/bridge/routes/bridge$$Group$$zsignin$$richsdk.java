/*
 * Registers the sign-in and subscription classes as ACTIVITY routes and a subscription
 * qualification class as a PROVIDER route, all under group "zsignin".
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.billing.SubscriptionActivity;
import com.belrozo.videobox.provider.SubscriptionQualifyProvider;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public class bridge$$Group$$zsignin$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        routeMap.put("/zsignin/activity/login", ZmRouterInfo.build(ZmRouterType.ACTIVITY, LoginActivity.class, "/zsignin/activity/login", "zsignin", null));
        routeMap.put("/zsignin/activity/subscriptionplan", ZmRouterInfo.build(ZmRouterType.ACTIVITY, SubscriptionActivity.class, "/zsignin/activity/subscriptionplan", "zsignin", null));
        // Only this entry is PROVIDER typed. Its key and the third build argument must stay
        // identical.
        routeMap.put("/zsignin/service/subscriptionQuaily", ZmRouterInfo.build(ZmRouterType.PROVIDER, SubscriptionQualifyProvider.class, "/zsignin/service/subscriptionQuaily", "zsignin", null));
    }
}
