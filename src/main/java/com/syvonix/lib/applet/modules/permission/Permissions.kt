package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** Whether the app holds the Android [permission]. */
fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Asks the system for the Android permissions an API needs: [go] answers at once where all are
 * held, else asks the user through the screen's activity result registry and answers with the
 * permissions the user refused.
 */
class PermissionRequest(private val context: Context, private val permissions: Array<out String>) {

    private var granted: (() -> Unit)? = null
    private var denied: ((Array<String>) -> Unit)? = null
    private var disallowed: (() -> Unit)? = null

    fun onGranted(action: () -> Unit) = apply { granted = action }

    fun onDenied(action: (Array<String>) -> Unit) = apply { denied = action }

    /** Called where the host forbids the applet to ask the user for permissions. */
    fun onDisallowByApplet(action: () -> Unit) = apply { disallowed = action }

    fun go() {
        val missing = permissions.filterNot { context.isPermissionGranted(it) }.toTypedArray()
        if (missing.isEmpty()) {
            granted?.invoke()
            return
        }
        val registry = (context as? ComponentActivity)?.activityResultRegistry
        if (registry == null) {
            denied?.invoke(missing)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register("fin_permission_${counter.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val refused = missing.filter { result[it] != true }.toTypedArray()
            if (refused.isEmpty()) granted?.invoke() else denied?.invoke(refused)
        }
        launcher.launch(missing)
    }

    private companion object {
        val counter = AtomicInteger()
    }
}

fun askForPermissions(context: Context, vararg permissions: String) = PermissionRequest(context, permissions)

fun Activity.askForPermissions(vararg permissions: String) = PermissionRequest(this, permissions)

/**
 * Runs [callback] once the permissions are held; the callers name the refusal and the
 * host's ban on asking in their own words, hence the several optional names.
 */
fun Activity.checkPermissions(
    permissions: Array<String>,
    callback: () -> Unit,
    onDenied: ((Array<String>) -> Unit)? = null,
    onDisableRequest: (() -> Unit)? = null,
    onUnauthorized: ((Array<String>) -> Unit)? = null,
    onDisableAuthorized: (() -> Unit)? = null,
    denied: ((Array<String>) -> Unit)? = null,
    disableDenied: (() -> Unit)? = null
) {
    PermissionRequest(this, permissions)
        .onGranted(callback)
        .onDenied { refused -> (onDenied ?: onUnauthorized ?: denied)?.invoke(refused) }
        .onDisallowByApplet { (onDisableRequest ?: onDisableAuthorized ?: disableDenied)?.invoke() }
        .go()
}

/** As [checkPermissions] on the activity; [onRequest] runs before the user is asked. */
fun checkPermissions(
    activity: Activity,
    permissions: Array<String>,
    callback: () -> Unit,
    onRequest: (() -> Unit)?,
    onDenied: ((Array<String>) -> Unit)?,
    onDisableRequest: (() -> Unit)?
) {
    if (onRequest != null && permissions.any { !activity.isPermissionGranted(it) }) onRequest()
    activity.checkPermissions(permissions, callback, onDenied, onDisableRequest)
}
