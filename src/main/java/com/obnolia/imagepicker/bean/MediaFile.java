package com.obnolia.imagepicker.bean;

/**
 * One picked image or video: its file path and MIME type.
 */
public class MediaFile {

    private String path;
    private String mime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
