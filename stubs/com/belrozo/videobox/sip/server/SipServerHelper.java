/*
 * Stands in for the native SIP server helper. It holds in memory what the PBX engine would know:
 * the feature option bits (none until the engine sends them with setFeatureOptionBits), the ISO
 * country codes it has resolved for coordinates (0 for a coordinate not resolved yet; a request is
 * recorded until the engine answers it with answerISOCountryCode), and whether the app has asked
 * for location permission.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SipServerHelper {

    /** The PBX feature option bits; null until the engine has sent any. */
    private static BitSet sFeatureBits;

    /** Resolved country codes by "latitude,longitude". */
    private static final Map<String, Integer> sCountryCodes = new HashMap<>();

    /** Coordinates asked for with requestISOCountryCode and not answered yet, oldest first. */
    private static final List<PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto> sPendingRequests =
            new ArrayList<>();

    private static boolean sLocationPermissionRequested;

    /** The engine's report of the options enabled for this account: each entry's bit is set. */
    public static synchronized void setFeatureOptionBits(List<PhoneProtos.CmmPBXFeatureOptionBit> options) {
        BitSet bits = new BitSet();
        for (PhoneProtos.CmmPBXFeatureOptionBit option : options) {
            bits.set(option.getBitIdx());
        }
        sFeatureBits = bits;
    }

    public static synchronized boolean isFeatureEnabled(long index) {
        return sFeatureBits != null && index >= 0 && index <= Integer.MAX_VALUE && sFeatureBits.get((int) index);
    }

    public static boolean isFeatureBitEnabled(long index) {
        return isFeatureEnabled(index);
    }

    /** A copy of the bits, or null while the engine has sent none. */
    public static synchronized BitSet getFeatureOptionBits() {
        return sFeatureBits == null ? null : (BitSet) sFeatureBits.clone();
    }

    public static synchronized int queryISOCountryCode(PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto info) {
        Integer code = sCountryCodes.get(key(info));
        return code == null ? 0 : code;
    }

    public static synchronized void requestISOCountryCode(PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto info) {
        sPendingRequests.add(info);
    }

    /** The engine's answer to a request: the coordinate's code, which later queries return. */
    public static synchronized void answerISOCountryCode(PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto info,
            int countryCode) {
        sPendingRequests.remove(info);
        sCountryCodes.put(key(info), countryCode);
    }

    public static synchronized List<PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto> getPendingISOCountryCodeRequests() {
        return new ArrayList<>(sPendingRequests);
    }

    public static synchronized void setLocationPermissionRequested(boolean requested) {
        sLocationPermissionRequested = requested;
    }

    public static synchronized boolean isLocationPermissionRequested() {
        return sLocationPermissionRequested;
    }

    private static String key(PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto info) {
        return info.getLatitude() + "," + info.getLongitude();
    }

    /**
     * Asks the phone system to verify a call-out number by text (0) or call (1); the answer comes
     * through IDataServiceListenerUI (see PhoneVerificationEngine).
     */
    public static void requestVerificationInfo(String isoCountryCode, String phoneNumber, int type) {
        PhoneVerificationEngine.getInstance().requestVerification(isoCountryCode, phoneNumber, type);
    }
}
