/*
 * Result holder with an int code, a data string and a msg.
 */
package com.talvenex.tong.bean;

/**
 * Package com.talvenex.tong.bean
 */

public class CheckVerifyCode {
    public int code;

    public String data;

    public String msg;
}
