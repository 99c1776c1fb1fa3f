package com.talvenex.tong.modules.login

import com.talvenex.tong.bean.AreaCodeBean

/**
 * Sorts area codes by their pinyin letter; "@" entries go first and "#" entries last, the same
 * rule as the legacy ui.login.AreaCodeComparator.
 */
class AreaCodeComparator : Comparator<AreaCodeBean> {
    override fun compare(o1: AreaCodeBean, o2: AreaCodeBean): Int {
        return if (o1.pinYin == o2.pinYin) {
            0
        } else if (o1.pinYin == "@" || o2.pinYin == "#") {
            -1
        } else if (o1.pinYin == "#" || o2.pinYin == "@") {
            1
        } else {
            o1.pinYin.compareTo(o2.pinYin)
        }
    }
}
