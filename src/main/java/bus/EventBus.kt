/*
 * Makes eventbus.EventBusHelper usable from Kotlin as bus.EventBus.
 */
package bus

typealias EventBus = eventbus.EventBusHelper
