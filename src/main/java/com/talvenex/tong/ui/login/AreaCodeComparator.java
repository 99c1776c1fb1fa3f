/*
 * Orders area-code entries by sortLetters so that "@" comes first, "#" comes last, and other
 * letters follow plain string order; both sortLetters must be non-null.
 */
package com.talvenex.tong.ui.login;

import java.util.Comparator;

public class AreaCodeComparator implements Comparator<AreaCodeSortModel> {
    @Override
    public int compare(AreaCodeSortModel o1, AreaCodeSortModel o2) {
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@")
                || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#")
                || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }

}
