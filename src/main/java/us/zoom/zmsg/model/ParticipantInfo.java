/*
 * Holds a participant's jid and display name; fromProto copies both fields from the protobuf
 * record into a new instance.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class ParticipantInfo {
    public String displayName;
    public String jid;

    public static ParticipantInfo fromProto(ZMsgProtos.MCCParticipantInfo mCCParticipantInfo) {
        ParticipantInfo participantInfo = new ParticipantInfo();
        participantInfo.jid = mCCParticipantInfo.getJid();
        participantInfo.displayName = mCCParticipantInfo.getDisplayName();
        return participantInfo;
    }
}
