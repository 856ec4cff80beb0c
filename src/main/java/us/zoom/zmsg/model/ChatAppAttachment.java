/*
 * Plain public-field holder for attached message details; msgType starts at 0.
 */
package us.zoom.zmsg.model;

public class ChatAppAttachment {
    public String displayName;
    public String jid;
    public long msgTime;
    public String msgContent;
    public int msgType = 0;
}
