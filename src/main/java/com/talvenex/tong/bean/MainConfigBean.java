/*
 * Holds one configuration entry: a key, a string Value, and numeric index, flag and lock fields,
 * plus a nested detail type parsed out of Value on demand. getDetailBean reads Value through
 * JsonUtils.parser each time it is called, so the parsed detail always reflects the current Value
 * but repeated calls parse again. Both types implement Serializable.
 */
package com.talvenex.tong.bean;

import com.android.base.utils.JsonUtils;

import java.io.Serializable;

public class MainConfigBean implements Serializable{

    /**
     * Field names are capitalized except key; Java serialization records fields by name, so
     * renaming any of them changes the serialized form.
     */
    public long CreateIndex;
    public int Flags;
    public String key;
    public int LockIndex;
    public long ModifyIndex;
    public String Value;

    public long getCreateIndex() {
        return CreateIndex;
    }

    /**
     * Value must hold JSON that maps onto ZgtConfigDetail. Whatever the parser does with null or
     * malformed text reaches the caller directly.
     */
    public ZgtConfigDetail getDetailBean() {
        ZgtConfigDetail bean = JsonUtils.parser.fromJson(getValue(), ZgtConfigDetail.class);
        return bean;
    }

    public int getFlags() {
        return Flags;
    }

    public String getKey() {
        return key;
    }

    public int getLockIndex() {
        return LockIndex;
    }

    public long getModifyIndex() {
        return ModifyIndex;
    }

    public String getValue() {
        return Value;
    }

    public void setCreateIndex(long createIndex) {
        CreateIndex = createIndex;
    }

    public void setFlags(int flags) {
        Flags = flags;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLockIndex(int lockIndex) {
        LockIndex = lockIndex;
    }

    public void setModifyIndex(long modifyIndex) {
        ModifyIndex = modifyIndex;
    }

    public void setValue(String value) {
        Value = value;
    }

    public static  class ZgtConfigDetail implements Serializable{

        public String detail;
        public String city;
        public String index;
        public String tong;

        public String getCity() {
            return city;
        }

        public String getDetail() {
            return detail;
        }

        public String getIndex() {
            return index;
        }

        public String getTong() {
            return tong;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setTong(String tong) {
            this.tong = tong;
        }
    }
}
