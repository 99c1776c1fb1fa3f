/*
 * Shows picker dialogs to a page and reports what the user chose. Each public method parses the
 * page's JSON `params`, builds `LinkageItem` options (or a region tree from a bundled asset), and
 * opens a single-column, multi-column, region, time or date dialog. Results go back through
 * `pageCore.sendCallback` with the caller's `callbackId`. Column changes in the multi-column
 * picker are instead published as an `onMultiPickerViewChange` event. The open multi-column dialog
 * is remembered so that `updateMultiPickerView`, called after `showMultiPickerView` and before
 * that dialog closes, can swap one column's options.
 */
package com.syvonix.lib.applet.picker.helper

import android.content.Context
import com.talvenex.tong.R
import com.syvonix.lib.applet.api.apiCancelString
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.picker.dialog.DatePickerDialog
import com.syvonix.lib.applet.page.components.picker.dialog.MultiplePickerDialog
import com.syvonix.lib.applet.page.components.picker.dialog.PickerDialog
import com.syvonix.lib.applet.page.components.picker.dialog.RegionPickerDialog
import com.syvonix.lib.applet.picker.dialog.TimePickerDialog
import com.syvonix.lib.applet.linkage.model.LinkageItem
import com.syvonix.lib.applet.linkage.model.PickerNode
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PickerHelper {

    /**
     * Holds only the most recently shown multi-column dialog. A second `showMultiPickerView`
     * replaces it, and confirm or cancel sets it to null. Being weak, it does not keep a dismissed
     * dialog alive.
     */
    private var multiplePickerDialogRef: WeakReference<MultiplePickerDialog>? = null

    fun showMultiPickerView(
        context: Context,
        params: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        try {
            val p = JSONObject(params ?: "{}")

            // Both `array` and `current` are required; if either is missing the method returns
            // without sending any callback.
            val array = p.optJSONArray("array") ?: return
            val currentArray = p.optJSONArray("current") ?: return

            val columns = mutableListOf<ArrayList<LinkageItem>>()

            for (i in 0 until array.length()) {
                // An entry that is not an array becomes an empty column. Each item is taken as its
                // string form through `optString`.
                val col = array.optJSONArray(i) ?: JSONArray()
                val items = ArrayList<LinkageItem>()
                for (j in 0 until col.length()) {
                    val item = col.optString(j)
                    items.add(LinkageItem(item))
                }

                columns.add(items)
            }

            // Exactly five start positions are read. Missing indexes default to 0 and extra ones
            // are ignored, so `current` [2,1] becomes [2,1,0,0,0].
            val selectPosList = arrayListOf(
                currentArray.optInt(0),
                currentArray.optInt(1),
                currentArray.optInt(2),
                currentArray.optInt(3),
                currentArray.optInt(4)
            )

            val headerText = p.optString("headerText")

            // The dialog is built, stored weakly and shown in one expression. Confirm and cancel
            // clear the reference so later updates find no dialog.
            multiplePickerDialogRef = WeakReference(
                MultiplePickerDialog(
                    context,
                    columns,
                    selectPosList,
                    headerText,
                    onColumnChanged = { column, pos ->
                        val obj = apiOk("onMultiPickerViewChange")
                        obj.put("column", column)
                        obj.put("current", pos)
                        pageCore.publishEvent("onMultiPickerViewChange", obj.toString())
                    },
                    onCancel = {
                        multiplePickerDialogRef = null
                        pageCore.sendCallback(callbackId, apiCancelString("showMultiPickerView"))
                    },
                    onConfirm = { posList ->
                        multiplePickerDialogRef = null
                        val obj = apiOk("showMultiPickerView")
                        obj.put("current", posList)
                        pageCore.sendCallback(callbackId, obj.toString())
                    }
                )
            ).apply {
                get()?.show()
            }

        } catch (e: Exception) {
            // Any exception, such as a `JSONException` from malformed `params`, is reported to the
            // page as a failed `showMultiPickerView`.
            e.printStackTrace()
            pageCore.sendCallback(callbackId, apiFailString("showMultiPickerView"))
        }
    }

    fun showPickerView(
        context: Context,
        params: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        try {
            val p = JSONObject(params ?: "{}")

            // Without `array` the method returns silently; `current` is optional and defaults to
            // index 0.
            val array = p.optJSONArray("array") ?: return

            val currentPos = p.optInt("current")

            val options = ArrayList<LinkageItem>()

            for (i in 0 until array.length()) {
                val item = array.optString(i)
                options.add(LinkageItem(item))
            }

            val headerText = p.optString("headerText")

            // The trailing lambda is the confirm handler. It receives the chosen position, which
            // is returned under `index`.
            PickerDialog(context, options, currentPos, headerText, onCancel = {
                pageCore.sendCallback(callbackId, apiCancelString("showPickerView"))
            }) { position ->
                val obj = apiOk("showPickerView")
                obj.put("index", position)
                pageCore.sendCallback(callbackId, obj.toString())
            }.show()

        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.sendCallback(callbackId, apiFailString("showPickerView"))
        }
    }

    fun showRegionPickerView(
        context: Context,
        params: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        // This method has no try/catch. Malformed JSON, a failed asset read or a Gson error
        // propagates to the caller, and no fail callback is sent.
        val p = JSONObject(params ?: "{}")

        val array = p.optJSONArray("array") ?: return
        val currentArray = p.optJSONArray("current") ?: return

        // The whole region tree is re-read from the bundled asset and decoded as UTF-8 on every
        // call, so the insertions below never leak into the next call.
        val modelTxt = context.assets.open("picker/fin_applet_region_json.txt")
            .use { it.readBytes() }.toString(Charsets.UTF_8)

        // `TypeToken` keeps the generic `List<PickerNode>` type so Gson can build typed nodes
        // rather than maps.
        val listType = object : TypeToken<List<PickerNode>>() {}.type
        val nodeList: MutableList<PickerNode> = gSon.fromJson(modelTxt, listType)


        val array0 = array.optJSONArray(0)
        // A label is taken only when the page's first column has more entries than the asset has
        // top-level nodes. For example, with N nodes and N+1 entries, the first entry becomes the
        // label. Otherwise the label is empty and the tree is used unchanged.
        val provinceName = if (array0 == null || array0.length() <= nodeList.size) {
            ""
        } else {
            array0.optString(0) ?: ""
        }

        // The same label is put at index 0 of every column, so the page's indexes line up with the
        // tree once it is extended.
        if (provinceName.isNotEmpty()) {
            // 创建无限制选项
            val noLimitNode = PickerNode(
                provinceName,
                ArrayList()
            )

            val noLimitGroup = PickerNode.PickerGroup(
                provinceName,
                ArrayList()
            )

            val noLimitLeaf = PickerNode.PickerGroup.PickerLeaf(provinceName)
            noLimitGroup.leaves.add(noLimitLeaf)
            noLimitNode.groups.add(noLimitGroup)

            // Leaves are inserted before the shared group is added to a node's groups. This order
            // keeps the shared group out of each node's leaf loop, so it ends with exactly one
            // leaf. The same leaf and group instances are shared by all nodes.
            nodeList.forEach { node ->
                node.groups.forEach { group ->
                    group.leaves.add(0, noLimitLeaf)
                }

                node.groups.add(0, noLimitGroup)
            }

            // The label node goes first and holds only the shared group. Choosing it therefore
            // yields the label in all three columns.
            nodeList.add(0, noLimitNode)

        }

        // Start indexes for the three columns; missing ones default to 0.
        val startPosTriple = Triple(
            currentArray.optInt(0),
            currentArray.optInt(1),
            currentArray.optInt(2)
        )

        val headerText = p.optString("headerText")

        // On confirm, names are looked up in the extended `nodeList`. The `value` array therefore
        // reports the label text when index 0 is chosen in any column.
        RegionPickerDialog(
            context,
            nodeList,
            startPosTriple,
            headerText,
            onCancel = {
                pageCore.sendCallback(callbackId, apiCancelString("showMultiPickerView"))
            }, onConfirm = { first, second, third ->
                val obj = apiOk("showMultiPickerView")
                obj.put("current", JSONArray().put(first).put(second).put(third))
                val group = nodeList[first].groups[second]
                obj.put("value", JSONArray().put(nodeList[first].name).put(group.name).put(group.leaves[third].name))
                pageCore.sendCallback(callbackId, obj.toString())
            }).show()
    }

    fun showTimePickerView(
        context: Context,
        params: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        try {
            val p = JSONObject(params ?: "{}")
            val range = p.optJSONObject("range")
            // `range` is optional; a missing `range` or key yields an empty string, which is
            // handed to `parseTimeOrDefault` with its default.
            val start = range?.optString("start") ?: ""
            val end = range?.optString("end") ?: ""
            val current = p.optString("current") ?: ""
            val headerText = p.optString("headerText")

            val options = ArrayList<LinkageItem>()

            // 解析起始时间
            val startParts = TimeUtils.parseTimeOrDefault(start, "00:00").split(":")
            // 解析结束时间
            val endParts = TimeUtils.parseTimeOrDefault(end, "23:59").split(":")

            // 构建时间选项
            val timeOptions = TimeUtils.buildTimeOptions(
                context,
                startParts[0].toInt(),
                startParts[1].toInt(),
                endParts[0].toInt(),
                endParts[1].toInt()
            )
            options.addAll(timeOptions)

            // 解析当前时间
            val currentParts = TimeUtils.parseTimeOrDefault(current, "00:00").split(":")
            val currentHour = currentParts[0].toInt()
            val currentMinute = currentParts[1].toInt()
            // The current selection is passed as display text, not as indexes. For example, 9:05
            // becomes "9" plus the hour suffix and "5" plus the minute suffix, without padding.
            val currentPosPair = Pair(
                "${currentHour}${context.getString(R.string.fin_time_picker_hour)}",
                "${currentMinute}${context.getString(R.string.fin_time_picker_minute)}"
            )

            // Results are tagged with the `showDatePickerView` API name. On confirm, the hour and
            // minute are padded through `TimeUtils.padTwoDigits` and joined with ':'.
            TimePickerDialog(
                context,
                options,
                currentPosPair,
                headerText,
                onCancel = {
                    pageCore.sendCallback(callbackId, apiCancelString("showDatePickerView"))
                },
                onConfirm = { h, m ->
                    val obj = apiOk("showDatePickerView")
                    obj.put(
                        "value",
                        "${TimeUtils.padTwoDigits(h)}:${TimeUtils.padTwoDigits(m)}"
                    )
                    pageCore.sendCallback(callbackId, obj.toString())
                }
            ).show()

        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.sendCallback(callbackId, apiFailString("showDatePickerView"))
        }
    }

    fun updateMultiPickerView(
        context: Context,
        params: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        try {
            // With no open multi-column dialog, the update is dropped and no callback is sent.
            val dialog = multiplePickerDialogRef?.get() ?: return

            val p = JSONObject(params ?: "{}")
            val array = p.optJSONArray("array") ?: return
            // `column` and `current` default to 0 when absent, so a missing `column` updates the
            // first column.
            val column = p.optInt("column")
            val current = p.optInt("current")

            val options = ArrayList<LinkageItem>()

            for (i in 0 until array.length()) {
                val item = array.optString(i)
                options.add(LinkageItem(item))
            }

            // The new options and selection are applied before the ok callback, so a failure
            // inside `updateData` sends the fail callback instead.
            dialog.updateData(column, current, options)
            pageCore.sendCallback(callbackId, apiOkString("updateMultiPickerView"))
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.sendCallback(callbackId, apiFailString("updateMultiPickerView"))
        }
    }

    fun showDatePickerView(
        context: Context,
        params: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        try {
            val p = JSONObject(params ?: "{}")
            val range = p.optJSONObject("range")
            val start = range?.optString("start") ?: ""
            val end = range?.optString("end") ?: ""
            val currentStr = p.optString("current") ?: ""
            val fields = p.optString("fields") ?: ""
            val headerText = p.optString("headerText")

            val options = ArrayList<LinkageItem>()

            // 解析日期范围
            val startParts = DateUtils.parseDateOrDefault(start, "1900-01-01").split("-")
            // The range defaults to 1900-01-01 through 2100-12-31. `getOrElse` below fills any
            // part missing after the split with the matching default, for example day "1" or "31".
            val endParts = DateUtils.parseDateOrDefault(end, "2100-12-31").split("-")

            // 解析当前日期，默认当前天
            val current = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
            val currentParts = DateUtils.parseDateOrDefault(currentStr, current).split("-")

            // 构建日期选项
            val dateOptions = DateUtils.buildDateOptions(
                context,
                startParts.getOrElse(0) { "1900" }.toInt(),
                startParts.getOrElse(1) { "1" }.toInt(),
                startParts.getOrElse(2) { "1" }.toInt(),
                endParts.getOrElse(0) { "2100" }.toInt(),
                endParts.getOrElse(1) { "12" }.toInt(),
                endParts.getOrElse(2) { "31" }.toInt()
            )
            options.addAll(dateOptions)

            // 解析当前日期
            val currentYear = currentParts.getOrElse(0) { "1900" }.toInt()
            val currentMonth = currentParts.getOrElse(1) { "1" }.toInt()
            val currentDay = currentParts.getOrElse(2) { "1" }.toInt()
            // As in the time picker, the start selection is given as label text, such as "5" plus
            // the month suffix, not as indexes.
            val currentPosTriple = Triple(
                "${currentYear}${context.getString(R.string.fin_time_picker_year)}",
                "${currentMonth}${context.getString(R.string.fin_time_picker_month)}",
                "${currentDay}${context.getString(R.string.fin_time_picker_day)}"
            )

            // `fields` picks the returned format. "month" gives year-month, "year" gives the year
            // alone, and any other value, including empty, gives year-month-day. The unused parts
            // are dropped.
            DatePickerDialog(
                context,
                options,
                currentPosTriple,
                fields,
                headerText,
                onCancel = {
                    pageCore.sendCallback(callbackId, apiCancelString("showDatePickerView"))
                },
                onConfirm = { year, month, day ->
                    val obj = apiOk("showDatePickerView")
                    obj.put(
                        "value",
                        when (fields) {
                            "month" -> "${DateUtils.padTwoDigits(year)}-${
                                DateUtils.padTwoDigits(
                                    month
                                )
                            }"

                            "year" -> DateUtils.padTwoDigits(year)
                            else -> "${DateUtils.padTwoDigits(year)}-${
                                DateUtils.padTwoDigits(
                                    month
                                )
                            }-${DateUtils.padTwoDigits(day)}"
                        }
                    )
                    pageCore.sendCallback(callbackId, obj.toString())
                }
            ).show()

        } catch (e: Exception) {
            // Errors such as a non-numeric date part from `toInt` end here and are reported as a
            // failed `showDatePickerView`.
            e.printStackTrace()
            pageCore.sendCallback(callbackId, apiFailString("showDatePickerView"))
        }
    }

}
