/*
 * Response holder with a code, a message and a list of entries, each describing one news item in a
 * special topic along with its province and city id lists.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class SpecialItemBean {

    public int code;
    public String msg;
    public List<SpecialItemDetail> data;



    /**
     * Declared non-static, so each instance holds a reference to an enclosing SpecialItemBean.
     */
    public class SpecialItemDetail{

        public String newsId;
        public String specialId;
        public int typeId;       // 类型id
        public String typeName;  // 类型名称
        public int position;     // 位置
        public String title;
        public String keywords;
        public String intro;
        public String language;
        public String content;
        public String thumbImg;
        public String source;
        public String videoUrl;
        public String publishTime;
        public List<String> provinceId;
        public List<String> cityId;
    }

}
