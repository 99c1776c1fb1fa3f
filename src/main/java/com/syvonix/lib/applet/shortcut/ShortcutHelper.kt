/*
 * Pins a home-screen shortcut that reopens a release applet at its current page. On success it
 * shows a guide dialog, and on failure it shows a toast. createShortcut chooses the path by API
 * level: from 26 the platform ShortcutManager is used, and below that the androidx compat manager
 * is used. Both paths skip non-release or untitled applets and take the icon from the cached
 * avatar. Both build a router URL and an explicit VIEW intent to UrlRouterActivity, and both use
 * the applet id as the shortcut id.
 */
package com.syvonix.lib.applet.shortcut

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import androidx.annotation.RequiresApi

import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.helpers.compressToTargetSize
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.shortcut.dialog.ShortcutGuideDialog

object ShortcutHelper {

    @JvmStatic
    fun createShortcut(context: Context, appInfo: FinAppInfo, appletCurrentPath: String) {
        // Pinning through the platform ShortcutManager.requestPinShortcut exists only from API 26,
        // so older devices go through ShortcutManagerCompat.
        if (Build.VERSION.SDK_INT < 26) {
            createShortcutCompat(context, appInfo, appletCurrentPath)
        } else {
            createPinnedShortcut(context, appInfo, appletCurrentPath)
        }
    }

    @RequiresApi(26)
    private fun createPinnedShortcut(context: Context, info: FinAppInfo, appletCurrentPath: String) {
        // 只有 release 版小程序支持创建快捷方式
        if ((info.appType ?: "") != "release") {
            return
        }
        // title 为空时不创建快捷方式
        val title =  info.appTitle ?: ""
        if (title.isBlank()) {
            return
        }
        // 使用小程序 icon 作为快捷方式的图标, 如果获取失败则图标为空
        val icon = try {
            val file = ImageLoader.get(context).getDiskCacheFile(info.appAvatar ?: "")
            val src = BitmapFactory.decodeFile(file.absolutePath)?.compressToTargetSize(100 * 1024, 0.8f)
            Icon.createWithBitmap(src)
        } catch (e: Exception) {
            null
        }
        // 构造快捷方式打开小程序所用的 URL
        val sb = StringBuilder().append(context.getString(R.string.fin_applet_router_url_scheme))
            .append("://applet/appid/")
            .append(info.appId ?: "")
        // 拼接小程序当前路径
        sb.append("?path=").append(Uri.encode(appletCurrentPath, "/"))
        // Example: appId abc with path pages/detail?id=1 gives
        // <scheme>://applet/appid/abc?path=pages/detail%3Fid%3D1. The slashes are kept by the
        // allow list passed to Uri.encode.
        val url = sb.toString()

        val intent = Intent()
        // The explicit component sends the intent to the router activity in this package, even if
        // other apps handle the same scheme.
        intent.component =
            ComponentName(context.packageName, "com.syvonix.lib.applet.modules.urlrouter.UrlRouterActivity")
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        try {
            // The applet id is the shortcut id, and hasShortcut matches on it, so each applet has
            // at most one shortcut with this id.
            val shortcutInfoBuilder = ShortcutInfo.Builder(context, info.appId ?: "")
            if (null != icon) {
                shortcutInfoBuilder.setIcon(icon)
            }
            val shortcutInfo = shortcutInfoBuilder
                .setIntent(intent)
                .setLongLabel(title)
                .setShortLabel(title)
                .build()
            val hasPinned = hasShortcut(context, info.appId ?: "")
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
            // ret is the boolean from whichever call runs. A successful update therefore also
            // shows the guide dialog, just as a new pin request does.
            val ret = if (hasPinned) {
                // 检测到添加了相同的快捷方式，会更新该快捷方式
                shortcutManager.updateShortcuts(listOf(shortcutInfo))
            } else {
                shortcutManager.requestPinShortcut(shortcutInfo, null)
            }
            if (ret) {
                showShortcutGuide(context, info)
            } else {
                Toast.makeText(context, context.getString(R.string.fin_applet_more_menu_desktop_fail), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Errors from the builder, such as an empty id, and errors from the shortcut manager
            // are only logged. The user then sees neither the guide nor the toast.
            e.printStackTrace()
        }
    }

    private fun createShortcutCompat(context: Context, info: FinAppInfo, appletCurrentPath: String) {
        // 只有 release 版小程序支持创建快捷方式
        if ((info.appType ?: "") != "release") {
            return
        }
        val title = info.appTitle ?: ""
        if (title.isBlank()) {
            return
        }
        // 使用小程序 icon 作为快捷方式的图标, 如果获取失败则图标为空
        val icon = try {
            val file = ImageLoader.get(context).getDiskCacheFile(info.appAvatar ?: "")
            val src = BitmapFactory.decodeFile(file.absolutePath)?.compressToTargetSize(100 * 1024, 0.8f)
            // In this path a failed decode makes src null, and !! throws. The catch below then
            // leaves the icon out.
            IconCompat.createWithBitmap(src!!)
        } catch (e: Exception) {
            null
        }
        // 构造快捷方式打开小程序所用的 URL
        val sb = StringBuilder().append(context.getString(R.string.fin_applet_router_url_scheme))
            .append("://applet/appid/")
            .append(info.appId ?: "")
        // 拼接小程序当前路径
        sb.append("?path=").append(Uri.encode(appletCurrentPath, "/"))
        val url = sb.toString()

        val intent = Intent()
        intent.component =
            ComponentName(context.packageName, "com.syvonix.lib.applet.modules.urlrouter.UrlRouterActivity")
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        try {
            val shortcutInfoBuilder = ShortcutInfoCompat.Builder(context, info.appId ?: "")
            if (null != icon) {
                shortcutInfoBuilder.setIcon(icon)
            }
            val shortcutInfo = shortcutInfoBuilder
                .setIntent(intent)
                .setLongLabel(title)
                .setShortLabel(title)
                .build()
            // This path does not check for an existing shortcut. ShortcutManagerCompat returns
            // false when the launcher does not accept pin requests, and that shows the failure
            // toast.
            val ret = ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
            if (ret) {
                showShortcutGuide(context, info)
            } else {
                Toast.makeText(context, context.getString(R.string.fin_applet_more_menu_desktop_fail), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否已经创建了该 id 的快捷方式
     */
    private fun hasShortcut(context: Context, id: String): Boolean {
        // The method returns true if either the pinned-shortcut list or the launcher favorites
        // query reports the id.
        var bool = findPinnedShortcut(context, id) != null
        // 未找到已固定的快捷方式时，再查询 launcher 的 favorites 表（只能判断是否存在，无法获取快捷方式）
        if (!bool) {
            // Only launchers that expose this com.android.launcher3 provider can answer. Rows are
            // matched by a title column equal to the id, and a SecurityException is treated like
            // no result.
            val uri = Uri.parse("content://com.android.launcher3.settings/favorites?notify=true")
            val cursor = try {
                context.contentResolver.query(uri, null, "title=?", arrayOf(id), null)
            } catch (e: SecurityException) {
                null
            }
            // A null cursor, as when that provider is absent or not readable, counts as zero matches.
            val count = cursor?.count ?: 0
            cursor?.close()
            bool = count > 0
        }
        return bool
    }

    private fun findPinnedShortcut(context: Context, id: String) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            shortcutManager?.pinnedShortcuts?.firstOrNull { it.id == id }
        } else {
            null
        }

    private fun showShortcutGuide(context: Context, info: FinAppInfo) {
        ShortcutGuideDialog(context, info).show()
    }
}
