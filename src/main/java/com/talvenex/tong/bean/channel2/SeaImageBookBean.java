/*
 * Serializable holder of an introduction NewsBean and a map NewsBean.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.NewsBean;

import java.io.Serializable;

public class SeaImageBookBean implements Serializable {
    private NewsBean introduction;
    private NewsBean map;

}
