/*
 * A meeting event the scenes react to.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

/**
 * Carries nothing but the event type, so a handler gets no other data from the intent itself.
 */
public class GeneralSceneIntent implements ISwitchSceneIntent {
    /** The meeting event. */
    public enum Type {
        HostChanged,
        UserGrStatusChanged,
        UserJoin,
        UserLeft,
        AttendeeUserListChanged,
        RefreshPresentingAndWatchWebinar,
        ParcticeSessionStatusChanged,
        ConfParcticeSessionChangedForAttendee,
        OnUserUIEventReceived,
        OnHostChanged,
        OnUserVideoOrderChanged,
        OnReceiveVideoPrivilegeChanged,
        OnMyAudioSourceTypeChanged,
        OnVideoStatusChanged,
        RefreshAttendeeControl,
        ShowOrHideMyself,
        ShowOrHideParticipantVideo,
        UpdateImmesiveMode,
        ReloadImmersiveMode,
        OnShareFocusWhitelistChanged
    }

    @NonNull
    public final Type type;

    /**
     * The type is fixed at construction; since equals is not overridden, two intents with the same
     * type are still unequal objects.
     */
    public GeneralSceneIntent(@NonNull Type type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "GeneralSceneIntent{" + "type=" + type + "}";
    }
}
