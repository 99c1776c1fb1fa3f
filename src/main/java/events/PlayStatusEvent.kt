/*
 * Lets events-package code refer to the read-aloud status event by name.
 */
package events

typealias PlayStatusEvent = event.PlayStatusEvent
