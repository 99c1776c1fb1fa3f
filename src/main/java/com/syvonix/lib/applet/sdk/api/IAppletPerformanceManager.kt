/*
 * Declares the contract for recording applet performance events, either added whole or traced by
 * start and end calls, and for passing them to listeners registered for chosen entry types.
 * Recorded events can be read back directly or delivered through a FinCallback, and companion
 * constants name three performance levels.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.model.Performance
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface IAppletPerformanceManager {

    /**
     * 添加性能事件
     */
    fun addPerformance(performance: Performance)

    /**
     * 当开始某个事件时，需要调用该方法
     */
    fun traceEventStart(performance: Performance)

    /**
     * 当某个事件结束后，需要调用该方法
     */
    fun traceEventEnd(performance: Performance)

    /**
     * 注册性能监听器
     *
     * @param entryTypes 指定监听哪些事件
     */
    fun addPerformanceListener(entryTypes: List<String>, performanceListener: PerformanceListener)

    /**
     * 取消性能监听
     */
    fun removePerformanceListener(performanceListener: PerformanceListener)

    /**
     * 获取所有性能事件列表
     */
    fun getPerformanceList(): List<Performance>

    /**
     * 获取所有性能事件列表
     */
    fun getPerformanceList(callback: FinCallback<List<Performance>>)

    interface PerformanceListener {
        // Events arrive as a list, so one call may carry several entries.
        fun onPerformanceEvents(performances: List<Performance>)
    }

    companion object {
        const val PERFORMANCE_LEVEL_DEFAULT = 0
        const val PERFORMANCE_LEVEL_DETAIL = 1
        const val PERFORMANCE_LEVEL_DISABLE = -1

        /**
         * RUNTIME retention keeps this annotation visible to reflection while the app runs.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class PerformanceLevel
    }
}
