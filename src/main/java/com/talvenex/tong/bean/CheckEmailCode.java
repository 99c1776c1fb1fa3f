/*
 * Result holder with a boolean status, a data string and a message.
 */
package com.talvenex.tong.bean;

/**
 * Package com.talvenex.tong.bean
 */

public class CheckEmailCode {

    public boolean status;
    public String data;
    public String message;
}
