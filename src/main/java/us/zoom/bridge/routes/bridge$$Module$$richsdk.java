/*
 * Fills a caller-owned route map with this module's route groups, one per group name, so that
 * looking up a name gives a holder that collects every module's group for it. loadInto only adds
 * to the map: it never removes an entry or replaces a holder that is already there. Each of the 41
 * names goes through the same check, reusing the holder stored under that name or creating one
 * around a new group. The blocks don't read each other's results, so their order doesn't change
 * which holder a name ends up with.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.bridge.template.IRouteModule;
import us.zoom.bridge.template.RouteGroupHolder;

/**
 * The class has no fields, so loadInto keeps no state between calls, and everything it builds
 * lives in the map it is given. Calling loadInto twice on one map takes the addGroup branch for
 * all 41 names the second time, so each holder is handed another new group object.
 */
public class bridge$$Module$$richsdk implements IRouteModule {
    // Registers each group; a group name already present gets this module's group added to its holder.
    @Override
    public void loadInto(Map<String, RouteGroupHolder<IRouteGroup>> routes) {
        // Because containsKey is followed by get, a key stored with a null value counts as
        // present; get then returns null and addGroup throws NullPointerException, so holders in
        // this map must never be null. A null map fails here on the first call. Example: module A
        // runs on an empty map and puts a holder for "clinicalnote". Module B runs later, sees the
        // key and adds its group to A's holder instead of replacing it.
        if (routes.containsKey("clinicalnote")) {
            routes.get("clinicalnote").addGroup(new bridge$$Group$$clinicalnote$$richsdk());
        } else {
            // Only the branch taken constructs a group, so each name gets exactly one new group
            // object per call. The holder created here is the one that later modules' addGroup
            // calls reach.
            routes.put("clinicalnote", new RouteGroupHolder<>(new bridge$$Group$$clinicalnote$$richsdk()));
        }

        // Keys are matched as exact strings, so "clips", "zclips" and "zclips-viewer" are three
        // separate entries with three separate holders.
        if (routes.containsKey("clips")) {
            routes.get("clips").addGroup(new bridge$$Group$$clips$$richsdk());
        } else {
            routes.put("clips", new RouteGroupHolder<>(new bridge$$Group$$clips$$richsdk()));
        }

        // "zimmsg", "zmsg_common" and "zmsg" are distinct strings, so each gets its own holder
        // even though the names overlap.
        if (routes.containsKey("zimmsg")) {
            routes.get("zimmsg").addGroup(new bridge$$Group$$zimmsg$$richsdk());
        } else {
            routes.put("zimmsg", new RouteGroupHolder<>(new bridge$$Group$$zimmsg$$richsdk()));
        }

        if (routes.containsKey("polling")) {
            routes.get("polling").addGroup(new bridge$$Group$$polling$$richsdk());
        } else {
            routes.put("polling", new RouteGroupHolder<>(new bridge$$Group$$polling$$richsdk()));
        }

        if (routes.containsKey("whiteboard")) {
            routes.get("whiteboard").addGroup(new bridge$$Group$$whiteboard$$richsdk());
        } else {
            routes.put("whiteboard", new RouteGroupHolder<>(new bridge$$Group$$whiteboard$$richsdk()));
        }

        // Uppercase names such as "BO", "QA", "CAPTIONS" and "PLIST" are stored as written, so a
        // lookup must use the same spelling and case to reach these holders.
        if (routes.containsKey("BO")) {
            routes.get("BO").addGroup(new bridge$$Group$$BO$$richsdk());
        } else {
            routes.put("BO", new RouteGroupHolder<>(new bridge$$Group$$BO$$richsdk()));
        }

        if (routes.containsKey("QA")) {
            routes.get("QA").addGroup(new bridge$$Group$$QA$$richsdk());
        } else {
            routes.put("QA", new RouteGroupHolder<>(new bridge$$Group$$QA$$richsdk()));
        }

        // "videobox", "videbox" and "vodeobox" are three distinct keys, each with its own group
        // class, so a group registered under one is not found under the others.
        if (routes.containsKey("videobox")) {
            routes.get("videobox").addGroup(new bridge$$Group$$videobox$$richsdk());
        } else {
            routes.put("videobox", new RouteGroupHolder<>(new bridge$$Group$$videobox$$richsdk()));
        }

        // "zschedule" and "schedule", like "signin" and "zsignin", are registered as unrelated
        // keys.
        if (routes.containsKey("zschedule")) {
            routes.get("zschedule").addGroup(new bridge$$Group$$zschedule$$richsdk());
        } else {
            routes.put("zschedule", new RouteGroupHolder<>(new bridge$$Group$$zschedule$$richsdk()));
        }

        // The key uses a hyphen while the group class name uses an underscore. Lookups must use
        // the hyphenated string "zapp-internal", as with "zclips-viewer" below.
        if (routes.containsKey("zapp-internal")) {
            routes.get("zapp-internal").addGroup(new bridge$$Group$$zapp_internal$$richsdk());
        } else {
            routes.put("zapp-internal", new RouteGroupHolder<>(new bridge$$Group$$zapp_internal$$richsdk()));
        }

        if (routes.containsKey("zclips-viewer")) {
            routes.get("zclips-viewer").addGroup(new bridge$$Group$$zclips_viewer$$richsdk());
        } else {
            routes.put("zclips-viewer", new RouteGroupHolder<>(new bridge$$Group$$zclips_viewer$$richsdk()));
        }

        if (routes.containsKey("signin")) {
            routes.get("signin").addGroup(new bridge$$Group$$signin$$richsdk());
        } else {
            routes.put("signin", new RouteGroupHolder<>(new bridge$$Group$$signin$$richsdk()));
        }

        if (routes.containsKey("presentmode")) {
            routes.get("presentmode").addGroup(new bridge$$Group$$presentmode$$richsdk());
        } else {
            routes.put("presentmode", new RouteGroupHolder<>(new bridge$$Group$$presentmode$$richsdk()));
        }

        if (routes.containsKey("share")) {
            routes.get("share").addGroup(new bridge$$Group$$share$$richsdk());
        } else {
            routes.put("share", new RouteGroupHolder<>(new bridge$$Group$$share$$richsdk()));
        }

        // "bridgeCore" and the later "bridge" are separate keys with separate holders and group
        // classes.
        if (routes.containsKey("bridgeCore")) {
            routes.get("bridgeCore").addGroup(new bridge$$Group$$bridgeCore$$richsdk());
        } else {
            routes.put("bridgeCore", new RouteGroupHolder<>(new bridge$$Group$$bridgeCore$$richsdk()));
        }

        if (routes.containsKey("f2f")) {
            routes.get("f2f").addGroup(new bridge$$Group$$f2f$$richsdk());
        } else {
            routes.put("f2f", new RouteGroupHolder<>(new bridge$$Group$$f2f$$richsdk()));
        }

        if (routes.containsKey("zapp")) {
            routes.get("zapp").addGroup(new bridge$$Group$$zapp$$richsdk());
        } else {
            routes.put("zapp", new RouteGroupHolder<>(new bridge$$Group$$zapp$$richsdk()));
        }

        if (routes.containsKey("remotecontrol")) {
            routes.get("remotecontrol").addGroup(new bridge$$Group$$remotecontrol$$richsdk());
        } else {
            routes.put("remotecontrol", new RouteGroupHolder<>(new bridge$$Group$$remotecontrol$$richsdk()));
        }

        if (routes.containsKey("CAPTIONS")) {
            routes.get("CAPTIONS").addGroup(new bridge$$Group$$CAPTIONS$$richsdk());
        } else {
            routes.put("CAPTIONS", new RouteGroupHolder<>(new bridge$$Group$$CAPTIONS$$richsdk()));
        }

        if (routes.containsKey("PLIST")) {
            routes.get("PLIST").addGroup(new bridge$$Group$$PLIST$$richsdk());
        } else {
            routes.put("PLIST", new RouteGroupHolder<>(new bridge$$Group$$PLIST$$richsdk()));
        }

        if (routes.containsKey("ui_common")) {
            routes.get("ui_common").addGroup(new bridge$$Group$$ui_common$$richsdk());
        } else {
            routes.put("ui_common", new RouteGroupHolder<>(new bridge$$Group$$ui_common$$richsdk()));
        }

        // "clinicalnotes" is separate from "clinicalnote", registered first, and each receives its
        // own group class and holder.
        if (routes.containsKey("clinicalnotes")) {
            routes.get("clinicalnotes").addGroup(new bridge$$Group$$clinicalnotes$$richsdk());
        } else {
            routes.put("clinicalnotes", new RouteGroupHolder<>(new bridge$$Group$$clinicalnotes$$richsdk()));
        }

        if (routes.containsKey("zra")) {
            routes.get("zra").addGroup(new bridge$$Group$$zra$$richsdk());
        } else {
            routes.put("zra", new RouteGroupHolder<>(new bridge$$Group$$zra$$richsdk()));
        }

        // "exportApi" and "export_api" differ in spelling, so they map to two holders with two
        // different group classes.
        if (routes.containsKey("exportApi")) {
            routes.get("exportApi").addGroup(new bridge$$Group$$exportApi$$richsdk());
        } else {
            routes.put("exportApi", new RouteGroupHolder<>(new bridge$$Group$$exportApi$$richsdk()));
        }

        if (routes.containsKey("zspaces")) {
            routes.get("zspaces").addGroup(new bridge$$Group$$zspaces$$richsdk());
        } else {
            routes.put("zspaces", new RouteGroupHolder<>(new bridge$$Group$$zspaces$$richsdk()));
        }

        if (routes.containsKey("zmsg_common")) {
            routes.get("zmsg_common").addGroup(new bridge$$Group$$zmsg_common$$richsdk());
        } else {
            routes.put("zmsg_common", new RouteGroupHolder<>(new bridge$$Group$$zmsg_common$$richsdk()));
        }

        if (routes.containsKey("videbox")) {
            routes.get("videbox").addGroup(new bridge$$Group$$videbox$$richsdk());
        } else {
            routes.put("videbox", new RouteGroupHolder<>(new bridge$$Group$$videbox$$richsdk()));
        }

        if (routes.containsKey("premeeting")) {
            routes.get("premeeting").addGroup(new bridge$$Group$$premeeting$$richsdk());
        } else {
            routes.put("premeeting", new RouteGroupHolder<>(new bridge$$Group$$premeeting$$richsdk()));
        }

        if (routes.containsKey("toolbar")) {
            routes.get("toolbar").addGroup(new bridge$$Group$$toolbar$$richsdk());
        } else {
            routes.put("toolbar", new RouteGroupHolder<>(new bridge$$Group$$toolbar$$richsdk()));
        }

        if (routes.containsKey("vodeobox")) {
            routes.get("vodeobox").addGroup(new bridge$$Group$$vodeobox$$richsdk());
        } else {
            routes.put("vodeobox", new RouteGroupHolder<>(new bridge$$Group$$vodeobox$$richsdk()));
        }

        if (routes.containsKey("zsignin")) {
            routes.get("zsignin").addGroup(new bridge$$Group$$zsignin$$richsdk());
        } else {
            routes.put("zsignin", new RouteGroupHolder<>(new bridge$$Group$$zsignin$$richsdk()));
        }

        if (routes.containsKey("schedule")) {
            routes.get("schedule").addGroup(new bridge$$Group$$schedule$$richsdk());
        } else {
            routes.put("schedule", new RouteGroupHolder<>(new bridge$$Group$$schedule$$richsdk()));
        }

        if (routes.containsKey("zoomdocs")) {
            routes.get("zoomdocs").addGroup(new bridge$$Group$$zoomdocs$$richsdk());
        } else {
            routes.put("zoomdocs", new RouteGroupHolder<>(new bridge$$Group$$zoomdocs$$richsdk()));
        }

        if (routes.containsKey("export_api")) {
            routes.get("export_api").addGroup(new bridge$$Group$$export_api$$richsdk());
        } else {
            routes.put("export_api", new RouteGroupHolder<>(new bridge$$Group$$export_api$$richsdk()));
        }

        if (routes.containsKey("frontline")) {
            routes.get("frontline").addGroup(new bridge$$Group$$frontline$$richsdk());
        } else {
            routes.put("frontline", new RouteGroupHolder<>(new bridge$$Group$$frontline$$richsdk()));
        }

        if (routes.containsKey("zr")) {
            routes.get("zr").addGroup(new bridge$$Group$$zr$$richsdk());
        } else {
            routes.put("zr", new RouteGroupHolder<>(new bridge$$Group$$zr$$richsdk()));
        }

        if (routes.containsKey("zoomtasks")) {
            routes.get("zoomtasks").addGroup(new bridge$$Group$$zoomtasks$$richsdk());
        } else {
            routes.put("zoomtasks", new RouteGroupHolder<>(new bridge$$Group$$zoomtasks$$richsdk()));
        }

        if (routes.containsKey("bridge")) {
            routes.get("bridge").addGroup(new bridge$$Group$$bridge$$richsdk());
        } else {
            routes.put("bridge", new RouteGroupHolder<>(new bridge$$Group$$bridge$$richsdk()));
        }

        if (routes.containsKey("zclips")) {
            routes.get("zclips").addGroup(new bridge$$Group$$zclips$$richsdk());
        } else {
            routes.put("zclips", new RouteGroupHolder<>(new bridge$$Group$$zclips$$richsdk()));
        }

        if (routes.containsKey("pbo")) {
            routes.get("pbo").addGroup(new bridge$$Group$$pbo$$richsdk());
        } else {
            routes.put("pbo", new RouteGroupHolder<>(new bridge$$Group$$pbo$$richsdk()));
        }

        // This is the last of the 41 blocks. Example: if the incoming map held only "zmsg", the
        // call ends with 41 keys, from 40 new holders made by put and one addGroup on the existing
        // "zmsg" holder. An empty map ends with 41 holders, each built around one group.
        if (routes.containsKey("zmsg")) {
            routes.get("zmsg").addGroup(new bridge$$Group$$zmsg$$richsdk());
        } else {
            routes.put("zmsg", new RouteGroupHolder<>(new bridge$$Group$$zmsg$$richsdk()));
        }

    }
}
