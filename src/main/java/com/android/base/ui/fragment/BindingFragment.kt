/*
 * Fragment base whose view comes from a ViewBinding made by createBinding(), so layoutId() is not
 * used. EventBus registration is tied to the view's lifetime, from onCreateView to onDestroyView.
 */
package com.android.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import eventbus.EventBusHelper
import org.greenrobot.eventbus.EventBus

/**
 * 使用民viewbinding的基类fragment
 */
abstract class BindingFragment<T : ViewBinding> : BaseFragment() {

    //viewBinding
    protected lateinit var viewBinding: T

    abstract fun createBinding(): T

    /**
     * 标识是使用viewBinding 这里返回true
     */
    override fun useBinding() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit viewBinding must be assigned here, before anything reads it.
        viewBinding = createBinding()
        if (enableEvenBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this)
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onCreateView, so every recreated view registers again.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }
}
