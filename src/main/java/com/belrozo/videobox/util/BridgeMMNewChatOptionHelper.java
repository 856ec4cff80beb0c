/*
 * Provider of IMNewChatOptionHelper: the bridge's services table registers it at
 * /videobox/newChatOptionMenu, and BridgeMMNewChatOptionHelperFactory makes it.
 */
package com.belrozo.videobox.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ContainerDialogFragment;
import us.zoom.zimmsg.contacts.AddBuddySearchFragment;
import us.zoom.zimmsg.utils.IMNewChatOptionHelper;

public class BridgeMMNewChatOptionHelper implements IMNewChatOptionHelper {

    @Override
    public void openAddBuddySearchDialogFragment(@NonNull FragmentManager fm, @Nullable Bundle args) {
        ContainerDialogFragment.show(fm, AddBuddySearchFragment.class.getName(), args);
    }
}
