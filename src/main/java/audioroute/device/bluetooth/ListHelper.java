/*
 * Picks from lists kept "most recent last".
 */
package audioroute.device.bluetooth;

import java.util.List;

public final class ListHelper {

    /** The n-th element counted from the end: n = 1 is the last (most recent) one. */
    public static Object pick(List<?> list, int n) {
        return list.get(list.size() - n);
    }
}
