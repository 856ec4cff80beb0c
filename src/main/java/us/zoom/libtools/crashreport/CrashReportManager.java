/*
 * Keeps two separate persisted tallies, one for crashes and one for freezes, each in its own
 * preference file chosen by isCrash. saveCrashFreezeInfo appends a numbered entry and bumps the
 * KEY_NUM counter. getCrashList folds the entries into counts per process and module name, and
 * clearCrashList wipes the whole file, counter included.
 */
package us.zoom.libtools.crashreport;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import audioroute.device.bluetooth.StringJoiner;
import us.zoom.core.helper.ZmLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.storage.ZmSharePreferenceHelper;
import us.zoom.libtools.utils.StringUtil;

public class CrashReportManager {

    private static final String TAG = "CrashReportManager";
    private static final String SEPARATOR = ",";
    private static final String COUNT_KEY = "KEY_NUM";
    private static final int MAX_ENTRIES = 50;

    public static void clearCrashList(boolean isCrash) {
        ZmLog.e(TAG, "clearCrashList isCrash=%s", isCrash);
        clearPrefs(isCrash);
    }

    public static void saveCrashFreezeInfo(boolean isCrash, String procName, String modName) {
        if (TextUtils.equals(procName, "zVideoApp") || TextUtils.equals(procName, "zChatApp")) {
            // do nothing with special support here
        }
        // Entries live under the keys "1" to "N", where N is the stored counter. For example, with
        // KEY_NUM at 2 the next save writes key "3" and then sets KEY_NUM to 3.
        int number = getIntValue(isCrash, COUNT_KEY, 0);
        number++;
        saveStringValue(isCrash, String.valueOf(number), StringJoiner.concat(procName, SEPARATOR, modName));
        saveIntValue(isCrash, COUNT_KEY, number);
        ZmLog.e(TAG, "saveCrashFreezeInfo isCrash=%s procName=%s modName=%s", isCrash, procName, modName);
    }

    public static List<CrashFreezeInfo> getCrashList(boolean isCrash) {
        List<CrashFreezeInfo> crashInfoList = new ArrayList<>();
        HashMap<String, Integer> countMap = new HashMap<>();
        int count = getIntValue(isCrash, COUNT_KEY, 0);
        // Counts identical entries. For example, the entries "a,b", "a,b" and "c,d" give {"a,b":2,
        // "c,d":1} and so two results. Empty entries are skipped, and the scan stops once 50
        // distinct values are collected, leaving later keys unread.
        for (int i = 1; i <= count; i++) {
            String value = getStringValue(isCrash, String.valueOf(i), "");
            if (!StringUtil.isEmptyOrNull(value)) {
                Integer number = countMap.get(value);
                countMap.put(value, number == null ? 1 : (number + 1));

                if (countMap.size() >= MAX_ENTRIES) {
                    break;
                }
            }
        }
        try {
            for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
                String key = entry.getKey();
                // Each key is read as procName,modName. A value without a comma makes index 1
                // throw, the catch ends the loop, and only the results built so far are returned.
                // Because the counts sit in a HashMap, the order of the list is unspecified.
                String tempProcName = key.split(SEPARATOR, -1)[0];
                String tempModName = key.split(SEPARATOR, -1)[1];
                Integer NumberOfCrashes = entry.getValue();
                crashInfoList.add(new CrashFreezeInfo(tempProcName, tempModName, NumberOfCrashes));
            }
        } catch (Exception ignored) {
        }

        ZmLog.e(TAG, "getCrashList isCrash=%s size=%s", isCrash, crashInfoList.size());
        return crashInfoList;
    }

    private final static String getPrefName(boolean isCrash) {
        return isCrash ? "crashList" : "freezeList";
    }

    private static String getStringValue(boolean isCrash, String key, String defValue) {
        return PreferenceUtil.readStringValue(getPrefName(isCrash), key, defValue);
    }

    private static int getIntValue(boolean isCrash, String key, int defValue) {
        return PreferenceUtil.readIntValue(getPrefName(isCrash), key, defValue);
    }

    private static void saveStringValue(boolean isCrash, String key, String value) {
        if (key == null || key.length() == 0) {
            return;
        }
        PreferenceUtil.saveStringValue(getPrefName(isCrash), key, value);
    }

    private static void saveIntValue(boolean isCrash, String key, int value) {
        if (key == null || key.length() == 0) {
            return;
        }
        PreferenceUtil.saveIntValue(getPrefName(isCrash), key, value);
    }

    private static void clearPrefs(boolean isCrash) {
        SharedPreferences sharedPreferences =
                ZmSharePreferenceHelper.getSharedPreferences(getPrefName(isCrash));
        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // commit writes synchronously, so a getCrashList call that follows sees an empty file
            // with a count of 0.
            editor.clear().commit();
        }
    }

}
