/*
 * Converts a protobuf summary into a plain object. fromProto copies the meeting id, topic, start
 * and end times and the two totals, then converts the initial participant list. Each participant
 * is built the same way ParticipantInfo.fromProto builds one, and the proto list's order is kept.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.libtools.utils.CollectionUtils;

public class SummaryInfo {
    public List<ParticipantInfo> participants;
    public long meetingStartTime;
    public long meetingEndTime;
    /**
     * The totals come straight from the proto counts and are not checked against
     * participants.size().
     */
    public int totalParticipantCnt;
    public int totalMessageCnt;

    public static SummaryInfo fromProto(ZMsgProtos.MCCSummaryInfo mCCSummaryInfo) {
        SummaryInfo summaryInfo = new SummaryInfo();
        summaryInfo.meetingId = mCCSummaryInfo.getMeetingId();
        summaryInfo.meetingTopic = mCCSummaryInfo.getMeetingTopic();
        summaryInfo.meetingStartTime = mCCSummaryInfo.getMeetingStartTime();
        summaryInfo.meetingEndTime = mCCSummaryInfo.getMeetingEndTime();
        summaryInfo.totalParticipantCnt = mCCSummaryInfo.getTotalParticipantCnt();
        summaryInfo.totalMessageCnt = mCCSummaryInfo.getTotalMessageCnt();
        // participants stays null, not an empty list, when the proto list is empty, so readers
        // must check for null before iterating.
        if (!CollectionUtils.isEmpty((Collection) mCCSummaryInfo.getInitParticipantsList())) {
            summaryInfo.participants = new ArrayList<>();
            for (ZMsgProtos.MCCParticipantInfo mCCParticipantInfo : mCCSummaryInfo.getInitParticipantsList()) {
                ParticipantInfo participantInfo = new ParticipantInfo();
                participantInfo.jid = mCCParticipantInfo.getJid();
                participantInfo.displayName = mCCParticipantInfo.getDisplayName();
                summaryInfo.participants.add(participantInfo);
            }
        }
        return summaryInfo;
    }

    public String meetingId;
    public String meetingTopic;
}
