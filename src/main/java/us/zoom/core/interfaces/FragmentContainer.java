/*
 * A page that can hand its result on to whoever opened it as a tablet dialog or inside a container.
 */
package us.zoom.core.interfaces;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface FragmentContainer {

    void setTabletFragmentResult(@Nullable Bundle result);
}
