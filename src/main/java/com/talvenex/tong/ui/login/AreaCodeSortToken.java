/*
 * Spellings matched by search, defaulting to empty strings rather than null.
 */
package com.talvenex.tong.ui.login;

public class AreaCodeSortToken {
    public String simpleSpell = "";
    public String wholeSpell = "";
    public String chName ="";
}
