/*
 * Derives the uppercase index letter for an entry and filters entries against a typed query.
 * Letters come from the first character of a converted name or a sort key, with "#" for anything
 * outside A–Z. search returns a new list in input order and leaves the given list untouched.
 */
package com.talvenex.tong.ui.login;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetAreaCodeNameSort {

    CharacterParserUtil characterParser = CharacterParserUtil. getInstance( );
    String chReg = "[\\u4E00-\\u9FA5]+";

    /**
     * 取名字拼音的首字母
     * @param inputString 数据名字
     * @return 大写首字母，不是英文字母时为 #
     */
    public String getSortLetter(String inputString ) {
        if ( inputString ==null ){
            return "#" ;
        }
        String letter = "#";
        //汉字转换成拼音
        String pinyin =  characterParser.getSelling(inputString );
        // Takes only the first character of the converted string, so an empty result would throw
        // here; a result starting with "m" gives "M", and one starting with a digit gives "#".
        String sortString = pinyin.substring(0 , 1 ).toUpperCase(Locale. CHINESE );

        if ( sortString.matches("[A-Z]")) {
            letter = sortString.toUpperCase(Locale.CHINESE); //正则表达式，判断首字母是否是英文字母
        }
        return letter ;
    }

    /**
     * 取排序键的首字母，排序键为空时返回 null
     */
    public String getSortLetterBySortKey( String sortKey ) {
        // Unlike getSortLetter, a null or blank key yields null rather than "#", so callers must
        // handle null.
        if ( sortKey ==null || "".equals( sortKey .trim())){
            return null ;
        }
        String letter = "#";
        // Leading spaces are trimmed first, so " bahamas" gives "B".
        String sortString = sortKey.trim().substring(0 , 1 ).toUpperCase(Locale. CHINESE );
        // 正则表达式，判断首字母是否是英文字母
        if ( sortString.matches("[A-Z]")) {
            letter = sortString.toUpperCase(Locale.CHINESE);
        }
        return letter ;
    }

    /**
     * 搜索符合条件的数据
     * @return 包含所有符合条件的数据名字的集合
     */
    public List<AreaCodeSortModel> search(String str, List<AreaCodeSortModel> areaCodeSortModels ) {
        List<AreaCodeSortModel> filterList = new ArrayList<AreaCodeSortModel>();// 过滤后的list
        // Queries starting with a digit, "/" or "+" take the number branch; str must be non-null.
        if (str.matches("^([0-9]|[/+]).*")) { //正则表达式，判断首字母是否是数字
            // 输入的是数字
            String nStr = str.replaceAll( "\\-|\\s" , "" );
            for (AreaCodeSortModel contactsData : areaCodeSortModels) {
                // Skipping entries with a null number also skips those whose simpleCountryNumber
                // was never set.
                if (contactsData.countryNumber ==null || contactsData.countryName ==null ){
                    continue ;
                }
                if ( contactsData.simpleCountryNumber.contains( nStr ) || contactsData.countryName.contains( str )) {
                    if (!filterList.contains( contactsData )) {
                        filterList .add( contactsData );
                    }
                }
            }
        } else { // 输入的是字符
            for (AreaCodeSortModel contactsData : areaCodeSortModels) {
                if ( ( contactsData.countryNumber==null ||  contactsData.countryName ==null)){
                    continue ;
                }
	            // Case-insensitive match on the name, on the sort key with spaces removed, or on
	            // either spelling; countrySortKey must be non-null here, since only number and
	            // name are checked.
	            if ( contactsData.countryName.toLowerCase(Locale. CHINESE )
	                    .contains( str.toLowerCase(Locale. CHINESE ))
	                    // 按照汉字查询
	                    || contactsData.countrySortKey.toLowerCase(Locale. CHINESE )
	                    .replace( " " , "" ).contains(str .toLowerCase(Locale.CHINESE))
	                    // 按照拼音查询
	                    || contactsData.sortToken.simpleSpell .toLowerCase(Locale. CHINESE )
	                    .contains( str.toLowerCase(Locale. CHINESE ))
	                    // 按照拼音首字母查询
	                    || contactsData.sortToken.wholeSpell.toLowerCase(Locale. CHINESE )
	                    .contains( str.toLowerCase(Locale. CHINESE ))) {
                    // contains relies on equals, which AreaCodeModel does not override, so only
                    // the same object is dropped as a duplicate.
                    if (!filterList.contains( contactsData )) {
                        // 搜索出来的结果加入过滤后的list
                        filterList .add( contactsData );
                    }
                }
            }
        }

        return filterList ;
    }
}
