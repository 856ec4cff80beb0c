/*
 * What a contact picker offers and how: which contacts it lists (the user, robots, other
 * organisations, only personal or only cloud contacts), single or multiple choice, and its texts.
 * It travels to the picker in its arguments.
 */
package us.zoom.business.model;

import java.io.Serializable;

public class SelectContactsParamter implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Text of the confirm button. */
    public String btnOkText;
    /** The picker slides in from the bottom. */
    public boolean isAnimBottomTop;
    /** Only people of my organisation. */
    public boolean isOnlySameOrganization;
    public boolean includeRobot;
    public boolean isSingleChoice;
    /** The user may pick himself. */
    public boolean includeMe;
    /** Hint of the picker's search field. */
    public String editHint;
    public boolean showOnlyPersonalContacts;
    public boolean showOnlyCloudContacts;
}
