/*
 * Pairs a title string with an int icon value in public fields.
 */
package com.talvenex.tong.bean;

/**
 * Package com.talvenex.tong.bean
 */

public class IconBean {

    public String title;
    public int icon;
}
