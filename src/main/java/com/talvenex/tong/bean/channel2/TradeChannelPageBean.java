/*
 * One page of a trade channel: the sub-column ColumnTypeBean list together with a NewsPageBean for
 * that page's news. Both are stored and returned as the same references, and both stay null until
 * set.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.bean.NewsPageBean;

import java.util.List;

public class TradeChannelPageBean {
    private List<ColumnTypeBean> subColumns;
    private NewsPageBean newsList;

    public NewsPageBean getNewsList() {
        return newsList;
    }

    public List<ColumnTypeBean> getSubColumns() {
        return subColumns;
    }

    public void setNewsList(NewsPageBean newsList) {
        this.newsList = newsList;
    }

    public void setSubColumns(List<ColumnTypeBean> subColumns) {
        this.subColumns = subColumns;
    }
}
