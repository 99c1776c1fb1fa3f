package com.syvonix.lib.applet.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.gson.Gson
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.keyboard.IDKeyboard
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InputStyle
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.helpers.DensityUtil
import com.syvonix.lib.applet.page.KeyboardHeightObserver
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.ColorUtil
import org.json.JSONObject

/**
 * A native text editor over the page: showKeyboard places its EditText in [textEditorLayout] from
 * the page's params and opens the keyboard (the system one, or the ID-card keyboard for number,
 * digit and idcard inputs); typing is sent to the page; hideKeyboard closes it. Subclasses say how
 * the params are read and the field is set up.
 */
abstract class TextEditor(
    val activity: FinAppHomeActivity,
    val pageCore: PageCore,
    val textEditorLayout: FrameLayout
) : KeyboardHeightObserver {

    val gson = Gson()

    init {
        pageCore.getTextEditorManager().add(this)
    }

    var isConfirmHold = false

    /** The ID-card keyboard, shown at the bottom of the editor's layout when the input asks for it. */
    val keyboard: IDKeyboard by lazy {
        IDKeyboard(activity).also {
            it.visibility = View.GONE
            it.keyboardHeightObserver = this
            textEditorLayout.addView(it, FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
        }
    }

    val editText: TextEditorEditText by lazy {
        TextEditorEditText(activity).also {
            it.background = null
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (state != TextEditorState.SHOWN) return
                    onKeyboardEvent("custom_event_onKeyboardValueChange", JSONObject()
                        .put("inputId", it.inputId).put("value", s.toString()).put("cursor", it.selectionStart).toString())
                    sendLineHeightAfterTextChanged()
                }
            })
        }
    }

    var state = TextEditorState.HIDDEN
        private set

    abstract var showParams: ShowKeyboardParams

    /** Reads the params of showKeyboard into [showParams]; false when there are none. */
    abstract fun getShowParamsOnShow(params: String?): Boolean

    abstract fun setInputTypeOnShow(editText: TextEditorEditText)

    abstract fun setConfirmTypeOnShow(editText: TextEditorEditText)

    abstract fun setOnEditorActionListenerOnShow(editText: TextEditorEditText)

    abstract fun isAutoHeight(): Boolean

    abstract fun getEditTextContentHeight(editText: TextEditorEditText): Int

    abstract fun isShowConfirmBar(): Boolean

    abstract fun getUpdateParamsOnUpdate(params: String?): UpdateParams?

    abstract fun setInputType(editText: TextEditorEditText, password: Boolean?, inputType: String?)

    abstract fun setConfirmType(editText: TextEditorEditText, confirmType: String?)

    abstract fun setTextAlign(editText: TextEditorEditText, textAlign: String?)

    abstract fun sendLineHeightAfterTextChanged()

    fun showKeyboard(params: String?, callbackId: String?) {
        if (!getShowParamsOnShow(params)) {
            pageCore.invokeCallback(callbackId, apiFailString("showKeyboard", "params is invalid"))
            return
        }
        val p = showParams
        if (state == TextEditorState.SHOWN) pageCore.insertedKeyboardAccessories?.onKeyboardHide(editText.inputId)
        if (editText.customKeyboard) keyboard.hide()
        state = TextEditorState.HIDDEN
        editText.inputId = p.inputId
        editText.customKeyboard = false
        editText.setText(p.defaultValue.orEmpty())
        setInputTypeOnShow(editText)
        setConfirmTypeOnShow(editText)
        setTextAlign(editText, p.style?.textAlign)
        setOnEditorActionListenerOnShow(editText)
        applyStyle(p.style)
        if (editText.parent == null) textEditorLayout.addView(editText, 0)
        textEditorLayout.visibility = View.VISIBLE
        editText.setSelection(editText.length())
        state = TextEditorState.SHOWN
        editText.requestFocus()
        if (editText.customKeyboard) {
            // the ID-card keyboard tells onKeyboardHeightChanged once it is laid out
            keyboard.show()
        } else {
            imm().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            // the input's keyboard accessory shows above the system keyboard once that is laid out
            textEditorLayout.post { if (state == TextEditorState.SHOWN) pageCore.insertedKeyboardAccessories?.onKeyboardShow(editText.inputId, keyboardHeight()) }
        }
        pageCore.invokeCallback(callbackId, apiOkString("showKeyboard"))
    }

    /** Applies the value and style of an update; gives the params read, null when there are none. */
    open fun update(params: String?, callbackId: String?): UpdateParams? {
        val p = getUpdateParamsOnUpdate(params) ?: return null
        p.style?.let {
            applyStyle(it)
            setTextAlign(editText, it.textAlign)
        }
        p.value?.let {
            if (it != editText.text.toString()) {
                editText.setText(it)
                editText.setSelection(editText.length())
            }
        }
        return p
    }

    fun hideKeyboard() {
        if (state != TextEditorState.SHOWN) return
        state = TextEditorState.HIDDEN
        pageCore.insertedKeyboardAccessories?.onKeyboardHide(editText.inputId)
        imm().hideSoftInputFromWindow(editText.windowToken, 0)
        if (editText.customKeyboard) keyboard.hide()
        (editText.parent as? ViewGroup)?.removeView(editText)
        onKeyboardEvent("custom_event_onKeyboardComplete", JSONObject()
            .put("inputId", editText.inputId).put("value", editText.text.toString()).toString())
    }

    /** The ID-card keyboard opened or closed: the current input's accessory follows it. */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int, opened: Boolean) {
        val accessories = pageCore.insertedKeyboardAccessories ?: return
        if (!opened) accessories.onKeyboardHide(editText.inputId)
        else if (state == TextEditorState.SHOWN) accessories.onKeyboardShow(editText.inputId, height)
    }

    /** How high the input's keyboard is: the ID-card keyboard's own height, else the system keyboard's over the page. */
    fun keyboardHeight(): Int = if (editText.customKeyboard) keyboard.height else pageCore.keyboardHeight()

    /** Sends a keyboard event of the input to the page. */
    fun onKeyboardEvent(eventName: String?, data: String?) {
        if (eventName == null) return
        pageCore.sendEvent(eventName, data ?: "{}")
    }

    private fun applyStyle(style: InputStyle?) {
        style ?: return
        val lp = FrameLayout.LayoutParams(
            style.width?.let { DensityUtil.dp2px(activity, it) } ?: FrameLayout.LayoutParams.MATCH_PARENT,
            if (isAutoHeight()) FrameLayout.LayoutParams.WRAP_CONTENT
            else style.height?.let { DensityUtil.dp2px(activity, it) } ?: getEditTextContentHeight(editText)
        )
        lp.leftMargin = DensityUtil.dp2px(activity, style.left ?: 0f)
        lp.topMargin = DensityUtil.dp2px(activity, style.top ?: 0f)
        editText.layoutParams = lp
        style.fontSize?.let { editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it) }
        style.color?.let { editText.setTextColor(ColorUtil.parseColor(it)) }
    }

    private fun imm() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
