/*
 * Names the shared event bus wrapper EventBus within the events package.
 */
package events

typealias EventBus = eventbus.EventBusHelper
