package com.syvonix.lib.applet.page.components.coverview.model

/**
 * Params of insert/update of a cover view (text, image or scroll view); sizes and places in dp.
 * An update carries only the fields that change: [update] merges them in.
 */
data class CoverParams(
    var viewId: String,
    var parentId: String? = null,
    var fixed: Boolean? = null,
    var position: Position? = null,
    var style: Style? = null,
    var zIndex: Float? = null,
    var url: String? = null,
    var inKeyboardAccessory: Boolean? = null,
    var label: Label? = null,
    var scrollTop: Float? = null
) {

    data class Position(
        var left: Float? = null,
        var top: Float? = null,
        var width: Float? = null,
        var height: Float? = null,
        var offsetLeft: Float? = null,
        var offsetTop: Float? = null
    )

    data class Style(
        var bgColor: String? = null,
        var borderColor: String? = null,
        var borderWidth: Float? = null,
        var borderRadius: Float? = null,
        var padding: List<Float>? = null,
        var scaleX: Float? = null,
        var scaleY: Float? = null,
        var rotate: Float? = null,
        var opacity: Float? = null
    )

    data class Label(
        var content: String? = null,
        var color: String? = null,
        var fontSize: Float? = null
    )

    /** Takes over every field [other] carries. */
    fun update(other: CoverParams) {
        other.parentId?.let { parentId = it }
        other.fixed?.let { fixed = it }
        other.position?.let { position = it }
        other.style?.let { style = it }
        other.zIndex?.let { zIndex = it }
        other.url?.let { url = it }
        other.inKeyboardAccessory?.let { inKeyboardAccessory = it }
        other.label?.let { label = it }
        other.scrollTop?.let { scrollTop = it }
    }
}

/** Params of animateCoverView: the cover, the animation's duration (ms) and the style it ends in. */
data class AnimateParams(
    val viewId: String,
    val duration: Long,
    val finalStyle: FinalStyle?
) {
    data class FinalStyle(
        val left: Float? = null,
        val top: Float? = null,
        val offsetLeft: Float? = null,
        val offsetTop: Float? = null,
        val rotate: Float? = null,
        val opacity: Float? = null,
        val scaleX: Float? = null,
        val scaleY: Float? = null
    )
}

/** Params of removeTextView/ImageView/ScrollView. */
data class RemoveParams(val viewId: String)
