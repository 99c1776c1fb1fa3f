/*
 * Carries one page of live-broadcast listings: the item list plus the page number, page size and
 * total page count as plain ints. Each LiveItemBean holds one broadcast's metadata as strings and
 * int flags, with public fields and matching getters and setters, so direct field access and
 * bean-style access read the same values. The only derived value is getShowTime, which cuts a
 * display range out of the begin and end time strings. Both classes implement Serializable, so
 * their field names and types form part of the serialized shape.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public as well as wrapped by getters and setters; writes through either path reach
 * the same storage.
 */
public class LiveBean implements Serializable {
    /**
     * Null until set; no getter or setter here replaces a null with an empty list.
     */
    public List<LiveItemBean> dataList;
    /**
     * Paging values are stored exactly as given and all default to 0; nothing here checks that
     * pageNum lies within totalPages or that pageSize is positive.
     */
    public int pageNum;
    public int pageSize;
    public int totalPages;

    public List<LiveItemBean> getDataList() {
        return dataList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setDataList(List<LiveItemBean> dataList) {
        this.dataList = dataList;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing LiveBean.
     */
    public static class LiveItemBean implements Serializable {
        public String liveId;
        public String title;
        public String intro;
        public String liveType;
        /**
         * Begin and end times are kept as raw strings, and getShowTime depends on their fixed
         * character positions.
         */
        public String liveBeginTime;
        public String liveEndTime;
        public String hostName;
        public String hostFileId;
        public String hostFilePath;
        public String coverImgFileId;
        public String coverImgFilePath;
        public String coverVedioFileId;
        public String coverVedioFilePath;
        /**
         * The pull addresses in RTMP and M3U8 form and the push address sit side by side as plain
         * strings with no checks.
         */
        public String pullRtmpUrl;
        public String pullM3u8Url;
        public String pushRtmpUrl;
        /**
         * These int flags default to 0 and pass through unchanged; nothing here maps them to named
         * states.
         */
        public int isChat;
        public int isRecord;
        public int status;
        public int deflag;
        public String remark;
        public String createTime;
        public String creater;
        public String modifier;
        public String modifyTime;
        /**
         * roomNo is a string, so leading zeros or letters are kept as given.
         */
        public String roomNo;

        public String getCoverImgFileId() {
            return coverImgFileId;
        }

        public String getCoverImgFilePath() {
            return coverImgFilePath;
        }

        public String getCoverVedioFileId() {
            return coverVedioFileId;
        }

        public String getCoverVedioFilePath() {
            return coverVedioFilePath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreater() {
            return creater;
        }

        public int getDeflag() {
            return deflag;
        }

        public String getHostFileId() {
            return hostFileId;
        }

        public String getHostFilePath() {
            return hostFilePath;
        }

        public String getHostName() {
            return hostName;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsChat() {
            return isChat;
        }

        public int getIsRecord() {
            return isRecord;
        }

        public String getLiveBeginTime() {
            return liveBeginTime;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveType() {
            return liveType;
        }

        public String getModifier() {
            return modifier;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getPullM3u8Url() {
            return pullM3u8Url;
        }

        public String getPullRtmpUrl() {
            return pullRtmpUrl;
        }

        public String getPushRtmpUrl() {
            return pushRtmpUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoomNo() {
            return roomNo;
        }

        /**
         * Builds the date plus the start and end clock times from the two time strings by
         * position. Each string is first cut to its first 19 characters, then characters 0 to 9
         * give the date and 11 to 15 give hh:mm. For a begin time shaped yyyy-MM-dd 09:30:00 and
         * an end time ending 11:00:00, the result is yyyy-MM-dd 09:30-11:00. Both strings must be
         * non-null and at least 19 characters long, or substring throws; the date comes from the
         * begin time only.
         */
        public String getShowTime() {
            return liveBeginTime.substring(0, 19).substring(0, 10) +
                    " " + liveBeginTime.substring(0, 19).substring(11, 16) + "-" + liveEndTime.substring(0, 19).substring(11, 16);
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setCoverImgFileId(String coverImgFileId) {
            this.coverImgFileId = coverImgFileId;
        }

        public void setCoverImgFilePath(String coverImgFilePath) {
            this.coverImgFilePath = coverImgFilePath;
        }

        public void setCoverVedioFileId(String coverVedioFileId) {
            this.coverVedioFileId = coverVedioFileId;
        }

        public void setCoverVedioFilePath(String coverVedioFilePath) {
            this.coverVedioFilePath = coverVedioFilePath;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setDeflag(int deflag) {
            this.deflag = deflag;
        }

        public void setHostFileId(String hostFileId) {
            this.hostFileId = hostFileId;
        }

        public void setHostFilePath(String hostFilePath) {
            this.hostFilePath = hostFilePath;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIsChat(int isChat) {
            this.isChat = isChat;
        }

        public void setIsRecord(int isRecord) {
            this.isRecord = isRecord;
        }

        public void setLiveBeginTime(String liveBeginTime) {
            this.liveBeginTime = liveBeginTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setPullM3u8Url(String pullM3u8Url) {
            this.pullM3u8Url = pullM3u8Url;
        }

        public void setPullRtmpUrl(String pullRtmpUrl) {
            this.pullRtmpUrl = pullRtmpUrl;
        }

        public void setPushRtmpUrl(String pushRtmpUrl) {
            this.pushRtmpUrl = pushRtmpUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
