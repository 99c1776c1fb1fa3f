/*
 * Lets code in the event package call the shared event bus wrapper EventBus.
 */
package event

typealias EventBus = eventbus.EventBusHelper
