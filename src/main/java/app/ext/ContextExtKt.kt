package app.ext

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvenex.tong.R

/**
 * 功能:空数据view
 */
fun Context.createEmptyView(image: Int = R.drawable.ic_em_new, text: Int = R.string.no_data): View =
	LayoutInflater.from(this).inflate(R.layout.empty_no_data, null).apply {
		findViewById<ImageView>(R.id.ivImage)!!.setImageResource(image)
		findViewById<TextView>(R.id.tvText)!!.setText(text)
	}

/**
 * The same empty view for callers that pass the context as an argument.
 */
@JvmName("createEmptyViewFor")
fun createEmptyView(context: Context, image: Int = R.drawable.ic_em_new, text: Int = R.string.no_data): View =
	context.createEmptyView(image, text)

/**
 * 页面是否存在
 */
fun Context.isActivityExist(clazz: Class<out Activity>): Boolean =
	com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(clazz)

/**
 *  wechat is installed
 */
fun Context.isWeixinInstalled(): Boolean =
	com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm")

/**
 * Groups the elements into batches of [count]; each full batch keeps its first two elements,
 * a trailing incomplete batch is dropped.
 */
fun <T> Collection<T>.chunked(count: Int): List<List<T>> {
	val list = mutableListOf<List<T>>()
	val item = mutableListOf<T>()

	var index = 0

	forEachIndexed { _, data ->
		item.add(data)

		// A full batch is emitted only when the counter reaches count, so count of zero or less
		// yields an empty list; count 3 over 1..7 gives [[1,2],[4,5]].
		if (++index == count) {
			// take builds a new list, so clearing item afterwards leaves the stored batch intact.
			list.add(item.take(2).toList())
			item.clear()
			index = 0
		}
	}

	return list
}
