/*
 * Binds each entry of the feedback image list. An empty string is drawn as the add tile with its
 * remove button hidden, and any other string is loaded as an image with the remove button shown.
 * Removing an entry goes back to FeedbackActivity.refreshImageAdapter, so the add tile returns
 * once a slot is free.
 */
package com.talvenex.tong.modules.person.feedback

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.android.base.utils.ImageUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.databinding.FeedbackImageItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ImageAdapter(private val activity: FeedbackActivity) :
    RefreshListAdapter<String>(R.layout.item_feedback_image) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: String) {
        val viewBinding = getViewDataBinding<ViewDataBinding>(holder) as? FeedbackImageItemBinding
        if (TextUtils.isEmpty(item)) {
            viewBinding?.firstImage?.visibility = View.GONE
            viewBinding?.secondImage?.setImageResource(R.drawable.add_image)
        } else {
            viewBinding?.secondImage?.let {
                ImageUtils.loadImage(it, item)
            }
            viewBinding?.firstImage?.visibility = View.VISIBLE
        }

        // The listener is set on every row, but on the add tile the button is GONE and cannot be
        // tapped.
        viewBinding?.firstImage?.setOnClickListener {
            onRemoveClick(item, activity, it)
        }
        super.convert(holder, item)
    }

    /**
     * Removes the entry by value, lets the activity restore the tile, then redraws the whole list.
     */
    private fun onRemoveClick(item: String, activity: FeedbackActivity, view: View) {
        remove(item)
        activity.refreshImageAdapter()
        notifyDataSetChanged()
    }

}
