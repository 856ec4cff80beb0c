/*
 * A contact as passed between processes: jid, display name and e-mail address.
 */
package us.zoom.zmsg.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Every field is final and set only by the constructor, so a contact keeps its values once made;
 * screen name and email may be null, while the jid carries no nullable mark and is stored without
 * a check.
 */
public class ZoomContact implements Serializable {

    private final String mJid;
    @Nullable
    private final String mScreenName;
    @Nullable
    private final String mEmail;

    public ZoomContact(String jid, @Nullable String screenName, @Nullable String email) {
        mJid = jid;
        mScreenName = screenName;
        mEmail = email;
    }

    public String getJid() {
        return mJid;
    }

    @Nullable
    public String getScreenName() {
        return mScreenName;
    }

    @Nullable
    public String getEmail() {
        return mEmail;
    }
}
