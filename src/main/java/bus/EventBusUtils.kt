package bus

import eventbus.EventBusHelper

/**
 * The event-bus wrapper under the name its Java callers use (a type alias is not visible to Java).
 */
object EventBusUtils {

    @JvmStatic
    fun register(subscriber: Any) = EventBusHelper.register(subscriber)

    @JvmStatic
    fun unregister(subscriber: Any) = EventBusHelper.unregister(subscriber)
}
