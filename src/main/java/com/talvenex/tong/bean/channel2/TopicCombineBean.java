/*
 * Groups topic columns for display: a lead ColumnTypeBean kept apart from the rest of the topic
 * list. The explicit no-argument constructor leaves both fields null until they are set.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.ColumnTypeBean;

import java.util.List;

public class TopicCombineBean {
    private ColumnTypeBean firstBean;
    private List<ColumnTypeBean> topicList;

    public TopicCombineBean() {
    }

    public ColumnTypeBean getFirstBean() {
        return firstBean;
    }

    public List<ColumnTypeBean> getTopicList() {
        return topicList;
    }

    public void setFirstBean(ColumnTypeBean firstBean) {
        this.firstBean = firstBean;
    }

    public void setTopicList(List<ColumnTypeBean> topicList) {
        this.topicList = topicList;
    }
}
