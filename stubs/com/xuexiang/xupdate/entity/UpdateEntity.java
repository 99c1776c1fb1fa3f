// Stand-in for com.xuexiang.xupdate.entity.UpdateEntity (XUpdate library, not on Maven Central):
// the newer version found by an update check. Size is in KB, as in XUpdate's ApkSize.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private final String versionName;
    private final String updateContent;
    private final long size;
    private final boolean ignorable;
    private final String downloadUrl;

    public UpdateEntity(String versionName, String updateContent, long size, boolean ignorable, String downloadUrl) {
        this.versionName = versionName;
        this.updateContent = updateContent;
        this.size = size;
        this.ignorable = ignorable;
        this.downloadUrl = downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public long getSize() {
        return size;
    }

    /** True when the record's UpdateStatus is 1 (not a forced update), so the user may skip it. */
    public boolean isIgnorable() {
        return ignorable;
    }

    /** Where the APK of this version is downloaded from (the record's DownloadUrl). */
    public String getDownloadUrl() {
        return downloadUrl;
    }
}
