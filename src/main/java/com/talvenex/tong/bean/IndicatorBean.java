/*
 * Holds an int flag and a selected state, both given to the constructor and changeable later
 * through plain setters; there is no other logic.
 */
package com.talvenex.tong.bean;

public class IndicatorBean {
    private int flag;
    private boolean isSelect;

    public IndicatorBean(int flag, boolean isSelect) {
        this.flag = flag;
        this.isSelect = isSelect;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
