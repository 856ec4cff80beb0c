/*
 * The meeting process's receiver of the requests PT sends it. "to" is the meeting's IZmBusinessLine
 * ordinal, an action or query code an IZmMeetingAwareMessage ordinal. An action answers whether it
 * was handled; a query answers null when it is not served.
 */
package us.zoom.component.blbase.blcore.messenger.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IZmMessageReceiver {
    void receiveNativeMessageFromPT(int to, @NonNull byte[] message);

    void receiveResponseFromBL(int to, @NonNull String requestId, @Nullable byte[] response);

    boolean receiveActionFromPT(int to, @NonNull String requestId, int action, @Nullable byte[] param);

    @Nullable
    byte[] receiveQueryFromPT(int to, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    Long receiveLongQueryFromPT(int to, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    String receiveStringQueryFromPT(int to, @NonNull String requestId, int query, @Nullable byte[] param);

    @Nullable
    Boolean receiveBooleanQueryFromBL(int to, @NonNull String requestId, int query, @Nullable byte[] param);
}
