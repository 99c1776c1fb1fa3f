/*
 * Pairs a view binding with a ViewModel whose class is read by reflection from the subclass's
 * generic type arguments. onCreate sets the content view, obtains the ViewModel from
 * ViewModelProvider, optionally sets up the status bar and event registration, and then subscribes
 * to the ViewModel's loading and alert LiveData.
 */
package com.android.base.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.android.base.ui.BaseViewModel
import com.android.base.utils.StatusBarUtils
import event.EventBusUtils
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open abstract class BaseModelActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity() {

    lateinit var viewBinding: VB

    lateinit var viewModel: VM

    /**
     * Observing with this activity as lifecycle owner makes LiveData drop these observers when the
     * activity is destroyed.
     */
    private fun initObserve() {
        viewModel.showLoadingLiveData.observe(this) {
            showLoading(it)
        }
        viewModel.hideLoadingLiveData.observe(this) {
            hideLoading()
        }
        viewModel.showAlerterLiveData.observe(this) {
            showAlerter(it.title, it.text)
        }
    }

    // Resolves the ViewModel class from the first type argument of the generic superclass
    private fun viewModelClass(): Class<VM> {
        var cls: Class<*>? = this::class.java
        var type: Type? = cls?.genericSuperclass
        // A subclass of a concrete subclass has a non-generic direct superclass, so the
        // ancestors' type arguments are tried in turn.
        while (type !is ParameterizedType && cls != null) {
            cls = cls?.superclass
            type = cls?.genericSuperclass
        }
        if (type is ParameterizedType) {
            // Argument 0 is used, so VM must be declared first; for example, class A :
            // BaseModelActivity<MyVm, ABinding>() yields MyVm.
            return type.actualTypeArguments!![0] as Class<VM>
        }
        return this::class.java.genericSuperclass as Class<VM>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = initViewBinding()
        setContentView(viewBinding.root)
        // This runs before initObserve, which reads viewModel.
        viewModel = ViewModelProvider(this).get(viewModelClass())
        if (enableInitStatusBar()) {
            StatusBarUtils.setStatusBarAuto(this)
        }
        if (enableEvenBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBusUtils.register(this)
        }
        initObserve()
    }

    abstract fun initViewBinding(): VB

    override fun useMVVM(): Boolean = true

    override fun onDestroy() {
        // A configuration change hands the same ViewModel to the recreated activity, so it is
        // released only when the activity is finally destroyed.
        if (!isChangingConfigurations) {
            viewModel.release()
        }
        super.onDestroy()
    }
}
