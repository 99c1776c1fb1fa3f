package com.talvenex.tong.bean;

/**
 * The account of a cancellation check (registerType 1 phone, 2 e-mail, else WeChat). The legacy
 * screens parse the whole reply into it, so it also carries the reply's code, msg and data.
 */
public class AccountLogoutBean {
    public int code;
    public String msg;
    public AccountLogoutBean data;

    public int registerType;
    public String userEmail;
    public String userPhone;

    public int getRegisterType() {
        return registerType;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
