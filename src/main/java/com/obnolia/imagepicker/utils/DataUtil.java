/*
 * Keeps one process-wide holder for a list of MediaFile objects, a list of path strings and a
 * boolean flag, so any code that calls getInstance sees what other code stored. The getters return
 * the stored list objects themselves, and the setters swap in new references.
 */
package com.obnolia.imagepicker.utils;

import com.obnolia.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * volatile makes a fully built instance visible to other threads once the unlocked first check
     * in getInstance sees it as non-null.
     */
    private volatile static  DataUtil mDataUtilInstance;

    private ArrayList<MediaFile> mData = new ArrayList<>();

    private List<String> mPaths = new ArrayList<>();

    private boolean  selected = false;

    public static DataUtil getInstance() {
        if(null == mDataUtilInstance) {
            synchronized(DataUtil.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if(null == mDataUtilInstance) {
                    mDataUtilInstance = new DataUtil();
                }
            }
        }
        return mDataUtilInstance;
    }

    public ArrayList<MediaFile> getMediaData() {
        return mData;
    }

    public List<String> getData() {
        return mPaths;
    }

    public void setMediaData(ArrayList<MediaFile> mData) {
        this.mData = mData;
    }

    public void setData(List<String> mPaths) {
        this.mPaths = mPaths;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean isSelected(){
        return this.selected;
    }
}
