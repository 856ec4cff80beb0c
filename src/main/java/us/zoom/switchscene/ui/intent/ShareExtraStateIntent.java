/*
 * A change of the share's extra state (edit mode, remote control) with its value.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareExtraStateIntent implements ISwitchSceneIntent {
    /** Which extra state changed. */
    public enum Type {
        ShareExtralStateForEdit,
        ShareExtralStateForRemoteControl
    }

    @NonNull
    public final Type type;
    @Nullable
    public final Object value;

    public ShareExtraStateIntent(@NonNull Type type, @Nullable Object value) {
        this.type = type;
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return "ShareExtraStateIntent{" + "type=" + type + ", " + "value=" + value + "}";
    }
}
