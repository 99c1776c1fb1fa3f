/*
 * Works like a single-news list item but can instead wrap a list of news items, which takes
 * priority over every other layout. Each constructor fills only one of newsBean or newsBeans.
 */
package com.talvenex.tong.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MulTodayChinaBean implements MultiItemEntity {

    //1 表示标常的小图
    public static final int TYPE_SINGLE_SMALL_IMAGE = 1;
    //2 表示标常的大图
    public static final int TYPE_SINGLE_BIG_IMAGE = 2;
    //3图
    public static final int TYPE_MUL_IMAGE = 3;
    //视频
    public static final int TYPE_VIDEO = 4;
    //新闻列表
    public static final int TYPE_NEWS_H_LIST = 5;
    private NewsBean newsBean;
    private List<NewsBean> newsBeans;

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public MulTodayChinaBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public MulTodayChinaBean(List<NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
    }

    public List<NewsBean> getNewsBeans() {
        return newsBeans;
    }

    public void setNewsBeans(List<NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
    }

    @Override
    public int getItemType() {
        // A non-empty newsBeans returns TYPE_NEWS_H_LIST before newsBean is touched. An empty or
        // null list falls through, so newsBean must then be set.
        if (newsBeans != null && !newsBeans.isEmpty()) {
            return TYPE_NEWS_H_LIST;
        }
        // After that the order is: video URL first, then a picture count of exactly 3, then a
        // non-empty image list with an odd-length topic string, otherwise the small image. The
        // count must parse as an integer even for video items.
        int num = Integer.parseInt(newsBean.getReturnPicNum());
        if (!TextUtils.isEmpty(newsBean.getVideoUrl())) {
            return TYPE_VIDEO;
        } else {
            if (num == 3) {
                return TYPE_MUL_IMAGE;
            } else if (newsBean.getImgList() != null && newsBean.getImgList().size() !=0&& newsBean.getsYS_TOPIC().length() % 2 != 0) {
                return TYPE_SINGLE_BIG_IMAGE;
            } else {
                return TYPE_SINGLE_SMALL_IMAGE;
            }
        }
    }
}
