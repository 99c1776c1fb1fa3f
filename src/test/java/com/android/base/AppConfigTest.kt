/*
 * Runs AppConfig against a Robolectric application: the language setters and getters round-trip,
 * and function flags come from a saved FuncControllerBean until the config is cleared, after which
 * fallbacks apply.
 */
package com.android.base

import android.app.Application
import com.android.base.beans.FuncControllerBean
import com.android.base.utils.AppConfig
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app config store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigTest {

    @Before
    fun setUp() {
        // Runs before each test, so every AppConfig call finds Utils bound to the test
        // application.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun languageIsStoredAndTraditionalReadsAsFan() {
        // With an empty default passed in, the test expects an empty language back.
        assertEquals("", AppConfig.getLanguage(""))
        AppConfig.setLanguageTraditional()
        assertEquals("fan", AppConfig.getCurrentLanguage())
        AppConfig.resetLanguageToEnglish()
        assertEquals("en", AppConfig.getLanguage())
    }

    @Test
    fun functionFlagsFallBackWhenCleared() {
        val bean = FuncControllerBean()
        bean.setIndexTopTabNum("0")
        bean.setAppGrayTheme(true)
        AppConfig.saveFuncController(bean)
        assertEquals(0, AppConfig.getIndexTopTab())
        assertTrue(AppConfig.isGrayMode())

        AppConfig.saveConfig(null)
        assertNull(AppConfig.getFuncController())
        // Once the config is cleared, the top tab reads 2 and shake is on, the fallbacks the test
        // expects when no bean is stored.
        assertEquals(2, AppConfig.indexTopTab)
        assertTrue(AppConfig.isShakeEnabled())
    }
}
