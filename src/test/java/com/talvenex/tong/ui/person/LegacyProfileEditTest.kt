/*
 * Drives the avatar change on the legacy profile screen with Robolectric standing in for the
 * camera and the cropper. The test stands in for the other apps by writing PNG files itself and
 * sending back RESULT_OK. It swaps in a PersonApiManager subclass that notes the thread of each
 * upload and profile update. It then checks the file stored under "headimage", the icon URL saved
 * in the local user, and that both requests ran off the main thread. It also checks that the photo
 * file is gone afterwards.
 */
package com.talvenex.tong.ui.person

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.MainApplication
import com.talvenex.tong.R
import com.talvenex.tong.api.person.PersonApiManager
import com.talvenex.tong.legacyLogin
import com.talvenex.tong.modules.register.RegisterViewModel
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.PictureUtil
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Avatar: camera photo, crop, the crop kept under "headimage", uploaded and set as the user's icon. */
@RunWith(RobolectricTestRunner::class)
class LegacyProfileEditTest {

    @Before
    fun setUp() = freshSession()

    /**
     * Writes a 40×40 PNG in one colour; the photo and the crop get different colours.
     */
    private fun png(file: File, color: Int) = FileOutputStream(file).use {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /**
     * Depth-first search for the first TextView with the given text; used to tap a dialog entry by
     * its label.
     */
    private fun textView(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun croppedAvatarIsUploadedAndStored() {
        val app = RuntimeEnvironment.getApplication()
        val phone = registerNewPhoneUser()
        val vm = RegisterViewModel(app)
        vm.changePassword("head1234", "head1234")
        waitUntil { vm.registerResult.value == true }
        AppDataStore.saveLoginToken(null)
        legacyLogin(phone, "head1234")
        // The camera permission is granted before the screen opens; the test then expects the
        // take-photo choice to start the capture intent directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val page = Robolectric.buildActivity(PersonInfoEditActivity::class.java).setup().get()
        // the upload and the profile update note the thread they run on
        val requestThreads = CopyOnWriteArrayList<Thread>()
        // Replaced before any click, so both requests go through the recording overrides; each
        // still delegates to the real call, and init(page) runs on the new instance.
        page.apiManager = object : PersonApiManager() {
            override fun upload(o: File?): String? {
                requestThreads.add(Thread.currentThread())
                return super.upload(o)
            }

            override fun setNickName(o: Any?): String? {
                requestThreads.add(Thread.currentThread())
                return super.setNickName(o)
            }
        }.apply { init(page) }
        page.findViewById<View>(R.id.relative_image_personinfoeditavater)!!.performClick()
        // Picks the take-photo entry in the chooser dialog by its label.
        textView(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.app_take_photo))!!.performClick()

        // the camera app writes the photo where it was asked to
        val capture = shadowOf(page).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The photo file must exist before the result comes back, since the result handler goes on
        // to crop it.
        png(File(PictureUtil.getMyPetRootDirectory(), "user_head_icon.png"), 0xFF3366CC.toInt())
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, Intent())

        // the photo goes to the cropper through the app's FileProvider; the cropper writes crop.png
        val crop = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // The cropper gets a content URI whose authority is the app's FileProvider.
        assertEquals("com.talvenex.tong.fileprovider", crop.intent.data!!.authority)
        png(File(PictureUtil.getMyPetRootDirectory(), "crop.png"), 0xFFCC3333.toInt())
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        // The "headimage" pref names the photo file, not crop.png.
        val head = File(Prefs.getString("headimage", ""))
        assertEquals(File(PictureUtil.getMyPetRootDirectory(), "user_head_icon.png"), head)
        val users = (app as MainApplication).daoSession.localUserDao
        // the upload's answer is handled 2 s later
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !users.loadAll()[0].icon_img.isNullOrEmpty() }
        // Exactly two recorded calls, the upload and setNickName, and none ran on the main
        // looper's thread.
        assertEquals(2, requestThreads.size)
        assertFalse(requestThreads.contains(Looper.getMainLooper().thread))
        assertTrue(users.loadAll()[0].icon_img.contains("dfs/file/get/"))
        // The photo file named by "headimage" has been deleted by the end.
        assertFalse(head.exists())
    }
}
