/*
 * A flat, message-driven state machine on its own thread, after Android's internal StateMachine.
 * Messages are handled one at a time by the current state's processMessage. A transitionTo made
 * while a message is handled (or while a state is entered) takes effect once that returns: the
 * current state's exit, then the new state's enter, repeated while enter asks for another
 * transition. States may be added and removed while running; such changes count once
 * updateStates has run, and only states counted then are valid transition targets. quit leaves
 * the current state after the messages already queued and stops the thread.
 */
package audioroute.device.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import us.zoom.core.helper.ZmLog;

public class StateMachine {

    /** Internal message asking the machine to stop; queued behind the caller's messages. */
    private static final int SM_QUIT_CMD = -1;

    private final String name;
    private final Handler handler;
    /** States valid as transition targets (as of the last updateStates). */
    private final Set<State2> states = new HashSet<>();
    /** Additions and removals not yet counted by updateStates. */
    private final Set<State2> pendingAdds = new LinkedHashSet<>();
    private final Set<State2> pendingRemoves = new LinkedHashSet<>();
    private State2 initialState;
    private State2 currentState;
    /** Target asked for by transitionTo, applied after the running handler returns. */
    private State2 destState;
    private boolean quitting;

    protected StateMachine(String name) {
        this.name = name;
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new MachineHandler(thread.getLooper());
    }

    public String getName() {
        return name;
    }

    protected synchronized void addState(State2 state) {
        pendingRemoves.remove(state);
        pendingAdds.add(state);
    }

    protected synchronized void removeState(State2 state) {
        pendingAdds.remove(state);
        pendingRemoves.add(state);
    }

    /** Counts every addState and removeState made since the last call. */
    protected synchronized void updateStates() {
        states.addAll(pendingAdds);
        states.removeAll(pendingRemoves);
        pendingAdds.clear();
        pendingRemoves.clear();
    }

    protected synchronized void setInitialState(State2 state) {
        initialState = state;
    }

    /** Enters the initial state on the machine's thread; messages sent before are handled after. */
    public void start() {
        updateStates();
        handler.postAtFrontOfQueue(() -> {
            synchronized (StateMachine.this) {
                currentState = initialState;
                if (currentState != null) {
                    currentState.enter();
                    performTransitions();
                }
            }
        });
    }

    public void quit() {
        handler.sendMessage(handler.obtainMessage(SM_QUIT_CMD));
    }

    protected synchronized void transitionTo(State2 state, String reason) {
        if (state == null || !states.contains(state)) {
            ZmLog.error(name, "transitionTo %s (%s): not a state of this machine", state == null ? null : state.getName(), reason);
            return;
        }
        ZmLog.info(name, "transitionTo %s (%s)", state.getName(), reason);
        destState = state;
    }

    public final void sendMessage(int what) {
        handler.sendMessage(handler.obtainMessage(what));
    }

    public final void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public final void sendMessage(int what, int arg1, int arg2, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    public final void sendMessageDelayed(int what, Object obj, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMillis);
    }

    public final void sendMessageDelayed(int what, int arg1, int arg2, Object obj, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what, arg1, arg2, obj), delayMillis);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /** The machine's looper, on which every state runs. */
    public Looper getLooper() {
        return handler.getLooper();
    }

    private void performTransitions() {
        while (destState != null && !quitting) {
            State2 next = destState;
            destState = null;
            currentState.exit();
            currentState = next;
            next.enter();
        }
    }

    private final class MachineHandler extends Handler {
        MachineHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            synchronized (StateMachine.this) {
                if (quitting) {
                    return;
                }
                if (msg.what == SM_QUIT_CMD) {
                    quitting = true;
                    if (currentState != null) {
                        currentState.exit();
                    }
                    getLooper().quitSafely();
                    return;
                }
                if (currentState == null) {
                    return;
                }
                if (!currentState.processMessage(msg)) {
                    ZmLog.warn(name, "%s did not handle message %d", currentState.getName(), msg.what);
                }
                performTransitions();
            }
        }
    }
}
