/*
 * Holds the login token, its prefix and the user id as three separate strings, reachable as public
 * fields or through getters and setters. No method here joins the prefix and the token.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;

public class LoginTokenBean implements Serializable {

    public String token;
    public String tokenPrefix;
    public String userId;

    public String getToken() {
        return token;
    }

    public String getTokenPrefix() {
        return tokenPrefix;
    }

    public String getUserId() {
        return userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenPrefix(String tokenPrefix) {
        this.tokenPrefix = tokenPrefix;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
