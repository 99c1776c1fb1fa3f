/*
 * Watches layout changes and reports page visibility: when the container's current page core
 * differs from the last one seen, it reports the old core hidden and the new core shown. Each
 * report dispatches the matching event on the page core, then records an event with the app info,
 * API server, page id, path and current time. The only state is currentPageCore, so repeated
 * layout passes on the same page report nothing.
 */
package com.syvonix.lib.applet.page

import android.view.View
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.helpers.NumberUtils

/**
 * 监听页面切换上报页面显示/隐藏日志
 */
class PageChangeListener(private val activity: FinAppHomeActivity) :
    View.OnLayoutChangeListener {

    companion object {
        private const val TAG = "OnPageChangeListener"
    }

    /**
     * Last page reported as shown. It is null until the first layout change that finds a page, so
     * the first show has no hide before it.
     */
    private var currentPageCore: PageCore? = null

    /**
     * Read through the activity on every access rather than cached.
     */
    private val mFinAppletContainer: FinAppletContainer
        get() = activity.finAppletContainer

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A null anywhere in this chain ends the call without touching currentPageCore, so the
        // next non-null page is compared with the last one reported.
        val pageCore = mFinAppletContainer.pageManager?.currentPage?.currentPageCore
        if (pageCore == null) {
            FinAppTrace.d(TAG, "onLayoutChange pageCore is null")
            return
        }
        FinAppTrace.d(
            TAG,
            "onLayoutChange pageCore pageId : ${pageCore.pageWebView.viewId} & pagePath : ${pageCore.path}"
        )
        if (isSamePage(currentPageCore, pageCore)) {
            FinAppTrace.d(TAG, "onLayoutChange isSamePage")
            return
        }
        // The old page's closeType is set from the new page's openType before the hide is
        // reported, so the hide carries how the new page was opened.
        currentPageCore?.let {
            it.closeType = pageCore.openType
            reportPageHide(it)
        }
        // Hide, then update, then show: the old page is always reported hidden before the new page
        // is reported shown.
        currentPageCore = pageCore
        reportPageShow(pageCore)
    }

    /**
     * 是否是相同页面
     * @param one     PageCore
     * @param another PageCore
     * @return boolean 是否是同一个页面，该判断只是针对当前浏览的页面和即将要显示的页面
     */
    private fun isSamePage(one: PageCore?, another: PageCore?): Boolean {
        // True only when both are non-null and match on both path and web view id. Two null cores
        // give false. The same path with ids 3 and 4 also gives false, because these are two
        // instances of that page.
        if (one != null || another != null) {

            if (one == null) return false
            return if (another == null) false else one.path == another.path && one.pageWebView.viewId == another.pageWebView.viewId
        }
        return false
    }

    /**
     * Dispatches the hide to the page before recording it. Nullable app fields are passed as empty
     * strings.
     */
    private fun reportPageHide(pageCore: PageCore) {
        val pageId = pageCore.pageWebView.viewId
        val pagePath = pageCore.path
        FinAppTrace.d(
            TAG,
            "onPageHide pageId : $pageId & pagePath : $pagePath"
        )
        pageCore.dispatchPageHide()
        val finAppInfo = activity.mFinAppInfo
        eventRecorder.recordPageHideEvent(
            finAppInfo.appId ?: "", finAppInfo.appVersion ?: "",
            NumberUtils.orZero(finAppInfo.sequence),
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            mFinAppletContainer.storeConfig.apiServer, pageId.toString(), pagePath, System.currentTimeMillis()
        )
    }

    /**
     * Mirrors reportPageHide, but dispatches and records a show event instead.
     */
    private fun reportPageShow(pageCore: PageCore) {
        val pageId = pageCore.pageWebView.viewId
        val pagePath = pageCore.path
        FinAppTrace.d(
            TAG,
            "onPageShow pageId : $pageId & pagePath : $pagePath"
        )
        pageCore.dispatchPageShow()
        val finAppInfo = activity.mFinAppInfo
        eventRecorder.recordPageShowEvent(
            finAppInfo.appId ?: "", finAppInfo.appVersion ?: "",
            NumberUtils.orZero(finAppInfo.sequence),
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            mFinAppletContainer.storeConfig.apiServer, pageId.toString(), pagePath, System.currentTimeMillis()
        )
    }

}
