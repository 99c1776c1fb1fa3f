// Stand-in for com.xuexiang.xupdate.utils.UpdateUtils (XUpdate library, not on Maven Central): the
// text a prompt shows for an update: the package size, then the update notes.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.xuexiang.xupdate.entity.UpdateEntity;

public final class UpdateUtils {

    private UpdateUtils() {}

    public static String getDisplayUpdateInfo(Context context, UpdateEntity updateEntity) {
        StringBuilder info = new StringBuilder();
        if (updateEntity.getSize() > 0) {
            info.append("新版本大小：").append(Formatter.formatShortFileSize(context, updateEntity.getSize() * 1024)).append("\n\n");
        }
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            info.append(updateEntity.getUpdateContent());
        }
        return info.toString();
    }
}
