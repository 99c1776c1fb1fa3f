/*
 * Base for data-binding dialog fragments whose window is transparent, untitled, undimmed and
 * placed by the subclass's gravity. onCreateView sets up the window, then calls inflateBinding and
 * then initViews, and greys the window when gray mode is on. onResume sizes the window from
 * isFullScreen and isMatchParentWidth. Every show path goes through showWithAutoHide, which
 * records the FragmentManager and can schedule a dismissal, and onDismiss forwards to the optional
 * DialogListener.
 */
package com.android.base.dialog

import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.base.utils.AppConfig
import com.blankj.utilcode.util.ThreadUtils
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseDialog<DB : ViewDataBinding> : DialogFragment() {
    protected var manager: FragmentManager? = null
    protected lateinit var dataBinding: DB


    protected abstract fun getGravity(): Int

    abstract fun inflateBinding(): DB

    protected abstract fun initViews()

    protected open fun isFullScreen(): Boolean = false

    protected open fun isMatchParentWidth(): Boolean = false


    fun hasPermission(vararg permission: String): Boolean =
        EasyPermissions.hasPermissions(requireContext(), *permission)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The window is set up before the binding is inflated because requestFeature has to run
        // before any content is added; the !! calls throw if no dialog or window exists yet.
        dialog!!.window!!.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(), android.R.color.transparent
                )
            )
            attributes = attributes.apply {
                gravity = getGravity()
                // A dimAmount of 0 leaves the content behind the dialog undarkened.
                dimAmount = 0f
            }
        }

        dataBinding = inflateBinding()
        initViews()
        setGrayscaleIfNeeded() // 添加灰度处理
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // isFullScreen takes priority when both flags are true, and the size is applied again on
        // every resume.
        when {
            isFullScreen() -> dialog!!.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            isMatchParentWidth() -> dialog!!.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            else -> dialog!!.window!!.setLayout(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
        }
    }

    // 暴露的状态检查函数
    fun isShowing(): Boolean {
        // Returns false when no dialog has been created.
        return dialog?.isShowing ?: false
    }

    private var baseDialogListener: DialogListener? = null

    fun setBaseDialogListener(baseDialogListener: DialogListener?) {
        this.baseDialogListener = baseDialogListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        baseDialogListener?.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A null tag falls back to the subclass's simple class name, and show never auto-hides.
        showWithAutoHide(manager, tag ?: javaClass.simpleName, false)
    }

    fun showDefault(manager: FragmentManager) =
        show(manager, this.javaClass.simpleName)

    fun showWithAutoHide(
        manager: FragmentManager,
        tag: String,
        autoHide: Boolean
    ) {
        this.manager = manager
        // With autoHide, dismissAllowingStateLoss runs on the UI thread 3000 ms later, so it does
        // not fail after the state has been saved.
        if (autoHide) ThreadUtils.runOnUiThreadDelayed({ dismissSelf(this) }, 3000L)
        super.show(manager, tag)

    }

    private fun dismissSelf(fragment: BaseDialog<*>) {
        fragment.dismissAllowingStateLoss()
    }

    /** 应用灰度效果 */
    protected fun setGrayscaleIfNeeded() {
        if (!AppConfig.isGrayMode()) return
        val paint = Paint()
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        // Saturation 0 turns every colour grey. The paint goes on a hardware layer over the decor
        // view, so it filters the whole window. Nothing happens if the dialog or its window is
        // null.
        dialog?.window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    interface DialogListener {
        fun dismiss()
    }

    companion object {
        // 常量定义
        private const val TIME = 600
    }
}
