/*
 * Shows a centered dialog listing live records and hands the tapped record back to the caller.
 * newInstance stores the records as a JSON string under "mutableList". initViews parses that
 * string, fills the lazily created adapter and wires the image as a close button. listener
 * receives the whole LiveRecordBean rather than an index.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.Gravity
import com.android.base.dialog.BaseDialog
import com.android.base.utils.JsonUtils
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.LiveRecordBean
import com.talvenex.tong.databinding.DialogLiveRecordBinding

class LiveRecordDialog : BaseDialog<DialogLiveRecordBinding>() {
    var listener: OnRecordSelectedListener? = null

    /**
     * Created on first access in initViews, so a single adapter instance backs the recycler for
     * the life of the dialog.
     */
    private val mAdapter by lazy { RefreshListAdapter<LiveRecordBean>(R.layout.item_live_record) }

    override fun inflateBinding(): DialogLiveRecordBinding {
        return DialogLiveRecordBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val string = requireArguments().getString("mutableList")
        val list = JsonUtils.fromJsonList(string, LiveRecordBean::class.java)
        dataBinding.image.setOnClickListener {
            dismiss()
        }
        dataBinding.recycler.addItemDecoration(SpacingItemDecoration(5f, 5f))
        dataBinding.recycler.adapter = mAdapter
        mAdapter.setList(list)
        // dismiss is requested first, then the record at position is read back from the adapter
        // and passed on. With no listener, the tap only closes the dialog.
        mAdapter.setOnItemClickListener { v, item, position ->
            dismiss()
            val bean = mAdapter.getItem(position) as LiveRecordBean
            listener?.onRecordSelected(bean)
        }
    }

    interface OnRecordSelectedListener {
        fun onRecordSelected(item: LiveRecordBean)
    }

    companion object FACTORY {
        fun newInstance(mutableList: MutableList<LiveRecordBean>): LiveRecordDialog {
            val bundle = Bundle()
            bundle.putString("mutableList", JsonUtils.toJson(mutableList))
            return LiveRecordDialog().apply {
                arguments = bundle
            }
        }

    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
