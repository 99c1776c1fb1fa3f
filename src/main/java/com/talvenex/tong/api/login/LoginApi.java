/*
 * Each method sends a GET or posts a body to one fixed auth or user path through the inherited
 * BaseApi helpers, and returns their String result unchanged.
 */
package com.talvenex.tong.api.login;

import com.talvenex.tong.api.BaseApi;

public class LoginApi extends BaseApi {

    public String login(Object o) {
        new BaseApi() {
            @Override
            public String sendPost(String url, Object body) {
                return super.sendPost(url, body);
            }
        };
        return sendPost("ams/auth/login/email", o);
    }

    public String getUserData(String user_id) {

        // The id is appended as the last path segment, so for id 42 the path is
        // ams/user/userExtendInfo/42.
        return sendGet("ams/user/userExtendInfo/" + user_id);
    }

    public String loginbyWeixin(Object o) {
        return sendPost("ams/auth/login/weChatApp", o);
    }

    public String loginbyphonecode(Object o) {
        return sendPost("ams/auth/login/phoneCode", o);

    }

    public String loginbypassword(Object o) {
        return sendPost("ams/auth/login/phone", o);

    }
}
