/*
 * Shows a tip whose name is StringUtils.combine of the tag and the tip type's enum constant name,
 * passing the manager and key straight to TipUtils.
 */
package com.belrozo.videobox;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.tips.TipType;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.utils.TipUtils;

public final class TipFragmentHelper {
    public static void showTip(TipType type, String tipTag, FragmentManager manager, String key) {
        String name = StringUtils.combine(tipTag, type.name());
        TipUtils.show(manager, key, name);
    }
}
