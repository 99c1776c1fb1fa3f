/*
 * Pull-to-refresh header: a white FrameLayout with a centred row holding a ChrysanthemumView
 * spinner and a tip TextView. RefreshLayout drives it through IRefreshHeader. onScroll switches
 * the tip between the pulling and will-refresh texts as percent crosses 1. onRefresh starts the
 * spinner and shows the refreshing tip. onComplete stops the spinner. onReset and onPrepare bring
 * back the pulling tip. Both reported heights come from the header's own measured height.
 */
package com.syvonix.lib.applet.page.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.DensityUtil

class DefaultRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IRefreshHeader {

    private val titleView: TextView
    val chrysanthemumView: ChrysanthemumView
    /**
     * Records whether the last non-refreshing scroll reached percent 1 or more, so the text
     * changes only when the threshold is crossed, not on every scroll event.
     */
    private var attained = false

    override fun maxOffsetHeight(): Int {
        // Example: a 120px header may stretch to 480px.
        return height * 4
    }

    override fun onReset(refreshLayout: RefreshLayout) {
        FinAppTrace.d(TAG, "onReset")
        titleView.setText(R.string.fin_applet_pull_down_pulling_tip)
    }

    override fun onPrepare(refreshLayout: RefreshLayout) {
        FinAppTrace.d(TAG, "onPrepare")
        titleView.setText(R.string.fin_applet_pull_down_pulling_tip)
    }

    override fun refreshHeight(): Int {
        return height
    }

    fun getTextView(): TextView {
        return titleView
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        FinAppTrace.d(TAG, "onRefresh")
        chrysanthemumView.start()
        titleView.setText(R.string.fin_applet_pull_down_refreshing_tip)
    }

    override fun onComplete(refreshLayout: RefreshLayout, isSuccess: Boolean) {
        FinAppTrace.d(TAG, "onComplete")
        // The tip text is left as it is here, and only onReset or onPrepare restore the pulling
        // tip.
        chrysanthemumView.stop()
    }

    override fun onScroll(refreshLayout: RefreshLayout, distance: Int, percent: Float, refreshing: Boolean) {
        FinAppTrace.d(TAG, "onScroll $distance $percent $refreshing $attained")
        // While refreshing, percent changes are ignored, so the refreshing tip stays.
        if (!refreshing) {
            // Example: percent going 0.8 then 1.05 sets the will-refresh tip once, and a later 0.9
            // restores the pulling tip.
            if (percent >= 1 && !attained) {
                attained = true
                titleView.setText(R.string.fin_applet_pull_down_will_refresh_tip)
            } else if (percent < 1 && attained) {
                attained = false
                titleView.setText(R.string.fin_applet_pull_down_pulling_tip)
            }
        }
    }

    override fun succeedRetentionTime(): Long {
        return 0
    }

    override fun failRetentionTime(): Long { return 0L }

    /**
     * titleView and chrysanthemumView are vals assigned only here, so this block builds the tree
     * header, centred wrapper, RelativeLayout with 32dp top and 40dp bottom margins, 20dp spinner,
     * then text after it.
     */
    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        val wrapper = FrameLayout(context)
        addView(wrapper, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val wrapperParams = wrapper.layoutParams as LayoutParams
        wrapperParams.gravity = Gravity.CENTER
        val truckWrapper = RelativeLayout(context)
        val truckWrapperParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        truckWrapperParams.topMargin = DensityUtil.dp(this@DefaultRefreshHeader, 32)
        truckWrapperParams.bottomMargin = DensityUtil.dp(this@DefaultRefreshHeader, 40)
        wrapper.addView(truckWrapper, truckWrapperParams)
        chrysanthemumView = ChrysanthemumView(context)
        // The id lets the title's END_OF rule place the text after the spinner.
        chrysanthemumView.id = R.id.refresh_header_chrysanthemum_view
        val chrysanthemumViewParams = RelativeLayout.LayoutParams(
            DensityUtil.dp(this, 20), DensityUtil.dp(this, 20)
        )
        chrysanthemumViewParams.addRule(RelativeLayout.CENTER_VERTICAL)
        truckWrapper.addView(chrysanthemumView, chrysanthemumViewParams)
        titleView = TextView(context)
        // The converted value is passed as pixels, so TextView applies no second scaling.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp(this, 36).toFloat())
        titleView.setText(R.string.fin_applet_pull_down_pulling_tip)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        val titleViewParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        titleViewParams.addRule(RelativeLayout.CENTER_VERTICAL)
        titleViewParams.addRule(RelativeLayout.END_OF, chrysanthemumView.id)
        titleViewParams.leftMargin = DensityUtil.dp(this, 7)
        truckWrapper.addView(titleView, titleViewParams)
    }

    companion object {
        private const val TAG = "DefaultHeader"
    }
}
