/*
 * One card of a chat app's message (a chat app is a bot that posts cards).
 */
package us.zoom.zmsg.msgapp.model;

public class ChatAppCard {
}
