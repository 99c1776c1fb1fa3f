package com.talvenex.tong.utils

/** The HTML body of a news item as a whole page for a WebView. */
object HtmlUtils {
    /** UTF-8, device width, images no wider than the page; null content gives an empty body. */
    @JvmStatic
    fun wrap(content: String?): String =
        "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
            "<style>img{max-width:100%;height:auto}</style></head><body>" + (content ?: "") + "</body></html>"
}
