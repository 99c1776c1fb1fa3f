/*
 * Builds the hour and minute option tree for the time picker between a minimum and a maximum time,
 * and checks strings of the form hours:minutes. Each hour from minHour to maxHour becomes a
 * LinkageItem labeled with the hour suffix. Each of those holds minute items labeled with the
 * minute suffix. Only the first hour starts at minMinute and only the last hour stops at
 * maxMinute.
 */
package com.syvonix.lib.applet.picker.helper

import android.content.Context
import com.talvenex.tong.R
import com.syvonix.lib.applet.linkage.model.LinkageItem

object TimeUtils {

    /**
     * Hours of one or two digits from 0 to 23 and minutes from 0 to 59 are accepted. For example,
     * "9:5" and "23:59" pass, while "24:00" and "12:60" return defValue.
     */
    fun parseTimeOrDefault(value: String, defValue: String): String =
        if (Regex("^(([0-1]?[0-9])|([2][0-3])):([0-5]?[0-9])$").matches(value)) value else defValue

    fun buildTimeOptions(
        context: Context,
        minHour: Int,
        minMinute: Int,
        maxHour: Int,
        maxMinute: Int
    ): List<LinkageItem> {
        val list = mutableListOf<LinkageItem>()
        // If minHour is greater than maxHour, the range is empty and an empty list is returned.
        for (hour in minHour..maxHour) {
            val hourItem = LinkageItem("$hour${context.getString(R.string.fin_time_picker_hour)}")
            when (hour) {
                minHour -> {
                    // The first hour runs from minMinute to 59, or to maxMinute when it is also the
                    // last hour. A minMinute above 59 gives it no minutes.
                    for (minute in minMinute..(if (hour == maxHour) maxMinute else 59)) {
                        hourItem.subLevelList.add(
                            LinkageItem(
                                "$minute${context.getString(
                                    R.string.fin_time_picker_minute
                                )}"
                            )
                        )
                    }
                }
                maxHour -> {
                    // A negative maxMinute leaves the last hour without any minute items.
                    if (maxMinute >= 0) {
                        for (minute in 0..maxMinute) {
                            hourItem.subLevelList.add(
                                LinkageItem(
                                    "$minute${context.getString(
                                        R.string.fin_time_picker_minute
                                    )}"
                                )
                            )
                        }
                    }
                }
                else -> {
                    // Hours strictly between the bounds get all 60 minutes, from 0 to 59.
                    for (minute in 0..59) {
                        hourItem.subLevelList.add(
                            LinkageItem(
                                "$minute${context.getString(
                                    R.string.fin_time_picker_minute
                                )}"
                            )
                        )
                    }
                }
            }
            list.add(hourItem)
        }
        return list
    }

    /**
     * Pads a one-character string to two digits, so "5" becomes "05". Other lengths come back
     * unchanged.
     */
    fun padTwoDigits(value: String): String = if (value.length == 1) "0$value" else value
}
