package com.talvenex.tong.model;

/**
 * One row per news item the user has opened. Row type of NewsReadDao (greenDAO); its fields map one-to-one onto the
 * columns of "NEWS_READ".
 */
public class NewsRead {
    private long id;
    private String newid;

    public NewsRead(long id, String newid) {
        this.id = id;
        this.newid = newid;
    }

    public NewsRead() {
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
