/*
 * Reports Android Auto call events through IMainService.trackingCarPlayInteract, passing a
 * duration, the make, the model and an action code fixed per method: 1 for connect, 9 for
 * disconnect, 5 for duration, and 10 or 11 for silenced or unsilenced. The service is looked up on
 * every call, and the event is silently dropped when it is absent. Make and model are static
 * strings shared by all these calls. They start as fixed default text, and each event carries
 * whatever setCarMake and setCarModel stored last.
 */
package com.belrozo.videobox.auto;

import com.belrozo.videobox.ModuleLocator;

import us.zoom.module.api.IMainService;

public class AutoEventTracker {
    public static final String TAG = "AutoEventTracking";
    private static String carModel = "Android_Auto_model";
    private static String carMake = "Android_Auto_make";

    public static void trackCarPlayConnect() {
        IMainService iMainService = (IMainService) ModuleLocator.getService(IMainService.class);
        if (iMainService != null) {
            iMainService.trackingCarPlayInteract(0L, carMake, carModel, 1);
        }
    }

    public static void trackCarPlayDisconnect() {
        IMainService iMainService = (IMainService) ModuleLocator.getService(IMainService.class);
        if (iMainService != null) {
            iMainService.trackingCarPlayInteract(0L, carMake, carModel, 9);
        }
    }

    public static void trackCarPlayDuration(long duration) {
        IMainService iMainService = (IMainService) ModuleLocator.getService(IMainService.class);
        if (iMainService != null) {
            iMainService.trackingCarPlayInteract(duration, carMake, carModel, 5);
        }
    }

    public static void trackCarPlaySilence(boolean silenced) {
        IMainService iMainService = (IMainService) ModuleLocator.getService(IMainService.class);
        if (iMainService != null) {
            iMainService.trackingCarPlayInteract(0L, carMake, carModel, silenced ? 10 : 11);
        }
    }

    public static void setCarModel(String model) {
        carModel = model;
    }

    public static void setCarMake(String make) {
        carMake = make;
    }
}
