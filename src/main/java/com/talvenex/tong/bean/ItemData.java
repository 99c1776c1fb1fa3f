/*
 * Envelope of code, msg and a list of dictionary rows, each with label, value, type, sort order
 * and audit fields.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class ItemData {

    public int code;
    public String msg;
    public List<ItemDataDetail> data;


    /**
     * This is a non-static inner class, so creating one needs an enclosing ItemData instance.
     */
    public class ItemDataDetail{

        public String cssClass;
        public String createBy;
        public String createTime;
        public int dictCode;
        public String dictLabel;
        public int dictSort;
        public String dictType;
        public String dictValue;
        public String isDefault;
        public String listClass;
        public String remark;
        public String status;
        public String updateBy;
        public String updateTime;
    }
}
