package com.belrozo.videobox.fragment.tablet.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A long is hashed with a seed and a multiplier. */
public class HashUtilsTest {

    @Test
    public void combinesTheLongsHashWithSeedAndMultiplier() {
        assertEquals((Long.hashCode(123456789012L) + 17) * 31, HashUtils.combineHash(123456789012L, 17, 31));
        assertEquals((1 + 7) * 3, HashUtils.combineHash(1L, 7, 3));
    }
}
