/*
 * Measures views and text and schedules work on views. It sums left and top offsets up the parent
 * chain to an ancestor with a given id, and counts the lines a TextView's text would take at a
 * given width using a StaticLayout built from the view's settings. It also keeps one pending
 * delayed callback per view in a tag slot and reports the cursor line.
 */
package com.syvonix.lib.applet.helpers

import android.annotation.TargetApi
import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.View
import android.widget.TextView

import com.talvenex.tong.R

/**
 * Sums left offsets up to the ancestor whose id matches. For example, left 10 in a parent at left
 * 20 whose own parent matches gives 30. With no match, the sum stops where the parent is no longer
 * a View.
 */
internal fun View.getRelativeLeftTo(parentId: Int): Int = if (parent is View) {
    if ((parent as View).id == parentId) {
        left
    } else {
        left + (parent as View).getRelativeLeftTo(parentId)
    }
} else {
    left
}

internal fun View.getRelativePositionTo(parentId: Int): Point {
    return Point(getRelativeLeftTo(parentId), getRelativeTopTo(parentId))
}

/**
 * Same walk as getRelativeLeftTo, summing top offsets instead.
 */
internal fun View.getRelativeTopTo(parentId: Int): Int = if (parent is View) {
    if ((parent as View).id == parentId) {
        top
    } else {
        top + (parent as View).getRelativeTopTo(parentId)
    }
} else {
    top
}

internal fun View.isVisible(): Boolean = visibility == View.VISIBLE

@TargetApi(Build.VERSION_CODES.M)
private fun TextView.getStaticLayout23(width: Int): StaticLayout {

    // maxLines is -1 when unset, so it is passed as Int.MAX_VALUE, meaning no line limit.
    val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .setMaxLines(if (maxLines == -1) Int.MAX_VALUE else maxLines)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.setJustificationMode(justificationMode)
    }

    // (keyListener == null) 模拟 (bufferType == EDITABLE) 编辑框不会出现省略号
    if (ellipsize != null && keyListener == null) {
        builder.setEllipsize(ellipsize)
            .setEllipsizedWidth(width)
    }
    return builder.build()
}

/**
 * The pre-M constructor takes no break strategy or max lines, so only the clamp in
 * getTextLineCount limits the count.
 */
private fun TextView.getStaticLayout(width: Int) = StaticLayout(
    text,
    0,
    text.length,
    paint,
    width,
    Layout.Alignment.ALIGN_NORMAL,
    lineSpacingMultiplier,
    lineSpacingExtra,
    includeFontPadding,
    ellipsize,
    width
)

internal fun TextView.getTextLineCount(textViewWidth: Int): Int {
    // textView 可用的内容宽度, 非 EditText
    val w = textViewWidth - compoundPaddingLeft - compoundPaddingRight
    val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getStaticLayout23(w)
    } else {
        getStaticLayout(w)
    }
    // For example, 5 laid-out lines with maxLines 3 gives 3.
    val actualLineCount = layout.lineCount
    // 行数不超过 maxLines
    return if (maxLines == -1 || maxLines > actualLineCount) {
        actualLineCount
    } else {
        maxLines
    }
}

/**
 * Posting first cancels any remembered runnable. The wrapper clears the tag before running the
 * callback, so the callback can post again without its new tag being wiped.
 */
fun View.postDelayWithRemember(delay: Long, callback: Runnable) {
    cancelRememberedPostDelayed()
    val runnable = object : Runnable {
        override fun run() {
            setTag(R.id.fin_applet_delay_runnable, null)
            callback.run()
        }
    }
    setTag(R.id.fin_applet_delay_runnable, runnable)
    postDelayed(runnable, delay)
}

fun View.cancelRememberedPostDelayed() {
    val id = R.id.fin_applet_delay_runnable
    (getTag(id) as? Runnable)?.apply {
        removeCallbacks(this)
        setTag(id, null)
    }
}

/**
 * Returns the 1-based line of the selection start, or -1 when the layout is not built yet.
 */
fun TextView.getCursorLine(): Int {
    val start = selectionStart
    if (start == -1) return -1 // without focus
    return layout?.getLineForOffset(start)?.plus(1) ?: -1
}
