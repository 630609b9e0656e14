/*
 * Resolves and creates app folders on external storage, and deletes matching apk files from the
 * download folder. The path getters return an empty string when the directory neither exists nor
 * can be created, so callers must check for that.
 */
package com.prirara.tribe.android.util;

import android.os.Environment;

import com.prirara.tribe.android.MagicTribeApplication;

import java.io.File;
import java.io.FilenameFilter;

public class StorageUtil {
    public static final String DOWNLOAD_FOLDER_NAME = "火花社";

    public static String getCacheDir() {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        // The path is external storage / Android / data / package name / cache.
        File extDir = new File(new File(dataDir, MagicTribeApplication.getContext().getPackageName()), "cache");
        String absolutePath = "";
        // exists is checked first, so mkdirs runs only for a missing directory. A false from
        // mkdirs leads to the empty result.
        if (extDir.exists() || extDir.mkdirs()) {
            absolutePath = extDir.getAbsolutePath();
        } else {
            Log.w("Unable to create external cache directory");
        }
        return absolutePath;
    }

    public static String getDownloadDir() {
        File dataDir = new File(Environment.getExternalStorageDirectory(), StorageUtil.DOWNLOAD_FOLDER_NAME);
        String absolutePath = "";
        if (dataDir.exists() || dataDir.mkdirs()) {
            absolutePath = dataDir.getAbsolutePath();
        } else {
            Log.w("Unable to create external cache directory");
        }
        return absolutePath;
    }

    /**
     * Does nothing if the download folder is absent. Otherwise it deletes each file whose name
     * matches the regex in accept.
     */
    public static void clearDownloadApk() {
        File dataDir = new File(Environment.getExternalStorageDirectory(), StorageUtil.DOWNLOAD_FOLDER_NAME);
        if (dataDir.exists()) {
            File[] files = dataDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.matches(".*" + "quanzhigaoshou" + ".*" + ".apk");
                }
            });

            // listFiles returns null when the directory can't be read
            if (files == null) {
                return;
            }
            for (File file : files) {
                // Delete results are ignored, so files that fail to delete stay in place.
                file.delete();
            }
        }
    }
}
