/*
 * A folder (album) of the device's media and the photos and videos in it.
 */
package us.zoom.zmsg.photopicker.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MediaFolder {

    @NonNull
    private final String name;
    @NonNull
    private final List<MediaEntity> mediaList = new ArrayList<>();

    public MediaFolder(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public List<MediaEntity> getMediaList() {
        return mediaList;
    }
}
