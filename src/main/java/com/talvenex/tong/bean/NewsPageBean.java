/*
 * Holds one page of NewsBean results with a total count and a last-page flag, each only stored and
 * returned; it is Serializable, as NewsBean is.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;
import java.util.List;

public class NewsPageBean implements Serializable {
    List<NewsBean> list;
    private int total;
    private boolean isLastPage;

    public List<NewsBean> getList() {
        return list;
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
