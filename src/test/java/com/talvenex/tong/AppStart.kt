package com.talvenex.tong

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.talvenex.tong.databinding.DialogPrivateAgreeBinding
import com.talvenex.tong.dialogs.AgreementDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README): starts the backend stand-in, boots the application and the
 * manifest's launcher under Robolectric, and prints each screen that comes up with its visible
 * texts: the splash, the consent and guide on a first run, then a second launch into the main shell.
 * It does the host's part (starting the activities the app asks for) and taps what a person would.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private fun run(ms: Long) {
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun show(activity: Activity, note: String = "") {
        val out = mutableListOf<String>()
        texts(activity.window.decorView, out)
        println("== screen: ${activity.javaClass.simpleName} $note")
        println("   texts: ${out.joinToString(" | ").ifEmpty { "(none)" }}")
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.filter { it.isAdded }.forEach { f ->
                val shown = mutableListOf<String>()
                f.view?.let { texts(it, shown) }
                println("   part: ${f.javaClass.simpleName}${if (shown.isEmpty()) "" else " -> " + shown.take(12).joinToString(" | ")}")
            }
        }
    }

    /** Starts the activity the last one asked for, as the system would. */
    private fun next(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        val cls = Class.forName(info.name).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent.setClassName(app, info.name)).setup().get()
    }

    @Test
    fun start() {
        val backend = TestBackend.start()
        println("backend stand-in: ${backend.baseUrl()}")
        println("-- first launch --")
        val splash = launcher()
        run(1000)
        show(splash)
        (splash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().firstOrNull()?.let {
            val shown = mutableListOf<String>()
            texts(it.requireView(), shown)
            println("   dialog: ${shown.joinToString(" | ")}")
            println("   (a person taps the consent's first button)")
            DataBindingUtil.findBinding<DialogPrivateAgreeBinding>(it.requireView())!!.textOne.performClick()
        }
        next()?.let { run(500); show(it, "(first run)") }
        println("-- second launch --")
        val splash2 = launcher()
        run(500)
        show(splash2)
        run(5000)
        next()?.let { run(2000); show(it) }
    }
}
