/*
 * Sets the server's feature bits through SipServerHelper and checks that the PBXFeatureOptions
 * flags and lookups follow them. Some flags also depend on call-center mode and on a sign login.
 * These settings live in process-wide singletons, so tearDown clears the bits, both modes and the
 * signed-in account after each test.
 */
package com.belrozo.videobox.sip;

import static org.junit.Assert.*;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SipServerHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;

/** The PBX feature flags follow the feature bits the SIP server sent. */
@RunWith(RobolectricTestRunner.class)
public class PBXFeatureOptionsTest {

    /**
     * Builds one feature-option message per index, keeping the given order and any duplicates.
     */
    private static List<PhoneProtos.CmmPBXFeatureOptionBit> bits(int... indices) {
        List<PhoneProtos.CmmPBXFeatureOptionBit> list = new ArrayList<>();
        for (int index : indices) {
            list.add(PhoneProtos.CmmPBXFeatureOptionBit.newBuilder().setBitIdx(index).build());
        }
        return list;
    }

    @After
    public void tearDown() {
        SipServerHelper.setFeatureOptionBits(List.of());
        CmmSIPCallManager.getInstance().setCallCenterMode(false);
        LoginApp.getInstance().setSignLogin(false);
        LoginApp.getInstance().logout();
    }

    @Test
    public void flagsFollowTheServersFeatureBits() {
        // Six bits are set; 8 and 131 are among those left out.
        SipServerHelper.setFeatureOptionBits(bits(5, 6, 10, 36, 106, 109));
        assertTrue(PBXFeatureOptions.isPbxFeature106Enabled());
        assertTrue(PBXFeatureOptions.isPbxBitEnabled(106));
        assertFalse(PBXFeatureOptions.isPbxFeature131Enabled());
        assertTrue(PBXFeatureOptions.isPbxFeature5Enabled());
        assertTrue(PBXFeatureOptions.isPbxBitSetEnabled(5));
        // Both 6 and 8 are needed.
        assertFalse(PBXFeatureOptions.isPbxFeature6And8Enabled());
        assertTrue(PBXFeatureOptions.isLegacyFeatureAlwaysOn());
        // The feature bits print as the six set indices, comma-separated inside braces.
        assertEquals("{5, 6, 10, 36, 106, 109}", PBXFeatureOptions.getFeatureBits().toString());
        // Only called, to run the logging path; nothing is asserted about it.
        PBXFeatureOptions.logFeatureBits();

        // Call-center agents lose feature 109.
        assertTrue(PBXFeatureOptions.isPbxFeature109EnabledNotCallCenter());
        CmmSIPCallManager.getInstance().setCallCenterMode(true);
        assertFalse(PBXFeatureOptions.isPbxFeature109EnabledNotCallCenter());

        // A sign login loses features 10 and 36.
        assertTrue(PBXFeatureOptions.isPbxFeature10EnabledNoSignLogin());
        // An account is signed in before the sign-login flag is turned on.
        LoginApp.getInstance().signIn(new UserAccount("uid-1", "https://example.invalid", 100));
        LoginApp.getInstance().setSignLogin(true);
        assertFalse(PBXFeatureOptions.isPbxFeature10EnabledNoSignLogin());
        assertFalse(PBXFeatureOptions.isPbxFeature36EnabledNoSignLogin());
    }

    @Test
    public void optionListsAreSearchedByBitIndex() {
        // Index 3 appears twice; the lookup must return the first matching entry, not the later
        // duplicate.
        List<PhoneProtos.CmmPBXFeatureOptionBit> options = bits(3, 7, 3);
        assertSame(options.get(0), PBXFeatureOptions.findFeatureOptionBit(options, 3));
        assertNull(PBXFeatureOptions.findFeatureOptionBit(options, 4));
        // A null list yields null rather than an exception.
        assertNull(PBXFeatureOptions.findFeatureOptionBit(null, 3));
        // A null entry in the list is passed over while searching, and the later match still
        // counts.
        assertTrue(PBXFeatureOptions.hasFeatureOptionBit(Arrays.asList(null, options.get(1)), 7));
        assertFalse(PBXFeatureOptions.hasFeatureOptionBit(List.of(), 7));
    }
}
