/*
 * Plain data holder pairing a title with a list of ChatAppAction entries.
 */
package us.zoom.zmsg.model;

import java.util.ArrayList;

public class ChatAppInfo {
    public ArrayList<ChatAppAction> items;
    public String title;
}
