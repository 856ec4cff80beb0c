/*
 * Plain public-field holder for an action's label, name and value strings.
 */
package us.zoom.zmsg.model;

public class ChatAppAction {
    public String label;
    public String name;
    public String value;
}
