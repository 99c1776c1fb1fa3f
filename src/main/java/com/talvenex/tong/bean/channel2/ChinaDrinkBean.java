/*
 * Serializable holder for a drink channel page, pairing one introduction NewsBean with two
 * separate lists of ColumnTypeBean columns.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.bean.NewsBean;

import java.io.Serializable;
import java.util.List;

public class ChinaDrinkBean implements Serializable {
    private NewsBean introduction;
    /**
     * Top-level columns; subCols is a second list of the same type, and nothing in this class
     * links entries of one list to the other.
     */
    private List<ColumnTypeBean> cols;
    private List<ColumnTypeBean> subCols;

    public List<ColumnTypeBean> getCols() {
        return cols;
    }

    public NewsBean getIntroduction() {
        return introduction;
    }

    public List<ColumnTypeBean> getSubCols() {
        return subCols;
    }

    public void setCols(List<ColumnTypeBean> cols) {
        this.cols = cols;
    }

    public void setIntroduction(NewsBean introduction) {
        this.introduction = introduction;
    }

    public void setSubCols(List<ColumnTypeBean> subCols) {
        this.subCols = subCols;
    }
}
