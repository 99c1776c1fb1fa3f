/*
 * Pairs an applet id with a commitType; defaults are empty and 0.
 */
package com.syvonix.lib.applet.rest.model

data class PrivacySetting(var appId: String = "", var commitType: Int = 0)
