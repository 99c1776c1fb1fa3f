/*
 * Adds a grouping letter and search spellings to an area-code entry; sortLetters starts null and
 * must be set before sorting.
 */
package com.talvenex.tong.ui.login;

public class AreaCodeSortModel extends AreaCodeModel {
    public String sortLetters;  //显示数据拼音的首字母
    public AreaCodeSortToken sortToken = new AreaCodeSortToken(); //数据拼音、首字符名字等

    public AreaCodeSortModel(String countryName ,String number , String countrySortKey ) {
        super( countryName, number , countrySortKey );
    }
}
