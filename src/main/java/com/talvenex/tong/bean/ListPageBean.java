/*
 * Holds one page of results of any element type, plus a flag that tells whether this page is the
 * last one.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class ListPageBean<T> {
    private List<T> list;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
