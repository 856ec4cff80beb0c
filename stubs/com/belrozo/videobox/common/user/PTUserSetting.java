/*
 * Stand-in for the PT engine's record of the signed-in user's settings (the per-user options the
 * engine keeps). The user app hands out one per user session.
 */
package com.belrozo.videobox.common.user;

public class PTUserSetting {
}
