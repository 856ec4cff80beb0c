/*
 * Exposes read-only checks of the PBX feature options held by SipServerHelper. Nearly every method
 * forwards one fixed index to SipServerHelper.isFeatureEnabled; a few add a second condition
 * (call-center mode, sign login or a second index), and two always return true. logFeatureBits
 * dumps the current bit set against the int constants of PbxFeatureBits, and the two list helpers
 * search protobuf option entries by bit index. No state is kept here, so every answer reflects
 * SipServerHelper at the moment of the call.
 */
package com.belrozo.videobox.sip;

import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.enums.PbxFeatureBits;
import com.belrozo.videobox.sip.server.SipServerHelper;
import com.belrozo.videobox.utils.pbx.PbxUtils;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.List;

import us.zoom.core.helper.LogHelper;
import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.LoginApp;

public class PBXFeatureOptions {

    private static final String TAG = "PBXFeatureOptions";

    /**
     * The only int constant here; all the others are long values.
     */
    public static final int BIT_192 = 192;

    public static final long BIT_4 = 4;

    public static final long BIT_8 = 8;

    public static final long BIT_16 = 16;

    public static final long BIT_32 = 32;

    /**
     * Holds the same value as BIT_1, so comparing against either gives the same result.
     */
    public static final long BIT_1_ALT = 1;

    public static final long BIT_8192 = 8192;

    public static final long BIT_1 = 1;

    /**
     * Each fixed-index wrapper returns exactly what SipServerHelper.isFeatureEnabled reports for
     * its index; nothing is cached in this class, so each call reads SipServerHelper afresh.
     */
    public static boolean isPbxFeature69Enabled() {
        return SipServerHelper.isFeatureEnabled(69);
    }

    public static boolean isPbxFeature182Enabled() {
        return SipServerHelper.isFeatureEnabled(182);
    }

    public static boolean isPbxFeature102Enabled() {
        return SipServerHelper.isFeatureEnabled(102);
    }

    public static boolean isPbxFeature149Enabled() {
        return SipServerHelper.isFeatureEnabled(149);
    }

    public static boolean isPbxFeature92Enabled() {
        return SipServerHelper.isFeatureEnabled(92);
    }

    public static boolean isPbxFeature40Enabled() {
        return SipServerHelper.isFeatureEnabled(40);
    }

    public static boolean isPbxFeature97Enabled() {
        return SipServerHelper.isFeatureEnabled(97);
    }

    /**
     * Both conditions must hold; PbxUtils.isCallCenter is evaluated only when feature 109 is
     * enabled, because && short-circuits.
     */
    public static boolean isPbxFeature109EnabledNotCallCenter() {
        return SipServerHelper.isFeatureEnabled(109) && !PbxUtils.isCallCenter();
    }

    public static boolean isPbxFeature65Enabled() {
        return SipServerHelper.isFeatureEnabled(65);
    }

    public static boolean isPbxFeature3Enabled() {
        return SipServerHelper.isFeatureEnabled(3);
    }

    public static boolean isPbxFeature162Enabled() {
        return SipServerHelper.isFeatureEnabled(162);
    }

    public static boolean isPbxFeature1Enabled() {
        return SipServerHelper.isFeatureEnabled(1);
    }

    public static boolean isPbxFeature152Enabled() {
        return SipServerHelper.isFeatureEnabled(152);
    }

    /**
     * Index 8 is queried only if index 6 is enabled; either one being off gives false.
     */
    public static boolean isPbxFeature6And8Enabled() {
        return SipServerHelper.isFeatureEnabled(6) && SipServerHelper.isFeatureEnabled(8);
    }

    public static boolean isPbxFeature161Enabled() {
        return SipServerHelper.isFeatureEnabled(161);
    }

    public static boolean isPbxFeature9Enabled() {
        return SipServerHelper.isFeatureEnabled(9);
    }

    public static boolean isPbxFeature164Enabled() {
        return SipServerHelper.isFeatureEnabled(164);
    }

    /**
     * A sign login forces false, whatever feature 10 reports. If the sign service or its login app
     * is unavailable, the method falls back to the feature check alone.
     */
    public static boolean isPbxFeature10EnabledNoSignLogin() {
        // A null service is handled on the next line rather than treated as an error.
        IZmSignService signService = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
        LoginApp loginApp = signService != null ? signService.getLoginApp() : null;
        if (loginApp != null && loginApp.isSignLogin()) {
            return false;
        }
        return SipServerHelper.isFeatureEnabled(10);
    }

    /**
     * Unlike its neighbours, this goes through SipServerHelper.isFeatureBitEnabled, the same entry
     * point as isPbxBitSetEnabled, so it equals isPbxBitSetEnabled(5).
     */
    public static boolean isPbxFeature5Enabled() {
        return SipServerHelper.isFeatureBitEnabled(5);
    }

    public static boolean isPbxFeature79Enabled() {
        return SipServerHelper.isFeatureEnabled(79);
    }

    public static boolean isPbxFeature12Enabled() {
        return SipServerHelper.isFeatureEnabled(12);
    }

    public static boolean isPbxFeature133Enabled() {
        return SipServerHelper.isFeatureEnabled(133);
    }

    public static boolean isPbxFeature56Enabled() {
        return SipServerHelper.isFeatureEnabled(56);
    }

    public static boolean isPbxFeature44Enabled() {
        return SipServerHelper.isFeatureEnabled(44);
    }

    public static boolean isPbxFeature136Enabled() {
        return SipServerHelper.isFeatureEnabled(136);
    }

    public static boolean isPbxFeature11Enabled() {
        return SipServerHelper.isFeatureEnabled(11);
    }

    /**
     * Same index that SipLocationManager checks directly to pick its location-permission message.
     */
    public static boolean isPbxFeature106Enabled() {
        return SipServerHelper.isFeatureEnabled(106);
    }

    public static boolean isPbxFeature128Enabled() {
        return SipServerHelper.isFeatureEnabled(128);
    }

    public static boolean isPbxFeature0Enabled() {
        return SipServerHelper.isFeatureEnabled(0);
    }

    public static boolean isPbxFeature154Enabled() {
        return SipServerHelper.isFeatureEnabled(154);
    }

    public static boolean isPbxFeature103Enabled() {
        return SipServerHelper.isFeatureEnabled(103);
    }

    public static boolean isPbxFeature85Enabled() {
        return SipServerHelper.isFeatureEnabled(85);
    }

    public static boolean isPbxFeature7Enabled() {
        return SipServerHelper.isFeatureEnabled(7);
    }

    public static boolean isPbxFeature107Enabled() {
        return SipServerHelper.isFeatureEnabled(107);
    }

    public static boolean isPbxFeature203Enabled() {
        return SipServerHelper.isFeatureEnabled(203);
    }

    public static boolean isPbxFeature185Enabled() {
        return SipServerHelper.isFeatureEnabled(185);
    }

    public static boolean isPbxFeature199Enabled() {
        return SipServerHelper.isFeatureEnabled(199);
    }

    public static boolean isPbxFeature170Enabled() {
        return SipServerHelper.isFeatureEnabled(170);
    }

    public static boolean isPbxFeature200Enabled() {
        return SipServerHelper.isFeatureEnabled(200);
    }

    public static boolean isPbxFeature81Enabled() {
        return SipServerHelper.isFeatureEnabled(81);
    }

    public static boolean isPbxFeature201Enabled() {
        return SipServerHelper.isFeatureEnabled(201);
    }

    public static boolean isPbxFeature129Enabled() {
        return SipServerHelper.isFeatureEnabled(129);
    }

    public static boolean isPbxFeature210Enabled() {
        return SipServerHelper.isFeatureEnabled(210);
    }

    public static boolean isPbxFeature82Enabled() {
        return SipServerHelper.isFeatureEnabled(82);
    }

    public static boolean isPbxFeature2Enabled() {
        return SipServerHelper.isFeatureEnabled(2);
    }

    public static boolean isPbxFeature184Enabled() {
        return SipServerHelper.isFeatureEnabled(184);
    }

    public static boolean isPbxFeature6Enabled() {
        return SipServerHelper.isFeatureEnabled(6);
    }

    public static boolean isPbxFeature54Enabled() {
        return SipServerHelper.isFeatureEnabled(54);
    }

    // Always on.
    public static boolean isLegacyFeatureAlwaysOn() {
        return true;
    }

    public static boolean isPbxFeature68Enabled() {
        return SipServerHelper.isFeatureEnabled(68);
    }

    public static boolean isPbxFeature130Enabled() {
        return SipServerHelper.isFeatureEnabled(130);
    }

    /**
     * Generic form of the fixed-index wrappers: isPbxBitEnabled(69) gives the same answer as
     * isPbxFeature69Enabled.
     */
    public static boolean isPbxBitEnabled(long feature_flag) {
        return SipServerHelper.isFeatureEnabled(feature_flag);
    }

    public static boolean isPbxFeature171Enabled() {
        return SipServerHelper.isFeatureEnabled(171);
    }

    /**
     * Writes two log entries: the raw BitSet, then a report with one line per constant. For
     * example, with bits {1, 5} set and a PbxFeatureBits int field named X holding 5, the report
     * contains the line X,5,true followed by CRLF.
     */
    public static void logFeatureBits() {
        BitSet set = SipServerHelper.getFeatureOptionBits();
        // When no bit set is available, nothing is logged.
        if (set == null) {
            return;
        }
        LogHelper.e(TAG, "feature:%s", set.toString());
        StringBuilder sb = new StringBuilder();
        // getFields returns only public fields, including inherited ones, so non-public constants
        // of PbxFeatureBits are never reported.
        for (Field field : PbxFeatureBits.class.getFields()) {
            try {
                // Fields of any other type are skipped, since their values cannot serve as bit
                // indices.
                if (field.getType() == int.class) {
                    // A null target reads the field as a static value.
                    int index = field.getInt(null);
                    // BitSet.get returns false for any index past the highest set bit, so
                    // constants beyond the current options report false rather than failing.
                    sb.append(field.getName()).append(",").append(index).append(",")
                            .append(set.get(index)).append("\r\n");
                }
            } catch (IllegalAccessException e) {
                LogHelper.e(TAG, "e = " + e);
            }
        }
        LogHelper.e(TAG, "feature:%s", sb.toString());
    }

    public static boolean isPbxFeature4Enabled() {
        return SipServerHelper.isFeatureEnabled(4);
    }

    public static boolean isPbxFeature168Enabled() {
        return SipServerHelper.isFeatureEnabled(168);
    }

    public static boolean isPbxFeature20Enabled() {
        return SipServerHelper.isFeatureEnabled(20);
    }

    public static boolean isPbxFeature169Enabled() {
        return SipServerHelper.isFeatureEnabled(169);
    }

    public static boolean isPbxFeature55Enabled() {
        return SipServerHelper.isFeatureEnabled(55);
    }

    public static boolean isPbxFeature157Enabled() {
        return SipServerHelper.isFeatureEnabled(157);
    }

    public static boolean isPbxFeature46Enabled() {
        return SipServerHelper.isFeatureEnabled(46);
    }

    public static boolean isPbxFeature155Enabled() {
        return SipServerHelper.isFeatureEnabled(155);
    }

    public static boolean isPbxFeature45Enabled() {
        return SipServerHelper.isFeatureEnabled(45);
    }

    public static boolean isPbxFeature80Enabled() {
        return SipServerHelper.isFeatureEnabled(80);
    }

    public static boolean isPbxFeature96Enabled() {
        return SipServerHelper.isFeatureEnabled(96);
    }

    public static boolean isPbxFeature104Enabled() {
        return SipServerHelper.isFeatureEnabled(104);
    }

    public static boolean isPbxFeature113Enabled() {
        return SipServerHelper.isFeatureEnabled(113);
    }

    public static boolean isPbxFeature111Enabled() {
        return SipServerHelper.isFeatureEnabled(111);
    }

    public static boolean isPbxFeature25Enabled() {
        return SipServerHelper.isFeatureEnabled(25);
    }

    public static boolean isPbxFeature132Enabled() {
        return SipServerHelper.isFeatureEnabled(132);
    }

    /**
     * Index 131 is the one whose enabled state makes
     * SipLocationManager.checkUpdateLocationForIndiaUser return 0 without a lookup.
     */
    public static boolean isPbxFeature131Enabled() {
        return SipServerHelper.isFeatureEnabled(131);
    }

    public static boolean isPbxFeature124Enabled() {
        return SipServerHelper.isFeatureEnabled(124);
    }

    public static boolean isPbxFeature26Enabled() {
        return SipServerHelper.isFeatureEnabled(26);
    }

    public static boolean isPbxFeature14Enabled() {
        return SipServerHelper.isFeatureEnabled(14);
    }

    public static boolean isPbxFeature112Enabled() {
        return SipServerHelper.isFeatureEnabled(112);
    }

    public static boolean isPbxFeature115Enabled() {
        return SipServerHelper.isFeatureEnabled(115);
    }

    public static boolean isPbxFeature24Enabled() {
        return SipServerHelper.isFeatureEnabled(24);
    }

    public static boolean isPbxFeature156Enabled() {
        return SipServerHelper.isFeatureEnabled(156);
    }

    public static boolean isPbxFeature17Enabled() {
        return SipServerHelper.isFeatureEnabled(17);
    }

    public static boolean isPbxFeature118Enabled() {
        return SipServerHelper.isFeatureEnabled(118);
    }

    public static boolean isPbxFeature95Enabled() {
        return SipServerHelper.isFeatureEnabled(95);
    }

    public static boolean isPbxFeature121Enabled() {
        return SipServerHelper.isFeatureEnabled(121);
    }

    public static boolean isPbxFeature91Enabled() {
        return SipServerHelper.isFeatureEnabled(91);
    }

    public static boolean isPbxFeature172Enabled() {
        return SipServerHelper.isFeatureEnabled(172);
    }

    public static boolean isPbxFeature84Enabled() {
        return SipServerHelper.isFeatureEnabled(84);
    }

    public static boolean isPbxFeature178Enabled() {
        return SipServerHelper.isFeatureEnabled(178);
    }

    public static boolean isPbxFeature159Enabled() {
        return SipServerHelper.isFeatureEnabled(159);
    }

    public static boolean isPbxFeature114Enabled() {
        return SipServerHelper.isFeatureEnabled(114);
    }

    public static boolean isPbxFeature39Enabled() {
        return SipServerHelper.isFeatureEnabled(39);
    }

    public static boolean isPbxFeature186Enabled() {
        return SipServerHelper.isFeatureEnabled(186);
    }

    public static boolean isPbxFeature66Enabled() {
        return SipServerHelper.isFeatureEnabled(66);
    }

    public static boolean isPbxFeature160Enabled() {
        return SipServerHelper.isFeatureEnabled(160);
    }

    public static boolean isPbxFeature38Enabled() {
        return SipServerHelper.isFeatureEnabled(38);
    }

    public static boolean isPbxFeature34Enabled() {
        return SipServerHelper.isFeatureEnabled(34);
    }

    public static boolean isPbxFeature75Enabled() {
        return SipServerHelper.isFeatureEnabled(75);
    }

    public static boolean isPbxFeature78Enabled() {
        return SipServerHelper.isFeatureEnabled(78);
    }

    public static boolean isPbxFeature138Enabled() {
        return SipServerHelper.isFeatureEnabled(138);
    }

    public static boolean isPbxFeature72Enabled() {
        return SipServerHelper.isFeatureEnabled(72);
    }

    public static boolean isPbxFeature126Enabled() {
        return SipServerHelper.isFeatureEnabled(126);
    }

    /**
     * Same sign-login override as isPbxFeature10EnabledNoSignLogin, applied to index 36.
     */
    public static boolean isPbxFeature36EnabledNoSignLogin() {
        IZmSignService signService = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
        LoginApp loginApp = signService != null ? signService.getLoginApp() : null;
        if (loginApp != null && loginApp.isSignLogin()) {
            return false;
        }
        return SipServerHelper.isFeatureEnabled(36);
    }

    public static boolean isPbxFeature163Enabled() {
        return SipServerHelper.isFeatureEnabled(163);
    }

    public static boolean isPbxFeature86Enabled() {
        return SipServerHelper.isFeatureEnabled(86);
    }

    public static boolean isPbxFeature134Enabled() {
        return SipServerHelper.isFeatureEnabled(134);
    }

    public static boolean isPbxFeature18Enabled() {
        return SipServerHelper.isFeatureEnabled(18);
    }

    /**
     * Returns whatever SipServerHelper.getFeatureOptionBits returns, including null, which
     * logFeatureBits treats as nothing to log.
     */
    public static BitSet getFeatureBits() {
        return SipServerHelper.getFeatureOptionBits();
    }

    /**
     * Goes through isFeatureBitEnabled rather than isFeatureEnabled, matching
     * isPbxFeature5Enabled.
     */
    public static boolean isPbxBitSetEnabled(long bitIndex) {
        return SipServerHelper.isFeatureBitEnabled(bitIndex);
    }

    /**
     * Linear scan that returns the first entry whose bit index equals index, or null when none
     * matches or the list is null or empty. With entries of indices 3, 7 and 3 and index 3, the
     * first entry is returned and the duplicate is never reached.
     */
    public static PhoneProtos.CmmPBXFeatureOptionBit findFeatureOptionBit(
            List<PhoneProtos.CmmPBXFeatureOptionBit> options, int index) {
        if (options == null || options.size() == 0) {
            return null;
        }
        for (PhoneProtos.CmmPBXFeatureOptionBit bit : options) {
            if (index == bit.getBitIdx()) {
                return bit;
            }
        }
        return null;
    }

    /**
     * Same search as findFeatureOptionBit but reports only presence, and it skips null entries
     * instead of calling getBitIdx on them.
     */
    public static boolean hasFeatureOptionBit(List<PhoneProtos.CmmPBXFeatureOptionBit> options, int index) {
        if (options == null || options.size() == 0) {
            return false;
        }
        for (PhoneProtos.CmmPBXFeatureOptionBit bit : options) {
            if (bit != null && index == bit.getBitIdx()) {
                return true;
            }
        }
        return false;
    }

    // Always on.
    public static boolean isFeatureAlwaysOn() {
        // Like isLegacyFeatureAlwaysOn, this returns a constant and reads no feature state.
        return true;
    }
}
