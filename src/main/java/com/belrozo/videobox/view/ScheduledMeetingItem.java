/*
 * A meeting of the user's schedule as the meeting lists and their menus carry it.
 */
package com.belrozo.videobox.view;

import java.io.Serializable;

public class ScheduledMeetingItem implements Serializable {
}
