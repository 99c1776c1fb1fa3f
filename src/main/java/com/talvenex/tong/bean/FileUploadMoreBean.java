/*
 * Response for a multi-file upload: code, msg and a list of FileData entries, one per stored file,
 * with names, paths, extension and audit fields.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class FileUploadMoreBean {
    public int code;
    public List<FileData> data;
    public String msg;

    public class FileData {
        /***
         * 文件保存全路径
         */
        public String fileFullPath;
        public String fileId;
        public String fileName;
        public String filePath;
        public String fileExtensionName;
        public String remark;
        public String createTime;
        public String modifyTime;
        public String fileSource;
        public String creater;
        public String modifier;
        public String deflag;
    }
}
