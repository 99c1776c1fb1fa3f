/*
 * Single-line input built on TextEditor: show parameters are parsed from JSON into showParams,
 * which then set the input type, the confirm key and the editor-action listener. Pressing the
 * confirm key sends the input id, text and cursor position as a custom_event_onKeyboardConfirm
 * event and hides the keyboard unless confirm-hold is set. Updates parse UpdateInputParams, apply
 * only the fields that are present, and answer the callback with the input id. The types number,
 * digit and idcard go through the custom keyboard, and other types use the system keyboard.
 */
package com.syvonix.lib.applet.input

import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.hideSoftInput
import org.json.JSONException
import org.json.JSONObject

class Input(
    activity: FinAppHomeActivity,
    pageCore: PageCore,
    textEditorLayout: FrameLayout
) : TextEditor(activity, pageCore, textEditorLayout) {

    /**
     * Set only by getShowParamsOnShow, while the other OnShow hooks read it, so they must run
     * after a successful parse or lateinit access throws.
     */
    override lateinit var showParams: ShowKeyboardParams

    override fun setInputTypeOnShow(editText: TextEditorEditText) {
        setInputType(editText, showParams.password, showParams.type)
    }

    override fun setOnEditorActionListenerOnShow(editText: TextEditorEditText) {
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Returns true for every action id, so the IME never applies its default handling of
            // the confirm key.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val json = JSONObject()
                try {
                    val value = editText.text.toString()
                    json.put("inputId", editText.inputId)
                    json.put("value", value)
                    json.put("cursor", editText.selectionStart)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Sent even if a put failed, in which case json holds only the keys added before
                // the failure.
                onKeyboardEvent("custom_event_onKeyboardConfirm", json.toString())

                if (!isConfirmHold) {
                    hideSoftInput(activity)
                }
                return true
            }
        })
    }

    /**
     * Returns false on null or empty text or on any parse error, leaving showParams and
     * isConfirmHold as they were.
     */
    override fun getShowParamsOnShow(params: String?): Boolean {
        if (params.isNullOrEmpty()) {
            return false
        }
        val showParams = try {
            gson.fromJson(params, ShowKeyboardParams::class.java)
        } catch (e: Exception) {
            null
        }
        return if (showParams != null) {
            this.showParams = showParams
            isConfirmHold = showParams.confirmHold
            true
        } else {
            false
        }
    }

    /**
     * Height follows the container layout instead of the text content, and no confirm bar is
     * shown.
     */
    override fun isAutoHeight(): Boolean = false

    override fun getEditTextContentHeight(editText: TextEditorEditText): Int = textEditorLayout.height

    override fun isShowConfirmBar(): Boolean = false

    override fun update(params: String?, callbackId: String?): UpdateInputParams? {
        FinAppTrace.d("Input", "updateInput $params, $callbackId")
        // The cast yields null when the base result is not an UpdateInputParams, and then nothing
        // is applied and no callback fires.
        val updateParams = super.update(params, callbackId) as? UpdateInputParams

        if (updateParams != null) {
            updateParams.confirmHold?.let { isConfirmHold = it }

            // Either field alone resets the type, and the missing one passes as null. For example,
            // type "text" with no password gives plain text, so an earlier password mode is
            // dropped.
            if (updateParams.password != null || updateParams.type != null) {
                setInputType(editText, updateParams.password, updateParams.type)
            }

            updateParams.confirmType?.let { setConfirmType(editText, it) }

            val json = JSONObject()
            try {
                json.put("inputId", updateParams.inputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            callbackId?.let { pageCore.invokeCallback(it, json.toString()) }
            return updateParams
        } else {
            return null
        }
    }

    /**
     * Deserialises as UpdateInputParams so the cast in update succeeds, and returns null on empty
     * text or a parse failure.
     */
    override fun getUpdateParamsOnUpdate(params: String?): UpdateParams? {
        if (params.isNullOrEmpty()) {
            return null
        }

        var data: UpdateParams? = null
        try {
            data = gson.fromJson(params, UpdateInputParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return data
    }

    override fun setInputType(editText: TextEditorEditText, password: Boolean?, inputType: String?) {
        // A null inputType is not contained in the list, so the !! below is only reached with one
        // of the three names.
        if (listOf("number", "digit", "idcard").contains(inputType)) {
            // The EditText class only gets the decimal flag for digit, while the keyboard object
            // receives the raw type name.
            val newInputType = when (inputType) {
                "number" -> InputType.TYPE_CLASS_NUMBER
                "digit" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                "idcard" -> InputType.TYPE_CLASS_TEXT
                else -> InputType.TYPE_CLASS_TEXT
            }
            editText.inputType = newInputType
            keyboard.editText = editText
            keyboard.setKeyboardType(inputType!!)
            editText.customKeyboard = true
        } else {
            keyboard.editText = null
            // 128 is InputType.TYPE_TEXT_VARIATION_PASSWORD, so password true gives 129, masked
            // text, and null or false gives plain text.
            editText.inputType = if (password == true) 128 + InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT
        }
    }

    override fun setConfirmTypeOnShow(editText: TextEditorEditText) {
        setConfirmType(editText, showParams.confirmType)
    }

    /**
     * Null or unknown confirm types fall back to done, and each choice adds IME_FLAG_NO_EXTRACT_UI
     * so the IME does not switch to full-screen extract mode.
     */
    override fun setConfirmType(editText: TextEditorEditText, confirmType: String?) {
        when (confirmType) {
            "done" -> editText.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            "next" -> editText.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            "go" -> editText.imeOptions = EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            "search" -> editText.imeOptions = EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            "send" -> editText.imeOptions = EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            else -> editText.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        }
    }

    /**
     * Left and unknown values map to START, which follows layout direction, and text stays
     * vertically centred in every case.
     */
    override fun setTextAlign(editText: TextEditorEditText, textAlign: String?) {
        when (textAlign) {
            "center" -> editText.gravity = Gravity.CENTER
            "left" -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "right" -> editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            else -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * A no-op, so text changes send no line-height updates for this input.
     */
    override fun sendLineHeightAfterTextChanged() {
        //do nothing
    }

    companion object
}
