/*
 * Something a list can show by a single label.
 */
package us.zoom.uicommon.interfaces;

import androidx.annotation.Nullable;

public interface Labeled {
    @Nullable
    String getLabel();
}
