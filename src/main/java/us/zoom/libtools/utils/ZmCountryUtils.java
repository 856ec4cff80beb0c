/*
 * Country calling codes: the code of an ISO country, the first ISO country of a calling code, and the
 * device's country (SIM, then network, then locale). The table holds the countries the phone pages
 * offer.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ZmCountryUtils {

    /** "code:ISO,ISO;..." - the first ISO of a code is its main country. */
    private static final String TABLE = "1:US,CA,PR;7:RU,KZ;20:EG;27:ZA;30:GR;31:NL;32:BE;33:FR;34:ES;36:HU;"
            + "39:IT;40:RO;41:CH;43:AT;44:GB;45:DK;46:SE;47:NO;48:PL;49:DE;51:PE;52:MX;53:CU;54:AR;55:BR;56:CL;"
            + "57:CO;58:VE;60:MY;61:AU;62:ID;63:PH;64:NZ;65:SG;66:TH;81:JP;82:KR;84:VN;86:CN;90:TR;91:IN;92:PK;"
            + "94:LK;95:MM;98:IR;212:MA;213:DZ;216:TN;233:GH;234:NG;254:KE;255:TZ;256:UG;263:ZW;351:PT;352:LU;"
            + "353:IE;354:IS;356:MT;357:CY;358:FI;359:BG;370:LT;371:LV;372:EE;380:UA;381:RS;385:HR;386:SI;420:CZ;"
            + "421:SK;852:HK;853:MO;880:BD;886:TW;961:LB;962:JO;965:KW;966:SA;968:OM;971:AE;972:IL;973:BH;974:QA";

    /** ISO country (upper case) to calling code, in table order. */
    private static final Map<String, String> sCodeByIso = new LinkedHashMap<>();

    static {
        for (String entry : TABLE.split(";")) {
            String[] parts = entry.split(":");
            for (String iso : parts[1].split(",")) {
                sCodeByIso.put(iso, parts[0]);
            }
        }
    }

    /** The calling code of an ISO country, e.g. "gb" gives "44"; null for an unknown country. */
    @Nullable
    public static String getCallingCode(@Nullable String isoCountryCode) {
        return isoCountryCode == null ? null : sCodeByIso.get(isoCountryCode.toUpperCase(Locale.US));
    }

    /** The main ISO country of a calling code, e.g. "44" gives "GB"; null for an unknown code. */
    @Nullable
    public static String getIsoCountryCode(@Nullable String callingCode) {
        for (Map.Entry<String, String> e : sCodeByIso.entrySet()) {
            if (e.getValue().equals(callingCode)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The ISO countries of the table, in table order. */
    @NonNull
    public static List<String> getIsoCountryCodes() {
        return new ArrayList<>(sCodeByIso.keySet());
    }

    /** Whether a calling code is in the table. */
    public static boolean isCallingCode(@Nullable String callingCode) {
        return sCodeByIso.containsValue(callingCode);
    }

    @Nullable
    public static String getDeviceIsoCountryCode(@Nullable Context context) {
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        if (StringUtils.isEmptyOrNull(iso) && tm != null) {
            iso = tm.getNetworkCountryIso();
        }
        if (StringUtils.isEmptyOrNull(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return StringUtils.isEmptyOrNull(iso) ? null : iso.toUpperCase(Locale.US);
    }
}
