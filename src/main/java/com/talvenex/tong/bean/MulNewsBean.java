/*
 * Wraps one news item and picks its layout from its video URL, picture count, image list and topic
 * string.
 */
package com.talvenex.tong.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulNewsBean implements MultiItemEntity {

    //1 表示标常的小图
    public static final int TYPE_SINGLE_SMALL_IMAGE = 1;
    //2 表示标常的大图
    public static final int TYPE_SINGLE_BIG_IMAGE = 2;
    //3图
    public static final int TYPE_MUL_IMAGE = 3;
    //视频
    public static final int TYPE_VIDEO = 4;

    private NewsBean newsBean;

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public MulNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    @Override
    public int getItemType() {
        // Parsing runs before the video check, so getReturnPicNum must be a decimal integer string
        // even for video items, or this throws.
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
