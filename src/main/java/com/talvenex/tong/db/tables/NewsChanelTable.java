/*
 * A plain entity for one stored news channel: a nullable Long key, owner user id, channel id,
 * name, logo, sync flag, timestamp and unique key. The DAO uses its getters and setters to write
 * and read columns. The full constructor takes values in column order, while the empty one leaves
 * fields at their defaults to be filled through setters.
 */
package com.talvenex.tong.db.tables;

public class NewsChanelTable{
    /**
     * This stays null until the row is inserted, when the DAO sets it from the new row id. hasKey
     * in the DAO relies on it being null for unsaved entities.
     */
    private Long key;
    private String UserId;
    private int channelId;
    private String channelName;
    private String channelLogo;
    private boolean isSync;
    private long timestamp;
    /**
     * This is stored in a column declared UNIQUE, so two saved entities with the same non-null
     * value conflict.
     */
    private String uniqueKey;
    public NewsChanelTable(Long key, String UserId, int channelId, String channelName,
            String channelLogo, boolean isSync, long timestamp, String uniqueKey) {
        this.key = key;
        this.UserId = UserId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelLogo = channelLogo;
        this.isSync = isSync;
        this.timestamp = timestamp;
        this.uniqueKey = uniqueKey;
    }
    public NewsChanelTable() {
    }
    public int getChannelId() {
        return this.channelId;
    }
    public String getChannelLogo() {
        return this.channelLogo;
    }
    public String getChannelName() {
        return this.channelName;
    }
    /**
     * getIsSync and isSync read the same field, as do setIsSync and setSync below, so either pair
     * works. The DAO uses getIsSync and setIsSync.
     */
    public boolean getIsSync() {
        return this.isSync;
    }
    public Long getKey() {
        return this.key;
    }
    public long getTimestamp() {
        return this.timestamp;
    }
    public String getUniqueKey() {
        return this.uniqueKey;
    }
    public String getUserId() {
        return this.UserId;
    }
    public boolean isSync() {
        return this.isSync;
    }
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }
    public void setKey(Long key) {
        this.key = key;
    }
    public void setSync(boolean sync) {
        isSync = sync;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

}
