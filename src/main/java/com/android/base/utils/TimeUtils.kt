package com.android.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the backend's "yyyy-MM-dd HH:mm:ss" time strings for display. A string that does not
 * parse is shown as it came.
 */
object TimeUtils {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    private fun parse(time: String?): Date? {
        if (time.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time)
        } catch (e: ParseException) {
            null
        }
    }

    /** "刚刚", "n分钟前", "n小时前", "n天前" within a week, the date after that. */
    @JvmStatic
    fun formatRelative(time: String?): String {
        val date = parse(time) ?: return time ?: ""
        val diff = System.currentTimeMillis() - date.time
        val minute = 60 * 1000L
        val hour = 60 * minute
        val day = 24 * hour
        return when {
            diff < minute -> "刚刚"
            diff < hour -> "${diff / minute}分钟前"
            diff < day -> "${diff / hour}小时前"
            diff < 7 * day -> "${diff / day}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        }
    }

    /** Month, day and time: "MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(time: String?): String {
        val date = parse(time) ?: return time ?: ""
        return SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
    }

    /** Date and time without seconds: "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTimestamp(time: String?): String {
        val date = parse(time) ?: return time ?: ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
    }
}
