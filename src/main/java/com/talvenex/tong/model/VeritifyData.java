package com.talvenex.tong.model;

/**
 * One row per user who passed the live-streaming identity check. Row type of VeritifyDataDao (greenDAO); its fields map one-to-one onto the
 * columns of "VERITIFY_DATA".
 */
public class VeritifyData {
    private long id;
    private String userid;

    public VeritifyData(long id, String userid) {
        this.id = id;
        this.userid = userid;
    }

    public VeritifyData() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
