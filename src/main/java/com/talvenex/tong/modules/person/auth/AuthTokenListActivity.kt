/*
 * Shows the authorization entries in a refreshable list and lets the user unbind one after
 * confirming. The list starts from AppDataStore's cached entries, then is replaced whenever the
 * view model's authList emits. Pull-to-refresh calls fetchList, and hideLoading also ends the
 * adapter's refresh state. Tapping an item's cancel icon opens a ConfirmDialog whose confirm
 * action passes that item's linkUrl to unbind.
 */
package com.talvenex.tong.modules.person.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ListRefreshBinding
import com.talvenex.tong.dialogs.ConfirmDialog
import com.talvenex.tong.utils.AppDataStore

class AuthTokenListActivity : BaseModelActivity<AuthViewModel, ListRefreshBinding>(), RefreshListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivityThrottled(Intent(context, AuthTokenListActivity::class.java))
        }
    }

    /**
     * Created lazily, so viewBinding.refreshView is read on first use rather than at construction.
     */
    private val mAdapter: AuthTokenAdapter by lazy { AuthTokenAdapter(viewBinding.refreshView) }

    override fun hideLoading() {
        super.hideLoading()
        // Ends the adapter's refresh state together with the loading indicator.
        mAdapter.cancelRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        // Each emission replaces the whole list, including the cached entries set below.
        viewModel.authList.observe(this) {
            mAdapter.setList(it)
        }
        mAdapter.setEmptyView(createEmptyView(this, R.drawable.zanwu))
        viewBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                1F,
                ContextCompat.getColor(this, R.color.lineColor)
            )
        )
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.refreshView.setRefreshListener(this)
        // Cached entries are shown at once, so the list has content before any refresh.
        val list = AppDataStore.getAuthList()
        mAdapter.setList(list)
        //支持子项点击右侧是否
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            ConfirmDialog.newInstance(
                title = getString(R.string.Auth_isConfirmUnbind),
                message = getString(R.string.Auth_isConfirmUnbind),
            ).apply {
                setConfirmListener(object : ConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        // bean is captured when the item is tapped, so confirming unbinds that
                        // entry even if the list changes while the dialog is open.
                        viewModel.unbind(bean.linkUrl)
                    }
                })
            }.showDefault(supportFragmentManager)
        }
    }

    /**
     * page and pageSize are ignored; every refresh reloads the full list.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.fetchList()
    }

    override fun initViewBinding(): ListRefreshBinding {
        return ListRefreshBinding.inflate(layoutInflater)
    }
}
