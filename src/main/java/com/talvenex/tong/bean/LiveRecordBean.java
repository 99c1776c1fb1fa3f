package com.talvenex.tong.bean;

/**
 * One recorded part of a live show (biz/live/liveRecordList).
 */
public class LiveRecordBean {
    private String title;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
