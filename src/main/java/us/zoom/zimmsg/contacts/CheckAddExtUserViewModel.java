/*
 * Holds the account-level and per-owner rules for adding external users to chats, and turns them
 * into hint text for the UI. Messenger callbacks arrive through uiListener, which must be added
 * with registerUIListener and removed with unregisterUIListener. Web-setting changes refresh
 * canInviteExternal, whoCanAddExternal and settingEnabled, and per-user results fill
 * externalAddSettings. The query methods read those LiveData values synchronously and fall back to
 * defaults when a value is unset. buildAddExternalHint combines them with the group's own
 * properties to pick one message. State is written with LiveData.setValue, so updates belong on
 * the main thread.
 */
package us.zoom.zimmsg.contacts;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.MessengerUtils;
import com.belrozo.videobox.ptapp.IMProtos;

import java.util.HashMap;

import us.zoom.core.helper.LogHelper;
import us.zoom.core.helper.ResourceHelper;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.ZmMessengerHelper;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class CheckAddExtUserViewModel extends ViewModel {
    private static final String TAG = "MMCheckAddExtUserVM";

    /**
     * Account web setting for inviting external users. It starts true, and isInviteExternalEnabled
     * also treats an unset value as true.
     */
    private final MutableLiveData<Boolean> canInviteExternal;
    /**
     * Account-level who-can value, starting at 0, which the isWhoCan methods compare against 2 and
     * 3. A local variable of the same name inside buildAddExternalHint shadows it.
     */
    private final MutableLiveData<Integer> whoCanAddExternal;
    /**
     * Per-user external-add setting keyed by user id. It stays null until the first
     * channel-can-add result arrives, and every later update publishes a new map.
     */
    private final MutableLiveData<HashMap<String, Integer>> externalAddSettings;
    /**
     * Mirrors zoomMessenger.isSettingsEnabled(6). It is false until refreshSettingEnabled runs or
     * option 17 arrives.
     */
    private final MutableLiveData<Boolean> settingEnabled;

    @NonNull
    private final IZoomMessengerUIListener uiListener;

    public CheckAddExtUserViewModel() {
        canInviteExternal = new MutableLiveData<>(true);
        whoCanAddExternal = new MutableLiveData<>(0);
        externalAddSettings = new MutableLiveData<>();
        settingEnabled = new MutableLiveData<>(false);

        // Created once per instance, so the same object can be both added to and removed from the
        // listener manager. It receives nothing until registerUIListener is called.
        uiListener = new SimpleZoomMessengerUIListener() {
            @Override
            public void NotifyIMWebSettingUpdated(int changedOption) {
                // Options 7 and 8 reload the invite-external web setting, and 17 re-reads the same
                // flag as refreshSettingEnabled. Any other option is ignored.
                switch (changedOption) {
                    case 7:
                    case 8:
                        updateWebSetting();
                        break;
                    case 17:
                        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
                        if (zoomMessenger == null) {
                            return;
                        }

                        settingEnabled.setValue(zoomMessenger.isSettingsEnabled(6));

                        break;
                }
            }

            @Override
            public void On_GetChannelCanAddSetting(IMProtos.AddExternalUsersInfo result) {
                // Delegates to the public handler, so callback results and values pushed directly
                // by callers go through one merge path.
                onChannelCanAddSettingUpdated(result);
            }
        };
    }

    /**
     * Must be paired with registerUIListener; otherwise the listener stays attached to the
     * manager.
     */
    public void unregisterUIListener() {
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().removeListener(uiListener);
    }

    @NonNull
    public LiveData<Boolean> getCanInviteExternal() {
        return canInviteExternal;
    }

    /**
     * With no group id, the answer is given for the current user. For a group, false is returned
     * when the messenger is missing, when the owner is on my account, or when no owner is found.
     * Otherwise the answer comes from the owner's channel-can-add setting.
     */
    public boolean canAddExternalUser(String groupId) {
        if (TextUtils.isEmpty(groupId)) return tryGetChannelCanAddSettingForSelf();

        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        String owner = ZmMessengerHelper.getGroupOwner(zoomMessenger, groupId);

        // This check runs before the empty-owner test, so isSomeoneSameAccountWithMe receives the
        // owner even when it is empty.
        boolean isOwnerMe = ZmMessengerHelper.isSomeoneSameAccountWithMe(zoomMessenger, owner);

        if (isOwnerMe) {
            return false;
        }

        if (StringUtils.isEmptyOrNull(owner)) {
            return false;
        }

        return tryGetChannelCanAddSettingForUser(owner);
    }

    private boolean tryGetChannelCanAddSettingForSelf() {

        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy == null) {
            return false;
        }
        LogHelper.e(TAG, "tryGetChannelCanAddSettingForSelf: = [" + buddy.getJid() + "]");
        // Queries by my own jid, the same lookup that tryGetChannelCanAddSettingForUser does for
        // another id.
        return zoomMessenger.getChannelCanAddSetting(buddy.getJid());
    }

    private boolean tryGetChannelCanAddSettingForUser(String id) {
        if (TextUtils.isEmpty(id)) return false;
        // Unlike the other paths, the messenger is fetched through a helper that also logs the
        // given message.
        ZoomMessenger zoomMessenger = MessengerUtils.logAndGetMessenger(TAG,
                "tryGetChannelCanAddSettingForUser: jid = [" + id + "]", new Object[0]);

        if (zoomMessenger == null) {
            return false;
        }

        return zoomMessenger.getChannelCanAddSetting(id);
    }

    @NonNull
    public LiveData<HashMap<String, Integer>> getExternalAddSettings() {
        return externalAddSettings;
    }

    @NonNull
    public String getExternalDisabledHint() {
        // Example: with inviting enabled and who-can 3, the owner-only hint is returned. With
        // inviting enabled and who-can 0 or 2, the can-be-added text plus the company-name note,
        // joined by a space, is returned. With inviting disabled, the not-allowed hint is returned
        // whatever who-can holds.
        if (isInviteExternalEnabled()) {
            if (isWhoCanAddOwnerOnly()) {
                return ResourceHelper.getString(R.string.zm_lbl_create_group_external_disabled_sub_only_owner_hint_714684);
            }
            return ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697) + " " +
                   ResourceHelper.getString(R.string.zm_lbl_external_users_can_see_your_company_name_645929);
        }
        return ResourceHelper.getString(R.string.zm_lbl_create_group_external_disabled_sub_not_allowed_637828);
    }

    /**
     * Looks up the group owner's entry in externalAddSettings. It returns 0 for an empty id, a
     * missing messenger, no map yet, or no stored value for the owner. Nothing is requested here,
     * so the result only reflects what onChannelCanAddSettingUpdated has already stored.
     */
    public int getGroupExternalSetting(String groupId) {
        if (StringUtils.isEmptyOrNull(groupId)) return 0;
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return 0;
        }
        String owner = ZmMessengerHelper.getGroupOwner(zoomMessenger, groupId);
        if (externalAddSettings.getValue() == null) return 0;
        HashMap<String, Integer> settings = externalAddSettings.getValue();

        if (StringUtils.isEmptyOrNull(owner) && !settings.containsKey(owner)) return 0;
        // A missing key or a null value falls through to 0 below, so an unknown owner reads the
        // same as a stored 0.
        Integer setting = settings.get(owner);
        if (setting == null) return 0;
        return setting;
    }

    @NonNull
    public LiveData<Boolean> getSettingEnabled() {
        return settingEnabled;
    }

    @MainThread
    public void updateWebSetting() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        IMProtos.AccountAdminWhoInviteExternalToGroupSettingInfoResult proto =
                zoomMessenger.getWebSettingAccountAdminInviteExternalUsersSettingInfo();
        LogHelper.e(TAG, "onNotifyExternalJoinInviteWebSettingUpdated: proto = [" + proto + "]");
        if (proto != null) {
            canInviteExternal.setValue(proto.getIsInviteEXternalUserEnabled());
            whoCanAddExternal.setValue(proto.getWhoCan());
        }

    }

    /**
     * Falls back to 0, the constructor's initial value, if the LiveData holds null.
     */
    public int getWhoCanAddExternal() {
        Integer flag = whoCanAddExternal.getValue();
        return flag != null ? flag : 0;
    }

    @NonNull
    public LiveData<Integer> getWhoCanAddExternalLiveData() {
        return whoCanAddExternal;
    }

    public boolean isInviteExternalEnabled() {
        Boolean enabled = canInviteExternal.getValue();
        // An unset value counts as enabled, matching the constructor's initial true.
        return enabled != null ? enabled : true;
    }

    public boolean isSettingEnabledForInvite() {
        Boolean enabled = settingEnabled.getValue();
        // Requires both settingEnabled and the invite-external setting; an unset settingEnabled
        // counts as false.
        return enabled != null && enabled && isInviteExternalEnabled();
    }

    public boolean isWhoCanAddSameOrg() {
        // Both this check and the next return false whenever inviting external users is disabled,
        // whatever who-can holds.
        return isInviteExternalEnabled() && getWhoCanAddExternal() == 2;
    }

    public boolean isWhoCanAddOwnerOnly() {
        return isInviteExternalEnabled() && getWhoCanAddExternal() == 3;
    }

    @Nullable
    public String getAddExternalHint(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return getExternalDisabledHint();
        }

        return this.buildAddExternalHint(groupId);
    }

    @Nullable
    private String buildAddExternalHint(String groupId) {
        if (StringUtils.isEmptyOrNull(groupId)) return null;
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }
        ZoomGroup group = zoomMessenger.getGroupById(groupId);
        if (group == null) return null;
        boolean isChannel = group.isRoom();
        boolean isMeetingGroup = group.isPersistentMeetingGroup();
        // The three role checks below all key on groupId: same organisation as the owner, same
        // account as the owner, and owner or sub-admin.
        boolean isSameOrg = ZimMsgModule.getInstance().amISameOrgWithOwner(groupId);
        boolean bIsGroupOwner = ZmMessengerHelper.amISameAccountWithGroupOwner(zoomMessenger, groupId);
        boolean isMyOwnerOrAdmin = ZimMsgModule.getInstance().isChannelOwnerOrSubAdmin(groupId);
        boolean isInviteExternalEnabled = isInviteExternalEnabled();

        // These two flags use the account-level who-can from the LiveData. The local
        // whoCanAddExternal declared below comes from the group's own property and shadows the
        // field.
        boolean isOnlyOwnerProp =
                isInviteExternalEnabled ? getWhoCanAddExternal() == 3 : false;
        boolean isSameOrgOnly =
                isInviteExternalEnabled
                        ? getWhoCanAddExternal() == 2
                        : false;

        //判断群主是否允许外部用户（同组织 1、2 可以，不同组织 1 可以）
        boolean isGroupExternalEnabled =
                isSameOrg ? (getGroupExternalSetting(groupId) == 1 || getGroupExternalSetting(groupId) == 2) :
                getGroupExternalSetting(groupId) == 1;

        boolean isRestrictSameOrg = false;
        // These defaults apply when the group has no property: who-can 3, not restricted, and
        // history hidden.
        int whoCanAddExternal = 3; //群属性 谁可以加入外部用户
        boolean isMemberHistoryMsgs = false;

        IMProtos.zGroupProperty groupProperty = group.getGroupProperty();
        if (groupProperty != null) {
            isMemberHistoryMsgs = groupProperty.getIsNewMemberCanSeeMessageHistory();
            whoCanAddExternal = groupProperty.getWhoCanAddExternal();
            isRestrictSameOrg = groupProperty.getIsRestrictSameOrg();
        }

        String hint = "";
        // Shared-space open channels skip every branch, so hint stays empty until the suffixes are
        // added.
        if (!group.isSharedSpaceOpenChannel()) {
            if (isInviteExternalEnabled && bIsGroupOwner) {
                boolean isCanChannelPrivate = zoomMessenger.isEnableInviteChannelToNewChannel();
                // The branches differ by whether channels can be invited and whether the group is
                // operable. Only the fallback branch consults the group's own who-can value.
                if (isCanChannelPrivate && group.isGroupOperatorable()) {
                    if (isChannel || isMeetingGroup) {
                        if (isRestrictSameOrg) {
                            if (isSameOrg) {
                                hint = ResourceHelper.getString(R.string.zm_lbl_external_users_cannot_be_added_181697);
                            } else {
                                hint = ResourceHelper.getString(R.string.zm_lbl_add_members_same_org_with_admin_358252);
                            }
                        } else if (isOnlyOwnerProp) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_create_group_external_disabled_sub_only_owner_hint_714684);
                        } else if (isSameOrgOnly) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                        } else {
                            hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                        }
                    } else {
                        if (isOnlyOwnerProp) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_create_group_external_disabled_sub_only_owner_hint_714684);
                        } else {
                            hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                        }
                    }
                } else {
                    if (isChannel || isMeetingGroup) {
                        if (isOnlyOwnerProp) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_create_group_external_disabled_sub_only_owner_hint_714684);
                        } else if (isSameOrgOnly && !isSameOrg) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_add_members_same_org_with_admin_358252);
                        } else if (isRestrictSameOrg) {
                            if (isSameOrg) {
                                hint = ResourceHelper.getString(R.string.zm_lbl_external_users_cannot_be_added_181697);
                            } else {
                                hint = ResourceHelper.getString(R.string.zm_lbl_add_members_same_org_with_admin_358252);
                            }
                        } else if (whoCanAddExternal == 2) {
                            if (isMyOwnerOrAdmin) {
                                hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                            } else if (isSameOrg) {
                                hint = ResourceHelper.getString(R.string.zm_lbl_external_users_cannot_be_added_181697);
                            } else {
                                hint = ResourceHelper.getString(R.string.zm_lbl_add_members_same_org_with_admin_358252);
                            }
                        } else if (whoCanAddExternal == 1) {
                            if (isSameOrg) {
                                hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                            } else {
                                hint = ResourceHelper.getString(R.string.zm_lbl_add_members_same_org_with_admin_358252);
                            }
                        } else if (whoCanAddExternal == 0) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                        }
                    } else {
                        if (isOnlyOwnerProp) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_create_group_external_disabled_sub_only_owner_hint_714684);
                        } else {
                            hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                        }
                    }
                }
            } else {
                // As owner, this point is reached only when inviting external users is disabled.
                if (bIsGroupOwner) {
                    if (isChannel) {
                        hint = ResourceHelper.getString(R.string.zm_lbl_external_users_cannot_be_added_181697);
                    } else {
                        if (isMyOwnerOrAdmin) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_create_group_external_disabled_sub_not_allowed_637828);
                        } else {
                            hint = ResourceHelper.getString(R.string.zm_lbl_restrict_external_permission_group_warning_584300);
                        }
                    }
                } else if (isSameOrg) {
                    // Same organisation: adding is blocked unless the owner's setting enables it
                    // and the group is not restricted to one organisation.
                    if (!(isGroupExternalEnabled && !isRestrictSameOrg)) {
                        if (isChannel) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_add_members_same_org_with_admin_358252);
                        } else {
                            hint = ResourceHelper.getString(R.string.zm_lbl_restrict_external_permission_group_warning_584300);
                        }
                    } else {
                        if (whoCanAddExternal != 2 || isMyOwnerOrAdmin) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                        } else {
                            hint = ResourceHelper.getString(isMeetingGroup ?
                                    R.string.zm_lvl_advanced_permissions_by_cmc_owner_813665 :
                                    R.string.zm_lvl_advanced_permissions_by_owner_and_admins_467643);
                        }
                    }
                } else {
                    // Different organisation: a group who-can of 1, a same-organisation
                    // restriction, or a disabled owner setting blocks adding.
                    if (isRestrictSameOrg || whoCanAddExternal == 1 || !isGroupExternalEnabled) {
                        if (isChannel) {
                            hint = ResourceHelper.getString(R.string.zm_lbl_add_members_same_org_with_admin_358252);
                        } else {
                            hint = ResourceHelper.getString(R.string.zm_lbl_restrict_external_permission_group_warning_584300);
                        }
                    } else {
                        if (whoCanAddExternal == 2 && !isMyOwnerOrAdmin) {
                            hint = ResourceHelper.getString(isMeetingGroup ?
                                    R.string.zm_lvl_advanced_permissions_by_cmc_owner_813665 :
                                    R.string.zm_lvl_advanced_permissions_by_channel_owner_and_admins_813665);
                        } else {
                            hint = ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697);
                        }
                    }
                }
            }
        }

        // The comparison is by text, so any branch that yields the can-be-added string gets the
        // company-name note after a space. A shared-space open channel, whose hint is still empty,
        // gets the note with no leading space.
        if (StringUtils.isSameString(hint, ResourceHelper.getString(R.string.zm_lbl_external_users_can_be_added_181697))) {
            hint += " " + ResourceHelper.getString(R.string.zm_lbl_external_users_can_see_your_company_name_645929);
        } else if (group.isSharedSpaceOpenChannel()) {
            hint += ResourceHelper.getString(R.string.zm_lbl_external_users_can_see_your_company_name_645929);
        }

        // The history sentence always follows. Example: a non-owner in the owner's organisation,
        // with owner setting 1, an unrestricted group with who-can 2, not owner or admin, and not
        // a meeting group, gets the owner-and-admins permission text, then a space, then the
        // history hint chosen by isMemberHistoryMsgs.
        hint += " ";
        if (isMemberHistoryMsgs) {
            hint += ResourceHelper.getString(R.string.zm_lbl_edit_group_history_message_hint_160938);
        } else {
            hint += ResourceHelper.getString(R.string.zm_lbl_edit_group_history_message_disable_hint_160938);
        }
        return hint;
    }

    /**
     * Does the same read as option 17 in the listener, for callers that need the value before any
     * notification arrives.
     */
    public void refreshSettingEnabled() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        settingEnabled.setValue(zoomMessenger.isSettingsEnabled(6));
    }

    /**
     * Adds the listener created in the constructor; pair this call with unregisterUIListener.
     */
    public void registerUIListener() {
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().addListener(uiListener);
    }

    @MainThread
    public void onChannelCanAddSettingUpdated(IMProtos.AddExternalUsersInfo result) {
        LogHelper.e(TAG, "OnGetChannelCanAddSetting: proto = [" + result + "]");

        // The first result creates the map with a single entry.
        if (externalAddSettings.getValue() == null) {
            HashMap<String, Integer> map = new HashMap<>();
            map.put(result.getUserId(), result.getCanAddExternal() ? result.getExternalMemberAccountSetting() : 0);

            externalAddSettings.setValue(map);
        } else {
            String k = result.getUserId();
            int v = result.getCanAddExternal() ? result.getExternalMemberAccountSetting() : 0;
            HashMap<String, Integer> value = externalAddSettings.getValue();
            // If an equal value is already stored, the method returns without setValue, so
            // observers are not notified for a repeated result.
            if (value.containsKey(k)) {
                if (value.get(k) != null && value.get(k) == v) {
                    // Skip update if value not change.
                    return;
                }
            }

            // Copies into a new map instead of changing the current one. The previously published
            // map stays as it was, and observers receive a new instance.
            HashMap<String, Integer> map = new HashMap<>(value);
            map.put(k, v);

            externalAddSettings.setValue(map);
        }
    }
}
