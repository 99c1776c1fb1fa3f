/*
 * Login response made of code and msg, a LoginData profile, and a list of LoginChildData account
 * rows that sits beside data at the top level, not inside it. Each level overrides toString.
 * LoginBean's version embeds the other two, so printing the bean prints the whole tree.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {

    public int code;
    public String msg;
    public LoginData data;
    /**
     * This is a sibling of data, not a field of LoginData, so sub-accounts are read from the bean
     * itself.
     */
    public List<LoginChildData> subUserList;

    /**
     * This is a non-static inner class, so an instance needs an enclosing LoginBean and holds a
     * reference to it.
     */
    public class LoginChildData{

        public int deflag;
        public int userType;
        public String createTime;
        public String creater;
        public String mergeTime;
        public String modifier;
        public String modifyTime;
        public String password;
        public int registerType;
        public String remark;
        public String sensitiveTime;
        public String userCode;
        public String userEmail;
        public String userId;
        public String userMainId;
        public String userPhone;

        @Override
        public String toString() {
            // Lists all sixteen fields in declaration order, with String values in single quotes
            // and ints bare, for example deflag=0, createTime='x'.
            return "LoginChildData{" +
                    "deflag=" + deflag +
                    ", userType=" + userType +
                    ", createTime='" + createTime + '\'' +
                    ", creater='" + creater + '\'' +
                    ", mergeTime='" + mergeTime + '\'' +
                    ", modifier='" + modifier + '\'' +
                    ", modifyTime='" + modifyTime + '\'' +
                    ", password='" + password + '\'' +
                    ", registerType=" + registerType +
                    ", remark='" + remark + '\'' +
                    ", sensitiveTime='" + sensitiveTime + '\'' +
                    ", userCode='" + userCode + '\'' +
                    ", userEmail='" + userEmail + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userMainId='" + userMainId + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    '}';
        }
    }

    public class LoginData{

        public String userId;
        public String userName;
        public String userEmail;
        public String userPhone;
        public int registerType;
        public String gender;
        public String appVersion;
        public String signature;
        public String iconImg;
        public int userType;
        public String lastLoginTime;
        public String equipmentType;
        public String createTime;
        public String nickName;

        @Override
        public String toString() {
            // Uses the same format for the fourteen profile fields: Strings are quoted and
            // registerType and userType are not. A null String prints as 'null' inside the quotes.
            return "LoginData{" +
                    "userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userEmail='" + userEmail + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    ", registerType=" + registerType +
                    ", gender='" + gender + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", signature='" + signature + '\'' +
                    ", iconImg='" + iconImg + '\'' +
                    ", userType=" + userType +
                    ", lastLoginTime='" + lastLoginTime + '\'' +
                    ", equipmentType='" + equipmentType + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // data and subUserList go through their own toString. A null list prints as null, and a
        // non-null list prints in brackets with each element's LoginChildData string.
        return "LoginBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", subUserList=" + subUserList +
                '}';
    }
}
