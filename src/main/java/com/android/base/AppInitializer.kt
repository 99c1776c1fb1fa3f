/*
 * Holds app-wide setup and the Application reference used to reach a Context. init stores the
 * Application first, then installs default SmartRefreshLayout header and footer creators and
 * configures LogUtils. init or setMContext must run before getMContext or getAppContext, because
 * both read the lateinit field.
 */
package com.android.base

import android.app.Application
import android.content.Context
import com.android.base.utils.AppConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object AppInitializer {
    private lateinit var mContext: Application
    private const val LOG_TAG = "app_log"
    private const val CACHE_NAME = "api_cache"

    fun init(application: Application) {
        setMContext(application)
        initRefreshLayout()
        initLogger()
    }

    private fun initRefreshLayout() {
        // 设置全局下拉刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context)
        }

        // 设置全局上拉加载底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    private fun initLogger() {
        LogUtils.getConfig().apply {
            // Logging is switched on only when AppUtils.isAppDebug reports a debug build.
            setLogSwitch(AppUtils.isAppDebug())
            setGlobalTag(LOG_TAG)
        }
    }


    fun getCacheName(): String = CACHE_NAME

    /** The app's stored settings (language, switches). */
    fun getAppConfig(): AppConfig = AppConfig

    /**
     * Goes through getMContext, so it throws UninitializedPropertyAccessException until init or
     * setMContext has stored an Application.
     */
    fun getAppContext(): Context = getMContext().applicationContext

    fun getMContext(): Application = mContext

    fun setMContext(context: Application) {
        mContext = context
    }

}
