/*
 * Request body for submitting feedback: type, name, problem description, contact and a list of
 * uploaded images. These are set through the constructor and can be changed by setters.
 */
package com.talvenex.tong.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Package com.talvenex.tong.bean
 */

public class FeedbackBody {

    private String feedbackType;
    private String feedbackName;
    private String problemDescribe;
    private String contact;
    private List<FileUploadBean> imgList;

    /**
     * Replaces a null imgList with a new empty ArrayList, so the image list is non-null right
     * after construction. A non-null list is stored by reference, so later changes made by the
     * caller show through.
     */
    public FeedbackBody(String feedbackType, String feedbackName, String problemDescribe, String contact, List<FileUploadBean> imgList) {

        this.feedbackType = feedbackType;
        this.feedbackName = feedbackName;
        this.problemDescribe = problemDescribe;
        this.contact = contact;
        this.imgList = imgList == null ? new ArrayList<>(): imgList;
    }

    public String getContact() {
        return contact;
    }

    public String getFeedbackName() {
        return feedbackName;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public List<FileUploadBean> getImgList() {
        return imgList;
    }

    public String getProblemDescribe() {
        return problemDescribe;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFeedbackName(String feedbackName) {
        this.feedbackName = feedbackName;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    /**
     * Assigns without the null check the constructor applies, so setImgList(null) makes getImgList
     * return null again.
     */
    public void setImgList(List<FileUploadBean> imgList) {
        this.imgList = imgList;
    }

    public void setProblemDescribe(String problemDescribe) {
        this.problemDescribe = problemDescribe;
    }
}
