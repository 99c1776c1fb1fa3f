/*
 * Drives a minimal BaseBindingActivity subclass through its lifecycle with Robolectric. One test
 * checks that opting in to the event bus registers the screen on setup, delivers posts to its
 * Subscribe method and unregisters it on destroy; the other checks that loading hidden while the
 * screen is stopped does not come back on return.
 */
package com.android.base

import android.view.View
import android.widget.FrameLayout
import com.android.base.ui.activity.BaseBindingActivity
import androidx.viewbinding.ViewBinding
import android.app.Application
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Binding screen base with event-bus opt-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseBindingActivityTest {

    /**
     * Smallest concrete screen: a bare FrameLayout root, no status bar setup and the event bus
     * enabled.
     */
    class Screen : BaseBindingActivity<ViewBinding>() {
        var received: String? = null

        /**
         * Builds the binding by hand so no layout file is needed; getRoot returns the same
         * FrameLayout every time.
         */
        override fun initViewBinding(): ViewBinding {
            val root = FrameLayout(this)
            return object : ViewBinding {
                override fun getRoot(): View = root
            }
        }

        override fun enableInitStatusBar() = false

        override fun enableEvenBus() = true

        /**
         * String posts reach this method because the screen is registered on the default bus.
         */
        @Subscribe
        fun onText(text: String) {
            received = text
        }
    }

    @Test
    fun optedInScreenGetsEventsUntilDestroyed() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        assertTrue(EventBus.getDefault().isRegistered(screen))
        EventBus.getDefault().post("hello")
        assertEquals("hello", screen.received)
        // The binding root is expected as the first child of the content frame, so the base sets
        // it as the content view.
        assertEquals(screen.viewBinding.root, screen.findViewById<View>(android.R.id.content).let { (it as FrameLayout).getChildAt(0) })
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(screen))
    }

    @Test
    fun loadingHiddenWhileInTheBackgroundStaysHiddenOnReturn() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        screen.showLoading()
        controller.pause().stop()
        screen.hideLoading() // the request ends while the screen is in the background
        controller.start().resume()
        screen.supportFragmentManager.executePendingTransactions()
        // The test expects no fragment at all after resume, so nothing shown by showLoading is
        // still attached.
        assertTrue(screen.supportFragmentManager.fragments.isEmpty())
        controller.pause().stop().destroy()
    }
}
