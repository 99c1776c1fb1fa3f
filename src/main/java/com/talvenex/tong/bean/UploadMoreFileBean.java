/*
 * Holds the full path and the id of one uploaded file.
 */
package com.talvenex.tong.bean;

public class UploadMoreFileBean {

    public String fileFullPath;
    public String fileId;
}
