/*
 * Lets the user pick one image with the system picker; the picked image's link comes back to the
 * fragment's onActivityResult under the request code given.
 */
package us.zoom.uicommon.utils;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import us.zoom.libtools.utils.ZmIntentUtils;

public class ImagePickerUtils {

    public static boolean pickImage(@NonNull Fragment fragment, @StringRes int title, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        return ZmIntentUtils.startActivityForResultFromFragment(fragment,
                Intent.createChooser(pick, fragment.getString(title)), requestCode);
    }
}
