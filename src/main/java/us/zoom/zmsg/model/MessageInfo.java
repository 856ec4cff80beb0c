/*
 * Plain copy of a protobuf message record. fromProto builds a fresh instance and copies the jid,
 * display name, message id, time and content field by field, with no validation.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class MessageInfo {
    public static MessageInfo fromProto(ZMsgProtos.MCCMessageInfo mCCMessageInfo) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.jid = mCCMessageInfo.getJid();
        messageInfo.displayName = mCCMessageInfo.getDisplayName();
        messageInfo.msgId = mCCMessageInfo.getMsgId();
        messageInfo.msgTime = mCCMessageInfo.getMsgTime();
        messageInfo.msgContent = mCCMessageInfo.getMsgContent();
        return messageInfo;
    }

    public String displayName;
    public String jid;
    public String msgContent;
    public String msgId;
    public long msgTime;
}
