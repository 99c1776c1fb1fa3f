/*
 * Shows poetry entries as swipeable stacked cards. onCreate asks CultureViewModel to load the list
 * and observes it, building one PoetryFragment per entry. The page transformer is attached once,
 * whether or not data has arrived.
 */
package com.talvenex.tong.modules.main.channel2.trade.poetry

import com.talvenex.tong.modules.main.channel2.trade.illustrated.CultureViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.aohanyao.transformer.library.CardPageTransformer
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.adapters.InterestPagerAdapter
import com.talvenex.tong.databinding.ActivityPoetryCardBinding

class PoetryCardActivity : BaseModelActivity<CultureViewModel, ActivityPoetryCardBinding>() {

    /**
     * Configures the library's card transformer through its builder and returns the built
     * ViewPager.PageTransformer; the numeric values are passed through unchanged.
     */
    private fun getTransFormer(): ViewPager.PageTransformer {
        return CardPageTransformer
                .getBuild()
                .setRotation(-45)            //旋转角度
                .addAnimationType(97)
                .setViewType(3)
                .setOnPageTransformerListener(CardPageTransformer())
                .setTranslationOffset(50)
                .setScaleOffset(100)
                .create()
    }

    override fun initViewBinding(): ActivityPoetryCardBinding {
        return ActivityPoetryCardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initTitleBar(viewBinding.fakeTitleBar)

        viewModel.loadPoetryList()

        // Each emission builds a new adapter, so a reload recreates every card; an empty list
        // leaves an empty pager.
        viewModel.getPoetryList().observe(this) {
            val fragments = ArrayList<PoetryFragment>()
            for (bean in it) {
                fragments.add(PoetryFragment.newInstance(bean))
            }
            viewBinding.vpCard.run {
                // Keeps up to three pages on each side of the current card alive.
                offscreenPageLimit = 3
                adapter = InterestPagerAdapter(supportFragmentManager, fragments)
            }
        }

        // Passing true makes the ViewPager draw pages in reverse order.
        viewBinding.vpCard.setPageTransformer(true, getTransFormer())


    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivityThrottled(
                    Intent(context, PoetryCardActivity::class.java)
            )
        }

    }

}
