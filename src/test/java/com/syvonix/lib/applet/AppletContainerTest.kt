/*
 * Opens an applet screen against a service bound through AppletTestKit and waits for its container
 * to hold an app service. The asserts then trace what loading did: the info carries applet and
 * framework versions, the package was unzipped into a per-store framework directory, the zip was
 * saved in the applet store, the container is in HomeLoadState and the loading page is visible.
 */
package com.syvonix.lib.applet

import android.app.Application
import android.view.View
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.main.state.home.HomeLoadState
import com.syvonix.lib.applet.utils.StorageUtil
import com.talvenex.tong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The applet screen bound to the host's service loads an applet from the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppletContainerTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The client is set up before each test, since the test goes on to open an applet screen.
        AppletTestKit.initClient(app)
    }

    @Test
    fun containerDownloadsUnzipsAndLoadsTheService() {
        val service = AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        val container = activity.finAppletContainer

        // Loading finishes later, so the test polls until the container holds a service instead of
        // asserting at once.
        assertTrue(AppletTestKit.waitFor { container.appService != null })
        // bound to the host's service: the screen's callback is registered there
        assertEquals("demo-applet", service.listeners.single().appId)
        val info = activity.mFinAppInfo
        assertEquals("1.0.0", info.appVersion)
        assertEquals("2.40.1", info.frameworkVersion)
        // The unpacked files sit under a directory keyed by store name, framework version and
        // applet id.
        val dir = StorageUtil.getMiniAppSoFile(app, info.finStoreConfig.storeName, info.frameworkVersion, "demo-applet")
        assertTrue(File(dir, "app-config.json").isFile)
        assertTrue(File(dir, "pages/index/index.html").isFile)
        assertTrue(StoreManager.getInstance(app).appletStore.load("demo-applet")!!.path.endsWith("demo-applet.zip"))
        assertTrue(container.getCurrentFinAppletState() is HomeLoadState)
        // the loading page shows the applet's name while its service loads
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fin_applet_loading_layout)!!.visibility)
    }
}
