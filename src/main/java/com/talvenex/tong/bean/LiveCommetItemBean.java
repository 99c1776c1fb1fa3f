/*
 * Holds a result code, message text and nickname as public fields.
 */
package com.talvenex.tong.bean;

public class LiveCommetItemBean {
    public int code;
    public String msg;
    public String nickname;
}
