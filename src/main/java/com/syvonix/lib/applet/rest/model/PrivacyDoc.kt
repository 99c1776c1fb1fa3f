/*
 * Pairs an applet id with its privacy document content; both default empty.
 */
package com.syvonix.lib.applet.rest.model

data class PrivacyDoc(var appId: String = "", var content: String = "")
