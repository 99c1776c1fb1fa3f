package com.syvonix.lib.applet.model

/**
 * Why an applet or one of its pages could not be shown: a title and a message for the user.
 */
data class Error(val title: String, val message: String)
