/*
 * Holds one city's names in several languages plus two initial-letter keys, and turns a list of
 * such cities into lettered sections for an index list. getSectionList reads the language from
 * AddressCache and sends the list to the English or Chinese grouping. The two groupings differ
 * only in the key they group by. showName uses the same language to choose which name to display.
 * Within a section, cities keep their source order, while the sections follow the key order of
 * PinyinComparator.
 */
package com.talvenex.tong.bean.tong;

import android.text.TextUtils;

import com.talvenex.tong.utils.AddressCache;
import com.talvenex.tong.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 地址
 */
public class TongAddressBean {

    private String cityName;

    private String fanName;

    private String englishName;

    private String firstLetter;
    private String enFirstLetter;

    /**
     * Groups by enFirstLetter. Sources with keys "B", "A", "B" give A:[second] and B:[first,
     * third], and a TreeMap using PinyinComparator then orders the sections. An empty source list
     * gives an empty result.
     */
    private static List<SectionTongAddressBean> getEnSectionList(List<TongAddressBean> sourceList) {

        List<SectionTongAddressBean> finalList = new ArrayList<>();
        Map<String, List<TongAddressBean>> itemMap = new HashMap<>();

        for (TongAddressBean source : sourceList) {
            List<TongAddressBean> itemList = new ArrayList<>();

            // For a key seen before, the stored list is appended in place and put back. The fresh
            // list made above is used only when the key is new.
            if (itemMap.containsKey(source.enFirstLetter)) {
                itemList = itemMap.get(source.enFirstLetter);
                itemList.add(source);
            } else {
                itemList.add(source);
            }
            itemMap.put(source.enFirstLetter, itemList);
        }

        // Sorting happens only here, because the HashMap above keeps no key order.
        TreeMap sortedMap = new TreeMap<>(new PinyinComparator() {
        });
        sortedMap.putAll(itemMap);

        for (String key : (Set<String>) sortedMap.keySet()) {
            finalList.add(new SectionTongAddressBean(key, (List<TongAddressBean>) sortedMap.get(key)));
        }


        return finalList;
    }

    /**
     * Only the exact code "en" takes the English grouping. Every other code, including "zh" and
     * "fan", groups by firstLetter.
     */
    public static List<SectionTongAddressBean> getSectionList(List<TongAddressBean> sourceList) {
        if (TextUtils.equals("en", AddressCache.INSTANCE.getLanguage("zh"))) {
            return getEnSectionList(sourceList);
        } else {
            return getZhSectionList(sourceList);
        }
    }

    /**
     * Same grouping as getEnSectionList but keyed by firstLetter. It is public, so it can be
     * called directly regardless of the language setting.
     */
    public static List<SectionTongAddressBean> getZhSectionList(List<TongAddressBean> sourceList) {
        List<SectionTongAddressBean> finalList = new ArrayList<>();
        Map<String, List<TongAddressBean>> itemMap = new HashMap<>();

        for (TongAddressBean source : sourceList) {
            List<TongAddressBean> itemList = new ArrayList<>();

            if (itemMap.containsKey(source.firstLetter)) {
                itemList = itemMap.get(source.firstLetter);
                itemList.add(source);
            } else {
                itemList.add(source);
            }
            itemMap.put(source.firstLetter, itemList);
        }

        TreeMap sortedMap = new TreeMap<>(new PinyinComparator() {
        });
        sortedMap.putAll(itemMap);

        for (String key : (Set<String>) sortedMap.keySet()) {
            finalList.add(new SectionTongAddressBean(key, (List<TongAddressBean>) sortedMap.get(key)));
        }


        return finalList;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEnFirstLetter() {
        return enFirstLetter;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getFanName() {
        return fanName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEnFirstLetter(String enFirstLetter) {
        this.enFirstLetter = enFirstLetter;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * "zh" returns cityName and "fan" returns fanName. Any other code, "en" included, falls back
     * to englishName.
     */
    public String showName() {
        String languageCode = AddressCache.INSTANCE.getLanguage("zh");
        if (TextUtils.equals("zh", languageCode)) {
            return cityName;
        } else if (TextUtils.equals("fan", languageCode)) {
            return fanName;
        }

        return englishName;
    }

    @Override
    public String toString() {
        return "TongAddressBean{" +
                "cityName='" + cityName + '\'' +
                ", fanName='" + fanName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", enFirstLetter='" + enFirstLetter + '\'' +
                '}';
    }


    /**
     * One index section: the letter key and the cities grouped under it, holding the same list
     * object built during grouping.
     */
    public static class SectionTongAddressBean {
        private String section;
        private List<TongAddressBean> itemList;

        public SectionTongAddressBean(String section, List<TongAddressBean> itemList) {
            this.section = section;
            this.itemList = itemList;
        }

        public List<TongAddressBean> getItemList() {
            return itemList;
        }

        public String getSection() {
            return section;
        }

        public void setItemList(List<TongAddressBean> itemList) {
            this.itemList = itemList;
        }

        public void setSection(String section) {
            this.section = section;
        }
    }
}
