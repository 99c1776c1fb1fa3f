/*
 * Lets events-package code use the logout event under the same name.
 */
package events

typealias LogoutEvent = event.LogoutEvent
