package listener

import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager.OnPageChangeListener] whose implementors supply only onPageSelected.
 */
interface OnPageChangeAdapter : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
