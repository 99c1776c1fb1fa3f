/*
 * Maps a push style, ignoring case, to a screen: "h5" and "h6" open SpecialActivity with the given
 * url and title. The other listed styles and unknown ones do nothing.
 */
package com.talvenex.tong.modules.city

import android.app.Application
import android.content.Context
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.modules.special.SpecialActivity

class CitySpecialRouter(application: Application): BaseViewModel(application) {

    fun openSpecial(context: Context, pushStyle: String?, url: String?, title: String?) {
        when (pushStyle?.lowercase()) {
            "h5", "h6" -> SpecialActivity.start(context, url, title, pushStyle)
            "news" -> {

            }
            "live" -> {

            }
            "finclip" -> {

            }
            "wx" -> {

            }
        }
    }
}
