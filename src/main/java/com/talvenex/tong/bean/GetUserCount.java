/*
 * Response with a status, a message and a data payload of like, attention and comment counts.
 */
package com.talvenex.tong.bean;

/**
 * Package com.talvenex.tong.bean
 */
public class GetUserCount {

    public GetUserCountData data;
    public String message;
    public boolean status;

    public class GetUserCountData {
        public int likeNum;
        public int attentionNum;
        public int commentNum;
    }
}
