/*
 * Wrapper whose data field holds one news article's details: ids, title, author, source, publish
 * time, intro, content, keywords, and lists of province and city ids.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class GetNewsDetail {

        public MyNewsDetail data;

        public class MyNewsDetail {
            public String id;
            public String typeId;
            public String title;
            public String author;
            public String source;
            public String publishTime;
            public String intro;
            public String content;
            public String typeName;
            public List<String> provinceId;
            public List<String> cityId;
            public String keywords;
        }
    }
