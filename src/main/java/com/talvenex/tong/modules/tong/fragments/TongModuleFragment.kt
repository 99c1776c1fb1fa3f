/*
 * Lists the entries of one service category for the city of the cached address; the category is
 * the "moduleId" argument that newInstance stores. The view is a bare RecyclerView built in code
 * around the one adapter the fragment holds. onViewCreated attaches the click handler, requests
 * the category detail through TongApi and hands the returned list to that adapter, and each item
 * opens HandleGuideActivity with its own module id and name.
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
import com.talvenex.tong.modules.tong.HandleGuideActivity
import com.talvenex.tong.modules.tong.TongApi
import com.talvenex.tong.utils.AddressCache

/** One service category: its entries for the stored city; an entry opens its handling guide. */
class TongModuleFragment : BaseFragment() {

    /**
     * Created once per fragment, so a recreated view reattaches the same adapter with its current
     * list.
     */
    private val adapter = TongListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TongModuleFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            HandleGuideActivity.start(requireContext(), item.moduleId, item.modName)
        }
        // requireArguments throws when the fragment was built without newInstance; with no cached
        // address the city is sent as null.
        requestData({ TongApi.create().moduleDetail(requireArguments().getInt("moduleId"), AddressCache.fetchAddress()?.cityName) }, {
            adapter.setList(it.responseData?.data)
        }, { ToastUtils.showShort(it.responseMsg) }, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(moduleId: Int): TongModuleFragment =
            TongModuleFragment().apply { arguments = Bundle().apply { putInt("moduleId", moduleId) } }
    }
}
