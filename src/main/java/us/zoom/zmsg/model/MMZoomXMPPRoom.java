/*
 * A channel found in the public channel directory: its id (jid) and name.
 */
package us.zoom.zmsg.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class MMZoomXMPPRoom implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private final String jid;
    @Nullable
    private final String name;

    public MMZoomXMPPRoom(@NonNull String jid, @Nullable String name) {
        this.jid = jid;
        this.name = name;
    }

    @NonNull
    public String getJid() {
        return jid;
    }

    @Nullable
    public String getName() {
        return name;
    }
}
