/*
 * Names of PBX feature option bits: each constant is the index of its bit in the feature bit set
 * the SIP server sends (PBXFeatureOptions.logFeatureBits reports every constant here).
 */
package com.belrozo.videobox.sip.enums;

public class PbxFeatureBits {

    /** Calls in India need the caller's location for call-detail records. */
    public static final int INDIA_CDR_LOCATION = 106;

    /** The coordinate's country is not looked up for India call-detail records. */
    public static final int INDIA_CDR_NO_COUNTRY_LOOKUP = 131;
}
