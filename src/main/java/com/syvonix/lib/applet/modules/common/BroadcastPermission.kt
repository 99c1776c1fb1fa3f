package com.syvonix.lib.applet.modules.common

import android.content.Context

/**
 * The permission guarding the broadcasts the applet screens send each other (the manifest
 * declares it at signature level, so only this app's processes send and hear them).
 */
fun broadcastPermission(context: Context): String = "${context.packageName}.permission.APPLET_BROADCAST"
