/*
 * Customizes a helpdesk chat screen with its own layout and three attachment menu entries:
 * picture, camera and video. Each entry's click goes to a media picker, and the chosen file is
 * sent as an image or video message. The click listener is created in initView, and onViewCreated
 * fills the index-paired item arrays that registerExtendMenuItem reads. Camera use needs the
 * camera permission, and a grant received through onPermissionsGranted opens the camera.
 */
package com.talvenex.tong.modules.person.chat

import android.Manifest
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.utils.MediaSelector
import com.talvenex.tong.R
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.helpdesk.easeui.ui.ChatFragment
import com.hyphenate.helpdesk.easeui.widget.ExtendMenu

class TongChatFragment: ChatFragment() {

    lateinit var tongMenuItemClickListener: MenuItemClickListener

    private val storagePermissions: Array<String> by lazy {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private val cameraPermissions: Array<String> by lazy {
        arrayOf(Manifest.permission.CAMERA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tong_fragment_chat, container, false)
    }

    override fun initView() {
        // Created before super.initView so the listener already exists if the parent's setup
        // registers menu items.
        tongMenuItemClickListener = MenuItemClickListener()
        super.initView()
        titleBar.setBackgroundColor(Color.WHITE)
    }

    private fun pickImage() {
        MediaSelector.selectImages(requireContext(), 1) {
            if(it.isNullOrEmpty()) return@selectImages
            // Only the first result is used, matching the selection limit of 1.
            sendImageMessage(it[0].realPath)
        }
    }

    private fun pickVideo() {
        MediaSelector.selectVideo(requireContext()) {
            if(it.isNullOrEmpty()) return@selectVideo
            // Reading metadata from the file is done off the UI thread, and the message is sent
            // from the UI thread.
            Thread {
                val mmr = MediaMetadataRetriever()
                try {
                    mmr.setDataSource(it[0].realPath)
                    val durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // The duration comes back as millisecond text, so "12500" gives 12500L;
                    // missing metadata gives 0, and non-numeric text throws into the catch below.
                    val duration = if (durationText.isNullOrEmpty()) 0L else durationText.toLong()
                    ThreadUtils.runOnUiThread {
                        sendVideoMessage(Uri.parse(it[0].realPath), duration.toInt())
                    }
                } catch (e: Exception) {
                    // an unreadable video is not sent
                } finally {
                    // Released whether the read succeeds or fails.
                    mmr.release()
                }
            }.start()
        }
    }

    private fun takePhoto() {
        MediaSelector.openCamera(requireContext()) {
            if(it.isNullOrEmpty()) return@openCamera
            sendImageMessage(it[0].realPath)
        }
    }

    inner class MenuItemClickListener : ExtendMenu.EaseChatExtendMenuItemClickListener {

        override fun onExtendMenuItemClick(itemId: Int, view: View) {
            // The parent's listener can take the click by returning true, which skips the default
            // handling below.
            if (chatFragmentListener != null) {
                if (chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
                    return
                }
            }
            // 1: picture, 2: camera, 3: video, 4: file
            when (itemId) {
                1 -> {
                    pickImage()
                }
                2 -> {
                    if (hasPermission(*cameraPermissions)) {
                        takePhoto()
                    }else {
                        // Request code 1; a grant comes back through onPermissionsGranted, which
                        // then opens the camera.
                        requestPermissions(1, "拍照功能需要访问您的相机权限，是否允许？", *cameraPermissions)
                    }
                }
                3 -> {
                    pickVideo()
                }
                4 -> {
                    selectFileFromLocal()
                }
            }
        }
    }

    override fun registerExtendMenuItem() {
        // Arrays are paired by index, and itemStrings sets the loop length, so each of the other
        // arrays must be at least as long.
        for (i in itemStrings.indices) {
            inputMenu.registerExtendMenuItem(
                itemStrings.get(i),
                itemdrawables.get(i),
                itemIds.get(i),
                itemResIds.get(i),
                tongMenuItemClickListener
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Opens the camera for any granted request, since code 1 is the only request made here.
        takePhoto()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the parent's item arrays with three entries, where index i of each array
        // describes the same menu item.
        itemStrings = intArrayOf(
            R.string.attach_picture,
            R.string.attach_take_pic,
            R.string.attach_video
        )
        itemIds =
            intArrayOf(1, 2, 3)
        itemResIds = intArrayOf(
            R.id.extend_item_picture,
            R.id.extend_item_camera,
            R.id.extend_item_video
        )
        itemdrawables = intArrayOf(
            com.hyphenate.helpdesk.R.drawable.im_image_b,
            com.hyphenate.helpdesk.R.drawable.im_camara_b,
            com.hyphenate.helpdesk.R.drawable.im_video_b
        )
    }
}
