package eventbus

import org.greenrobot.eventbus.EventBus

/**
 * Static wrapper over the default org.greenrobot EventBus. The other names of this wrapper
 * (event.EventBusUtils, events.EventBus, bus.EventBus, ...) are aliases of this object.
 */
object EventBusHelper {

    @JvmStatic
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
