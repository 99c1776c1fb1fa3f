/*
 * Turns a name into a single uppercase index letter by converting it to pinyin tokens and taking
 * the first character; anything that is not A to Z falls under 其他.
 */
package com.talvenex.tong.utils

import java.util.regex.Pattern

object PinyinInitialHelper {
    fun getInitialLetter(name: String?): String {
        var result: String
        if (name != null && name.length > 0) {
            // Only the first character of the converted uppercase string counts. An empty or null
            // token list yields "%", which fails the A-Z check and gives 其他.
            result = toPinyinUpper(name)[0].toString() + ""
            result = if (Pattern.compile("[a-zA-Z]").matcher(result).matches()) {
                "" + result
            } else {
                "其他"
            }
        } else {
            // A null or empty name returns a single space.
            result = " "
        }
        return result
    }

    private fun toPinyinUpper(c: String): String {
        val converter = PinyinConverter.getInstance()!!


        val ext_c_p = converter.toTokens(c)


        var sb = StringBuilder()
        if (ext_c_p != null && ext_c_p.size > 0) {
            for (m in ext_c_p) {
                // Tokens of type 2 add their target text; all others add their source text.
                if (2 == m.type) {
                    sb.append(m.target)
                } else {
                    sb.append(m.source)
                }
            }
        } else {
            sb.append("%")
        }
        return sb.toString().uppercase()
    }
}
