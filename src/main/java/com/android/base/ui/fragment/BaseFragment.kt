/*
 * Shared base for fragments that covers the view, lazy loading, EventBus, loading indicators,
 * alerts, title bar clicks and runtime permissions. The view is inflated from layoutId(),
 * lazyLoad() runs on the first onResume, and EventBus registration happens in onViewCreated when
 * useEventBus() is true, with unregistering in onDestroy. Permission results go from
 * onRequestPermissionsResult to EasyPermissions, which calls back onPermissionsGranted or
 * onPermissionsDenied on this fragment. Subclasses customise behaviour by overriding the open
 * hooks rather than the lifecycle methods.
 */
package com.android.base.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.base.R
import com.android.base.dialog.LoadingDialogBuilder
import com.android.base.ui.BaseView
import com.android.base.utils.showAlert
import com.blankj.utilcode.util.Utils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.tapadoo.alerter.Alerter
import eventbus.EventBusHelper
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Fragment基类
 */
abstract class BaseFragment : Fragment(), BaseView, EasyPermissions.PermissionCallbacks {

    //dialog
    private var dialog: LoadingDialogBuilder? = null

    /**
     * Computed on first access from the runtime class, so each subclass gets its own simple name
     * as its tag.
     */
    protected val TAG by lazy {
        javaClass.simpleName
    }

    //首次加载标识
    private var isFirstLoad = true

    /**
     * 设置布局ID
     */
    override fun layoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subclasses that use this method must override layoutId(), because the default 0 is not a
        // valid layout resource.
        return inflater.inflate(layoutId(), null)
    }

    override fun onResume() {
        super.onResume()
        //懒加载
        if (isFirstLoad) {
            // Runs only on the first resume of this instance; a new fragment instance starts with
            // the flag set again and loads again.
            lazyLoad()
            // Cleared after the call, so later resumes, such as returning from another screen,
            // skip lazyLoad().
            isFirstLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The isRegistered check in initEventBus keeps a recreated view from registering the same
        // fragment twice.
        initEventBus()
    }


    /**
     * 标识是否使用mvvm，默认不使用
     */
    override fun useMVVM(): Boolean = false

    /**
     * 懒加载
     */
    open fun lazyLoad() {}

    /**
     * 初始化eventBus
     */
    private fun initEventBus() {
        //use eventBus
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this)
        }
    }

    /**
     * 是否使用eventBus，默认不使用
     */
    open fun useEventBus(): Boolean = false

    /**
     * 标识是否使用binding
     */
    override fun useBinding(): Boolean = false

    override fun getCurActivity(): Activity = requireActivity()

    override fun getCurContext(): Context = requireContext()

    /**
     * 显示加载中的提示条
     */
    private fun showLoadAlerter() {
        // The duration of 300000 ms is five minutes, so the banner stays up for a long time with
        // its progress bar.
        Alerter.create(requireActivity())
            .setTitle(getString(R.string.loading))
            .enableProgress(true)
            .setDuration(300000L)
            .setBackgroundColorRes(R.color.TongRed)
            .setProgressColorRes(R.color.TongRed)
            .show()
    }

    override fun showLoading() {
        showLoading(true)
    }

    override fun showLoading(cancelAble: Boolean) {
        // The dialog is built once and then reused, so cancelAble only applies on the first call.
        // For example, showLoading(false) after showLoading() still gives a cancelable dialog.
        if (dialog == null) {
            dialog = LoadingDialogBuilder
                .Factory(requireContext())
                .setCancelable(cancelAble)
                .setCanceledOnTouchOutside(cancelAble)
                .build()
        }
        // Showing only when not already showing means repeated calls do not stack dialogs.
        if (!dialog?.isShowing!!) {
            dialog?.showDefault(childFragmentManager)
        }
    }

    override fun hideLoading() {
        // Returns early when the loading dialog was never built.
        dialog ?: return
        if (dialog?.isAdded == true) {
            // Dismisses only while the dialog is added. The state-loss variant lets this run after
            // the host state has been saved.
            dialog?.dismissAllowingStateLoss()
        }
    }

    override fun showAlerter(title: String, text: String) {
        requireActivity().showAlert(title, text)
    }

    /**
     * Takes a string resource id and uses the fixed R.string.info title; both are resolved through
     * the application context.
     */
    fun showAlerter(text: Int) {
        showAlerter(
            Utils.getApp().getString(R.string.info),
            Utils.getApp().getString(text)
        )
    }

    override fun onDestroy() {
        //destroy eventBus
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * 初始化标题栏
     */
    protected fun initTitleBar(titleBar: TitleBar?) {
        titleBar ?: return
        // Routes the three title bar clicks to the open hooks below, so subclasses override those
        // hooks instead of setting a listener.
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                onCLickLeftIcon()
            }

            override fun onTitleClick(titleBar: TitleBar?) {
                onClickTitle()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                onClickRightIcon()
            }
        })
    }

    /**
     * 点击左侧icon
     */
    open fun onCLickLeftIcon() {
        // By default a left click acts like the system back action.
        requireActivity().onBackPressed()
    }

    /**
     * 点击右侧icon
     */
    open fun onClickRightIcon() {}

    /**
     * 点击标题
     */
    open fun onClickTitle() {}

    /**
     * Returns true only when every listed permission is already granted.
     */
    override fun hasPermission(vararg permission: String): Boolean =
        EasyPermissions.hasPermissions(
            requireContext(), *permission
        )

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings dialog appears only when a denied permission can no longer be requested;
        // ordinary denials do nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val dialog = AppSettingsDialog.Builder(this)
                .setTitle("权限请求")
                .setRationale(
                    "权限被拒绝,可能无法正常使用功能，是否前往开启权限？"
                )
            dialog.setNegativeButton("取消")
            dialog.setPositiveButton("前往开启")
            dialog.build().show()
        }
    }

    override fun requestPermissions(
        requestCode: Int,
        rationale: String,
        vararg permission: String
    ) {
        // The result arrives later in onRequestPermissionsResult, with the same requestCode.
        EasyPermissions.requestPermissions(
            this,
            rationale, requestCode,
            *permission
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this fragment as the receiver, so EasyPermissions dispatches to
        // onPermissionsGranted or onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
