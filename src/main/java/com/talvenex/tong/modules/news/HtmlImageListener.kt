/*
 * Receives a tapped HTML image together with its index and the full image list.
 */
package com.talvenex.tong.modules.news

interface HtmlImageListener {
    fun showHtmlImage(index: Int, curImageUrl: String, imageList: MutableList<String>)
}
