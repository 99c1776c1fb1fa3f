/*
 * Shows a bottom sheet list of column tabs and reports which row the user tapped. newInstance
 * serializes the tabs to JSON in the arguments, and initViews parses them back into a
 * RefreshListAdapter. A tap passes the row index to listener and then dismisses.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.Gravity
import com.android.base.dialog.BaseDialog
import com.android.base.utils.JsonUtils
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.LocalTabBean
import com.talvenex.tong.databinding.DialogColumnTypeBinding

class ColumnPickerDialog: BaseDialog<DialogColumnTypeBinding>() {

    companion object Factory{

        fun newInstance(dataList: MutableList<LocalTabBean>): ColumnPickerDialog {
            val bundle = Bundle()
            // The key "dataList" has to match the one read in initViews, or getString there
            // returns null.
            bundle.putString("dataList", JsonUtils.toJson(dataList))
            return ColumnPickerDialog().apply {
                arguments = bundle
            }
        }
    }

    var listener: OnPositionSelectedListener?=null

    override fun inflateBinding(): DialogColumnTypeBinding {
        return DialogColumnTypeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val string = requireArguments().getString("dataList")
        val list = JsonUtils.fromJsonList(string, LocalTabBean::class.java)
        val adapter = RefreshListAdapter<LocalTabBean>(R.layout.item_dialog_column)
        adapter.setList(list)
        dataBinding.recycler.addItemDecoration(SpacingItemDecoration(10f, 10f))
        dataBinding.recycler.adapter=adapter
        // position indexes the parsed list, so with three tabs a tap on the last row reports 2.
        // The listener runs before dismiss, and a null listener only closes the dialog.
        adapter.setOnItemClickListener { v, item, position ->
            listener?.onPositionSelected(position)
            dismiss()
        }
        // tvClose closes without notifying the listener.
        dataBinding.tvClose.setOnClickListener {
            dismiss()
        }

    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isMatchParentWidth(): Boolean {
        return true
    }
    interface OnPositionSelectedListener{
        fun onPositionSelected(position:Int)
    }


}
