/*
 * Shows a guide screen for an optional module. It reads the module id and name from the launching
 * intent, makes sure an address is cached, then asks the view model to load the guide and binds
 * the result to the layout and a news list. With no cached address it goes through location: if
 * permission is held it requests a location fix, otherwise it asks for permission once and on
 * later visits loads without an address. A resolved locality is cached as the address before
 * loading, and a denial caches the address returned by fetchAddress(true) instead.
 */
package com.talvenex.tong.modules.tong

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.ActivityStarter
import com.android.base.utils.LocationUtils
import com.android.base.utils.StatusBarUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.GuideBinding
import com.talvenex.tong.utils.AddressCache
import com.talvenex.tong.utils.NewsNavigator

class HandleGuideActivity : BaseModelActivity<HandleGuideViewModel, GuideBinding>() {

    private var moduleId: Int? = null
    private var moduleName: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, mModuleId: Int?, mModuleName: String?) {
            val intent = Intent(context, HandleGuideActivity::class.java)
            intent.putExtra("moduleId", mModuleId)
            intent.putExtra("moduleName", mModuleName)
            ActivityStarter.startActivity(context, intent)
        }
    }

    private val permissions by lazy {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moduleId = intent.getIntExtra("moduleId", 0)
        val addressBean = AddressCache.fetchAddress()
        // 0 means no module was passed
        if (moduleId == 0) {
            moduleId = null
        }
        moduleName = intent.getStringExtra("moduleName")

        // Without a cached address, loading waits for the location flow to finish; otherwise the
        // guide loads at once.
        if (addressBean == null) {
            location()
        } else {
            initViewShow()
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        StatusBarUtils.setStatusBarAuto(this)
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            NewsNavigator.openNews(curContext, item, true)
        }
        // Each emitted guide replaces the binding's bean and the whole news list.
        viewModel.guideData.observe(this) {
            viewBinding.bean = it
            mAdapter.setList(it.newsList)
        }
    }

    private fun initViewShow() {
        viewModel.loadGuide(moduleId, moduleName)
    }

    private val mAdapter by lazy {
        BaseBindingAdapter<NewsBean>(
            R.layout.item_tong_guide_list
        )
    }

    /**
     * The status bar is set up by StatusBarUtils.setStatusBarAuto in onCreate instead.
     */
    override fun enableInitStatusBar(): Boolean {
        return false
    }

    private fun location() {
        if (hasPermission(*permissions)) {
            viewModel.requestLocation(this)
        } else {
            // AddressCache tracks whether the permission prompt was already shown, so it appears
            // at most once; after that the guide loads without an address.
            if (!AddressCache.hasRequestedLocation()) {
                requestPermissions(1, "为了让您有更好的体验，需要访问当前的位置，是否同意？", *permissions)
                AddressCache.markLocationRequested()
            } else {
                initViewShow()
            }

        }
        // This observer is registered even when no location request is made. It looks up the first
        // geocoded locality through the view model, and with no geocoded address it loads the
        // guide without saving one.
        viewModel.location.observe(this) {
            val addressList = LocationUtils.getAddressList(it)
            if (addressList != null && addressList.isNotEmpty()) {
                val tongAddressBean = viewModel.findAddress(addressList[0].locality)
                AddressCache.saveAddress(tongAddressBean)

                initViewShow()
            } else {
                initViewShow()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // The address returned for the argument true is cached as the current one before loading.
        val changeAddressBean = AddressCache.fetchAddress(true)
        AddressCache.saveAddress(changeAddressBean!!)
        initViewShow()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // The observer registered in location() picks up the result of this request.
        viewModel.requestLocation(this)
    }

    override fun initViewBinding(): GuideBinding {
        return GuideBinding.inflate(layoutInflater)
    }
}
