/*
 * Collects a feedback report and submits it through FeedbackViewModel: one of five fixed problem
 * tags, a contact text capped at 300 characters, free content and up to six picked images. The
 * image list keeps an empty string as an add tile, and getMax, refreshImageAdapter and
 * ImageAdapter all count slots around it. On submit with images, uploadFiles runs first and the
 * imageResult observer passes the uploaded files to submitData; with no images, submitData runs at
 * once. A success stamps the feedback time in AppDataStore, which blocks the next submit for five
 * minutes.
 */
package com.talvenex.tong.modules.person.feedback

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.PictureSelectorUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.FileUploadBean
import com.talvenex.tong.bean.ProblemBean
import com.talvenex.tong.databinding.ActivityFeedbackBinding
import com.talvenex.tong.dialogs.ContentDialog
import com.talvenex.tong.utils.AppDataStore
import com.blankj.utilcode.util.ToastUtils

class FeedbackActivity : BaseModelActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivityThrottled(Intent(context, FeedbackActivity::class.java))
        }
    }

    /**
     * Storage read and write permissions, checked before opening the picker and requested when
     * missing.
     */
    private val permissions: Array<String> by lazy {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun initViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    private val mTypeAdapter: RefreshListAdapter<ProblemBean> by lazy {
        RefreshListAdapter<ProblemBean>(R.layout.item_problem_type)
    }

    /**
     * Holds picked image paths plus the empty add-tile entry; it calls back into
     * refreshImageAdapter when an image is removed.
     */
    private val mImageAdapter by lazy { ImageAdapter(this) }

    private fun initEditInfo() {
        viewBinding.contactEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return
                // Longer text is cut back to its first 300 characters, the cursor goes to the end
                // and the counter shows 300/300; setText fires this watcher again, and that second
                // pass takes the else branch.
                if (editable.length > maxLength) {
                    showAlerter(R.string.count_un_able)
                    viewBinding.contactEdit.setText(editable.subSequence(0, maxLength))
                    viewBinding.contactEdit.setSelection(maxLength)
                    viewBinding.countText.text = "$maxLength/$maxLength"
                } else {
                    viewBinding.countText.text = editable.length.toString() + "/" + maxLength
                }
            }
        })
    }

    private fun initImageList() {
        viewBinding.imageRecycler.addItemDecoration(SpacingItemDecoration(10f, 10f))
        viewBinding.imageRecycler.adapter = mImageAdapter
        // The empty string is the add tile, so the list starts with only the add button.
        mImageAdapter.addData("")
        mImageAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(mImageAdapter.getItem(position))) {
                pickImage()
            }
        }
    }

    private fun initProblemTypeInfo() {
        mTypeAdapter.addData(ProblemBean("1", getString(R.string.feedback_type1)))
        mTypeAdapter.addData(ProblemBean("2", getString(R.string.feedback_type2)))
        mTypeAdapter.addData(ProblemBean("3", getString(R.string.feedback_type3)))
        mTypeAdapter.addData(ProblemBean("4", getString(R.string.feedback_type4)))
        mTypeAdapter.addData(ProblemBean("5", getString(R.string.feedback_type5)))
        viewBinding.tagRecycler.adapter = mTypeAdapter
        viewBinding.tagRecycler.addItemDecoration(SpacingItemDecoration(10f, 10f))
        // Single choice: each tap marks only the tapped tag as selected, clears the rest, then
        // redraws every row.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            var index = 0
            mTypeAdapter.data.forEach {
                it.isSelect = index == position
                index++
            }
            mTypeAdapter.notifyDataSetChanged()
        }
    }

    private fun pickImage() {
        // While the add tile is present the cap is 7 entries (6 images plus the tile), so a full
        // list returns here.
        if (mImageAdapter.data.size >= getMax()) return
        if (hasPermission(*permissions)) {
            // Asks for no more than the free slots: with the tile and 2 images, size 3 against a
            // cap of 7 leaves 4 picks, and refreshImageAdapter then settles the tile.
            PictureSelectorUtils.selectImages(this, getMax() - mImageAdapter.data.size) {
                it?.forEach { media ->
                    mImageAdapter.addData(media.realPath)
                }
                refreshImageAdapter()
            }
        } else {
            // Request code 1; once the permission is granted, the picker opens from
            // onPermissionsGranted.
            requestPermissions(1, "此功能需要访问内存卡读写权限", *permissions)
        }
    }

    /**
     * Character cap for the contact field and its counter text.
     */
    val maxLength = 300



    /**
     * Opens the same picker as pickImage once the permission arrives, sizing the request from the
     * current list.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        PictureSelectorUtils.selectImages(this, getMax() - mImageAdapter.data.size) {
            it?.forEach { media ->
                mImageAdapter.addData(media.realPath)
            }
            refreshImageAdapter()
        }
    }

    fun refreshImageAdapter() {
        // A size of 7 means six images plus the tile, so the tile is dropped; otherwise the tile
        // is put back at index 0 if it is missing, for example after one of six images is deleted.
        if (mImageAdapter.data.size == 7) {
            mImageAdapter.remove("")
        } else {
            if (mImageAdapter.data.contains("")) return
            mImageAdapter.addData(0, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initProblemTypeInfo()
        initImageList()
        initEditInfo()
        initTitleBar(viewBinding.titleBar)
        // Fires when uploadFiles finishes and passes the uploaded files on to the feedback
        // request.
        viewModel.imageResult.observe(this) {
            submitData(it)
        }
        // Recording the time makes the submit button's five-minute check count from this success;
        // the screen then closes.
        viewModel.submitResult.observe(this){
            ToastUtils.showShort(R.string.feedback_success)
            AppDataStore.updateFeedbackTime()
            onBackPressed()
        }
        viewBinding.submitButton.setOnClickListener {
            val lastTime = AppDataStore.getLastFeedbackTime()
            val now = System.currentTimeMillis()
            // 1000 * 60 * 5 is 300000 ms, so a tap within five minutes of the last recorded
            // success only shows an error dialog.
            if (now - lastTime <=  1000 * 60 * 5) {
                val dialog = ContentDialog.newInstance(getString(R.string.feedback_submit_more_error))
                dialog.showDefault(supportFragmentManager)
            } else {
                // Works on a copy, so dropping the add tile leaves the adapter's list unchanged.
                val data = mImageAdapter.data.toMutableList()
                data.remove("")
                if (data.isEmpty()) {
                    // With no images, the upload is skipped and the request goes out with a null
                    // file list.
                    submitData(null)
                } else {
                    viewModel.uploadFiles(data)
                }
            }
        }
    }

    private fun submitData(list: List<FileUploadBean>?) {
        // The selected tags go out as a list that holds one tag, or none if no tag was tapped.
        val id = mTypeAdapter.data.filter {
            it.isSelect
        }.toMutableList()
        val data = viewBinding.contactEdit.text.toString()
        val content = viewBinding.contentEdit.text.toString()
        viewModel.addFeedback(id, data, list, content)
    }

    /**
     * Entry cap for the image list: 7 while the add tile is one of the entries, and 6 once the
     * tile has been removed at full capacity.
     */
    fun getMax():Int {
        return if (mImageAdapter.data.contains("")) {
            7
        } else {
            6
        }
    }
}
