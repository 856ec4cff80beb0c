/*
 * The model Glide loads for an avatar: the picture's URL when there is one, otherwise the user's
 * name (drawn as initials on a colour chosen from sign, or from the name when no sign is given)
 * or a drawable resource. Equal models share Glide's cache entries, so every field takes part in
 * equals.
 */
package us.zoom.libtools.avatar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class AvatarUrl {
    @Nullable
    private final String url;
    @Nullable
    private final String userName;
    /** Seeds the background colour of a name avatar. */
    @Nullable
    private final String sign;
    /** Drawable resource drawn when there is neither URL nor name; 0 for none. */
    private final int res;
    private final int radius;
    /** Side in pixels of a drawn avatar; 0 or less means the default size. */
    private final int maxSize;
    @Nullable
    private final AvatarParams avatarParams;
    /** Configuration.UI_MODE_NIGHT_YES when drawn for a night-mode screen, else 0. */
    private int nightMode;

    public AvatarUrl(@Nullable String url, @Nullable String userName, int res, int radius, int maxSize,
                     @Nullable AvatarParams avatarParams) {
        this(url, userName, null, res, radius, maxSize, avatarParams);
    }

    public AvatarUrl(@Nullable String url, @Nullable String userName, @Nullable String sign, int radius, int maxSize,
                     @Nullable AvatarParams avatarParams) {
        this(url, userName, sign, 0, radius, maxSize, avatarParams);
    }

    private AvatarUrl(@Nullable String url, @Nullable String userName, @Nullable String sign, int res, int radius,
                      int maxSize, @Nullable AvatarParams avatarParams) {
        this.url = url;
        this.userName = userName;
        this.sign = sign;
        this.res = res;
        this.radius = radius;
        this.maxSize = maxSize;
        this.avatarParams = avatarParams;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getUserName() {
        return userName;
    }

    @Nullable
    public String getSign() {
        return sign;
    }

    public int getRes() {
        return res;
    }

    public int getMaxSize() {
        return maxSize;
    }

    @Nullable
    public AvatarParams getAvatarParams() {
        return avatarParams;
    }

    public int getNightMode() {
        return nightMode;
    }

    public void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AvatarUrl)) {
            return false;
        }
        AvatarUrl other = (AvatarUrl) o;
        return res == other.res && radius == other.radius && maxSize == other.maxSize && nightMode == other.nightMode
                && Objects.equals(url, other.url) && Objects.equals(userName, other.userName)
                && Objects.equals(sign, other.sign) && Objects.equals(avatarParams, other.avatarParams);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, userName, sign, res, radius, maxSize, nightMode, avatarParams);
    }

    @NonNull
    @Override
    public String toString() {
        return "AvatarUrl{url='" + url + "', userName='" + userName + "', sign='" + sign + "', res=" + res
                + ", radius=" + radius + ", maxSize=" + maxSize + ", nightMode=" + nightMode + ", params="
                + avatarParams + '}';
    }
}
