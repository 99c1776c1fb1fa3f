/*
 * Paged news response: code and msg wrap a NewsItemData page whose dataList holds NewsItemDetail
 * articles. All three levels override toString and each nests the next, so logging the bean shows
 * the page and every article.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class NewsItemBean {

    public int code;
    public String msg;
    public NewsItemData data;

    @Override
    public String toString() {
        return "NewsItemBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * It is static nested, so it can be created without a NewsItemBean instance.
     */
    public static class NewsItemData{

        @Override
        public String toString() {
            // Prints pageSize, pageNum, dataList and totalPages, in that order, and leaves out
            // totalElements.
            return "NewsItemData{" +
                    "pageSize=" + pageSize +
                    ", pageNum=" + pageNum +
                    ", dataList=" + dataList +
                    ", totalPages=" + totalPages +
                    '}';
        }

        public int pageSize;
        public int pageNum;
        public int totalElements;
        public List<NewsItemDetail> dataList;
        public int totalPages;

    }


    /**
     * One article. istop is a primitive boolean, so it is false unless assigned.
     */
    public static class NewsItemDetail{

        public String id;
        public String title;
        public String publishTime;
        public String source;
        public String keywords;
        public String intro;
        public String thumbImg;
        public String videoUrl;
        public String content;
        public String author;
        public boolean istop;

        @Override
        public String toString() {
            // Prints all eleven fields in declaration order, with Strings in single quotes and
            // istop bare.
            return "NewsItemDetail{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", publishTime='" + publishTime + '\'' +
                    ", source='" + source + '\'' +
                    ", keywords='" + keywords + '\'' +
                    ", intro='" + intro + '\'' +
                    ", thumbImg='" + thumbImg + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", content='" + content + '\'' +
                    ", author='" + author + '\'' +
                    ", istop=" + istop +
                    '}';
        }
    }
}
