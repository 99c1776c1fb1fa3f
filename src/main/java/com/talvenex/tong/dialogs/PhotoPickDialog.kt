/*
 * Offers a bottom sheet with take-photo, pick-photo and cancel choices and forwards the choice to
 * imagePickListener. The layout's clickListener variable routes all three views to onClick, which
 * branches on the view id.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.android.base.dialog.BaseDialog
import com.talvenex.tong.R
import com.talvenex.tong.databinding.DialogImagePickBinding

class PhotoPickDialog:BaseDialog<DialogImagePickBinding>(), View.OnClickListener {

    interface PhotoPickListener{
        fun onTakePhoto()
        fun onPickPhoto()
    }

    companion object Factory{
        fun newInstance():PhotoPickDialog{
            // The bundle stays empty because the dialog reads no arguments.
            val bundle=Bundle()
            return PhotoPickDialog().apply {
                arguments=bundle
            }
        }

    }
    var imagePickListener:PhotoPickListener?=null

    override fun initViews() {
        dataBinding.clickListener=this
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvTakePhoto->{
                // The dialog dismisses only after the callback runs, and only when a listener is
                // set. With none, taps on tvTakePhoto or tvPickPhoto leave it open.
                imagePickListener?.let {
                    it.onTakePhoto()
                    dismiss()
                }
            }
            R.id.tvPickPhoto->{
                imagePickListener?.let {
                    it.onPickPhoto()
                    dismiss()
                }
            }
            R.id.tvCancel->{
                dismiss()
            }
        }

    }

    override fun inflateBinding(): DialogImagePickBinding {
        return DialogImagePickBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isMatchParentWidth(): Boolean {
        return true
    }


}
