/*
 * Calls PushMessageHelper.handleClick with the application context. An empty UMessage must start
 * nothing. A message with targetType news and url 1001 must start MainActivityV2 in a new task,
 * carrying that url as an extra.
 */
package com.talvenex.tong.utils

import android.content.Intent
import com.talvenex.tong.modules.main.MainActivityV2
import com.umeng.message.entity.UMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push notification, handed the push SDK's (non-activity) context. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {

    @Test
    fun tappedNotificationOpensTheMainShellInANewTask() {
        val app = RuntimeEnvironment.getApplication()
        PushMessageHelper.handleClick(app, UMessage())
        assertNull(shadowOf(app).nextStartedActivity)

        PushMessageHelper.handleClick(app, UMessage().apply { extra = mapOf("targetType" to "news", "url" to "1001") })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivityV2::class.java.name, started.component!!.className)
        // Android refuses to start an activity from a non-activity context such as the application
        // unless FLAG_ACTIVITY_NEW_TASK is set.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("1001", started.getStringExtra("url"))
    }
}
