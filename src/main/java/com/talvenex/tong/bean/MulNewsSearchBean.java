/*
 * Wraps one NewsBean so a multi-type list adapter can pick a row layout for it. getItemType works
 * the type out from the wrapped bean on every call, so replacing the bean through setNewsBean
 * changes the row type.
 */
package com.talvenex.tong.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 新闻搜索结果多类型展示
 */
public class MulNewsSearchBean implements MultiItemEntity {
    public static final int TYPE_VIDEO = 1; // 视频类型
    public static final int TYPE_IMAGE = 2; // 图片类型
    public static final int TYPE_TEXT = 3;   // 文本类型

    private NewsBean newsBean;

    public MulNewsSearchBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    /**
     * Returns TYPE_IMAGE when the image list is non-null and has entries, else TYPE_TEXT, whether
     * or not a video URL is set. A null newsBean throws here.
     */
    private int itemType() {
        List<String> imgList = newsBean.getImgList();

        if (!TextUtils.isEmpty(newsBean.getVideoUrl())) {
            // 包含视频
            // 包含图集
            if (imgList != null && !imgList.isEmpty()) {
                return TYPE_IMAGE;
            }
            return TYPE_TEXT;
        } else {
            if (imgList != null && !imgList.isEmpty()) {
                return TYPE_IMAGE;
            }

            return TYPE_TEXT;
        }
    }

    @Override
    public int getItemType() {
        return itemType();
    }

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }
}
