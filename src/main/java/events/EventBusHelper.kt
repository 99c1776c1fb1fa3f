/*
 * Lets events-package code use the event bus wrapper under its own name.
 */
package events

typealias EventBusHelper = eventbus.EventBusHelper
