/*
 * Holds a response whose msg is an object describing one stored key: the key, a string value,
 * flags, and lock, create and modify indexes. Gson fills the fields. The nested type uses
 * SerializedName because its JSON keys start with a capital letter and the Java fields do not.
 * Both classes override toString to print every field.
 */
package com.talvenex.tong.bean;

import com.google.gson.annotations.SerializedName;

public class UrlWhiteListBean {

    /**
     * Boxed Integer, so a response without a code leaves null here, and unboxing it to int would
     * throw NullPointerException.
     */
    private Integer code;
    private MsgDTO msg;

    @Override
    public String toString() {
        // Concatenates msg through its own toString, so the nested fields appear inline, and a
        // null msg prints as null.
        return "UrlWhiteListBean{" +
                "code=" + code +
                ", msg=" + msg +
                '}';
    }

    public Integer getCode() {
        return code;
    }

    public MsgDTO getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(MsgDTO msg) {
        this.msg = msg;
    }

    public static class MsgDTO {

        @SerializedName("LockIndex")
        private Integer lockIndex;
        @SerializedName("Key")
        private String key;
        @SerializedName("Flags")
        private Integer flags;
        /**
         * Kept as the raw string from the response; nothing in this class decodes or checks it.
         */
        @SerializedName("Value")
        private String value;
        @SerializedName("CreateIndex")
        private Integer createIndex;
        @SerializedName("ModifyIndex")
        private Integer modifyIndex;

        @Override
        public String toString() {
            return "MsgDTO{" +
                    "lockIndex=" + lockIndex +
                    ", key='" + key + '\'' +
                    ", flags=" + flags +
                    ", value='" + value + '\'' +
                    ", createIndex=" + createIndex +
                    ", modifyIndex=" + modifyIndex +
                    '}';
        }

        public Integer getCreateIndex() {
            return createIndex;
        }

        public Integer getFlags() {
            return flags;
        }

        public String getKey() {
            return key;
        }

        public Integer getLockIndex() {
            return lockIndex;
        }

        public Integer getModifyIndex() {
            return modifyIndex;
        }

        public String getValue() {
            return value;
        }

        public void setCreateIndex(Integer createIndex) {
            this.createIndex = createIndex;
        }

        public void setFlags(Integer flags) {
            this.flags = flags;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLockIndex(Integer lockIndex) {
            this.lockIndex = lockIndex;
        }

        public void setModifyIndex(Integer modifyIndex) {
            this.modifyIndex = modifyIndex;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
