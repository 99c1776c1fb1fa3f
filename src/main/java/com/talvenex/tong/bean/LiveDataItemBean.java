/*
 * Paged response for live streams: code and msg wrap a page with page number, page size and total
 * pages. The page's dataList holds one detail record per stream, with cover, host, timing and
 * pull/push URL fields.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;
import java.util.List;

public class LiveDataItemBean {

    public int code;
    public LiveItemBean data;
    public String msg;

    /**
     * It is static nested, so it can be built without a LiveDataItemBean. LiveViewBean declares a
     * distinct type with the same simple name, so imports must be qualified.
     */
    public static class LiveItemBean{

        public int pageNum;
        public int pageSize;
        public int totalPages;
        public List<LiveDataItemBeanDetail> dataList;
    }

    /**
     * Every field is a String or an int, so Java serialization needs no other Serializable type.
     */
    public static class LiveDataItemBeanDetail implements Serializable {

        public String coverImgFileId;
        public String coverImgFilePath;
        public String coverVedioFileId;
        public String coverVedioFilePath;
        public String createTime;
        public String creater;
        public int deflag;
        public String hostFileId;
        public String hostFilePath;
        public String hostName;
        public String intro;
        public int isChat;
        public int isRecord;
        public String liveBeginTime;
        public String liveEndTime;
        public String liveId;
        public String liveType;
        public String modifier;
        public String modifyTime;
        public String pullM3u8Url;
        public String pullRtmpUrl;
        public String pushRtmpUrl;
        public String remark;
        public String roomNo;
        public int status;
        public String title;
    }
}
