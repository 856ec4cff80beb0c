/*
 * Sends field injection to the injector that matches an activity's type. The instanceof checks run
 * in order, so the first match wins, and any other object, including null, is left untouched.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;

import us.zoom.zmsg.mediaplayer.ZMMediaPlayerActivity;

public class BridgeAutowireUtils {

  public static void autowire(Object instance) {
    if (instance instanceof ZMMediaPlayerActivity) {
      us.zoom.bridge.autowired.ZMMediaPlayerActivityAutowired.inject(instance);
    } else if (instance instanceof IMActivity) {
      us.zoom.bridge.autowired.IMActivityAutowired.inject(instance);
    } else if (instance instanceof SimpleActivity) {
      us.zoom.bridge.autowired.SimpleActivityAutowired.inject(instance);
    }
  }
}
