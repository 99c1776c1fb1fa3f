/*
 * Envelope of code, msg and one launch-image record. The record's imgList holds image file
 * entries, each with its full path, file id and resolution type.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class LaunchImageData {

    public int code;
    public LaunchImageDetailData data;
    public String msg;

    /**
     * Both nested types are non-static inner classes, so each instance is tied to an enclosing
     * LaunchImageData.
     */
    public class LaunchImageDetailData{

        public int appType;//	APP类型
        public String createrName;//创建者名称
        public int launchImageCode;//	状态
        public String launchImageId;//	 开机启动图ID
        public String launchImageName;//	开机启动图名称
        public String linkUrl;//	链接地址
        public String onlineBeginTime;//	上线开始时间
        public String onlineEndTime;//	上线结束时间
        public String productId;//	产品ID
        public String productName;//	产品名称
        public List<LaunchImageListDetailData> imgList;
    }


    public class LaunchImageListDetailData{

        public String fileFullPath;//	文件全路径
        public String fileId;//文件ID
        public String resolution;//分辨率类型


    }
}
