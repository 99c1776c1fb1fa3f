/*
 * Returns true only when the context already holds both the READ_EXTERNAL_STORAGE and CAMERA
 * runtime permissions; it only checks and never requests them.
 */
package com.obnolia.imagepicker.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionUtil {

    @SuppressLint("WrongConstant")
    public static boolean checkPermission(Context mContext) {
        int writePermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        // A denial of either permission gives false.
        return (writePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED);
    }
}
