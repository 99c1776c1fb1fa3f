/*
 * Holds a city home screen: one main city described as a ColumnTypeBean and its sub-cities as
 * NewsBean items. Both fields stay null until their setters run.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.bean.NewsBean;

import java.util.List;

public class CityHomeBean {
    private ColumnTypeBean mainCity;
    private List<NewsBean> subCityList;

    public ColumnTypeBean getMainCity() {
        return mainCity;
    }

    public List<NewsBean> getSubCityList() {
        return subCityList;
    }

    public void setMainCity(ColumnTypeBean mainCity) {
        this.mainCity = mainCity;
    }

    public void setSubCityList(List<NewsBean> subCityList) {
        this.subCityList = subCityList;
    }
}
