/*
 * Response holder with a numeric code, a message and an integer data value.
 */
package com.talvenex.tong.bean;

public class SendEmail {

    public int code;
    public String msg;
    public int data;
}
