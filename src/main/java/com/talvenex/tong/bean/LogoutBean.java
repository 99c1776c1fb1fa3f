/*
 * Logout response holding code, msg and a boolean data flag.
 */
package com.talvenex.tong.bean;

public class LogoutBean {

    public int code;
    public boolean data;
    public String msg;
}
