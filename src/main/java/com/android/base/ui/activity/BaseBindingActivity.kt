/*
 * Inflates the subclass's view binding and uses its root as the content view, then optionally sets
 * up the status bar and event registration before calling initView. viewBinding is only available
 * once onCreate has run.
 */
package com.android.base.ui.activity

import android.os.Bundle
import com.android.base.utils.StatusBarUtils
import event.EventBusUtils
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class BaseBindingActivity<T: ViewBinding> : BaseActivity() {
    lateinit var viewBinding: T
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = initViewBinding()
        setContentView(viewBinding.root)
        if (enableInitStatusBar()) {
            StatusBarUtils.setStatusBarAuto(this)
        }
        // The isRegistered check keeps a second registration from happening for the same activity.
        if (enableEvenBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBusUtils.register(this)
        }
        initView()
    }

    protected open fun initView() {

    }

    abstract fun initViewBinding(): T

    override fun useBinding(): Boolean = true
}
