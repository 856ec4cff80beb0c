/*
 * Collects picker options into a Bundle under the EXTRA_ keys and launches a given Activity class
 * for a result. Every start overload first runs a storage read permission check that only passes
 * when the host activity is a ZMActivity; if the check fails, nothing is launched. The builder
 * keeps one Intent and one Bundle, so setters overwrite earlier values for the same key, and
 * createIntent merges the whole Bundle into that same Intent each time.
 */
package us.zoom.zmsg.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.utils.ZmPermissionUIUtils;

public class PhotoPicker {
    /**
     * Request code used by the start overloads that take none; the result comes back to the caller
     * under this code.
     */
    public static final int REQUEST_CODE_PICK = 233;

    /**
     * Column and max-count values that callers can pass to setColumn and setMaxCount.
     */
    public static final int DEFAULT_COLUMN_COUNT = 2;
    public static final int LARGE_COLUMN_COUNT = 3;
    public static final int DEFAULT_MAX_COUNT = 9;
    public static final int SMALL_COLUMN_COUNT = 4;

    /**
     * Extra keys the builder writes; whatever reads the launched intent must use the same strings.
     */
    public static final String EXTRA_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String EXTRA_COLUMN = "column";
    public static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";
    public static final String EXTRA_ORIGINAL_GIF = "ORIGINAL_GIF";

    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static final String EXTRA_IS_PBX_MMS = "IS_PBX_MMS";
    public static final String EXTRA_ONLY_SHOW_SELECTED = "ONLY_SHOW_SELECTED";
    public static final String EXTRA_SHOW_VIDEO = "SHOW_VIDEO";
    public static final String EXTRA_FROM_SESSION_ID = "from_session_id";

    public static PhotoPickerBuilder createBuilder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        /**
         * Filled by the setters and copied into the intent only when createIntent runs.
         */
        private Bundle args;
        private Intent intent;

        public PhotoPickerBuilder() {
            args = new Bundle();
            intent = new Intent();
        }

        public PhotoPickerBuilder setColumn(int count) {
            args.putInt(EXTRA_COLUMN, count);
            return this;
        }

        public PhotoPickerBuilder setMaxCount(int maxCount) {
            args.putInt(EXTRA_MAX_COUNT, maxCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean camera) {
            args.putBoolean(EXTRA_SHOW_CAMERA, camera);
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean gif) {
            args.putBoolean(EXTRA_SHOW_GIF, gif);
            return this;
        }

        public PhotoPickerBuilder setShowVideo(boolean show) {
            args.putBoolean(EXTRA_SHOW_VIDEO, show);
            return this;
        }

        public PhotoPickerBuilder setOnlyShowSelected(boolean onlyShowSelected) {
            args.putBoolean(EXTRA_ONLY_SHOW_SELECTED, onlyShowSelected);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            args.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        public PhotoPickerBuilder setOriginalGif(ArrayList<PhotoInfo> photoInfos) {
            args.putParcelableArrayList(EXTRA_ORIGINAL_GIF, photoInfos);
            return this;
        }

        /**
         * Launches only when checkStoragePermission returns true; otherwise it returns without
         * starting anything.
         */
        public void start(Activity activity, int requestCode, Class<?> cls) {
            if (checkStoragePermission(activity)) {
                Intent i = createIntent(activity, cls);
                ZmIntentUtils.startActivityForResult(activity, i, requestCode);
            }
        }

        public void start(Fragment fragment, int requestCode, Class<?> cls) {
            // A fragment that is not attached has no activity, so nothing is started.
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            if (checkStoragePermission(activity)) {
                Intent i = createIntent(activity, cls);
                ZmIntentUtils.startActivityForResultFromFragment(fragment, i, requestCode);
            }
        }

        private static boolean checkStoragePermission(Activity activity) {
            // Any host that is not a ZMActivity fails the check, so the picker never starts from
            // it.
            if (!(activity instanceof ZMActivity)) {
                return false;
            }
            // The permission request code differs between Android 13 (T) and later and older
            // releases.
            int requestCode = ZmOsUtils.isAtLeastT() ? 3 : 2;
            return ZmPermissionUIUtils.checkAndRequestStoragePermission(
                    (ZMActivity)activity,
                    requestCode,
                    ZmPermissionUIUtils.StorageType.READ
            );
        }

        /**
         * Reuses the builder's Intent; putExtras adds to extras already present, so a later call
         * still carries keys from earlier ones.
         */
        public Intent createIntent(Context context, Class<?> cls) {
            intent.setClass(context, cls);
            intent.putExtras(args);
            return intent;
        }

        /**
         * Starts the picker with the default request code.
         */
        public void start(Activity activity, Class<?> cls) {
            this.start(activity, REQUEST_CODE_PICK, cls);
        }

        /**
         * The context sets the target class, while the permission check uses the fragment's
         * activity; a detached fragment gives null, which fails the instanceof test and starts
         * nothing.
         */
        public void start(Context context, Fragment fragment, int requestCode, Class<?> cls) {
            if (checkStoragePermission(fragment.getActivity())) {
                Intent i = createIntent(context, cls);
                ZmIntentUtils.startActivityForResultFromFragment(fragment, i, requestCode);
            }
        }


        public void start(Context context, Fragment fragment, Class<?> cls) {
            if (checkStoragePermission(fragment.getActivity())) {
                Intent i = createIntent(context, cls);
                ZmIntentUtils.startActivityForResultFromFragment(fragment, i, REQUEST_CODE_PICK);
            }
        }

        public PhotoPickerBuilder setOriginalPhotos(ArrayList<PhotoInfo> data) {
            args.putParcelableArrayList(EXTRA_ORIGINAL_PHOTOS, data);
            return this;
        }

        public PhotoPickerBuilder setCurrentItem(int item) {
            // Stored under a literal key rather than one of the EXTRA_ constants.
            args.putInt("ARG_CURRENT_ITEM", item);
            return this;
        }

        public PhotoPickerBuilder setPbxMms(boolean isPbxMms) {
            args.putBoolean(EXTRA_IS_PBX_MMS, isPbxMms);
            return this;
        }

        public PhotoPickerBuilder setFromSessionId(String sessionId) {
            args.putString(EXTRA_FROM_SESSION_ID, sessionId);
            return this;
        }
    }
}
