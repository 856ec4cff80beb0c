/*
 * Joins three strings in order through one StringBuilder and returns the result, like its two-
 * and four-string siblings StringPair and QuadConcat.
 */
package audioroute.device.bluetooth;

public final class StringJoiner {
    public static String concat(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3).toString();
    }
}
