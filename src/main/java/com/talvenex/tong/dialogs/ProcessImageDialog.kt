/*
 * Reuses the share sheet. When an image URL is in the arguments, it stacks a full-width picture
 * loaded by Glide above the sheet in a vertical layout.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

/**
 * The share sheet, with a process image (a service's procedure chart) above it when one is given.
 */
class ProcessImageDialog : DialogHelper() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sheet = super.onCreateView(inflater, container, savedInstanceState)
        val image = arguments?.getString("image")
        // With no image, or an empty one, the parent's sheet view is returned unchanged.
        if (image.isNullOrEmpty()) return sheet
        val imageView = ImageView(requireContext()).apply { adjustViewBounds = true }
        // The load is tied to this fragment and fills the view once the picture arrives.
        // adjustViewBounds lets the view's height follow the picture's aspect ratio under
        // WRAP_CONTENT.
        Glide.with(this).load(image).into(imageView)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(sheet)
        }
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a three-argument form that leaves out the image.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(title: String?, desc: String?, url: String?, image: String? = null): ProcessImageDialog =
            ProcessImageDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("desc", desc)
                    putString("url", url)
                    putString("image", image)
                }
            }
    }
}
