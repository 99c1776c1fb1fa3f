/*
 * Takes a list of image address strings and pages through them in the banner library. For each
 * page it inflates the given layout once per holder, then loads that position's address into the
 * holder's image view through ImageLoader.
 */
package com.talvenex.tong.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.ImageLoader
import com.talvenex.tong.R
import com.youth.banner.adapter.BannerAdapter

/** A banner of image addresses; each page is the given layout, an ImageView, showing one image. */
class BannerImageAdapter(dataList: List<String>, private val layoutId: Int) :
    BannerAdapter<String, BannerImageAdapter.Holder>(dataList) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This cast throws ClassCastException unless the root view of layoutId is an ImageView.
         */
        val imageView = view as ImageView
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindView(holder: Holder, data: String, position: Int, size: Int) {
        // This runs on every bind, so a recycled holder loads the new address, with
        // ic_placeholder4 shown until the image arrives.
        ImageLoader.loadImage(holder.imageView, data, R.drawable.ic_placeholder4)
    }
}
