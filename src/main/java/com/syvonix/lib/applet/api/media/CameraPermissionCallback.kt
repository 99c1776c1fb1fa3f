/*
 * On a yes from the authorization prompt, asks Android for the CAMERA permission and, once
 * granted, builds a capture request and starts the system image-capture activity through the
 * callback. A no, a runtime denial and a block by the applet each send a different failure report
 * to the same callback under apiName.
 */
package com.syvonix.lib.applet.api.media

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import com.syvonix.lib.applet.api.SafetyApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.media.camera.request.TaskRequest
import com.syvonix.lib.applet.modules.permission.askForPermissions

internal class CameraPermissionCallback(
    private val handler: ImageModuleHandler,
    private val prefix: String,
    private val callback: SafetyApi.SafeCallback,
    private val apiName: String
) : (Boolean) -> Unit {

    override fun invoke(allow: Boolean) {
        if (allow) {
            askForPermissions(
                ImageModuleHandler.getContext(handler),
                Manifest.permission.CAMERA
            )
                .onGranted {
                    val request = TaskRequest(ImageModuleHandler.getContext(handler))
                    request.type = "IMAGE"
                    // Only the exact string "front" picks the front camera; any other prefix,
                    // including an empty one, leaves it false.
                    request.useFrontCamera = prefix == "front"
                    request.dir = ImageModuleHandler.getApi(handler).appConfig
                        .getMiniAppTempPathWithUserId(ImageModuleHandler.getContext(handler))
                    // Set before the launch because the next line reads request.code as the
                    // startActivityForResult request code.
                    request.code = 1018
                    callback.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), request.code)
                }
                .onDenied { unauthorized(callback, apiName, it) }
                .onDisallowByApplet { disableAuthorized(callback, apiName) }
                .go()
        } else {
            // The prompt was declined, so no runtime permission request is made.
            authDeny(callback, apiName)
        }
    }

}
