/*
 * Holds one country's name, dialing number and sort key, and derives a compact number used for
 * searching.
 */
package com.talvenex.tong.ui.login;

import android.graphics.drawable.Drawable;

/**
 * description: 区号bean类
 */
public class AreaCodeModel {
    public String countryName ;
    public String countryNumber ;
    public String countrySortKey ;
    public String simpleCountryNumber ;
    public Drawable contactPhoto ;
    public AreaCodeModel(String countryName ,String countryNumber , String countrySortKey ) {
        this.countryName = countryName ;
        this.countryNumber = countryNumber ;
        this.countrySortKey = countrySortKey ;
        if ( countryNumber!=null ){
            // Strips hyphens and whitespace, so "+1 242-3" becomes "+12423"; this stays null when
            // countryNumber is null.
            simpleCountryNumber = countryNumber.replaceAll( "\\-|\\s" , "" );
        }
    }
}
