/*
 * Returns a new StringBuilder already holding the given text, ready for more appends.
 */
package audioroute.device.bluetooth;

public final class StringStarter {
    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
