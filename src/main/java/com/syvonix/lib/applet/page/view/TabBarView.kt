/*
 * Builds the tab bar from a "tabBar" config: one Item for each entry of "list", each a FrameLayout
 * that holds an icon-and-label column, a badge and a red dot, added with equal width.
 * selectedIndex drives refresh, which sets each label's colour and decodes the plain or selected
 * icon from iconDir. setStyle, setItem and select all go through refresh, while badges and red
 * dots only change their own visibility. Page paths are stored without a leading "/" and ".html",
 * and lookups strip only ".html".
 */
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.syvonix.lib.applet.utils.ColorUtil
import java.io.File

/**
 * The tab bar of the applet's config ("tabBar": colours and a list of pages with text and
 * icons, the icons read from the applet's files in [iconDir]): the tab of the page shown is
 * selected; each tab can carry a badge text or a red dot.
 */
class TabBarView(context: Context, config: JsonObject, private val iconDir: String) : LinearLayout(context) {

    private val density = context.resources.displayMetrics.density

    /**
     * Holds one tab's page path, its text and icon paths (which setItem can change), and its own
     * views; init lays these views out.
     */
    inner class Item(val pagePath: String, var text: String?, var iconPath: String?, var selectedIconPath: String?) {
        val icon = ImageView(context)
        val label = TextView(context).apply { gravity = Gravity.CENTER; textSize = 10f }
        val badge = TextView(context).apply {
            visibility = View.GONE
            textSize = 10f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = GradientDrawable().apply { cornerRadius = 8 * density; setColor(Color.RED) }
        }
        val redDot = View(context).apply {
            visibility = View.GONE
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.RED) }
        }
        val view = FrameLayout(context)
    }

    val items = mutableListOf<Item>()
    var color: Int = Color.GRAY
        private set
    var selectedColor: Int = Color.BLACK
        private set
    /**
     * -1 means no tab is selected, both at start and after select with a path that matches no tab.
     */
    var selectedIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
        // Runs before any tab exists, so its refresh loop does nothing; each tab is refreshed when
        // it is added below.
        setStyle(config.str("color"), config.str("selectedColor"), config.str("backgroundColor"), config.str("borderStyle"))
        config.getAsJsonArray("list")?.forEach { element ->
            val tab = element.asJsonObject
            // For example, "/pages/home.html" is stored as "pages/home"; a missing pagePath
            // becomes an empty string.
            val item = Item(tab.str("pagePath").orEmpty().removePrefix("/").removeSuffix(".html"), tab.str("text"),
                tab.str("iconPath"), tab.str("selectedIconPath"))
            val column = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(item.icon, LayoutParams((24 * density).toInt(), (24 * density).toInt()))
                addView(item.label, LayoutParams(-2, -2))
            }
            item.view.addView(column, FrameLayout.LayoutParams(-1, -1))
            // The badge and the red dot are anchored top centre and shifted 16 dp right of centre.
            item.view.addView(item.badge, FrameLayout.LayoutParams(-2, (16 * density).toInt(), Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                .apply { leftMargin = (16 * density).toInt() })
            item.view.addView(item.redDot, FrameLayout.LayoutParams((8 * density).toInt(), (8 * density).toInt(),
                Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply { leftMargin = (16 * density).toInt() })
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(item.view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            items.add(item)
            // With selectedIndex still -1, a new tab gets the plain colour and icon.
            refresh(item)
        }
    }

    /** Whether [pagePath] is the page of one of the tabs. */
    fun isTabPage(pagePath: String): Boolean = items.any { it.pagePath == pagePath.removeSuffix(".html") }

    /** Selects the tab of [pagePath], if it has one. */
    fun select(pagePath: String) {
        // A path that matches no tab gives -1, which deselects every tab.
        selectedIndex = items.indexOfFirst { it.pagePath == pagePath.removeSuffix(".html") }
        // Refreshes every tab so that the one selected before goes back to the plain colour and
        // icon.
        items.forEach { refresh(it) }
    }

    /** New colours; an empty value keeps the colour it replaces. */
    fun setStyle(color: String?, selectedColor: String?, backgroundColor: String?, borderStyle: String?) {
        if (!color.isNullOrEmpty()) this.color = ColorUtil.parseColor(color)
        if (!selectedColor.isNullOrEmpty()) this.selectedColor = ColorUtil.parseColor(selectedColor)
        if (!backgroundColor.isNullOrEmpty()) setBackgroundColor(ColorUtil.parseColor(backgroundColor))
        if (!borderStyle.isNullOrEmpty()) {
            // "white" and "black" are keywords; any other value goes to ColorUtil. The border is a
            // 1 px stroke drawn as the bar's foreground.
            val border = if (borderStyle == "white") Color.WHITE else if (borderStyle == "black") Color.BLACK else ColorUtil.parseColor(borderStyle)
            foreground = GradientDrawable().apply { setStroke(1, border) }
        }
        // Recolours the existing tabs with the new colours.
        items.forEach { refresh(it) }
    }

    /** New text and icons of the tab [index]; an empty icon path keeps its icon, a null text its text. */
    fun setItem(index: Int, text: String?, iconPath: String?, selectedIconPath: String?) {
        // An index outside the tab list is ignored, as in setBadge and setRedDot.
        val item = items.getOrNull(index) ?: return
        // An empty string still replaces the text; only null keeps it.
        if (text != null) item.text = text
        if (!iconPath.isNullOrEmpty()) item.iconPath = iconPath
        if (!selectedIconPath.isNullOrEmpty()) item.selectedIconPath = selectedIconPath
        refresh(item)
    }

    /** Shows [text] as the badge of the tab [index]; null removes it. */
    fun setBadge(index: Int, text: String?) {
        val item = items.getOrNull(index) ?: return
        item.badge.text = text
        // An empty string still shows the badge, only with no text.
        item.badge.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    fun setRedDot(index: Int, show: Boolean) {
        // Only the dot's visibility changes; the badge is left as it is.
        items.getOrNull(index)?.redDot?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun refresh(item: Item) {
        // Compares the tab's own position with selectedIndex, so there is no selected tab while
        // selectedIndex is -1.
        val selected = items.indexOf(item) == selectedIndex
        item.label.text = item.text
        item.label.setTextColor(if (selected) selectedColor else color)
        // An empty icon path counts as none and clears the icon.
        val path = (if (selected) item.selectedIconPath else item.iconPath)?.takeIf { it.isNotEmpty() }
        // The leading "/" is dropped so the path resolves under iconDir; a missing or undecodable
        // file makes decodeFile return null, which clears the icon.
        item.icon.setImageBitmap(path?.let { BitmapFactory.decodeFile(File(iconDir, it.removePrefix("/")).absolutePath) })
    }

    /**
     * A missing or non-primitive member gives null, while numbers and booleans come back as their
     * string form.
     */
    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
