/*
 * Serializable holder for a sea detail page: an introduction NewsBean and a map NewsBean, plus
 * keyed groups of channel entries. The ItemBean groups are what MulTradeColumnBean wraps as column
 * rows.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.NewsChannelBean;

import java.io.Serializable;
import java.util.List;

public class SeaDetailBean implements Serializable {
    private NewsBean introduction;
    private NewsBean map;
    private List<ItemBean> items;

    public NewsBean getIntroduction() {
        return introduction;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public NewsBean getMap() {
        return map;
    }

    public void setIntroduction(NewsBean introduction) {
        this.introduction = introduction;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public void setMap(NewsBean map) {
        this.map = map;
    }

    /**
     * One keyed group: the key labels a list of news channel entries. It is static, so it can be
     * created without an enclosing SeaDetailBean, which is how MulTradeColumnBean's constructor
     * receives it.
     */
    public static class ItemBean {
        private String key;
        private List<NewsChannelBean.ChannelBean> list;

        public String getKey() {
            return key;
        }

        public List<NewsChannelBean.ChannelBean> getList() {
            return list;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setList(List<NewsChannelBean.ChannelBean> list) {
            this.list = list;
        }
    }
}
