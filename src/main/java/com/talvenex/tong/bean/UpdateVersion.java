package com.talvenex.tong.bean;

import com.xuexiang.xupdate.entity.DownloadEntity;

/**
 * XUpdate标准版本更新类
 */
public class UpdateVersion {
    public  int VersionCode;//服务器最新版本号
    public  String VersionName;//版本名称
    public String ModifyContent;//升级信息
    public String DownloadUrl;//版本apk下载地址
    /**
     * A long, so sizes beyond the int range fit.
     */
    public long ApkSize;//APK包大小
    public String ApkMd5;//MD5
    public boolean mIsSilent;//是否静默安装
    public boolean mIsAutoInstall;//下载完成后是否自动安装
    /**
     * Type comes from the XUpdate library.
     */
    public DownloadEntity mDownloadEntity;//下载实体
    public int UpdateStatus; //更新状态
}
