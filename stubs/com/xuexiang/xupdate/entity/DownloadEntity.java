// Stand-in for com.xuexiang.xupdate.entity.DownloadEntity (XUpdate library, not on Maven Central):
// only a field type in the app's UpdateVersion bean.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {
}
