package com.android.base.beans

/**
 * One entry of a backend dictionary list (type, label, value).
 */
class ItemData {
    var dictType: String? = null
    var dictLabel: String? = null
    var dictValue: String? = null
}
