package com.talvenex.tong

/**
 * Addresses shared by the news screens.
 */
object AppConstants {

    /**
     * Base of the news detail page: the news id and "&lang=" follow it.
     */
    fun getNewsBaseUrl(): String = "http://news.example/m/detail/index.html?id="
}
