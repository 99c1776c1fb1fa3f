/*
 * Gives EventBusHelper the name EventBusUtils inside its own package.
 */
package eventbus

typealias EventBusUtils = EventBusHelper
