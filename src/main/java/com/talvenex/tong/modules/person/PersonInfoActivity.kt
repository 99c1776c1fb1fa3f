/*
 * showUserInfo reads the user from UserSession and fills the rows and the avatar. Tapping the
 * avatar picks one image and uploads its path. The name row and the signature row each open a text
 * dialog, and the confirmed text goes to editUserInfo with edit type 1 or 2. Each editResult post
 * redraws the screen from UserSession, so the screen shows whatever the session holds at that
 * moment.
 */
package com.talvenex.tong.modules.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.ImageLoader
import com.android.base.utils.PictureSelectorUtils
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.PersonInfoBinding
import com.talvenex.tong.utils.UserSession

/**
 * Edit profile: the avatar (picked image, uploaded), the nickname and the signature, through
 * PersonViewModel.uploadFile and editUserInfo. The layout's birthday row holds the signature; the
 * gender row only shows the stored gender.
 */
class PersonInfoActivity : BaseModelActivity<PersonViewModel, PersonInfoBinding>() {

    override fun initViewBinding(): PersonInfoBinding = PersonInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        viewBinding.avatarImage.setOnClickListener {
            // At most one image is picked. A null or empty selection sends nothing, and only the
            // first item's realPath is uploaded.
            PictureSelectorUtils.selectImages(this, 1) {
                if (!it.isNullOrEmpty()) viewModel.uploadFile(it[0].realPath)
            }
        }
        viewBinding.nameRow.setOnClickListener {
            // Edit type 1 is the nickname, and the dialog starts with the current name.
            showEditDialog(R.string.person_set_nickname_tips, UserSession.getCurrentUserInfo()?.userName, 1)
        }
        viewBinding.birthdayRow.setOnClickListener {
            // Edit type 2 is the signature, which this row shows.
            showEditDialog(R.string.person_edit_signature_tips, UserSession.getCurrentUserInfo()?.signature, 2)
        }
        viewModel.editResult.observe(this) {
            showUserInfo()
        }
        // First draw, before any edit result arrives.
        showUserInfo()
    }

    /**
     * Cancel closes the dialog without a request. Confirm sends the text as typed, even if it is
     * empty.
     */
    private fun showEditDialog(titleId: Int, text: String?, editType: Int) {
        val input = EditText(this)
        input.setText(text)
        AlertDialog.Builder(this)
            .setTitle(titleId)
            .setView(input)
            .setNegativeButton(R.string.cancel_operation, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                viewModel.editUserInfo(input.text.toString(), editType)
            }
            .show()
    }

    private fun showUserInfo() {
        val userInfo = UserSession.getCurrentUserInfo()
        // Sets the binding variable and also writes the rows directly, so both parts of the layout
        // get the same user.
        viewBinding.userInfo = userInfo
        viewBinding.nameText.text = userInfo?.userName
        viewBinding.genderText.text = userInfo?.gender
        viewBinding.birthdayText.text = userInfo?.signature
        // default_avatar is passed as the fallback when there is no iconImg.
        ImageLoader.loadImage(viewBinding.avatarImage, userInfo?.iconImg, R.drawable.default_avatar)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivityThrottled(Intent(context, PersonInfoActivity::class.java))
        }
    }
}
