/*
 * The plain state of a StateMachine: entering and leaving do nothing, no message is handled, and
 * its name is its class's simple name. Subclasses override what they need.
 */
package audioroute.device.bluetooth;

import android.os.Message;

public abstract class BaseState implements State2 {

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return DISABLED;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
