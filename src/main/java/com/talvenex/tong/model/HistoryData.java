package com.talvenex.tong.model;

/**
 * A search keyword and when it was last searched. Row type of HistoryDataDao (greenDAO); its fields map one-to-one onto the
 * columns of "HISTORY_DATA".
 */
public class HistoryData {
    private long id;
    private String historyname;
    private String datetime;

    public HistoryData(long id, String historyname, String datetime) {
        this.id = id;
        this.historyname = historyname;
        this.datetime = datetime;
    }

    public HistoryData() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHistoryname() {
        return this.historyname;
    }

    public void setHistoryname(String historyname) {
        this.historyname = historyname;
    }

    public String getDatetime() {
        return this.datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
