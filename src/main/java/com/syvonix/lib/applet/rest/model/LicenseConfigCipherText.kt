package com.syvonix.lib.applet.rest.model

/**
 * The SDK licence configuration as the store sends it, enciphered.
 */
data class LicenseConfigCipherText(var cipherText: String? = null)
