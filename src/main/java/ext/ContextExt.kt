/*
 * Forwards each call to the app.ext function of the same name, so callers keep their imports; the
 * empty view defaults to the ic_em_new drawable and the no_data string.
 */
package ext

import android.app.Activity
import android.content.Context
import android.view.View
import app.ext.chunked as chunkedImpl
import app.ext.createEmptyView as createEmptyViewImpl
import app.ext.isActivityExist as isActivityExistImpl
import com.talvenex.tong.R

/**
 * The app.ext extensions under the package their callers import.
 */
fun Context.createEmptyView(image: Int = R.drawable.ic_em_new, text: Int = R.string.no_data): View =
	createEmptyViewImpl(image, text)

/**
 * JvmName keeps this plain form from clashing on the JVM with the receiver form, whose compiled
 * signature is the same.
 */
@JvmName("createEmptyViewFor")
fun createEmptyView(context: Context, image: Int = R.drawable.ic_em_new, text: Int = R.string.no_data): View =
	createEmptyViewImpl(context, image, text)

fun Context.isActivityExist(clazz: Class<out Activity>): Boolean = isActivityExistImpl(clazz)

@JvmName("isActivityExistFor")
fun isActivityExist(context: Context, clazz: Class<out Activity>): Boolean = context.isActivityExistImpl(clazz)

fun <T> Collection<T>.chunked(count: Int): List<List<T>> = chunkedImpl(count)
