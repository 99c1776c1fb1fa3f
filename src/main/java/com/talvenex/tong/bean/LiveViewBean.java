package com.talvenex.tong.bean;

import java.util.List;

/**
 * Envelope of code, msg and a list of recording records for a live, each carrying a file path and
 * URL, the owning liveId and the record id.
 */
public class LiveViewBean {

    public int code;
    public String msg;
    public List<LiveItemBean> data;

    public static class LiveItemBean{

        public String createTime;
        public String creater;
        public int deflag;
        public String filePath;
        public String fileUrl;
        public String liveId;
        public String liveRecordId;
        public String modifier;
        public String modifyTime;
        public String remark;
        public String type;
    }
}
