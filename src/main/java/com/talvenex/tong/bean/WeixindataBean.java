/*
 * Envelope of code, msg and one third-party account record that links userId to userThirdId, with
 * nickname, avatar, gender as an int, and audit fields.
 */
package com.talvenex.tong.bean;

public class WeixindataBean {

    public int code;
    public WinxinDetailBean data;
    public String msg;

    public class WinxinDetailBean{

        public String avatarUrl;
        public String createTime;
        public String creater;
        public int deflag;
        public int gender;
        public String modifier;
        public String modifyTime;
        public String nickName;
        public String remark;
        public String thirdType;
        public String unionId;
        public String userId;
        public String userThirdId;
    }
}
