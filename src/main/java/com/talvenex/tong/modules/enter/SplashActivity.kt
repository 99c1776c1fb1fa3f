package com.talvenex.tong.modules.enter

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.base.AppInitializer
import com.android.base.network.responsse.BaseApiResponse
import com.android.base.ui.activity.BaseActivity
import com.android.base.utils.AppConfig
import com.android.base.utils.JsonUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.bumptech.glide.Glide
import com.talvenex.tong.api.HostConfig
import com.talvenex.tong.bean.SplashAdBean
import com.talvenex.tong.databinding.SplashActivityBinding
import com.talvenex.tong.dialogs.AgreementDialog
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.utils.SdkConfigHelper
import kotlinx.coroutines.launch

/**
 * Launcher: runs the start-up requests, shows the launch ad behind a 5 s skip count, asks for the
 * privacy consent on the first run, then opens the guide (first run) or the main shell.
 */
class SplashActivity : BaseActivity() {
    private lateinit var binding: SplashActivityBinding
    private var timer: SkipCountDownTimer? = null
    private var firstRun = false
    private var nextOpened = false

    /** True while the consent dialog is up: the count-down then ends without moving on. */
    var isShowGuideView = false

    fun getViewBinding(): SplashActivityBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.timeCount.setOnClickListener { goNext() }
        loadStartupData()
        loadLaunchAd()
        firstRun = !AppConfig.isAgreePrivacy()
        if (firstRun) showAgreement()
        timer = SkipCountDownTimer(this).also { it.start() }
    }

    private fun showAgreement() {
        isShowGuideView = true
        val dialog = AgreementDialog.newInstance()
        dialog.listener = object : AgreementDialog.Listener {
            override fun onConfirm() {
                AppConfig.setAgreePrivacy(true)
                // The SDKs wait for consent, so they are set up now.
                SdkConfigHelper.init(application)
                isShowGuideView = false
                goNext()
            }
        }
        dialog.showDefault(supportFragmentManager)
    }

    private fun <T> fetch(
        block: suspend () -> BaseApiResponse<T>,
        onSuccess: (BaseApiResponse<T>) -> Unit,
        onError: (BaseApiResponse<Any>) -> Unit
    ) {
        lifecycleScope.launch {
            runCatching { block() }
                .onSuccess {
                    if (it.isSuccess()) onSuccess(it) else onError(anyResponse(it))
                }
                .onFailure { e -> Log.d("SplashActivity", "start-up request failed: $e") }
        }
    }

    private fun loadStartupData() {
        fetch({ AppConfigRequest().fetch() }, AppConfigSuccessHandler::handle, AppConfigErrorHandler::handle)
        fetch({ WhiteUrlRequest().fetch() }, WhiteUrlSuccessHandler::handle, WhiteUrlErrorHandler::handle)
        fetch({ FuncControllerFlagRequest().fetch() }, { AppConfig.saveFuncController(it.responseData) },
            ClearCacheErrorHandler::handle)
        fetch({ controlFlag() }, ::logItemList, ::logResponse)
        fetch({ majorEventsList() }, { logTestData(anyResponse(it)) }, ::logResponse)
        // The home feed shows the index data from this cache until its own request answers.
        fetch({ IndexDataRequest().fetch() }, {
            CacheDiskUtils.getInstance(AppInitializer.getCacheName())
                .put("getIndexData", JsonUtils.toJson(it.responseData))
        }, ::logResponse)
        fetch({ NewsFlashRequest(HostConfig.url("http://api.example/p/news/aiNews?lang=" + AppConfig.getLanguage())).fetch() },
            NewsFlashSuccessHandler::handle, NewsFlashErrorHandler::handle)
    }

    @Suppress("UNCHECKED_CAST")
    private fun anyResponse(response: BaseApiResponse<*>) = response as BaseApiResponse<Any>

    private fun loadLaunchAd() {
        fetch({ adInfo() }, { showAd(it.responseData) }, ::logResponse)
    }

    private fun showAd(ad: SplashAdBean?) {
        val url = ad?.imgList?.firstOrNull()?.fileFullPath ?: return
        binding.defaultImage.visibility = View.GONE
        binding.adContainer.visibility = View.VISIBLE
        Glide.with(this).load(url).into(binding.adImage)
    }

    /**
     * Opens the next screen once: the guide right after the first consent, else the main shell.
     */
    fun goNext() {
        if (nextOpened || isShowGuideView) return
        nextOpened = true
        timer?.cancel()
        if (firstRun) {
            GuideActivity.start(this)
        } else {
            MainActivity.start(this)
        }
        finish()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
