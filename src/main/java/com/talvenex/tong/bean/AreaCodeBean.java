package com.talvenex.tong.bean;

import com.talvenex.tong.utils.PinyinInitialHelper;

/**
 * A country dialling code with the country's name; pinYin is the name's initial letter, by which
 * the list is sorted and indexed.
 */
public class AreaCodeBean {
    public String code;
    public String name;
    public String pinYin;

    public AreaCodeBean(String code, String name) {
        this.code = code;
        this.name = name;
        this.pinYin = PinyinInitialHelper.INSTANCE.getInitialLetter(name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }
}
