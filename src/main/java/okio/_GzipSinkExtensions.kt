@file:JvmName("_GzipSinkExtensions")

package okio

/**
 * Returns a [GzipSink] that gzip-compresses this [Sink].
 */
public inline fun Sink.gzip(): GzipSink = GzipSink(this)
