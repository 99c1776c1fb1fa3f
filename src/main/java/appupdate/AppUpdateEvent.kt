/*
 * Makes event.AppUpdateEvent usable under the appupdate package name.
 */
package appupdate

typealias AppUpdateEvent = event.AppUpdateEvent
