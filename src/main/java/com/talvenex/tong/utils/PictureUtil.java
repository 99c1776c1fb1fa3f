package com.talvenex.tong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the app keeps its pictures (photos taken, crops, picked images), and the picked image
 * of an album result.
 */
public class PictureUtil {

    /** The app's pictures folder (created when missing). */
    public static String getMyPetRootDirectory() {
        File dir = Utils.getApp().getExternalFilesDir("pictures");
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The image an album pick returned; null when the result holds none. */
    public static Uri getImageUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }
}
