/*
 * Describes one user: ids, name, email and phone, gender, registration and user types, icon,
 * nickname, device and app version, login and creation times, a signature, and instant messaging
 * credentials. Fields are public and also have getters and setters. There are two constructors.
 * One sets every field at once, and the no-argument one leaves all fields at their defaults for
 * callers that fill them afterwards.
 */
package com.talvenex.tong.bean;

public class UserInfoBean {
    /**
     * Boxed Long, so it can be null, unlike the int fields registerType and userType, which
     * default to 0.
     */
    public Long id;

    public String userId;
    public String userName;
    public String userEmail;
    public String userPhone;

    public String gender;
    public int registerType;
    public String iconImg;
    public String nickName;

    public String equipmentType;
    public String appVersion;
    public String lastLoginTime;
    public String createTime;
    public String signature;
    public int userType;

    /**
     * Credentials for the instant messaging account, held as plain strings like the other fields.
     */
    public String imUserName;
    public String imPassword;

    /**
     * The parameters do not follow the field declaration order: registerType comes before gender,
     * and the later ones run appVersion, signature, iconImg, userType, lastLoginTime,
     * equipmentType, createTime, nickName. Callers must match this order, and because many
     * neighbouring parameters are Strings, swapping two of them still compiles without error.
     */
    public UserInfoBean(Long id, String userId, String userName, String userEmail, String userPhone, int registerType, String gender, String appVersion, String signature, String iconImg, int userType, String lastLoginTime, String equipmentType, String createTime, String nickName, String imUserName, String imPassword) {
        // Each argument is stored as given, with no null or format checks.
        this.id = id;

        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userPhone = userPhone;

        this.registerType = registerType;
        this.gender = gender;
        this.appVersion = appVersion;
        this.signature = signature;
        this.iconImg = iconImg;
        this.userType = userType;
        this.lastLoginTime = lastLoginTime;
        this.equipmentType = equipmentType;
        this.createTime = createTime;
        this.nickName = nickName;
        this.imUserName = imUserName;
        this.imPassword = imPassword;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getGender() {
        return gender;
    }

    public String getIconImg() {
        return iconImg;
    }

    public Long getId() {
        return id;
    }

    public String getImPassword() {
        return imPassword;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRegisterType() {
        return registerType;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getUserType() {
        return userType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Leaves every reference field null and registerType and userType at 0 until setters or direct
     * field writes fill them.
     */
    public UserInfoBean() {
    }
}
