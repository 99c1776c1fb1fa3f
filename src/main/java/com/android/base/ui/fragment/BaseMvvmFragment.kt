/*
 * Base fragment that builds a ViewBinding and a ViewModel in onCreateView and routes the
 * ViewModel's loading and alert LiveData to showLoading, hideLoading and showAlerter. The
 * ViewModel class is found by reflection on the subclass's generic arguments. On view destruction
 * the ViewModel is released unless the activity is changing configuration.
 */
package com.android.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.base.ui.BaseViewModel
import androidx.viewbinding.ViewBinding
import eventbus.EventBusHelper
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment() {

    /**
     * 当前类绑定的ViewModel
     */
    protected lateinit var viewModel: VM

    /**
     * 子类通过重写本方法来创建viewBinding
     */
    abstract fun createViewBinding(): VB

    protected lateinit var viewBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = createViewBinding()
        // Must run before observeViewModel(), which reads viewModel.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        if (enableEvenBus()) {
            // This check keeps a view recreated for the same fragment instance from registering it
            // a second time.
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                EventBusHelper.register(this)
            }
        }
        observeViewModel()
        return viewBinding.root
    }

    /**
     * 监听 ViewModel 的各种状态
     */
    private fun observeViewModel() {
        // 显示加载动画
        viewModel.showLoadingLiveData.observe(viewLifecycleOwner) { showLoading(it) }

        // 隐藏加载动画
        viewModel.hideLoadingLiveData.observe(viewLifecycleOwner) { hideLoading() }

        // 全局异常控制的 数据加载
        viewModel.showAlerterLiveData.observe(viewLifecycleOwner) { showAlerter(it.title, it.text) }
    }

    override fun onDestroyView() {
        // ViewModelProvider(this) keeps the same ViewModel across a configuration change, so it is
        // not released then.
        if (activity?.isChangingConfigurations != true) {
            viewModel.release()
        }
        super.onDestroyView()
    }

    override fun useMVVM()=true

    private fun getViewModelClass(): Class<VM> {
        // The concrete subclass must extend this class directly with concrete type arguments.
        // Otherwise the cast fails at runtime, for example when a generic intermediate subclass
        // sits in between. Index 0 is VM.
        val superclass = javaClass.genericSuperclass as ParameterizedType
        return superclass.actualTypeArguments[0] as Class<VM>
    }
}
