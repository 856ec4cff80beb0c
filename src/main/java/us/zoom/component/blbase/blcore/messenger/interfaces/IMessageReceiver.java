/*
 * The clips process's receiver of the requests PT sends it. "to" is the clips IZmBusinessLine
 * ordinal, an action or query code an IZmClipsAwareMessage ordinal. An action answers whether it was
 * handled; a query answers null when it is not served.
 */
package us.zoom.component.blbase.blcore.messenger.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IMessageReceiver {
    void receiveNativeMessage(int to, @NonNull byte[] message);

    void receiveResponse(int to, @NonNull String requestId, @Nullable byte[] response);

    boolean receiveAction(int to, @NonNull String requestId, int action, @Nullable byte[] param);

    @Nullable
    byte[] receiveQuery(int to, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    Long receiveLongQuery(int to, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    String receiveStringQuery(int to, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    Boolean receiveBooleanQuery(int to, @NonNull String requestId, int query, @Nullable byte[] param);
}
