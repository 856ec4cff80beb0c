/*
 * Registers the richsdk interceptor, service, module and route-interceptor tables with RouteCenter
 * in one static call, which has to run before any route lookup that depends on them. Each call
 * creates and registers new instances.
 */
package us.zoom.bridge.routes;

public class BridgeRouteRegistry {

  public static void registerRoutes() {
    bridge$$CustomInterceptor$$richsdk interceptors1 = new bridge$$CustomInterceptor$$richsdk();
    us.zoom.bridge.core.RouteCenter.register(interceptors1);
    bridge$$Services$$richsdk services1 = new bridge$$Services$$richsdk();
    us.zoom.bridge.core.RouteCenter.register(services1);
    bridge$$Module$$richsdk module1 = new bridge$$Module$$richsdk();
    us.zoom.bridge.core.RouteCenter.register(module1);
    bridge$$Interceptor$$richsdk interceptor1 = new bridge$$Interceptor$$richsdk();
    us.zoom.bridge.core.RouteCenter.register(interceptor1);
  }
}
