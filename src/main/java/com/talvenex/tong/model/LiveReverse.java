package com.talvenex.tong.model;

/**
 * One row per live show the user booked a reminder for. Row type of LiveReverseDao (greenDAO); its fields map one-to-one onto the
 * columns of "LIVE_REVERSE".
 */
public class LiveReverse {
    private long id;
    private String newid;

    public LiveReverse(long id, String newid) {
        this.id = id;
        this.newid = newid;
    }

    public LiveReverse() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNewid() {
        return this.newid;
    }

    public void setNewid(String newid) {
        this.newid = newid;
    }
}
