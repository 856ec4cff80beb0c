/*
 * Reads and writes conference policy values for audio auto-connect and the meeting policy through
 * the shared ZMPolicyDataHelper store, keeping an int mode under key 428 and a matching boolean
 * under key 148. getAutoConnectAudio also moves a legacy preference into the policy store and
 * reconciles the two keys, so it writes as well as reads. initAutoConnectAudio builds on it to
 * seed a VoIP default when no mode is found.
 */
package us.zoom.biz_wrraper.utils;

import com.belrozo.videobox.util.ZMPolicyDataHelper;

import us.zoom.libtools.storage.PreferenceUtil;

public class ConfPolicyUtils {
    /**
     * -1 is the same sentinel getAutoConnectAudio uses for no value found, in both the preference
     * and the policy store.
     */
    public static final int AUTO_CONNECT_UNSET = -1;
    public static final int AUTO_CONNECT_NONE = 0;
    public static final int AUTO_CONNECT_VOIP = 1;
    public static final int AUTO_CONNECT_PHONE = 2;
    public static final int AUTO_CONNECT_THIRD_PARTY = 3;

    public static final int AUTO_CONNECT_MODE_ON = 1;
    public static final int AUTO_CONNECT_MODE_OFF = 2;

    public static final int CAMERA_POLICY_ON = 1;
    public static final int CAMERA_POLICY_OFF = 2;

    /**
     * Writes both keys together so the boolean is true only for AUTO_CONNECT_VOIP; setting NONE
     * therefore also clears the boolean, which stops getAutoConnectAudio from turning it back into
     * VOIP.
     */
    public static void setAutoConnectAudio(int autoConnectAudio) {
        ZMPolicyDataHelper.getInstance().setBooleanValue(148, autoConnectAudio == AUTO_CONNECT_VOIP);
        ZMPolicyDataHelper.getInstance().setIntValue(428, autoConnectAudio);
    }

    public static int getAutoConnectAudio() {
        int autoConnectAudioPre = PreferenceUtil.readIntValue("conf_auto_connect_audio", -1);
        int autoConnectAudioPB = -1;
        ZMPolicyDataHelper.IntQueryResult value = ZMPolicyDataHelper.getInstance().queryIntValue(428);
        if (value.isSuccess()) {
            autoConnectAudioPB = value.getResult();
        }
        boolean connectAudioEnable = false;
        ZMPolicyDataHelper.BooleanQueryResult result = ZMPolicyDataHelper.getInstance().queryBooleanValue(148);
        if (result.isSuccess()) {
            connectAudioEnable = result.getResult();
        }
        int retValue = autoConnectAudioPB;
        // A legacy preference value overrides the policy store: it is copied into key 428 and then
        // deleted, so the move happens once. Example: preference 2 and policy 1 return 2, and
        // later calls read 2 from the policy store.
        if (autoConnectAudioPre != -1) {
            PreferenceUtil.removeValue("conf_auto_connect_audio");
            ZMPolicyDataHelper.getInstance().setIntValue(428, autoConnectAudioPre);
            retValue = autoConnectAudioPre;
        }
        // A NONE mode is raised to VOIP when the boolean key is set, and the change is written
        // back. Example: no preference, policy 0 and boolean true return 1. An unset -1 is never
        // raised here.
        if (retValue == AUTO_CONNECT_NONE && connectAudioEnable) {
            ZMPolicyDataHelper.getInstance().setIntValue(428, AUTO_CONNECT_VOIP);
            retValue = AUTO_CONNECT_VOIP;
        }
        return retValue;
    }



    public static int getMeetingPolicy() {
        final ZMPolicyDataHelper.IntQueryResult intQueryResult = ZMPolicyDataHelper.getInstance().queryIntPolicy(355);
        // A failed query yields 0 rather than a sentinel, so callers cannot tell a failure from a
        // stored 0.
        return intQueryResult.isSuccess() ? intQueryResult.getResult() : 0;
    }

    public static void initAutoConnectAudio(){
        final int autoConnectAudio = getAutoConnectAudio();
        // Only -1 triggers the default, meaning neither the preference nor the policy store held a
        // mode; an explicit NONE is kept.
        if (autoConnectAudio == -1) {
            //这里设置默认使用音频
            ZMPolicyDataHelper.getInstance().setBooleanValue(148, true);
            ZMPolicyDataHelper.getInstance().setIntValue(428, AUTO_CONNECT_VOIP);
        }
    }

    public static void setMeetingPolicy(int meetingPolicy){
        ZMPolicyDataHelper.getInstance().setIntValue(355, meetingPolicy);
    }
}
