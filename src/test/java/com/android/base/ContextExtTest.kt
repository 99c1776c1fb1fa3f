/*
 * Checks two context helpers: startActivityThrottled drops a second start of the same intent made
 * at once, and app.ext chunked splits a list the way the expected result pins down.
 */
package com.android.base

import android.app.Application
import android.content.Intent
import app.ext.chunked
import com.android.base.utils.startActivityThrottled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Context helpers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextExtTest {

    @Test
    fun secondStartWithinASecondIsDropped() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivityThrottled(intent)
        app.startActivityThrottled(intent)
        // Only one start was recorded: the first poll finds it and the second finds none.
        assertNotNull(shadowOf(app).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun chunkedKeepsTwoOfEachFullBatch() {
        // Seven items in threes form 1 to 3, 4 to 6 and a partial 7; the expected result keeps the
        // first two of each full batch and drops the partial one.
        assertEquals(listOf(listOf(1, 2), listOf(4, 5)), (1..7).toList().chunked(3))
    }
}
