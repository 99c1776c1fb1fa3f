/*
 * Plain holder for device details (id, system, model, system version) plus a column id and two int
 * source fields. It is accessed only through getters and setters, with no validation.
 */
package com.talvenex.tong.bean;

/**
 * Package com.talvenex.tong.bean
 */

public class DeviceInfoBean {
    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 设备系统
     */
    private String deviceSys;
    /**
     * 设备型号
     */
    private String deviceModel;
    /**
     * 设备系统版本号
     */
    private String deviceSysVersion;
    /**
     * 栏目ID
     */
    private String colId;
    /**
     * 来源类型
     */
    private int originType;
    /**
     * 统计来源ID
     */
    private int statsId;

    /**
     * The String fields, colId included, return null until their setters are called.
     */
    public String getColId() {
        return colId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceSys() {
        return deviceSys;
    }

    public String getDeviceSysVersion() {
        return deviceSysVersion;
    }

    /**
     * Returns 0 when setOriginType was never called, since originType is a primitive int; the same
     * holds for getStatsId.
     */
    public int getOriginType() {
        return originType;
    }

    public int getStatsId() {
        return statsId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceSys(String deviceSys) {
        this.deviceSys = deviceSys;
    }

    public void setDeviceSysVersion(String deviceSysVersion) {
        this.deviceSysVersion = deviceSysVersion;
    }

    /**
     * Stores any int as given; no range is enforced here.
     */
    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setStatsId(int statsId) {
        this.statsId = statsId;
    }
}
