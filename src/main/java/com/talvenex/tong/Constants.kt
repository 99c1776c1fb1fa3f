package com.talvenex.tong

import com.android.base.utils.AppConfig

/**
 * Addresses of the H5 pages the city tab shows.
 */
object Constants {

    /**
     * The city page; its English version is the same page with the "#en" anchor.
     */
    fun cityUrl(): String {
        val url = "https://portal.example/newCity/index.html"
        return if (AppConfig.getLanguage() == "en") "$url#en" else url
    }
}
