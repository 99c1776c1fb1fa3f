/*
 * Collects request parameters into one Gson JsonObject and turns it into an OkHttp JSON request
 * body. Callers start with newBuilder, chain add and page calls that each write into the shared
 * jsonObject field and return the same builder, then call build. getJsonObject hands out that same
 * live object, so changes made through it show up in later builds. A key that is added twice keeps
 * only the last value, because JsonObject.add replaces an existing member with the same name.
 */
package com.android.base.beans;

import com.android.base.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用于构建body的builder
 */
public class BodyBuilder {
    String commonParams = "terminalFactory";
    private String methodName;
    private JsonObject jsonObject = new JsonObject();


    /**
     * Private, so instances come only from newBuilder.
     */
    private BodyBuilder() {
    }

    public static BodyBuilder newBuilder() {
        return new BodyBuilder();
    }

    /**
     * 添加json对象的属性
     * @param jsonParam json对象
     * @return builder本身
     */
    public BodyBuilder addJsonParam(JsonObject jsonParam){
        // Merges member by member at the top level rather than nesting jsonParam under a key.
        Set<String> keySet=jsonParam.keySet();
        for(String key:keySet){
            jsonObject.add(key,jsonParam.get(key));
        }
        return this;
    }

    /**
     * 添加javabean的属性
     * @param modelParam 要添加的模型对象
     * @return builder对象本身
     */
    public BodyBuilder addModelParam(Object modelParam){
        // This local shadows the field, which is why the loop writes through this.jsonObject.
        JsonObject jsonObject=JsonUtils.INSTANCE.toJsonObject(modelParam);
        Set<String> keySet=jsonObject.keySet();
        for(String key:keySet){
            this.jsonObject.add(key,jsonObject.get(key));
        }
        return this;
    }


    public BodyBuilder addParam(String paramName, int value) {
        jsonObject.addProperty(paramName,value);
        return this;
    }

    public RequestBody build() {
        // Logs the whole body at error level; nothing is cleared, so build can run again with the
        // same content.
        LogUtils.eTag("BodyBuilder",jsonObject.toString());
        // The media type declares UTF-8, and that charset is used to encode the string.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
    }

    public JsonObject getJsonObject() {
        return jsonObject;
    }

    /**
     * For example, page(2, 20) adds "pageNum": 2 and "pageSize": 20; a second call overwrites
     * both.
     */
    public BodyBuilder page(int pageNum,int pageSize){
        jsonObject.addProperty("pageNum",pageNum);
        jsonObject.addProperty("pageSize",pageSize);
        return this;
    }

    public BodyBuilder addParam(String paramName, Long value) {
        jsonObject.addProperty(paramName,value);
        return this;
    }
    public BodyBuilder addParam(String paramName, String value) {
        jsonObject.addProperty(paramName,value);
        return this;
    }

    /**
     * 通过json字符串添加json对象
     * @param jsonParam json字符串
     * @return builder对象本身
     */
    public BodyBuilder addJsonParam(String jsonParam) {
        // Parses the string and then merges its top-level members like the JsonObject overload
        // does.
        JsonObject jsonObject= JsonUtils.INSTANCE.parseJsonObject(jsonParam);
        Set<String> keySet=jsonObject.keySet();
        for(String key:keySet){
            this.jsonObject.add(key,jsonObject.get(key));
        }
        return this;
    }

    /**
     * 添加json参数
     * @param paramName 参数名
     * @param jsonObject json对象
     * @return builder自身
     */
    public BodyBuilder addParam(String paramName, JsonObject jsonObject) {
        // Nests the whole object under paramName, unlike addJsonParam, which spreads its members
        // into the body.
        this.jsonObject.add(paramName,jsonObject);
        return this;
    }

    public BodyBuilder addParam(String paramName, JsonArray jsonArray) {
        this.jsonObject.add(paramName,jsonArray);
        return this;
    }
}
