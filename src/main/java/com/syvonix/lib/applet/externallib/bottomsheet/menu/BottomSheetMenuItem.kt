package com.syvonix.lib.applet.externallib.bottomsheet.menu

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.view.menu.ActionMenuItem

/** One entry of a BottomSheet: its id, title and optional icon. */
class BottomSheetMenuItem(context: Context, id: Int, title: CharSequence, icon: Drawable?) :
    ActionMenuItem(context, 0, id, 0, 0, title) {
    init {
        setIcon(icon)
    }
}
