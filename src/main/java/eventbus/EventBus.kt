/*
 * Gives EventBusHelper the second name EventBus inside its own package.
 */
package eventbus

typealias EventBus = EventBusHelper
