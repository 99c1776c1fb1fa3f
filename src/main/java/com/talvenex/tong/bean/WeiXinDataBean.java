package com.talvenex.tong.bean;

/**
 * The WeChat account bound to a user (ams/user/getUserThirdByUserId).
 */
public class WeiXinDataBean {
    public String userId;
    public String unionId;

    public String getUserId() {
        return userId;
    }

    public String getUnionId() {
        return unionId;
    }
}
