package com.talvenex.tong.modules.news

import android.webkit.JavascriptInterface
import com.android.base.utils.JsonUtils

class ImageJsBridge(val listener: HtmlImageListener) {

    // Called from the page's script when an image is tapped.
    @JavascriptInterface
    fun clickImage(curImage: String, listJson: String) {
        // Runs on a WebView background thread, not the main thread. The index is -1 if curImage is
        // not in the list.
        val imageList = JsonUtils.jsonToList(listJson, String::class.java)
        val index = imageList.indexOf(curImage)
        listener.showHtmlImage(index, curImage, imageList)
    }
}
