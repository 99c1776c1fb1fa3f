/*
 * A FrameLayout that turns VISIBLE when an ICover child is added and GONE once its last child is
 * removed. A hierarchy listener installed at construction does this tracking.
 */
package com.syvonix.lib.applet.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class CoversLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    // A ViewGroup holds only one hierarchy listener, so setting another one would end this
    // visibility tracking.
    setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
      override fun onChildViewRemoved(parent: View?, child: View?) {
        checkVisibilityOnContentViewRemoveChild()
      }

      override fun onChildViewAdded(parent: View?, child: View?) {
        checkVisibilityOnContentViewAddChild(child)
      }
    })
  }

  private fun checkVisibilityOnContentViewAddChild(child: View?) {
    // Adding a child that is not an ICover leaves the visibility unchanged.
    if (child is ICover<*>) {
      visibility = View.VISIBLE
    }
  }

  private fun checkVisibilityOnContentViewRemoveChild() {
    if (childCount < 1){
      visibility = View.GONE
    }
  }

}
