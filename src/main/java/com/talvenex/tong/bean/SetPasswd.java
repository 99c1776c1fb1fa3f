/*
 * Response holder with a numeric result code, a message and an integer data value.
 */
package com.talvenex.tong.bean;

public class SetPasswd {

    public int code;
    public String msg;
    public int data;
}
