/*
 * Response holder with a code, a message and a list of news entries, each with ids, text and media
 * fields, category and type, special topic data, a top flag and city and province id lists.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class TopData {

    public int code;
    public String msg;
    public List<Topdetail> data;


    /**
     * Non-static inner class, so each instance holds a reference to an enclosing TopData.
     */
    public class Topdetail{

        public String id;
        public String title;
        public String language;
        public String content;
        public String thumbImg;
        public String videoUrl;
        public String categoryId;
        public String typeName;
        public String typeId;
        public String publishTime;
        public String special;
        /**
         * Primitive, so a missing flag reads as false.
         */
        public boolean isTop;
        public String onTopTime;
        public int specialLevel;
        public String specialId;
        public String source;
        public String author;
        public String intro;
        public String unHtmlContent;
        public String keywords;
        public List<String> cityId;
        public List<String> provinceId;


    }
}
