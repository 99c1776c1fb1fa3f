/*
 * Describes one column or channel entry, filled from JSON and stored as Serializable. The
 * SYS_DOCUMENTID key is bound through Gson's SerializedName. Most members are plain accessors.
 * getItemBean re-parses the col_description string into the nested ItemBean on every call, and
 * getTargetType supplies "cols" when no target type was set.
 */
package com.talvenex.tong.bean;

import com.android.base.utils.JsonUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 每一个频道对应一个类  cols也是
 */
public class ColumnTypeBean implements Serializable {

    /**
     * These are values for slidingMode. An unset int field is 0, so a column reads as
     * SLID_MODE_FLIP unless a mode is given.
     */
    public static final int SLID_MODE_FLIP = 0;
    public static final int SLID_MODE_SCROLL = 1;


    public static final int  TYPE_TODAY_CHINA = 228;
    public static final int TYPE_STRAIT_LINK = 230;

    /**
     * Kept separate from col_linkUrl below: each has its own getter and setter, and neither falls
     * back to the other.
     */
    private String colLinkUrl;
    private Object col_code;
    private String col_description;
    private String col_icon;
    private String col_keyword;
    private String col_linkUrl;
    private String col_name;
    private boolean isH5;
    /**
     * Gson reads and writes this field under the JSON key SYS_DOCUMENTID rather than under the
     * field name.
     */
    @SerializedName("SYS_DOCUMENTID")
    private int sYS_DOCUMENTID;
    private int slidingMode;
    private boolean isSelect;
    private String targetType;

    public String getColLinkUrl() {
        return colLinkUrl;
    }

    public Object getCol_code() {
        return col_code;
    }

    public String getCol_description() {
        return col_description;
    }

    public String getCol_icon() {
        return col_icon;
    }

    public String getCol_keyword() {
        return col_keyword;
    }

    public String getCol_linkUrl() {
        return col_linkUrl;
    }

    public String getCol_name() {
        return col_name;
    }

    public boolean getH5() {
        return isH5;
    }

    /**
     * Parses col_description with JsonUtils.INSTANCE.fromJson on each call, so every call yields a
     * fresh ItemBean, and changes made to it are not written back into col_description.
     */
    public ItemBean getItemBean(){
        return JsonUtils.INSTANCE.fromJson(col_description, ItemBean.class);
    }

    public int getSYS_DOCUMENTID() {
        return sYS_DOCUMENTID;
    }

    public int getSlidingMode() {
        return slidingMode;
    }

    /**
     * Returns "cols" while targetType is null, for example when the JSON lacked the key; an empty
     * string is returned as it is.
     */
    public String getTargetType() {
        return targetType == null ? "cols" : targetType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColLinkUrl(String colLinkUrl) {
        this.colLinkUrl = colLinkUrl;
    }

    public void setCol_code(Object col_code) {
        this.col_code = col_code;
    }

    public void setCol_description(String col_description) {
        this.col_description = col_description;
    }

    public void setCol_icon(String col_icon) {
        this.col_icon = col_icon;
    }

    public void setCol_keyword(String col_keyword) {
        this.col_keyword = col_keyword;
    }

    public void setCol_linkUrl(String col_linkUrl) {
        this.col_linkUrl = col_linkUrl;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public void setH5(boolean h5) {
        isH5 = h5;
    }

    public void setSYS_DOCUMENTID(int SYS_DOCUMENTID) {
        this.sYS_DOCUMENTID = SYS_DOCUMENTID;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSlidingMode(int slidingMode) {
        this.slidingMode = slidingMode;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Shape of the JSON carried inside col_description, which is read through getItemBean.
     */
    public static class ItemBean {

        private String fanName;
        private String icon;
        private boolean isFixed;
        private boolean isH5;

        public String getFanName() {
            return fanName;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isFixed() {
            return isFixed;
        }

        public boolean isH5() {
            return isH5;
        }

        public void setFanName(String fanName) {
            this.fanName = fanName;
        }

        public void setFixed(boolean fixed) {
            isFixed = fixed;
        }

        public void setH5(boolean h5) {
            isH5 = h5;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
