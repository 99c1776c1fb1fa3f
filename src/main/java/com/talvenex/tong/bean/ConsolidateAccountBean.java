/*
 * Response wrapper with a code, a msg and a ConsolidateData payload describing one user account's
 * identifiers, contact details, timestamps and flags.
 */
package com.talvenex.tong.bean;

/**
 * Package com.talvenex.tong.bean
 */

public class ConsolidateAccountBean {

    public int code;
    public ConsolidateData data;
    public String msg;

    /**
     * This is a non-static inner class, so code that constructs one directly needs an enclosing
     * ConsolidateAccountBean instance.
     */
    public class ConsolidateData {

        public String userId;
        public String userCode;
        public int userType;
        public String userPhone;
        public String userEmail;
        public String userMainId;
        public int registerType;
        public String mergeTime;
        public String sensitiveTime;
        public String creater;
        public String modifier;
        public String modifyTime;
        public int deflag;
        public String remark;
        public String password;
    }
}
