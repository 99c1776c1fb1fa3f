/*
 * Holds picker settings in a process-wide singleton that ImagePicker writes and
 * ImagePickerActivity reads on start. Nothing is reset between starts, so each value stays until
 * set again. The chosen-image list also carries the previous selection into the next start.
 */
package com.obnolia.imagepicker.manager;

import com.obnolia.imagepicker.bean.MediaFile;
import com.obnolia.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * The picker's settings for the next start, and the images already chosen.
 */
public class ConfigManager {

    /**
     * Volatile together with the double-checked lock in getInstance, so one instance is created
     * and published across threads.
     */
    private static volatile ConfigManager sInstance;

    private String title;
    private boolean showImage = true;
    private boolean showVideo = true;
    /**
     * Default limit is one item; images and videos are both shown by default.
     */
    private int maxCount = 1;
    private ImageLoader imageLoader;
    private ArrayList<MediaFile> images = new ArrayList<>();

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** The images picked so far; a new start shows them as chosen. */
    public ArrayList<MediaFile> getImages() {
        // Returns the live list, not a copy.
        return images;
    }

    public void setImages(ArrayList<MediaFile> images) {
        // Null becomes an empty list, so the activity can iterate getImages without a null check.
        this.images = images == null ? new ArrayList<>() : images;
    }
}
