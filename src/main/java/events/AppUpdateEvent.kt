/*
 * Makes the update-check result class reachable from the events package too.
 */
package events

typealias AppUpdateEvent = event.AppUpdateEvent
