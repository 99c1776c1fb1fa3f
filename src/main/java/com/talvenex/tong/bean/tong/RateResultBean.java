/*
 * Holds a currency conversion result as strings and builds two one-unit rate lines for display
 * from the names and rates.
 */
package com.talvenex.tong.bean.tong;

/**
 * 货币换算结果
 */
public class RateResultBean {

    private String fromName;
    private String fromRate;
    private String money;
    private String toName;
    private String toRate;
    private String updateTime;

    /**
     * Concatenates with no spaces: fromName "A", fromRate "2" and toName "B" give "1A=2B". A null
     * field shows as "null".
     */
    public String fromShow() {
        return "1" + fromName + "=" + fromRate + toName;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromRate() {
        return fromRate;
    }

    public String getMoney() {
        return money;
    }

    public String getToName() {
        return toName;
    }

    public String getToRate() {
        return toRate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromRate(String fromRate) {
        this.fromRate = fromRate;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToRate(String toRate) {
        this.toRate = toRate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Mirrors fromShow with the sides swapped: toName "B", toRate "0.5" and fromName "A" give
     * "1B=0.5A".
     */
    public String toShow() {
        return "1" + toName + "=" + toRate + fromName;
    }
}
