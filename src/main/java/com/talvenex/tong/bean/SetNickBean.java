/*
 * Response holder made of a numeric code, a message text and an integer data value.
 */
package com.talvenex.tong.bean;

public class SetNickBean {

    public int code;
    public String msg;
    public int data;

}
