/*
 * Models a channel page response: carousel and exhibition NewsBean lists plus a list of
 * ChannelBean columns, each with its own news items. ChannelBean's init methods turn its news list
 * into row models for display. Unless set through their setters, the row lists stay null until the
 * matching init method runs. initCommonChannelList, initTodayChinaChannelList and
 * initTradeChannelList all replace the same mulChannelItemBeanList, so whichever ran last decides
 * its contents. Carousel and recommend lists go through MiscUtils.removeNewsWithoutPic on every
 * get, while the other lists are returned as stored.
 */
package com.talvenex.tong.bean;

import android.text.TextUtils;

import com.talvenex.tong.bean.channel2.MulChannelItemBean;
import com.talvenex.tong.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewsChannelBean {
    private List<NewsBean> carousels;
    private List<NewsBean> exhibitions;
    private List<ChannelBean> news;

    public List<NewsBean> getCarousels() {
        return MiscUtils.removeNewsWithoutPic(carousels);
    }

    public List<NewsBean> getExhibitions() {
        return exhibitions;
    }

    public List<ChannelBean> getNews() {
        return news;
    }

    public void setCarousels(List<NewsBean> carousels) {
        this.carousels = carousels;
    }

    public void setExhibitions(List<NewsBean> exhibitions) {
        this.exhibitions = exhibitions;
    }

    public void setNews(List<ChannelBean> news) {
        this.news = news;
    }

    /**
     * One column of the page. Its news list is the only input to every init method, and its
     * sYS_DOCUMENTID and the first item's a_picMiddle decide which row constructor is used.
     */
    public static class ChannelBean {
        /**
         * Package-private like mulNewsList and mulChannelItemBeanList, so classes in this package
         * can read or replace these lists without the accessors.
         */
        List<MulTodayChinaBean> mulTodayChinaList;
        private String colLinkUrl;
        private String col_icon;
        private String col_keyword;
        private String col_name;
        private NewsBean more;
        private List<NewsBean> news;
        List<MulNewsBean> mulNewsList;
        List<MulChannelItemBean> mulChannelItemBeanList;
        private List<NewsBean> recommendNews;
        /**
         * Gson binds this to the JSON key SYS_DOCUMENTID. Unlike in NewsBean it is held as an int,
         * and the comparisons with 275 read this value.
         */
        @SerializedName("SYS_DOCUMENTID")
        private int sYS_DOCUMENTID;
        private String targetType;
        private int newsNumber;
        private boolean isSelect; //是否选中
        private boolean isFocus; //是否获取焦点
        private int slidingMode;  //滑动模式
        public boolean isFocus() {
            return isFocus;
        }

        public void setFocus(boolean focus) {
            isFocus = focus;
        }

        public String getColLinkUrl() {
            return colLinkUrl;
        }

        public void setColLinkUrl(String colLinkUrl) {
            this.colLinkUrl = colLinkUrl;
        }

        public String getCol_icon() {
            return col_icon;
        }

        public void setCol_icon(String col_icon) {
            this.col_icon = col_icon;
        }

        public String getCol_keyword() {
            return col_keyword;
        }

        public void setCol_keyword(String col_keyword) {
            this.col_keyword = col_keyword;
        }

        public String getCol_name() {
            return col_name;
        }

        public void setCol_name(String col_name) {
            this.col_name = col_name;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        /**
         * Filtered through the same helper as getCarousels, whereas getNews returns the raw list
         * that the init methods split.
         */
        public List<NewsBean> getRecommendNews() {
            return MiscUtils.removeNewsWithoutPic(recommendNews);
        }

        public void setRecommendNews(List<NewsBean> recommendNews) {
            this.recommendNews = recommendNews;
        }

        public int getSYS_DOCUMENTID() {
            return sYS_DOCUMENTID;
        }

        public void setSYS_DOCUMENTID(int sYS_DOCUMENTID) {
            this.sYS_DOCUMENTID = sYS_DOCUMENTID;
        }

        /**
         * A null targetType reads as "cols", so isColNews is true both for an explicit "cols" and
         * for a missing value. An empty string is not treated as "cols".
         */
        public String getTargetType() {
            return targetType==null?"cols":targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public int getNewsNumber() {
            return newsNumber;
        }

        public void setNewsNumber(int newsNumber) {
            this.newsNumber = newsNumber;
        }

        public void setMore(NewsBean more) {
            this.more = more;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public NewsBean getMore() {
            return more;
        }

        public boolean isColNews(){
            return TextUtils.equals("cols",getTargetType());
        }


        public int getSlidingMode() {
            return slidingMode;
        }

        public void setSlidingMode(int slidingMode) {
            this.slidingMode = slidingMode;
        }

        public List<MulNewsBean> getMulNewsList() {
            return mulNewsList;
        }


        public void setMulNewsList(List<MulNewsBean> mulNewsList) {
            this.mulNewsList = mulNewsList;
        }


        public List<MulChannelItemBean> getMulChannelItemBeanList() {
            return mulChannelItemBeanList;
        }

        public void setMulChannelItemBeanList(List<MulChannelItemBean> mulChannelItemBeanList) {
            this.mulChannelItemBeanList = mulChannelItemBeanList;
        }

        /**
         * Rebuilds mulChannelItemBeanList from news, leaving it empty (not null) when news is null
         * or empty. Above three items it makes exactly three rows: all but the last two items in
         * one row, then each of the last two alone; five items give rows [0..2], [3] and [4].
         * Three or fewer items give one row per item.
         */
        public void initCommonChannelList(){
            mulChannelItemBeanList = new ArrayList<>();
            List<NewsBean> newsList = this.news;
            if(newsList==null){
                return;
            }
            if(newsList.size()>3){
                //判断三行
                mulChannelItemBeanList.add(new MulChannelItemBean(news.subList(0,news.size()-2)));
                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(news.size()-2)));
                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(news.size()-1)));
            }else{
                for (int i = 0; i < news.size(); i++) {
                    // With sYS_DOCUMENTID 275 every item uses the constructor taking 8, and the
                    // picture check is skipped.
                    if(sYS_DOCUMENTID==275){
                        //两行
                        mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i),8));
                    }else{
                        // Only the first item is tested for a middle picture; later items use the
                        // single-argument constructor.
                        if(i==0){
                            //有图显示一行，无图显示两行
                            boolean isHasImg = !TextUtils.isEmpty(news.get(i).getA_picMiddle());
                            mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i),isHasImg));
                        }else{
                            mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i)));
                        }
                    }
                }
            }
        }

        /**
         * Makes one MulNewsBean per news item in the same order. A null news list leaves
         * mulNewsList empty rather than null.
         */
        public void initMulNewsBeanList(){
            mulNewsList = new ArrayList<>();
            List<NewsBean> newsList = this.news;
            if(newsList==null){
                return;
            }
            for (NewsBean newsBean:news) {
                mulNewsList.add(new MulNewsBean(newsBean));
            }
        }

        /**
         * Uses the same split as initCommonChannelList, but isMulNews adds a row built from the
         * whole news list. Above three items that row comes fourth, after the usual three, so five
         * items give [0..2], [3], [4] and [0..4]. At three or fewer it is the only row and the
         * per-item rows are skipped.
         */
        public void initTodayChinaChannelList(boolean isMulNews){
            mulChannelItemBeanList = new ArrayList<>();
            List<NewsBean> newsList = this.news;
            if(newsList==null){
                return;
            }
            if(newsList.size()>3){
                //判断三行
                mulChannelItemBeanList.add(new MulChannelItemBean(news.subList(0,news.size()-2)));
                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(news.size()-2)));
                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(news.size()-1)));
                if(isMulNews){
                    mulChannelItemBeanList.add(new MulChannelItemBean(news,true));
                }
            }else{
                if(isMulNews){
                    mulChannelItemBeanList.add(new MulChannelItemBean(news,true));
                }else{
                    for (int i = 0; i < news.size(); i++) {
                        if(sYS_DOCUMENTID==275){
                            //两行
                            mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i),8));
                        }else{
                            if(i==0){
                                //有图显示一行，无图显示两行
                                boolean isHasImg = !TextUtils.isEmpty(news.get(i).getA_picMiddle());
                                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i),isHasImg));
                            }else{
                                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i)));
                            }
                        }
                    }
                }

            }
        }

        /**
         * tradeType 0 or 1 gives a single row with the whole list and the trade-first or
         * trade-second flag, whatever the list size. Other values use the size-based layout of
         * initCommonChannelList.
         */
        public void initTradeChannelList(int tradeType){
            mulChannelItemBeanList = new ArrayList<>();
            List<NewsBean> newsList = this.news;
            if(newsList==null){
                return;
            }
            if(tradeType==0){
                // setTradeFirst returns a MulChannelItemBean, so the flagged row is created and
                // added in one expression.
                mulChannelItemBeanList.add(new MulChannelItemBean(newsList).setTradeFirst(true));
            }else if(tradeType==1){
                mulChannelItemBeanList.add(new MulChannelItemBean(newsList).setTradeSecond(true));
            }else if(newsList.size()>3){
                //判断三行
                mulChannelItemBeanList.add(new MulChannelItemBean(news.subList(0,news.size()-2)));
                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(news.size()-2)));
                mulChannelItemBeanList.add(new MulChannelItemBean(news.get(news.size()-1)));
            }else{
                for (int i = 0; i < news.size(); i++) {
                    if(sYS_DOCUMENTID==275){
                        //两行
                        mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i),8));
                    }else{
                        if(i==0){
                            //有图显示一行，无图显示两行
                            boolean isHasImg = !TextUtils.isEmpty(news.get(i).getA_picMiddle());
                            mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i),isHasImg));
                        }else{
                            mulChannelItemBeanList.add(new MulChannelItemBean(news.get(i)));
                        }
                    }
                }
            }
        }

        /**
         * Builds mulTodayChinaList with the same over-three split as the channel rows. Three or
         * fewer items get one MulTodayChinaBean each, without the 275 or picture checks.
         */
        public void initMulTodayChinaList(){
            mulTodayChinaList = new ArrayList<>();
            List<NewsBean> newsList = this.news;
            if(newsList==null){
                return;
            }
            if(newsList.size()>3){
                //判断三行
                mulTodayChinaList.add(new MulTodayChinaBean(news.subList(0,news.size()-2)));
                mulTodayChinaList.add(new MulTodayChinaBean(news.get(news.size()-2)));
                mulTodayChinaList.add(new MulTodayChinaBean(news.get(news.size()-1)));
            }else{
                for (NewsBean newsBean:news) {
                    mulTodayChinaList.add(new MulTodayChinaBean(newsBean));
                }
            }
        }

        public List<MulTodayChinaBean> getMulTodayChinaList() {
            return mulTodayChinaList;
        }

        public void setMulTodayChinaList(List<MulTodayChinaBean> mulTodayChinaList) {
            this.mulTodayChinaList = mulTodayChinaList;
        }
    }





}
