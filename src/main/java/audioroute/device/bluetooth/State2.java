/*
 * Contract for one machine state: entry and exit hooks, message handling, display name.
 */
package audioroute.device.bluetooth;

import android.os.Message;

public interface State2 {
    boolean ENABLED = true;
    boolean DISABLED = false;

    void exit();

    boolean processMessage(Message msg);

    void enter();

    String getName();
}
