/*
 * Response with code, msg and a list of feedback types, each pairing a typeId with a typeName.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class FeedBackTypeData
{
    public int code;
    public String msg;
    public List<FeedBackTypeDatailData> data;

    public static class FeedBackTypeDatailData{
        public String typeId;
        public String typeName;
    }
}
