/*
 * Wraps one live-broadcast detail in a code, data and msg envelope, with public fields and no
 * accessors.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;

public class LiveGetBean {
    public int code;
    public LiveDataItemBeanDetail data;
    public String msg;

    /**
     * Repeats the fields of LiveBean.LiveItemBean name for name but is a separate type with no
     * getters and no getShowTime. Moving data between the two types therefore means copying each
     * field, and a field added to one must be added to the other by hand.
     */
    public static class LiveDataItemBeanDetail implements Serializable {
        public String liveId;
        public String title;
        public String intro;
        public String liveType;
        public String liveBeginTime;
        public String liveEndTime;
        public String hostName;
        public String hostFileId;
        public String hostFilePath;
        public String coverImgFileId;
        public String coverImgFilePath;
        public String coverVedioFileId;
        public String coverVedioFilePath;
        public String pullRtmpUrl;
        public String pullM3u8Url;
        public String pushRtmpUrl;
        public int isChat;
        public int isRecord;
        public int status;
        public int deflag;
        public String remark;
        public String createTime;
        public String creater;
        public String modifier;
        public String modifyTime;
        public String roomNo;
    }
}
