/*
 * Formats parts of the current date from a fresh Calendar in the default time zone, and measures
 * elapsed seconds since a millisecond timestamp. Each call reads the clock anew.
 */
package com.android.base.utils

import java.util.Calendar

object DateUtils {

    /**
     * 月份的缩写
     */
    fun getMonthAbbr(): String {
        val calendar = Calendar.getInstance()
        val currentMonth = calendar[Calendar.MONTH]
        // Calendar.MONTH is zero-based, so it indexes the array directly: January is 0.
        return arrayOf("Jan.", "Feb.", "Mar.", "Apr.", "May", "Jun.", "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec.")[currentMonth]
    }

    /**
     * 当天星期的中文
     */
    fun getWeekdayChinese(): String {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 maps Monday to 1 and
        // Sunday to 0, which falls to else.
        return when (calendar[Calendar.DAY_OF_WEEK] - 1) {
            1 -> "星期一"
            2 -> "星期二"
            3 -> "星期三"
            4 -> "星期四"
            5 -> "星期五"
            6 -> "星期六"
            else -> "星期日"
        }
    }

    /**
     * 当天星期的英文(缩写)
     */
    fun getWeekdayEnglish(): String {
        val calendar = Calendar.getInstance()
        return when (calendar[Calendar.DAY_OF_WEEK] - 1) {
            1 -> "MON."
            2 -> "TUES."
            3 -> "WED."
            4 -> "THUR."
            5 -> "FRI."
            6 -> "SAT."
            else -> "SUN."
        }
    }

    /**
     * 当天日期
     */
    fun getDayOfMonth(): String {
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        // Pads to two digits, so 7 gives "07".
        return if (day < 10) "0$day" else day.toString()
    }

    /**
     * 获取当前年月字符串 格式为：yyyy.MM
     */
    fun getYearMonth(): String {
        val year = Calendar.getInstance()[Calendar.YEAR]
        // Year and month come from two separate Calendar instances, so a call exactly at a year
        // change can mix two moments.
        var month = Calendar.getInstance()[Calendar.MONTH]
        val result: String
        // Converts the zero-based month to 1–12. Month 2 becomes 3 and formats as "<year>.03".
        month += 1
        result = if (month < 10) "$year.0$month" else "$year.$month"
        return result
    }

    /**
     * 获取两个时间之间的秒数
     */
    fun getSecondsSince(lastTime: Long): Long {
        // Integer division truncates, so 2999 ms gives 2. A lastTime in the future gives a
        // negative result.
        return (System.currentTimeMillis() - lastTime) / 1000
    }
}
