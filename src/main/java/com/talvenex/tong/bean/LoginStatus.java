/*
 * Envelope of code, msg and a token record holding the token, its prefix and the user id.
 */
package com.talvenex.tong.bean;

public class LoginStatus {

    public int code;
    public String msg;
    public LoginToken data;

    public class LoginToken{

        public String token;
        public String tokenPrefix;
        public String userId;
    }
}
