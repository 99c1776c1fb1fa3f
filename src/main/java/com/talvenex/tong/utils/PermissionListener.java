/*
 * Callbacks for a permission request: all granted, the granted names, or the denied names.
 */
package com.talvenex.tong.utils;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onGranted(List<String> grantedList);  //已授权

    void onDenied(List<String> deniedList);  //拒绝授权
}
