/*
 * Stand-in for the chat engine's file content manager (the native store of the files shared in
 * chats in the product). The files themselves travel with their messages here, so the message
 * rows only carry this handle along.
 */
package us.zoom.zmsg.ptapp.mm;

public class MMFileContentMgr {
}
