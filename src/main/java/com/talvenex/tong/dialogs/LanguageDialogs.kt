/*
 * Bottom, full-width sheet with three language rows and a cancel row, all routed to this dialog's
 * onClick. Each language row first records the choice in AppConfig and then hands the matching
 * Locale to LanguageUtils.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.android.base.dialog.BaseDialog
import com.android.base.utils.AppConfig
import com.talvenex.tong.R
import com.talvenex.tong.databinding.DialogLanguageBinding
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

/**
 * Language picker: simplified Chinese, traditional Chinese or English. The choice is saved the way
 * the application reads it at start (AppConfig) and applied at once, which restarts the screens.
 */
class LanguageDialogs : BaseDialog<DialogLanguageBinding>(), View.OnClickListener {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isMatchParentWidth(): Boolean = true

    override fun inflateBinding(): DialogLanguageBinding = DialogLanguageBinding.inflate(layoutInflater)

    override fun initViews() {
        dataBinding.firstText.text = "简体中文"
        dataBinding.secondText.text = "繁體中文"
        dataBinding.thirdText.text = "English"
        dataBinding.fourthText.setText(R.string.cancel_operation)
        // Setting the listener on the binding wires every row to onClick below.
        dataBinding.clickListener = this
    }

    override fun onClick(v: View) {
        // The sheet is dismissed before any branch runs, so the cancel row, which matches no
        // branch, only closes it. Each branch saves the choice before calling applyLanguage, so
        // the choice is already stored when the restarted screens read it.
        dismiss()
        when (v) {
            dataBinding.firstText -> {
                AppConfig.setLanguageChinese()
                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
            }
            dataBinding.secondText -> {
                AppConfig.setLanguageTraditional()
                // Traditional Chinese is applied as the Taiwan locale.
                LanguageUtils.applyLanguage(Locale.TAIWAN)
            }
            dataBinding.thirdText -> {
                AppConfig.resetLanguageToEnglish()
                LanguageUtils.applyLanguage(Locale.ENGLISH)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LanguageDialogs = LanguageDialogs().apply {
            arguments = Bundle()
        }
    }
}
