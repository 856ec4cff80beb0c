/*
 * The user's video rendering settings, kept in the app preferences: the aspect ratio of the own video
 * (0 original, 1 wide 16:9) and how video is drawn (0 automatic, 1 hardware, 2 software).
 */
package us.zoom.common.meeting.render.utils;

import us.zoom.libtools.storage.PreferenceUtil;

public class RenderSettingUtils {

    public static int getVideoAspectRatio() {
        return PreferenceUtil.readIntValue("video_aspect_ratio", 0);
    }

    public static void setVideoAspectRatio(int ratio) {
        PreferenceUtil.saveIntValue("video_aspect_ratio", ratio);
    }

    public static int getVideoRenderMethod() {
        return PreferenceUtil.readIntValue("video_render_method", 0);
    }

    public static void setVideoRenderMethod(int method) {
        PreferenceUtil.saveIntValue("video_render_method", method);
    }
}
