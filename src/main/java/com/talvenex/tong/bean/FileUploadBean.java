package com.talvenex.tong.bean;

/**
 * A file stored by the file service (dfs/file/upload). The legacy screens parse the whole reply
 * into it as well, so it also carries the reply's code, msg and data (the stored file).
 */
public class FileUploadBean {
    public int code;
    public String msg;
    public FileUploadBean data;

    /** Full URL of the stored file. */
    public String fileFullPath;
    public String fileId;
    public String fileName;
    public String filePath;

    public String getFileFullPath() {
        return fileFullPath;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
