/*
 * Holds one page of the video or activity list as Gson fills it. The page keeps its items in list,
 * and each item is a VideoItemBean of string fields read under their JSON key names. Items
 * implement Serializable, so a single item can pass whole through Java serialization.
 */
package com.talvenex.tong.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of videos / activities; list stays null until set.
 */
public class VideoBean {
    private List<VideoItemBean> list;

    public List<VideoItemBean> getList() {
        return list;
    }

    public void setList(List<VideoItemBean> list) {
        this.list = list;
    }

    public static class VideoItemBean implements Serializable {
        /**
         * The JSON key SYS_TOPIC maps to a camel-case field, while the getter keeps the upper-case
         * name getSYS_TOPIC.
         */
        @SerializedName("SYS_TOPIC")
        private String sysTopic;
        /**
         * The remaining fields carry no annotation, so their Java names, underscores included,
         * must equal the JSON keys exactly.
         */
        private String a_source;
        private String pic;
        private String a_picMiddle;
        private String a_picBig;
        private String a_pubTime;
        private String a_col_name;
        /**
         * "true" marks an activity page that keeps playing in the background.
         */
        private String a_keyword;
        private String a_shortTitle;
        private String videoUrl;

        public String getSYS_TOPIC() {
            return sysTopic;
        }

        public String getA_source() {
            return a_source;
        }

        public String getPic() {
            return pic;
        }

        public String getA_picMiddle() {
            return a_picMiddle;
        }

        public String getA_picBig() {
            return a_picBig;
        }

        public String getA_pubTime() {
            return a_pubTime;
        }

        public String getA_col_name() {
            return a_col_name;
        }

        public String getA_keyword() {
            return a_keyword;
        }

        public String getA_shortTitle() {
            return a_shortTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
