/*
 * A country as the phone pages pick it: its calling code (e.g. "44"), ISO code and display name.
 */
package com.belrozo.videobox;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class CountryCodeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Nullable
    public final String countryCode;
    @Nullable
    public final String isoCountryCode;
    @Nullable
    public final String countryName;

    public CountryCodeItem(@Nullable String countryCode, @Nullable String isoCountryCode, @Nullable String countryName) {
        this.countryCode = countryCode;
        this.isoCountryCode = isoCountryCode;
        this.countryName = countryName;
    }
}
