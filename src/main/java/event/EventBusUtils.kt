/*
 * Gives the shared event bus wrapper the name EventBusUtils in this package.
 */
package event

typealias EventBusUtils = eventbus.EventBusHelper
