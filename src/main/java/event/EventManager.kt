package event

import android.app.Application
import com.android.base.utils.ShakeDetector
import eventbus.EventBusHelper

/**
 * Registers the application as an event subscriber and posts a [ShakeEvent] on each shake.
 */
object EventManager {

    private var shakeDetector: ShakeDetector? = null

    @JvmStatic
    fun init(application: Application) {
        EventBusHelper.register(application)
        shakeDetector = ShakeDetector(application).apply {
            setOnShakeListener { EventBusHelper.post(ShakeEvent()) }
            register()
        }
    }
}
