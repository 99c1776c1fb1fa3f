/*
 * Methods that request codes build a query string from their argument. Code checks, sign-up and
 * password changes post a body, and one of them posts to an address resolved by HostConfig through
 * sendPostRL.
 */
package com.talvenex.tong.api.register;

import com.talvenex.tong.api.BaseApi;

public class RegisterApi extends BaseApi {

    public String sendEmail(String email) {
        // The email is concatenated exactly as given, so the caller must escape any characters the
        // query needs escaped.
        return sendGet("ams/auth/register/sendCodeToEmail?email=" + email);
    }


    public String sendFotGetPasswordEmail(String email) {
        return sendGet("/ams/auth/forgetPassword/sendCodeToEmail?email=" + email);
    }


    public String getPhoneCode(String phonenumber) {
        return sendGet("ams/auth/login/sendCodeToPhone?phone=" + phonenumber);
    }

    public String checkEmailCode(Object o) {
        return sendPostRL(com.talvenex.tong.api.HostConfig.url("http://service.example/api/mail/check"), o);
    }


    public String registerUser(Object o) {
        return sendPost("ams/auth/registerByEmail", o);
    }


    public String setUserPasswd(Object o) {
        return sendPost("ams/user/changePassword", o);
    }

    public String checkVerifyCode(Object o) {
        return sendPost("ams/auth/forgetPasswordByEmail", o);
    }
}
