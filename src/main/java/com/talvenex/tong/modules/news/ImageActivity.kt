/*
 * Full-screen image viewer. start passes the start index and a JSON copy of the URL list as
 * extras. onCreate parses them back and inflates one view per URL, loading each image with a
 * placeholder. It then hands the ready-made views to a ViewPager. A counter in "current/total"
 * form is set once for the start page and updated on every page change. Status-bar setup is turned
 * off, and the fit is cleared so the images can use the whole screen.
 */
package com.talvenex.tong.modules.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.ImageRequestBuilder
import com.android.base.utils.JsonUtils
import com.android.base.utils.StatusBarUtils
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ImageActivityBinding
import com.talvenex.tong.databinding.ItemCommonImageBinding
import kotlin.jvm.JvmStatic

class ImageActivity : BaseBindingActivity<ImageActivityBinding>() {

    override fun initViewBinding(): ImageActivityBinding {
        return ImageActivityBinding.inflate(layoutInflater)
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context,
            index: Int,
            imageList: MutableList<String>
        ) {
            val intent = Intent(context, ImageActivity::class.java)
                .putExtra("index", index)
                .putExtra("imageList", JsonUtils.toJson(imageList))
            context.startActivity(intent)
        }
    }


    override fun enableInitStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the first image if no index was passed.
        val index = intent.getIntExtra("index", 0)
        val imageListJson = intent.getStringExtra("imageList")
        val imageList = JsonUtils.jsonToList(imageListJson, String::class.java)
        Log.d("ImageActivity", "onCreate:" + index + " -- " + imageListJson)
        StatusBarUtils.clearStatusBarFit(this)
        val viewList: MutableList<View> = ArrayList()
        for (image in imageList) {
            val itemViewBinding = ItemCommonImageBinding.inflate(layoutInflater)
            ImageRequestBuilder.load(image, getCurContext())
                .placeholderRes(R.drawable.ic_placeholder4)
                .into(itemViewBinding.photo)
            viewList.add(itemViewBinding.root)
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Shows a 1-based position, so index 2 of 5 images reads "3/5". It is set here because the
        // listener added below only reacts to later page changes.
        viewBinding.tvPageCount.text = (index + 1).toString() + "/" + imageList.size
        // Keeps every page attached, because all views are built and loaded up front anyway.
        viewBinding.viewPager.offscreenPageLimit = viewList.size

        viewBinding.viewPager.adapter = ImagePagerAdapter(viewList)
        // false jumps straight to the start page without a scroll animation.
        viewBinding.viewPager.setCurrentItem(index, false)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                viewBinding.tvPageCount.text = (position + 1).toString() + "/" + imageList.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Returns prebuilt views instead of creating them. Because instantiateItem hands back the view
     * itself, isViewFromObject can compare the two directly.
     */
    private class ImagePagerAdapter(val viewList: MutableList<View>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only detaches the view. It stays in viewList, so returning to that page reattaches
            // the same view.
            container.removeView(viewList[position])
        }

        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Both -1 values are MATCH_PARENT, so each image fills the pager.
            container.addView(viewList[position], -1, -1)
            return viewList[position]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }
}
