/*
 * Builds the year, month and day option tree for a date picker between a minimum and a maximum
 * date, and checks whether a string is a date in one of three patterns. buildDateOptions creates
 * one LinkageItem per year, addMonths fills in that year's months, and addDays fills in each
 * month's days. Each label is the number followed by a localized year, month or day suffix. Only
 * the first year starts at minMonth and only the first month starts at minDay. Only the last year
 * and month are cut short at maxMonth and maxDay.
 */
package com.syvonix.lib.applet.picker.helper

import android.content.Context
import androidx.annotation.IntRange
import com.talvenex.tong.R
import com.syvonix.lib.applet.linkage.model.LinkageItem
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {

    private val dateFormats = arrayListOf<String>("yyyy", "yyyy-MM", "yyyy-MM-dd")

    /** Returns [value] if it exactly matches one of the supported date formats, otherwise [defValue]. */
    fun parseDateOrDefault(value: String, defValue: String): String {
        for (pattern in dateFormats) {
            val format = SimpleDateFormat(pattern, Locale.CHINA)
            try {
                val date = format.parse(value)
                // Formatting the parsed date back and comparing it rejects lenient parses. For
                // example, "2024-1-5" parses under yyyy-MM-dd but formats back as "2024-01-05", so
                // it does not match. A parse exception is ignored and the next pattern is tried.
                if (date != null && format.format(date) == value) {
                    return value
                }
            } catch (e: Exception) {
            }
        }
        return defValue
    }

    fun buildDateOptions(
        context: Context,
        minYear: Int, minMonth: Int, minDay: Int,
        maxYear: Int, maxMonth: Int, maxDay: Int
    ): List<LinkageItem> {
        val list = mutableListOf<LinkageItem>()
        // If minYear is greater than maxYear, the range is empty and an empty list is returned.
        for (year in minYear..maxYear) {
            val yearItem = LinkageItem("$year${context.getString(R.string.fin_time_picker_year)}")
            addMonths(context, year, yearItem, minYear, minMonth, minDay, maxYear, maxMonth, maxDay)
            list.add(yearItem)
        }
        return list
    }

    private fun addMonths(
        context: Context,
        year: Int, yearItem: LinkageItem,
        minYear: Int, minMonth: Int, minDay: Int,
        maxYear: Int, maxMonth: Int, maxDay: Int
    ) {
        // The branches are checked in order, so when minYear equals maxYear the minYear branch
        // handles that single year and caps its months at maxMonth.
        when (year) {
            minYear -> {
                for (month in minMonth..(if (minYear == maxYear) maxMonth else 12)) {
                    val monthItem =
                        LinkageItem("$month${context.getString(R.string.fin_time_picker_month)}")
                    addDays(
                        context,
                        year,
                        month,
                        monthItem,
                        minYear,
                        minMonth,
                        minDay,
                        maxYear,
                        maxMonth,
                        maxDay
                    )
                    yearItem.subLevelList.add(monthItem)
                }
            }
            maxYear -> {
                // The last year, when it differs from the first, always starts at month 1.
                for (month in 1..maxMonth) {
                    val monthItem =
                        LinkageItem("$month${context.getString(R.string.fin_time_picker_month)}")
                    addDays(
                        context,
                        year,
                        month,
                        monthItem,
                        minYear,
                        minMonth,
                        minDay,
                        maxYear,
                        maxMonth,
                        maxDay
                    )
                    yearItem.subLevelList.add(monthItem)
                }
            }
            else -> {
                // Years strictly between the bounds get all twelve months.
                for (month in 1..12) {
                    val monthItem =
                        LinkageItem("$month${context.getString(R.string.fin_time_picker_month)}")
                    addDays(
                        context,
                        year,
                        month,
                        monthItem,
                        minYear,
                        minMonth,
                        minDay,
                        maxYear,
                        maxMonth,
                        maxDay
                    )
                    yearItem.subLevelList.add(monthItem)
                }
            }
        }
    }

    private fun addDays(
        context: Context,
        year: Int, month: Int,
        monthItem: LinkageItem,
        minYear: Int, minMonth: Int, minDay: Int,
        maxYear: Int, maxMonth: Int, maxDay: Int
    ) {
        when {
            (year == minYear && month == minMonth) -> {
                // The first month runs from minDay to the end of the month (or to maxDay when it is
                // also the last month), e.g. February 2024 with minDay 20 gives days 20 to 29.
                for (day in minDay..(if (year == maxYear && month == maxMonth) maxDay else daysInMonth(year, month))) {
                    monthItem.subLevelList.add(
                        LinkageItem(
                            "$day${context.getString(
                                R.string.fin_time_picker_day
                            )}"
                        )
                    )
                }
            }
            (year == maxYear && month == maxMonth) -> {
                // The last month, when it is not also the first, runs from day 1 to maxDay, for
                // example days 1 to 15 when maxDay is 15.
                for (day in 1..maxDay) {
                    monthItem.subLevelList.add(
                        LinkageItem(
                            "$day${context.getString(
                                R.string.fin_time_picker_day
                            )}"
                        )
                    )
                }
            }
            else -> {
                // Any other month gets its full length, for example 28 days for February 2023.
                for (day in 1..daysInMonth(year, month)) {
                    monthItem.subLevelList.add(
                        LinkageItem(
                            "$day${context.getString(
                                R.string.fin_time_picker_day
                            )}"
                        )
                    )
                }
            }
        }
    }

    /**
     * A month outside 1 to 12 returns 0, which makes the caller's day range 1..0 empty, so that
     * month gets no days.
     */
    private fun daysInMonth(year: Int, @IntRange(from = 1, to = 12) month: Int): Int =
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> {
                // This is the Gregorian leap-year rule. Because && binds tighter than ||, 2024 and
                // 2000 give 29, while 1900 gives 28.
                if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) 29 else 28

            }
            else -> 0
        }

    /**
     * Only one-character strings get a leading zero, so "7" becomes "07". Empty and longer strings
     * come back unchanged.
     */
    fun padTwoDigits(value: String): String = if (value.length == 1) "0$value" else value
}
