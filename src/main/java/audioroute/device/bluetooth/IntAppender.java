/*
 * Starts a builder with text, a number and a separator, left open for appending.
 */
package audioroute.device.bluetooth;

public final class IntAppender {
    public static StringBuilder appendWithInt(String str, int num, String separator) {
        return new StringBuilder(str).append(num).append(separator);
    }
}
