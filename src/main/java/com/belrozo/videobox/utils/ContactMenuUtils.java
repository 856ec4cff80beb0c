/*
 * Builds two menu dialogs, one for creating a contact and one for adding a given string to an
 * existing contact, and sends the chosen item to the screen that handles it. Each show method
 * turns a list of option codes (1000, 1001, 1002) into menu items tagged with action numbers. Its
 * click listener maps those action numbers back to one of the open methods or to PbxContactUtils.
 * The open methods share one routing rule: a dialog over the activity's fragment manager on
 * tablets, and a screen inside the activity otherwise. The personal, cloud and add-to-existing
 * screens are the contact forms of the IM module. withXmppDomain and resolveMenuAction are
 * standalone helpers.
 */
package com.belrozo.videobox.utils;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.utils.pbx.PbxContactUtils;
import com.belrozo.videobox.view.sip.SipContextMenuItem;

import java.util.List;

import audioroute.device.bluetooth.StringJoiner;
import us.zoom.libtools.utils.StringUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ContextMenuAdapter;
import us.zoom.uicommon.model.ContextMenuItem;
import us.zoom.uicommon.utils.MenuTitleUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.MMAddToExistingContactFragment;
import us.zoom.zimmsg.contacts.MMNewCloudContactFragment;
import us.zoom.zimmsg.contacts.PersonalContactFragment;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ChatItemFormatter;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.MenuDialog;

public class ContactMenuUtils {
    /**
     * Does nothing when context or the option list is null. An empty list still shows the dialog,
     * just with no items. Codes other than 1000, 1001 and 1002 are skipped, and a repeated code
     * adds a repeated item, in list order.
     */
    public static void showCreateContactMenu(@Nullable Context context, @Nullable List<Integer> list, final @Nullable String str) {
        if (context == null || list == null) {
            return;
        }
        ContextMenuAdapter reactionMenuItems = new ContextMenuAdapter(context) {
            @Override
            protected String resolveIconPath(Object obj) {
                return ChatItemFormatter.format(ZimMsgModule.getInstance(), obj);
            }
        };
        for (Integer intValue : list) {
            switch (intValue.intValue()) {
                case 1000:
                    // Option 1000 becomes action 39, 1001 becomes 36 and 1002 becomes 35. The
                    // listener below tests the same numbers, so change both places together.
                    reactionMenuItems.add(new SipContextMenuItem(ContactLabelUtils.MenuLabels.getLabel(true), 39, false));
                    break;
                case 1001:
                    reactionMenuItems.add(new SipContextMenuItem(context.getString(R.string.zm_mm_contact_menu_item_create_personal_contact_836058), 36, false));
                    break;
                case 1002:
                    reactionMenuItems.add(new SipContextMenuItem(context.getString(R.string.zm_mi_create_new_contact), 35, false));
                    break;
            }
        }
        // The context is cast without a check, so callers must pass a ZMActivity; any other
        // non-null context throws ClassCastException here.
        FragmentManager fragmentManager = ((ZMActivity) context).getSupportFragmentManager();
        MenuDialog.Builder builder = MenuDialog.builder(context);
        builder.setTitleView(MenuTitleUtils.createTitleView(context, null, context.getString(R.string.zm_mm_contact_menu_item_create_title_836058), 1));
        // i2 is used as the adapter position, and the item's action picks the target. For example,
        // a list of [1001] yields one item with action 36, and tapping it calls openCreateContact
        // with the same str.
        builder.setMenuAdapter(reactionMenuItems, (i, i2) -> {
            ContextMenuItem contextMenuItem = (SipContextMenuItem) reactionMenuItems.getItem(i2);
            if (contextMenuItem != null) {
                if (contextMenuItem.getAction() == 36) {
                    openCreateContact(context, str);
                } else if (contextMenuItem.getAction() == 35) {
                    // This create path passes false here, while the matching call in
                    // showAddToContactMenu passes true.
                    PbxContactUtils.openPhoneContact(context, str, false);
                } else if (contextMenuItem.getAction() == 39) {
                    openAddToContact(context, str);
                }
            }
        });
        builder.build().show(fragmentManager, "BaseReactionContextMenuDialog");
    }

    /**
     * Same flow as showCreateContactMenu, but with its own action numbers: 1000 maps to 40, 1001
     * to 38 and 1002 to 37.
     */
    public static void showAddToContactMenu(@Nullable Context context, @Nullable List<Integer> list, final @Nullable String str) {
        if (context == null || list == null) {
            return;
        }
        ContextMenuAdapter reactionMenuItems = new ContextMenuAdapter(context) {
            @Override
            protected String resolveIconPath(Object obj) {
                return ChatItemFormatter.format(ZimMsgModule.getInstance(), obj);
            }
        };
        for (Integer intValue : list) {
            switch (intValue.intValue()) {
                case 1000:
                    reactionMenuItems.add(new SipContextMenuItem(ContactLabelUtils.MenuLabels.getLabel(false), 40, false));
                    break;
                case 1001:
                    reactionMenuItems.add(new SipContextMenuItem(context.getString(R.string.zm_mm_contact_menu_item_add_to_existing_personal_title_836058), 38, false));
                    break;
                case 1002:
                    reactionMenuItems.add(new SipContextMenuItem(context.getString(R.string.zm_mi_add_to_existing_contact), 37, false));
                    break;
            }
        }
        FragmentManager fragmentManager = ((ZMActivity) context).getSupportFragmentManager();
        MenuDialog.Builder builder = MenuDialog.builder(context);
        builder.setTitleView(MenuTitleUtils.createTitleView(context, null, context.getString(R.string.zm_mm_contact_menu_item_add_to_contact_859197), 1));
        builder.setMenuAdapter(reactionMenuItems, (i, i2) -> {
            ContextMenuItem contextMenuItem = (SipContextMenuItem) reactionMenuItems.getItem(i2);
            if (contextMenuItem != null) {
                // Actions 38 and 40 both go to openContactsWithAction, and the mode argument is
                // the original option code. Action 38 passes 1001, and action 40 passes 1000.
                if (contextMenuItem.getAction() == 38) {
                    openContactsWithAction(context, str, 1001);
                } else if (contextMenuItem.getAction() == 37) {
                    PbxContactUtils.openPhoneContact(context, str, true);
                } else if (contextMenuItem.getAction() == 40) {
                    openContactsWithAction(context, str, 1000);
                }
            }
        });
        builder.build().show(fragmentManager, "BaseReactionContextMenuDialog");
    }

    /**
     * On a tablet the screen opens as a dialog through the activity's fragment manager; otherwise
     * it opens inside the activity. A null context, or one that is not a ZMActivity, opens
     * nothing.
     */
    public static void openCreateContact(@Nullable Context context, @Nullable String str) {
        if (context != null) {
            if (ZmDeviceUtils.isTabletNew(context)) {
                if (!(context instanceof ZMActivity)) {
                    return;
                }
                PersonalContactFragment.Companion.show(((ZMActivity) context).getSupportFragmentManager(), str);
            } else if (context instanceof ZMActivity) {
                PersonalContactFragment.show((ZMActivity) context, str);
            }
        }
    }

    /**
     * Same tablet-or-activity routing as openCreateContact, but it opens the cloud contact form (MMNewCloudContactFragment).
     */
    public static void openAddToContact(@Nullable Context context, @Nullable String str) {
        if (context != null) {
            if (ZmDeviceUtils.isTabletNew(context)) {
                if (!(context instanceof ZMActivity)) {
                    return;
                }
                MMNewCloudContactFragment.Companion.show(((ZMActivity) context).getSupportFragmentManager(), str);
            } else if (context instanceof ZMActivity) {
                MMNewCloudContactFragment.show((ZMActivity) context, str);
            }
        }
    }

    /**
     * Same routing again, opening MMAddToExistingContactFragment and forwarding the mode i
     * unchanged; showAddToContactMenu sets it to 1000 or 1001.
     */
    public static void openContactsWithAction(@Nullable Context context, @Nullable String str, int i) {
        if (context != null) {
            if (ZmDeviceUtils.isTabletNew(context)) {
                if (!(context instanceof ZMActivity)) {
                    return;
                }
                MMAddToExistingContactFragment.show(((ZMActivity) context).getSupportFragmentManager(), str, i);
            } else if (context instanceof ZMActivity) {
                MMAddToExistingContactFragment.show((ZMActivity) context, str, i);
            }
        }
    }

    /**
     * Appends "@" and the messenger's XMPP domain to str. Null or empty input, a missing
     * messenger, or an empty domain all return str unchanged.
     */
    @Nullable
    public static String withXmppDomain(@Nullable String str) {
        if (StringUtil.isEmptyOrNull(str)) {
            return str;
        }
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return str;
        }
        String xmppDomain = zoomMessenger.getXmppDomain();
        // This is a plain substring test, so str is left alone if the domain appears anywhere in
        // it, not only after an "@". For example, with domain d, "x" becomes "x@d" while "x@d"
        // stays as it is.
        if (StringUtil.isEmptyOrNull(xmppDomain) || str.contains(xmppDomain)) {
            return str;
        }
        return StringJoiner.concat(str, "@", xmppDomain);
    }

    /**
     * Maps 1 to 40 and 2 to 46; every other input, including 0 and negatives, maps to 1.
     */
    public static int resolveMenuAction(int i) {
        if (i == 1) {
            return 40;
        }
        if (i != 2) {
            return 1;
        }
        return 46;
    }
}
