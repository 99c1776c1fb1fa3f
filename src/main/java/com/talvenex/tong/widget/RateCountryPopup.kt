/*
 * Pops up a list of countries attached to a view; tapping a row passes that country to the
 * listener and then closes the popup.
 */
package com.talvenex.tong.widget

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.base.widgets.decoration.SpaceDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.bean.tong.RateCountryBean
import com.lxj.xpopup.core.AttachPopupView

class RateCountryPopup(context: Context, val countries: List<RateCountryBean>, val listener: CountrySelectListener) : AttachPopupView(context) {
    private val mAdapter by lazy { BaseBindingAdapter<RateCountryBean>(R.layout.item_rate_country) }

    override fun onCreate() {
        super.onCreate()
        // The layout from getImplLayoutId must contain a view with id recycler, or the !! throws
        // here.
        val rv = findViewById<RecyclerView>(R.id.recycler)!!
        rv.addItemDecoration(SpaceDecoration(1f, Color.parseColor("#DFDFDF")))
        rv.adapter = mAdapter
        mAdapter.setList(countries)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            listener.onCountrySelected(mAdapter.getItem(position))
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popu_rate_country
    }

    interface CountrySelectListener {
        fun onCountrySelected(country: RateCountryBean)
    }
}
