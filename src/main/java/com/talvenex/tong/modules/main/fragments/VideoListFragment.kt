/*
 * Shows a tab row above a paged list of video items inside a pull-to-refresh view. The fragment
 * registers itself as the refresh view's listener, so refresh requests arrive in onRefreshData
 * with a page and page size. Each request fetches that page from the mall API and hands the list
 * to the adapter, while a failure shows a toast and cancels the refresh. The first load starts
 * from autoRefresh once the views are wired up.
 */
package com.talvenex.tong.modules.main.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.network.responsse.requestDataWithFragment
import com.android.base.ui.fragment.BindingFragment
import com.android.base.utils.JsonUtils
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.VideoBean
import com.talvenex.tong.databinding.FragmentTestBinding
import com.blankj.utilcode.util.ToastUtils

class VideoListFragment : BindingFragment<FragmentTestBinding>(), RefreshListener {

    /**
     * Created on first use, which must come after the binding is inflated because the adapter
     * reads refreshView.
     */
    val mVideoAdapter by lazy {
        RefreshListAdapter<VideoBean.VideoItemBean>(viewBinding.refreshView, R.layout.item_test_video)
    }

    override fun createBinding(): FragmentTestBinding {
        return FragmentTestBinding.inflate(layoutInflater)
    }

    private fun loadVideos(page: Int, pageSize: Int) {
        // On success, a null responseData passes a null list to setList; on failure, cancelRefresh
        // runs instead of setList.
        requestDataWithFragment({
            ApiProvider.createMallApi().getVideoList(page = page, pageSize = pageSize)
        }, success = { response ->
            Log.d(TAG, JsonUtils.toJson(response))
            mVideoAdapter.setList(response.responseData?.list)
        }, failure = {
            ToastUtils.showShort(it.responseMsg)
            mVideoAdapter.cancelRefresh()
        }, false)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        loadVideos(page, pageSize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = arrayOf(
            getString(R.string.live),
            getString(R.string.video),
            getString(R.string.live)
        )
        tabs.forEach {
            viewBinding.tabLayout.addTab(
                viewBinding.tabLayout.newTab().setText(it)
            )
        }
        // The listener and adapter are set before autoRefresh, so the first load has a receiver
        // and a view to fill.
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter =  mVideoAdapter

        // Trigger the first load through the refresh listener
        viewBinding.refreshView.autoRefresh()
    }

    companion object {
        /**
         * The type is passed through the arguments Bundle under the key "type", which is kept when
         * the fragment is recreated.
         */
        fun newInstance(type: Int): VideoListFragment {
            val fragment = VideoListFragment()
            val args = Bundle().apply { putInt("type", type) }
            fragment.arguments = args
            return fragment
        }
    }
}
