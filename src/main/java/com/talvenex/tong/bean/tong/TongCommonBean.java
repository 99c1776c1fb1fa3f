/*
 * Carries one module entry: names, text, images, link fields, numeric ids, a selected flag and
 * nested lists of further entries, so entries can form a tree. TongHomeBean, TongSearchBean and
 * TongZwBean hold it singly or in lists, and MulTongTabBean uses its baseModId as a list row type.
 * It has no logic beyond getters and setters. Unset fields keep Java defaults: null references, 0
 * for ints and false for the flag.
 */
package com.talvenex.tong.bean.tong;

import com.talvenex.tong.bean.NewsBean;

import java.util.List;

public class TongCommonBean {

    /**
     * Plain int codes. Nothing in this class compares them with a field, so callers decide which
     * field they describe. TYPE_COMMON is 0, the same value as an unset int field.
     */
    public static int TYPE_RATE = 1;
    public static int TYPE_RATE2 = 41;
    public static int TYPE_WORK = 2;
    public static int TYPE_STUDY = 3;
    public static int TYPE_LIVE = 4;
    public static int TYPE_TRAVEL = 14;
    public static int TYPE_COMMON = 0;

    private String backgroundImage;
    /**
     * MulTongTabBean returns this value from getItemType, so it picks the row layout; for example,
     * 9 matches MulTongTabBean.TYPE_QZ.
     */
    private int baseModId;
    private String cityName;
    private int displayType;
    private String introduction;
    private String linkType;
    private String modCode;
    private String modDescription;
    private String modIcon;
    private String modKeyword;
    private String modLinkUrl;
    private String modName;
    private String modPinyin;
    private int moduleId;
    private int parentTraceId;
    private String processImage;
    private String subCodeName;
    private String subName;
    private int traceLevel;

    /**
     * Nested entries of the same type. Nothing here links itemList to children or limits the
     * nesting depth, and either list stays null when never set.
     */
    private List<TongCommonBean> itemList;

    /**
     * Selected flag, false until setSelect is called, and read through isSelect.
     */
    private boolean isSelect;

    private List<TongCommonBean> children;


    // 新闻
    private List<NewsBean> newsList;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getBaseModId() {
        return baseModId;
    }

    public List<TongCommonBean> getChildren() {
        return children;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<TongCommonBean> getItemList() {
        return itemList;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getModCode() {
        return modCode;
    }

    public String getModDescription() {
        return modDescription;
    }

    public String getModIcon() {
        return modIcon;
    }

    public String getModKeyword() {
        return modKeyword;
    }

    public String getModLinkUrl() {
        return modLinkUrl;
    }

    public String getModName() {
        return modName;
    }

    public String getModPinyin() {
        return modPinyin;
    }

    public int getModuleId() {
        return moduleId;
    }

    /**
     * Returns the news list as stored, which is null when it was never set.
     */
    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public int getParentTraceId() {
        return parentTraceId;
    }

    public String getProcessImage() {
        return processImage;
    }

    public String getSubCodeName() {
        return subCodeName;
    }

    public String getSubName() {
        return subName;
    }

    public int getTraceLevel() {
        return traceLevel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBaseModId(int baseModId) {
        this.baseModId = baseModId;
    }

    /**
     * Stores the caller's list itself, with no copy, so later changes to that list show through
     * getChildren.
     */
    public void setChildren(List<TongCommonBean> children) {
        this.children = children;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Like setChildren, keeps a reference to the given list rather than a copy.
     */
    public void setItemList(List<TongCommonBean> itemList) {
        this.itemList = itemList;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setModCode(String modCode) {
        this.modCode = modCode;
    }

    public void setModDescription(String modDescription) {
        this.modDescription = modDescription;
    }

    public void setModIcon(String modIcon) {
        this.modIcon = modIcon;
    }

    public void setModKeyword(String modKeyword) {
        this.modKeyword = modKeyword;
    }

    public void setModLinkUrl(String modLinkUrl) {
        this.modLinkUrl = modLinkUrl;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public void setModPinyin(String modPinyin) {
        this.modPinyin = modPinyin;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public void setParentTraceId(int parentTraceId) {
        this.parentTraceId = parentTraceId;
    }

    public void setProcessImage(String processImage) {
        this.processImage = processImage;
    }

    /**
     * The accessors are named isSelect and setSelect, so by bean naming rules the property name is
     * select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubCodeName(String subCodeName) {
        this.subCodeName = subCodeName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setTraceLevel(int traceLevel) {
        this.traceLevel = traceLevel;
    }
}
