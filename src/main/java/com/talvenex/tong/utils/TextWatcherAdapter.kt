package com.talvenex.tong.utils

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks do nothing, for listeners that want only some of them. */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
