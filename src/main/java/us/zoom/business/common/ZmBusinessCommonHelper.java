/*
 * Reaches the business layer's common pieces: the engine's common settings bundle.
 */
package us.zoom.business.common;

import androidx.annotation.NonNull;

public class ZmBusinessCommonHelper {

    private static final ZmBusinessCommonHelper sInstance = new ZmBusinessCommonHelper();

    private final CommonBundle mCommonBundle = new CommonBundle();

    @NonNull
    public static ZmBusinessCommonHelper getInstance() {
        return sInstance;
    }

    @NonNull
    public CommonBundle getCommonBundle() {
        return mCommonBundle;
    }
}
