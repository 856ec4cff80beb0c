/*
 * A folder of shared files, by its name.
 */
package us.zoom.zmsg.model;

import androidx.annotation.NonNull;

public class ZmFolder {

    @NonNull
    private final String name;

    public ZmFolder(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
