/*
 * Small extension helpers for an Alert view and a Context: whole-pixel sizes from dimension
 * resources, the theme's selectable background as a drawable, and the top display-cutout inset.
 */
package app.alerter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.tapadoo.alerter.R
import com.tapadoo.alerter.Alert

fun Alert.getDimenPixelSize(@DimenRes id: Int): Int {
	return resources.getDimensionPixelSize(id)
}

fun Context.getRippleDrawable(): Drawable? {
	val outValue = TypedValue()
	// Passing true resolves attribute references, so resourceId names the final drawable.
	theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
	return ContextCompat.getDrawable(this, outValue.resourceId)
}

@RequiresApi(Build.VERSION_CODES.P)
fun Alert.notchHeight(): Int {
	// Yields 0 when the insets or the cutout are null.
	return rootWindowInsets
		?.displayCutout?.safeInsetTop
		?: 0
}
