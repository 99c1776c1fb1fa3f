package com.talvenex.tong.channel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers of the channel and service screens. */
internal object ChannelTestSupport {
    /** A started activity as the opener's context, as the screens that open these have. */
    val app: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Requests answer on OkHttp's threads; lets them post back to the main looper. */
    fun idle(ms: Long = 1500) {
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The intent the opener started. */
    fun started(open: () -> Unit): Intent {
        // The launch throttle keeps its last time in a static, while the fake clock restarts.
        Class.forName("com.android.base.utils.ContextExtKt").getDeclaredField("time").apply { isAccessible = true }.setLong(null, 0L)
        open()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    fun <A : Activity> show(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    fun count(view: RecyclerView): Int = view.adapter?.itemCount ?: 0
}

/** The first RecyclerView under the view, depth first. */
internal fun android.view.View.firstRecycler(): RecyclerView? {
    if (this is RecyclerView) return this
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).firstRecycler()?.let { return it }
    return null
}
