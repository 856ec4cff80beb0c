/*
 * Joins four strings in order through one StringBuilder and returns the result.
 */
package audioroute.device.bluetooth;

public final class QuadConcat {
    public static String concat(String str1, String str2, String str3, String str4) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).toString();
    }

    public static String concat(String str1, int value1, String str3, int value2) {
        return new StringBuilder(str1).append(value1).append(str3).append(value2).toString();
    }
}
