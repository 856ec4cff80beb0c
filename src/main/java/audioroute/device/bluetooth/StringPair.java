/*
 * Joins two strings through a StringBuilder and returns the combined text.
 */
package audioroute.device.bluetooth;

public final class StringPair {
    public static String concat(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

    public static String concat(String str1, int value) {
        return new StringBuilder(str1).append(value).toString();
    }
}
