package com.talvenex.tong.utils;

import java.util.Comparator;

/**
 * Orders section letters A to Z; "@" goes first and "#" last (the rule of AreaCodeComparator).
 */
public class PinyinComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        if (o1.equals(o2)) {
            return 0;
        } else if (o1.equals("@") || o2.equals("#")) {
            return -1;
        } else if (o1.equals("#") || o2.equals("@")) {
            return 1;
        } else {
            return o1.compareTo(o2);
        }
    }
}
