/*
 * Checks that AppInitializer.init sets the global log tag and the app context, then round-trips
 * JSON through a BaseViewModel cache: a stored list parses back into Item objects and a missing
 * key yields null.
 */
package com.android.base

import android.app.Application
import com.android.base.ui.BaseViewModel
import com.blankj.utilcode.util.LogUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Base init with the disk cache, which reads the cache name set up here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInitializerTest {

    /**
     * Target type for the cached JSON; its id and title match the JSON keys.
     */
    class Item(val id: Int, val title: String)

    @Test
    fun initSetsLoggerAndCacheRoundTrips() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.init(app)
        assertEquals("app_log", LogUtils.getConfig().globalTag)
        assertEquals(app, AppInitializer.getAppContext())

        val vm = BaseViewModel(app)
        vm.putCache("items", "[{\"id\":1,\"title\":\"a\"},{\"id\":2,\"title\":\"b\"}]")
        /**
         * Only the ids are compared, which is enough to show both entries parsed and kept their
         * order.
         */
        assertEquals(listOf(1, 2), vm.getCacheList("items", Item::class.java).map { it.id })
        assertEquals(null, vm.getCache("missing", Item::class.java))
    }
}
