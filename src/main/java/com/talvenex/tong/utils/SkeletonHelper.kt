package com.talvenex.tong.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A skeleton (placeholder) screen: show() puts the inflated skeleton layout in the place of a
 * view while its data loads; hide() brings the view back.
 */
class SkeletonHelper private constructor() {

    private var target: View? = null
    private var skeleton: View? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Shows layoutId instead of view (same parent, position and size). A given adapter is set on
     * the view (a RecyclerView) by hide().
     */
    fun show(view: View, adapter: RecyclerView.Adapter<*>?, layoutId: Int): SkeletonHelper {
        hide()
        val parent = view.parent as? ViewGroup ?: return this
        val skeletonView = LayoutInflater.from(view.context).inflate(layoutId, parent, false)
        parent.addView(skeletonView, parent.indexOfChild(view), view.layoutParams)
        view.visibility = View.INVISIBLE
        target = view
        skeleton = skeletonView
        this.adapter = adapter
        return this
    }

    fun hide() {
        val view = target ?: return
        (skeleton?.parent as? ViewGroup)?.removeView(skeleton)
        view.visibility = View.VISIBLE
        adapter?.let { (view as? RecyclerView)?.adapter = it }
        target = null
        skeleton = null
        adapter = null
    }

    companion object {
        @JvmStatic
        fun create(): SkeletonHelper = SkeletonHelper()
    }
}
