/*
 * Builds a bottom, full-width share sheet from a title, description and link stored in the
 * fragment arguments. initViews reads those three values once and installs a single click
 * listener. That listener routes each row to the WeChat helper, to share for the other platforms,
 * or to the clipboard, and then dismisses the sheet. share and shareListener report the outcome as
 * a short toast. newInstance is where the arguments are filled; build and the DialogBuilder object
 * only forward to it.
 */
package com.talvenex.tong.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.android.base.dialog.BaseDialog
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.R
import com.talvenex.tong.databinding.DialogShareBinding
import com.talvenex.tong.utils.WxShareAndLoginUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Share sheet for a title, a description and a link: WeChat, Moments, QQ, QZone, Weibo, copy link.
 */
open class DialogHelper : BaseDialog<DialogShareBinding>() {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isMatchParentWidth(): Boolean = true

    override fun inflateBinding(): DialogShareBinding = DialogShareBinding.inflate(layoutInflater)

    override fun initViews() {
        // Missing arguments become empty strings, so a sheet created without newInstance still
        // shares, only with blank text.
        val title = arguments?.getString("title") ?: ""
        val desc = arguments?.getString("desc") ?: ""
        val url = arguments?.getString("url") ?: ""
        // One listener serves every row, and dismiss runs after the when for any clicked view,
        // including a view that matches no branch.
        dataBinding.setClickListener(View.OnClickListener { v ->
            when (v) {
                // The two WeChat rows differ only in the last argument: 0 for this row and 1 for
                // the moments row.
                dataBinding.wechatText -> WxShareAndLoginUtils.WxUrlShare(requireContext(), url, title, desc, R.mipmap.ic_launcher, 0)
                dataBinding.momentsText -> WxShareAndLoginUtils.WxUrlShare(requireContext(), url, title, desc, R.mipmap.ic_launcher, 1)
                dataBinding.qqText -> share(SHARE_MEDIA.QQ, title, desc, url)
                dataBinding.qzoneText -> share(SHARE_MEDIA.QZONE, title, desc, url)
                dataBinding.weiboText -> share(SHARE_MEDIA.SINA, title, desc, url)
                dataBinding.copyLinkText -> {
                    // The clip's label is the title and its text is the link, so pasting gives the
                    // bare URL.
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, url))
                    ToastUtils.showShort(R.string.link_copied)
                }
            }
            dismiss()
        })
    }

    /**
     * Wraps the link as a web item with the title, the description and the launcher icon as
     * thumbnail, then passes it to the share library for the chosen platform. The result comes
     * back through shareListener.
     */
    private fun share(platform: SHARE_MEDIA, title: String, desc: String, url: String) {
        val web = UMWeb(url)
        web.setTitle(title)
        web.setDescription(desc)
        web.setThumb(UMImage(requireContext(), R.mipmap.ic_launcher))
        ShareAction(requireActivity()).setPlatform(platform).withMedia(web)
            .setCallback(shareListener).share()
    }

    /**
     * One listener instance is shared by all three library platforms, so each outcome shows the
     * same toast whichever platform was used.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        override fun onResult(platform: SHARE_MEDIA) = ToastUtils.showShort(R.string.share_success)
        override fun onError(platform: SHARE_MEDIA, t: Throwable) = ToastUtils.showShort(R.string.share_fail)
        override fun onCancel(platform: SHARE_MEDIA) = ToastUtils.showShort(R.string.share_cancel)
    }

    /** The same sheet under the builder name some callers use. */
    object DialogBuilder {
        @JvmStatic
        fun newInstance(title: String?, desc: String?, url: String?): DialogHelper =
            DialogHelper.newInstance(title, desc, url)

        @JvmStatic
        fun build(title: String?, desc: String?, url: String?): DialogHelper = newInstance(title, desc, url)
    }

    companion object {
        /**
         * Exposes the DialogBuilder object, so callers can reach its newInstance and build through
         * the builder property.
         */
        @JvmStatic
        val builder = DialogBuilder

        @JvmStatic
        fun newInstance(title: String?, desc: String?, url: String?): DialogHelper =
            DialogHelper().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("desc", desc)
                    putString("url", url)
                }
            }

        @JvmStatic
        fun build(title: String?, desc: String?, url: String?): DialogHelper = newInstance(title, desc, url)
    }
}
