/*
 * The PT (main app) process's receiver of the requests other business lines send it. "from" is the
 * sender's IZmBusinessLine ordinal, an action or query code an IZmPTAwareMessage ordinal. An action
 * answers whether it was handled; a query answers null when it is not served.
 */
package us.zoom.component.blbase.blcore.messenger.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IZmBLMessageReceiver {
    void receiveNativeMessageFromBL(int from, @NonNull byte[] message);

    void receiveResponseFromBL(int from, @NonNull String requestId, @Nullable byte[] response);

    boolean receiveActionFromBL(int from, @NonNull String requestId, int action, @Nullable byte[] param);

    @Nullable
    byte[] receiveQueryFromBL(int from, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    Long receiveLongQueryFromBL(int from, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    String receiveStringQueryFromBL(int from, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    Boolean receiveBooleanQueryFromBL(int from, @NonNull String requestId, int query, @Nullable byte[] param);
}
