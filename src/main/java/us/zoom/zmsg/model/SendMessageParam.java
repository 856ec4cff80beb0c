/*
 * Collects everything needed to send one chat message through setters, and turns it into a
 * MessageInput protobuf in buildMessageInput. Unset values are marked by -1 for msgType and
 * msgSubType, or by null or empty values, and buildMessageInput leaves those protobuf fields out
 * rather than writing defaults. Some fields are reached only through getters and toString and
 * never go into the built message, so callers read them separately. Setters store the given lists
 * and protobuf objects by reference.
 */
package us.zoom.zmsg.model;

import android.content.Context;
import android.text.TextUtils;

import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos.AtInfoList;
import com.belrozo.videobox.ptapp.ZMsgProtos.ChatAppMessagePreviewV2;
import com.belrozo.videobox.ptapp.ZMsgProtos.CommentInfo;
import com.belrozo.videobox.ptapp.ZMsgProtos.DeclineInfo;
import com.belrozo.videobox.ptapp.ZMsgProtos.EmojiList;
import com.belrozo.videobox.ptapp.ZMsgProtos.FileIntegrationShareInfo;
import com.belrozo.videobox.ptapp.ZMsgProtos.FileShareInfoPart;
import com.belrozo.videobox.ptapp.ZMsgProtos.FontStyle;
import com.belrozo.videobox.ptapp.ZMsgProtos.FontStyleItem;
import com.belrozo.videobox.ptapp.ZMsgProtos.MeetChatInputParam;
import com.belrozo.videobox.ptapp.ZMsgProtos.MessageInput;
import com.belrozo.videobox.ptapp.ZMsgProtos.PreviewDimension;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmFileUtils;

public class SendMessageParam {

    /**
     * -1 means unset, and buildMessageInput then writes no message type. Only types 15 and 85
     * carry fileIntegrationInfo at the top level of the built message.
     */
    private int msgType = -1;
    private String groupId;
    private String receiverJid;
    /**
     * Written with String.valueOf, so any text spans on the CharSequence are not carried into the
     * protobuf.
     */
    private CharSequence body;
    private List<String> atList;
    private AtInfoList atInfoList;
    private EmojiList emojiList;
    /**
     * Local path of an attached file. buildMessageInput sends it as is when it already lies under
     * the user data path, and otherwise copies it there first.
     */
    private String file;
    private int lenInSeconds;
    private boolean isE2E;
    private boolean isMyNote;
    private String[] msgIds;
    /**
     * Goes into the built message only for types 15 and 85. When meet chat is on, it is also
     * written into MeetChatInputParam, where it replaces fileItInfo.
     */
    private FileIntegrationShareInfo fileIntegrationInfo;
    private List<FontStyleItem> fontStyleItems;
    private boolean isUseMeetChat;
    private int chatMsgType;
    private FileIntegrationShareInfo fileItInfo;
    private String directMsgRecvJid;
    /**
     * Held as a long but narrowed to int when built, so only the low 32 bits reach the protobuf;
     * for example, 4294967301 becomes 5.
     */
    private long directMsgRecvNodeId;
    private CommentInfo commentInfo;
    private String sessionId;
    /**
     * -1 means unset, and the sub type is then left out of the build.
     */
    private int msgSubType = -1;
    private String e2eMessageFakeBody;
    private FileShareInfoPart fileShareInfoPart;
    private FontStyle fontStyle;
    private String previewPath;
    private boolean isPlayableVideo;
    private boolean isRecordVideo;
    private String meetCompatibleContent;
    private PreviewDimension previewDimension;
    /**
     * When non-empty, this list wins over payloads: each non-null preview adds both its compose
     * preview and its own payload, and the payloads field is then ignored.
     */
    private List<ChatAppMessagePreviewV2> chatAppMsgPreviews;
    private List<String> payloads;
    private DeclineInfo declineInfo;
    private String replyId;
    private String draftText;
    private boolean isSharedMsg;
    private boolean isE2EInvitation;
    private boolean isAtAllGroupMembers;
    private boolean isTemporary;
    private boolean isPrivate;
    private boolean isParsedHighlightInfo;
    private String localMsgId;
    private List<String> dismissedLinks;
    private String quoteText;

    public int getMsgType() {
        return msgType;
    }

    public List<String> getPayloads() {
        return payloads;
    }

    public PreviewDimension getPreviewDimension() {
        return previewDimension;
    }
    public String getPreviewPath() {
        return previewPath;
    }

    public String getReceiverJid() {
        return receiverJid;
    }

    public String getReplyId() {
        return replyId;
    }

    /**
     * Falls back from sessionId to groupId to receiverJid, treating null and empty alike. For
     * example, an empty sessionId with groupId g1 gives g1; if groupId is also empty the result is
     * receiverJid, which may itself be null.
     */
    public String getSessionId() {
        if (!TextUtils.isEmpty(sessionId)) {
            return sessionId;
        }
        return TextUtils.isEmpty(groupId) ? receiverJid : groupId;
    }

    public String getDraftText() {
        return draftText;
    }

    public boolean isE2E() {
        return isE2E;
    }

    public boolean isE2EInvitation() {
        return isE2EInvitation;
    }

    public boolean isTemporary() {
        return isTemporary;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isAtAllGroupMembers() {
        return isAtAllGroupMembers;
    }

    public boolean isMyNote() {
        return isMyNote;
    }

    public boolean isParsedHighlightInfo() {
        return isParsedHighlightInfo;
    }

    public boolean isPlayableVideo() {
        return isPlayableVideo;
    }

    public boolean isRecordVideo() {
        return isRecordVideo;
    }

    public boolean isSharedMsg() {
        return isSharedMsg;
    }

    public boolean isUseMeetChat() {
        return isUseMeetChat;
    }

    public ZMsgProtos.AtInfoList getAtInfoList() {
        return atInfoList;
    }

    public List<String> getAtList() {
        return atList;
    }

    public void setTemporary(boolean temporary) {
        isTemporary = temporary;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setMyNote(boolean myNote) {
        isMyNote = myNote;
    }

    public void setMeetCompatibleContent(String meetCompatibleContent) {
        this.meetCompatibleContent = meetCompatibleContent;
    }

    public void setPlayableVideo(boolean playableVideo) {
        isPlayableVideo = playableVideo;
    }

    public void setReceiverJid(String receiverJid) {
        this.receiverJid = receiverJid;
    }

    public void setSharedMsg(boolean sharedMsg) {
        isSharedMsg = sharedMsg;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public String getLocalMsgId() {
        return localMsgId;
    }

    public EmojiList getEmojiList() {
        return emojiList;
    }

    public String getFile() {
        return file;
    }

    public FileIntegrationShareInfo getFileIntegrationInfo() {
        return fileIntegrationInfo;
    }

    public FileIntegrationShareInfo getFileItInfo() {
        return fileItInfo;
    }

    public FileShareInfoPart getFileShareInfoPart() {
        return fileShareInfoPart;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public List<FontStyleItem> getFontStyleItems() {
        return fontStyleItems;
    }

    @Override
    public String toString() {
        // Prints only some fields and the body in full; isRecordVideo and the reply, draft and
        // quote fields are not included.
        return "SendMessageParamBean{" +
                "msgType=" + msgType +
                ", groupId='" + groupId + '\'' +
                ", receiverJid='" + receiverJid + '\'' +
                ", body=" + body +
                ", atList=" + atList +
                ", atInfoList=" + atInfoList +
                ", emojiList=" + emojiList +
                ", file='" + file + '\'' +
                ", lenInSeconds=" + lenInSeconds +
                ", isE2E=" + isE2E +
                ", isMyNote=" + isMyNote +
                ", msgId=" + Arrays.toString(msgIds) +
                ", fileIntegrationInfo=" + fileIntegrationInfo +
                ", fontStyleItems=" + fontStyleItems +
                ", isUseeMeetChat=" + isUseMeetChat +
                ", chatMsgType=" + chatMsgType +
                ", fileItInfo=" + fileItInfo +
                ", directMsgRecvJid='" + directMsgRecvJid + '\'' +
                ", directMsgRecvNodeId=" + directMsgRecvNodeId +
                ", commentInfo=" + commentInfo +
                ", sessionID='" + sessionId + '\'' +
                ", msgSubType=" + msgSubType +
                ", e2EMessageFakeBody='" + e2eMessageFakeBody + '\'' +
                ", fileShareInfoPart=" + fileShareInfoPart +
                ", fontStyle=" + fontStyle +
                ", previewPath='" + previewPath + '\'' +
                ", isPlayableVideo=" + isPlayableVideo +
                ", meetCompatibleContent='" + meetCompatibleContent + '\'' +
                ", previewDimension=" + previewDimension +
                ", chatAppMsgPreviews=" + chatAppMsgPreviews +
                ", payloads=" + payloads +
                ", declineInfo=" + declineInfo +
                '}';
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Builds a new MessageInput on each call from the current field values, so the file copy below
     * runs again on each call for a file outside the data path.
     */
    public MessageInput buildMessageInput() {
        MessageInput.Builder builder = MessageInput.newBuilder();
        if (msgSubType != -1) {
            builder.setMsgSubType(msgSubType);
        }
        // Files already under the user data path are sent by path. Any other file is first copied
        // into the data area under its own name, so a.jpg stored elsewhere is copied to the data
        // file a.jpg and the copy's path is sent. No local path is set if no destination can be
        // made, the copy fails or no application context exists.
        if (!TextUtils.isEmpty(file)) {
            Context ctx = ZmBaseApplication.getAppContext();
            if (ctx != null) {
                String userFileRoot = ZmFileUtils.getDataPath(ctx, true, true);
                if (userFileRoot != null && file.startsWith(userFileRoot)) {
                    builder.setLocalFilePath(file);
                } else {
                    // copy the file into the app's own storage before sending
                    File fitSource = new File(file);
                    File dest = ZmFileUtils.getDataFile(ctx, fitSource.getName());
                    if (dest != null) {
                        if (ZmFileUtils.copyFile(fitSource.getAbsolutePath(), dest.getAbsolutePath(), true)) {
                            builder.setLocalFilePath(dest.getAbsolutePath());
                        }
                    }
                }
            }

        }
        if (!TextUtils.isEmpty(body)) {
            builder.setBody(String.valueOf(body));
        }
        // Always written from the getSessionId fallback chain, so at least one of sessionId,
        // groupId and receiverJid must be non-null, because protobuf setters reject null.
        builder.setSessionID(getSessionId());
        if (!TextUtils.isEmpty(e2eMessageFakeBody)) {
            builder.setE2EMessageFakeBody(e2eMessageFakeBody);
        }
        if (this.msgType != -1) {
            builder.setMsgType(this.msgType);
        }

        if (this.msgType == 15 || this.msgType == 85) {
            if (fileIntegrationInfo != null) {
                builder.setFileIntegration(fileIntegrationInfo);
            }
        }
        builder.setIsMyNote(isMyNote);
        builder.setIsE2EMessage(isE2E);
        builder.setIsRecordVideo(isRecordVideo);
        builder.setIsAtAllGroupMembers(isAtAllGroupMembers());
        if (fileShareInfoPart != null) {
            builder.setFileShareInfo(fileShareInfoPart);
        }
        // If both fontStyle and fontStyleItems are set, the style built from the items is written
        // second and replaces fontStyle.
        if (fontStyle != null) {
            builder.setFontStyte(fontStyle);
        }
        if (fontStyleItems != null) {
            builder.setFontStyte(ZMsgProtos.FontStyle.newBuilder().addAllItem(fontStyleItems).build());
        }
        builder.setIsE2EInvitation(isE2EInvitation);
        // A preview path also marks the message as playable video, whatever isPlayableVideo holds.
        // previewDimension must then be non-null, because protobuf setters reject null.
        if (!TextUtils.isEmpty(previewPath)) {
            builder.setPreviewPath(previewPath);
            builder.setIsPlayableVideo(true);//default add
            builder.setPreviewDimension(previewDimension);
        }
        if (atInfoList != null) {
            builder.setAtInfoList(atInfoList);
        }
        if (atList != null) {
            builder.addAllVecMessageAtList(atList);
        }
        if (emojiList != null) {
            builder.setEmojiList(emojiList);
        }
        if (commentInfo != null) {
            builder.setCommentInfo(commentInfo);
        }
        // Always written, so an unset length goes out as 0.
        builder.setLenInSeconds(lenInSeconds);
        if (chatAppMsgPreviews != null && !chatAppMsgPreviews.isEmpty()) {
            for (ChatAppMessagePreviewV2 cam : chatAppMsgPreviews) {
                if (cam != null) {
                    builder.addAppMsgPreviews(cam.getPreviewInCompose());
                    builder.addPayloads(cam.getPayload());
                }
            }
        } else if (payloads != null && !payloads.isEmpty()) {
            builder.addAllPayloads(payloads);
        }
        if (dismissedLinks != null) {
            builder.addAllDismissedlinks(dismissedLinks);
        }
        builder.setIsSharedMsg(isSharedMsg);
        builder.setIsParsedHighlightInfo(isParsedHighlightInfo);
        // Meet chat options go into a nested MeetChatInputParam only when meet chat is on.
        // Otherwise chatMsgType, the direct-message receiver fields, meetCompatibleContent and
        // fileItInfo are not sent.
        if (isUseMeetChat) {
            MeetChatInputParam.Builder chatBuilder = MeetChatInputParam.newBuilder();
            chatBuilder.setIsUseMeetChat(isUseMeetChat);
            chatBuilder.setChatMsgType(chatMsgType);
            if (!TextUtils.isEmpty(directMsgRecvJid)) {
                chatBuilder.setDirectMsgRecvJid(directMsgRecvJid);
            }
            chatBuilder.setDirectMsgRecvNodeId((int) directMsgRecvNodeId);
            if (getMeetCompatibleContent() != null) {
                chatBuilder.setMeetCompatibleContent(getMeetCompatibleContent());
            }
            if (fileItInfo != null) {
                chatBuilder.setFileItInfo(fileItInfo);
            }
            // Written after fileItInfo, so fileIntegrationInfo takes the slot when both are set.
            if (fileIntegrationInfo != null) {
                chatBuilder.setFileItInfo(fileIntegrationInfo);
            }
            builder.setMeetChatInputParam(chatBuilder.build());
        }

        if (declineInfo != null) {
            builder.setDeclineInfo(declineInfo);
        }

        return builder.build();
    }

    public int getLenInSeconds() {
        return lenInSeconds;
    }

    public String getMeetCompatibleContent() {
        return meetCompatibleContent;
    }

    public String[] getMsgIds() {
        return msgIds;
    }

    public int getMsgSubType() {
        return msgSubType;
    }

    public void setAtInfoList(AtInfoList atInfoList) {
        this.atInfoList = atInfoList;
    }

    public void setLenInSeconds(int lenInSeconds) {
        this.lenInSeconds = lenInSeconds;
    }

    public void setE2EMessageFakeBody(String e2eMessageFakeBody) {
        this.e2eMessageFakeBody = e2eMessageFakeBody;
    }

    public void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    public void setAtAllGroupMembers(boolean atAllGroupMembers) {
        isAtAllGroupMembers = atAllGroupMembers;
    }

    /**
     * Never returns null: an unset comment yields the protobuf default instance.
     */
    public CommentInfo getCommentInfo() {
        return commentInfo == null ? CommentInfo.getDefaultInstance() : commentInfo;
    }

    public DeclineInfo getDeclineInfo() {
        return declineInfo;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public long getDirectMsgRecvNodeId() {
        return directMsgRecvNodeId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setUseMeetChat(boolean useMeetChat) {
        isUseMeetChat = useMeetChat;
    }

    public String getE2EMessageFakeBody() {
        return e2eMessageFakeBody;
    }

    public void setPreviewDimension(PreviewDimension previewDimension) {
        this.previewDimension = previewDimension;
    }

    public void setE2EInvitation(boolean e2EInvitation) {
        isE2EInvitation = e2EInvitation;
    }

    public void setMsgSubType(int msgSubType) {
        this.msgSubType = msgSubType;
    }

    public void setFontStyleItems(List<FontStyleItem> fontStyleItems) {
        this.fontStyleItems = fontStyleItems;
    }

    public int getChatMsgType() {
        return chatMsgType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setParsedHighlightInfo(boolean parsedHighlightInfo) {
        isParsedHighlightInfo = parsedHighlightInfo;
    }

    public String getDirectMsgRecvJid() {
        return directMsgRecvJid;
    }

    public void setRecordVideo(boolean recordVideo) {
        isRecordVideo = recordVideo;
    }

    public List<String> getDismissedLinks() {
        return dismissedLinks;
    }

    /**
     * Returns an empty string in place of a null or empty quote.
     */
    public String getQuoteText() {
        return StringUtils.isEmpty(quoteText) ? "" : quoteText;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setFileItInfo(FileIntegrationShareInfo fileItInfo) {
        this.fileItInfo = fileItInfo;
    }

    public CharSequence getBody() {
        return body;
    }

    public List<ChatAppMessagePreviewV2> getChatAppMsgPreviews() {
        return chatAppMsgPreviews;
    }

    public void setPayloads(List<String> payloads) {
        this.payloads = payloads;
    }

    public void setFileShareInfoPart(FileShareInfoPart fileShareInfoPart) {
        this.fileShareInfoPart = fileShareInfoPart;
    }

    public void setChatAppMsgPreviews(List<ChatAppMessagePreviewV2> chatAppMsgPreviews) {
        this.chatAppMsgPreviews = chatAppMsgPreviews;
    }

    public void setDismissedLinks(List<String> dismissedLinks) {
        this.dismissedLinks = dismissedLinks;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public void setBody(CharSequence body) {
        this.body = body;
    }

    public void setAtList(List<String> atList) {
        this.atList = atList;
    }

    public void setEmojiList(EmojiList emojiList) {
        this.emojiList = emojiList;
    }

    public void setE2E(boolean e2E) {
        isE2E = e2E;
    }

    public void setMsgIds(String[] msgIds) {
        this.msgIds = msgIds;
    }

    public void setFileIntegrationInfo(FileIntegrationShareInfo fileIntegrationInfo) {
        this.fileIntegrationInfo = fileIntegrationInfo;
    }

    public void setChatMsgType(int chatMsgType) {
        this.chatMsgType = chatMsgType;
    }

    public void setDirectMsgRecvJid(String directMsgRecvJid) {
        this.directMsgRecvJid = directMsgRecvJid;
    }

    public void setDirectMsgRecvNodeId(long directMsgRecvNodeId) {
        this.directMsgRecvNodeId = directMsgRecvNodeId;
    }

    /**
     * A null argument is ignored, so once declineInfo is set, this setter cannot clear it.
     */
    public void setDeclineInfo(DeclineInfo declineInfo) {
        if (declineInfo != null) {
            this.declineInfo = declineInfo;
        }
    }
}
