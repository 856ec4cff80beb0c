/*
 * The kinds of in-meeting tips; a tip's fragment tag is made from its kind's name.
 */
package com.belrozo.videobox.view.tips;

public enum TipType {
    TIP_CHAT,
    TIP_ZE_COMPANION_MODE_PLIST
}
