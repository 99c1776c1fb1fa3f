/*
 * Holds topic columns together with a total count; the total is set separately and is not tied to
 * the list size.
 */
package com.talvenex.tong.bean;

import java.util.List;

/**
 * 专题列表的实体类
 */
public class TopicListBean {

    private int total;
    private List<ColumnTypeBean> list;

    public List<ColumnTypeBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ColumnTypeBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
