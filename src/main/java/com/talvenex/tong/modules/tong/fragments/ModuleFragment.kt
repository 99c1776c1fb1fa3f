/*
 * Builds its view in code: a CustomRefreshView holding a RecyclerView whose NewsListAdapter is
 * given the refresh view. The fragment registers itself as the refresh listener, so the refresh
 * view calls onRefreshData with a page and size. onViewCreated requests page 1 itself. Each page's
 * news is wrapped in MulNewsBean and passed to notifyData together with the last-page flag.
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
import com.android.base.widgets.CustomRefreshView
import com.android.base.widgets.RefreshListener
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.adapters.NewsListAdapter
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.modules.tong.TongApi
import com.talvenex.tong.utils.NewsNavigator

/** One module's news, paged: pull to refresh, the next page at the end of the list. */
class ModuleFragment : BaseFragment(), RefreshListener {

    private lateinit var refreshView: CustomRefreshView
    private lateinit var adapter: NewsListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        refreshView = CustomRefreshView(requireContext())
        // The adapter takes the refresh view as an argument, so it has to be created after
        // refreshView.
        adapter = NewsListAdapter(refreshView, true)
        refreshView.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ModuleFragment.adapter
        })
        return refreshView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView.setRefreshListener(this)
        adapter.setOnItemClickListener { _, _, position ->
            NewsNavigator.open(requireContext(), adapter.getItem(position).newsBean)
        }
        // The first load is started by hand with page 1 and the refresh view's own page size.
        onRefreshData(1, refreshView.pageSize)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // moduleId comes from the arguments set by newInstance; requireArguments throws if the
        // fragment was created without them.
        requestData({ TongApi.create().moduleNews(requireArguments().getInt("moduleId"), page, pageSize) }, {
            val list = it.responseData?.list?.map { news -> MulNewsBean(news) }?.toMutableList()
            // A missing isLastPage counts as the last page, so no further page is requested when
            // the server leaves it out.
            adapter.notifyData(list, it.responseData?.isLastPage ?: true)
        }, {
            // On failure no data is passed on; resetRefreshAgent is called instead.
            adapter.resetRefreshAgent()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(moduleId: Int): ModuleFragment =
            ModuleFragment().apply { arguments = Bundle().apply { putInt("moduleId", moduleId) } }
    }
}
