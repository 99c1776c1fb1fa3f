package com.talvenex.tong

import android.os.Looper
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import com.android.base.utils.AppConfig
import com.talvenex.tong.dialogs.AgreementDialog
import com.talvenex.tong.modules.enter.GuideActivity
import com.talvenex.tong.modules.enter.SplashActivity
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.modules.news.NewsActivity
import com.talvenex.tong.modules.person.feedback.FeedbackActivity
import com.talvenex.tong.databinding.DialogPrivateAgreeBinding
import event.ShakeEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The application's init chain, the splash, the guide and the main shell. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun setUp() {
        TestBackend.start()
        // Preferences are cached in statics that outlive one test: start each as a first run.
        AppConfig.setAgreePrivacy(false)
        AppConfig.saveConfig(null)
        // utilcode tracks activities through the first test's application: hand it this one.
        com.blankj.utilcode.util.Utils.init(app)
        // The launch throttle keeps its last time in a static, while the fake clock restarts.
        Class.forName("com.android.base.utils.ContextExtKt").getDeclaredField("time").apply { isAccessible = true }.setLong(null, 0L)
    }

    private fun idle(ms: Long) {
        // Requests answer on OkHttp's threads; let them post back to the main looper.
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun bootRunsTheInitChainAndAShakeOpensFeedback() {
        assertTrue(EventBus.getDefault().isRegistered(app))
        // Robolectric's locale is en-US, so the first start picks English for the app.
        assertEquals("en", app.resources.configuration.locales[0].language)
        assertNotNull(app.daoSession.localUserDao)
        Robolectric.buildActivity(MainActivityV2::class.java).setup()
        EventBus.getDefault().post(ShakeEvent())
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun firstRunAsksConsentThenOpensTheGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(300)
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
        assertTrue(splash.isShowGuideView)
        idle(6000)
        // The count-down ends while the consent is open, so the splash stays.
        assertFalse(splash.isFinishing)
        clickAgree(dialog)
        assertTrue(AppConfig.isAgreePrivacy())
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    private fun clickAgree(dialog: AgreementDialog) {
        DataBindingUtil.findBinding<DialogPrivateAgreeBinding>(dialog.requireView())!!.textOne.performClick()
    }

    @Test
    fun laterRunsGoToTheMainShellWhenTheCountDownEnds() {
        AppConfig.setAgreePrivacy(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(3000)
        assertFalse(splash.isFinishing)
        idle(2500)
        assertEquals(MainActivityV2::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun splashStoresTheStartUpConfiguration() {
        AppConfig.setAgreePrivacy(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1500)
        assertNotNull(AppConfig.getFuncController())
    }

    @Test
    fun mainShellSwitchesTabsAndFollowsADeepLink() {
        val intent = android.content.Intent(app, MainActivityV2::class.java)
            .putExtra("targetType", "news").putExtra("url", "http://127.0.0.1/h5/detail/1")
        val main = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()
        main.viewBinding.tvLife.performClick()
        assertEquals(3, main.viewBinding.viewPager.currentItem)
        assertTrue(main.viewBinding.tvLife.isSelected)
        assertFalse(main.viewBinding.tvHome.isSelected)
        idle(600)
        assertEquals(NewsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
