package com.obnolia.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.obnolia.imagepicker.activity.ImagePickerActivity;
import com.obnolia.imagepicker.bean.MediaFile;
import com.obnolia.imagepicker.manager.ConfigManager;
import com.obnolia.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Sets up and opens the picker. The choice comes back through DataUtil (paths, files and the
 * "selected" flag), which the opener reads when it resumes.
 */
public class ImagePicker {

    private static volatile ImagePicker sInstance;

    public static ImagePicker getInstance() {
        if (sInstance == null) {
            synchronized (ImagePicker.class) {
                if (sInstance == null) {
                    sInstance = new ImagePicker();
                }
            }
        }
        return sInstance;
    }

    public ImagePicker setTitle(String title) {
        ConfigManager.getInstance().setTitle(title);
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        ConfigManager.getInstance().setShowImage(showImage);
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        ConfigManager.getInstance().setShowVideo(showVideo);
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        ConfigManager.getInstance().setMaxCount(maxCount);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        ConfigManager.getInstance().setImageLoader(imageLoader);
        return this;
    }

    public ImagePicker setImages(ArrayList<MediaFile> images) {
        ConfigManager.getInstance().setImages(images);
        return this;
    }

    /** Opens the picker for requestCode; this picker has one mode, so type is not read. */
    public void start(Activity activity, int requestCode, int type) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
