/*
 * Fetches special topics by appending provinceId directly after the path, with no separator.
 */
package com.talvenex.tong.api.special;

import com.talvenex.tong.api.BaseApi;

public class SpecialApiManager extends BaseApi {

    public String getList(String provinceId) {
        return sendGet("/news/newsTong/findSpecialByProvinceId" + provinceId);
    }

}
