package com.talvenex.tong.model;

/**
 * Contact data (e-mail, phone) of the signed-in user. Row type of UserinfoDao (greenDAO); its fields map one-to-one onto the
 * columns of "USERINFO".
 */
public class Userinfo {
    private Long id;
    public String userEmail;
    public String userPhone;

    public Userinfo(Long id, String userEmail, String userPhone) {
        this.id = id;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
    }

    public Userinfo() {
    }

    public Userinfo(String userEmail, String userPhone) {
        this.userEmail = userEmail;
        this.userPhone = userPhone;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserEmail() {
        return this.userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
