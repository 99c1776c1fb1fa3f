/*
 * One authorization record held in public fields, with no methods; the boxed Integer fields stay
 * null until assigned.
 */
package com.talvenex.tong.bean;

/**
 * 授权记录表
 */
public class AppAuthBean {

    public String authTypeId;
    //    账号ID
    public  String userId;
    public  String linkUrl;
    public  String authToken;
    public  Integer authTime;
    public  Integer status;
    //    删除标记
    public  Integer deflag;
    //    授权编码
    public  String authId;
    public Object  updateTime;
}
