/*
 * Wraps news, dictionary and live-stream endpoints, and every method forwards to an inherited GET
 * or POST helper and returns its String result as is. Query-string arguments are appended raw, so
 * callers must build them.
 */
package com.talvenex.tong.api.news;

import com.talvenex.tong.api.BaseApi;

public class NewsApiManager extends BaseApi {

    public String getA() {
        return sendGet("/a/b");
    }


    public String getList() {
        return sendGet("news/newsTong/list");
    }

    /**
     * sendData is appended with no separator, so it must start with the query itself: ?pageNum=1
     * gives news/newsTong/list?pageNum=1.
     */
    public String getList(String sendData) {
        return sendGet("news/newsTong/list" + sendData);
    }


    public String getTopsList(String id) {
        return sendGet("news/newsTong/top/" + id);
    }

    public String getDetail(String sendData) {
        // The argument is used as the whole path, and nothing is prepended here.
        return sendGet(sendData);

    }

    public String getVideoList(String sendData) {
        return sendGet("news/newsTong/video/list" + sendData);

    }

    public String getItemList(String sendData) {
        return sendGet("ams/common/dict/dataListByType/" + sendData);

    }


    public String getLiveList(String sendData) {
        return sendGet("biz/live/list" + sendData);

    }

    public String addLive(Object o) {
        return sendPost("biz/live/add", o);

    }

    public String setBlockword(String live_id, Object o) {
        return sendPost("biz/live/putLiveSensitiveWords/" + live_id, o);
    }

    public String getLiveview(String live_id) {
        return sendGet("biz/live/liveRecordList/" + live_id);

    }

    public String livefinish(String live_id) {
        // Posts a null body, so the close action is carried by the path alone.
        return sendPost("biz/live/close/" + live_id, null);

    }

    public String setWebNewDetail(String url, Object o) {
        return sendPostNoUserBaseUrl(url, o);
    }
}
