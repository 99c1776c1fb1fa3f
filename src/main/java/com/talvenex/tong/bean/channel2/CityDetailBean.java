/*
 * Plain holder for a city detail page: an introduction NewsBean, carousel NewsBean items, and
 * product groups. Unlike several sibling beans it does not implement Serializable.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.NewsChannelBean;

import java.util.List;

public class CityDetailBean {
    private NewsBean introduction;
    private List<NewsBean> carousels;
    /**
     * Products use the same channel group type that the news lists of other beans in this package
     * use.
     */
    private List<NewsChannelBean.ChannelBean> products;

    public List<NewsBean> getCarousels() {
        return carousels;
    }

    public NewsBean getIntroduction() {
        return introduction;
    }

    public List<NewsChannelBean.ChannelBean> getProducts() {
        return products;
    }

    public void setCarousels(List<NewsBean> carousels) {
        this.carousels = carousels;
    }

    public void setIntroduction(NewsBean introduction) {
        this.introduction = introduction;
    }

    public void setProducts(List<NewsChannelBean.ChannelBean> products) {
        this.products = products;
    }
}
