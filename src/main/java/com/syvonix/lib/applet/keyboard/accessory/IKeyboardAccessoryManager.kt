package com.syvonix.lib.applet.keyboard.accessory

/** The keyboard accessories of a page, by the id of their input. */
internal interface IKeyboardAccessoryManager {

    fun insertKeyboardAccessory(height: Int, params: String?, callbackId: String?)

    fun updateKeyboardAccessory(params: String?, callbackId: String?)

    fun removeKeyboardAccessory(params: String?, callbackId: String?)

    fun getKeyboardAccessory(inputId: Long): KeyboardAccessoryView?

    fun getKeyboardAccessoriesHeight(): Int

    fun onKeyboardShow(inputId: Long, keyboardHeight: Int): Boolean

    fun onKeyboardHide(inputId: Long)

    fun onDestroy()
}
