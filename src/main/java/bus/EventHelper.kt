package bus

import eventbus.EventBusHelper

/**
 * The event-bus wrapper under the name its Java callers use (a type alias is not visible to Java).
 */
object EventHelper {

    @JvmStatic
    fun post(event: Any) = EventBusHelper.post(event)
}
