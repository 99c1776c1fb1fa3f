/*
 * Wraps either one NewsBean or a list of them as a row for a multi-type list adapter, and
 * getItemType derives the row layout from flags and the wrapped contents. The constructor chosen
 * sets the payload plus an optional preset type or first-big-image flag. setTradeFirst and
 * setTradeSecond return this so they can be chained after construction.
 */
package com.talvenex.tong.bean.channel2;

import android.text.TextUtils;

import com.talvenex.tong.bean.NewsBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MulChannelItemBean implements MultiItemEntity {
    public static final int TYPE_SINGLE_SMALL_IMAGE = 1;
    public static final int TYPE_SINGLE_BIG_IMAGE = 2;
    public static final int TYPE_MUL_IMAGE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_NEWS_H_LIST = 5;
    public static final int TYPE_NEWS_NO_IMAGE = 6;
    public static final int TYPE_SINGLE_FIRST_BIG_IMAGE = 7;
    public static final int TYPE_ART_NEWS_MUL_IMAGE = 8;
    public static final int TYPE_TRADE_FIRST_ITEM = 9;
    public static final int TYPE_TRADE_SECOND_ITEM = 10;
    public static final int TYPE_TODAY_CHINA_LAST_ITEM = 11;

    private NewsBean newsBean;
    private boolean isFirstBigImage;
    private List<NewsBean> newsBeans;
    /**
     * -1 means no preset; a preset value is used only when the item's picture count is 3.
     */
    private int extractViewType = -1;
    private boolean isTradeFirst, isTradeSecond, isTradeChinaLast;

    public MulChannelItemBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public MulChannelItemBean(NewsBean newsBean, int extractViewType) {
        this.newsBean = newsBean;
        this.extractViewType = extractViewType;
    }

    public MulChannelItemBean(NewsBean newsBean, boolean isFirstBigImage) {
        this.newsBean = newsBean;
        this.isFirstBigImage = isFirstBigImage;
    }

    public MulChannelItemBean(List<NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
    }

    public MulChannelItemBean(List<NewsBean> newsBeans,boolean isTradeChinaLast) {
        this.newsBeans = newsBeans;
        this.isTradeChinaLast = isTradeChinaLast;
    }

    /**
     * Checks run in a fixed priority: trade China last, trade first, trade second, non-empty list,
     * then the single-item rules. Reordering them changes which layout wins when several flags are
     * set.
     */
    @Override
    public int getItemType() {
        if (isTradeChinaLast) {
            return TYPE_TODAY_CHINA_LAST_ITEM;
        }
        if (isTradeFirst) {
            return TYPE_TRADE_FIRST_ITEM;
        }
        if (isTradeSecond) {
            return TYPE_TRADE_SECOND_ITEM;
        }
        if (newsBeans != null && !newsBeans.isEmpty()) {
            return TYPE_NEWS_H_LIST;
        }
        // From here the single item is needed: newsBean must be non-null and getReturnPicNum must
        // parse as an int, otherwise the call throws.
        NewsBean newsBean = this.newsBean;
        int returnPicNum = Integer.parseInt(newsBean.getReturnPicNum());
        // A video URL outranks picture count, so an item with a video and a count of 3 becomes a
        // video row.
        if (!TextUtils.isEmpty(newsBean.getVideoUrl())) {
            return TYPE_VIDEO;
        }
        if (returnPicNum == 3) {
            // For example, built with TYPE_ART_NEWS_MUL_IMAGE (8) and a picture count of "3", this
            // returns 8 instead of 3.
            if (extractViewType != -1) {
                return extractViewType;
            }
            return TYPE_MUL_IMAGE;
        }
        // A null or empty image list, or an empty small, middle or big picture URL, sends the item
        // to the text-only row.
        if (newsBean.getImgList() == null || newsBean.getImgList().size() == 0 || TextUtils.isEmpty(newsBean.getA_picSmall()) || TextUtils.isEmpty(newsBean.getA_picMiddle()) || TextUtils.isEmpty(newsBean.getA_picBig())) {
            return TYPE_NEWS_NO_IMAGE;
        }
        if (isFirstBigImage) {
            return TYPE_SINGLE_FIRST_BIG_IMAGE;
        }
        // The parity of the topic string length picks the layout: length 4 gives the small-image
        // row, length 5 the big-image row.
        if (newsBean.getsYS_TOPIC().length() % 2 == 0) {
            return TYPE_SINGLE_SMALL_IMAGE;
        } else {
            return TYPE_SINGLE_BIG_IMAGE;
        }
    }

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public List<NewsBean> getNewsBeans() {
        return newsBeans;
    }

    public boolean isTradeChinaLast() {
        return isTradeChinaLast;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public void setNewsBeans(List<NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
    }

    public void setTradeChinaLast(boolean tradeChinaLast) {
        isTradeChinaLast = tradeChinaLast;
    }

    public MulChannelItemBean setTradeFirst(boolean tradeFirst) {
        isTradeFirst = tradeFirst;
        return this;
    }

    public MulChannelItemBean setTradeSecond(boolean tradeSecond) {
        isTradeSecond = tradeSecond;
        return  this;
    }
}
