/*
 * File checks on paths given as strings.
 */
package com.belrozo.annotate;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /** True when path names an existing file or folder; false for an empty path. */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
