/*
 * Shows one module's entries in a plain RecyclerView with TongListAdapter. onViewCreated sets the
 * click handler and requests the module detail once, for the moduleId argument and the city stored
 * in AddressCache (null when none is stored). A click hands the entry's link type, link URL and
 * name to NewsNavigator.navigate; a missing link type is passed as an empty string.
 */
package com.talvenex.tong.modules.tong.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.network.responsse.requestData
import com.android.base.ui.fragment.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.modules.tong.TongApi
import com.talvenex.tong.utils.AddressCache
import com.talvenex.tong.utils.NewsNavigator

/** One navigation module: its links for the stored city; a link opens by its link type. */
class TongDhFragment : BaseFragment() {

    /**
     * Created with the fragment rather than the view, so it keeps its list when the view is
     * rebuilt.
     */
    private val adapter = TongListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TongDhFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            NewsNavigator.navigate(requireContext(), item.linkType ?: "", item.modLinkUrl, item.modName)
        }
        // There is no paging or refresh: the detail is fetched once per view creation, and its
        // data list replaces the adapter content, null included.
        requestData({ TongApi.create().moduleDetail(requireArguments().getInt("moduleId"), AddressCache.fetchAddress()?.cityName) }, {
            adapter.setList(it.responseData?.data)
        }, { ToastUtils.showShort(it.responseMsg) }, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(moduleId: Int): TongDhFragment =
            TongDhFragment().apply { arguments = Bundle().apply { putInt("moduleId", moduleId) } }
    }
}
