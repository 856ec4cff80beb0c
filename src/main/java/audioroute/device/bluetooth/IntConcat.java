/*
 * Builds text from a string, number, string and number, in that order.
 */
package audioroute.device.bluetooth;

public final class IntConcat {
    public static String concat(String str1, int num1, String str2, int num2) {
        return new StringBuilder(str1).append(num1).append(str2).append(num2).toString();
    }
}
