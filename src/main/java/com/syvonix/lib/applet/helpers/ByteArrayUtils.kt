/*
 * Splits byte arrays into fixed-size chunks and joins them back together.
 */
package com.syvonix.lib.applet.helpers

import kotlin.math.ceil

internal fun ByteArray.split(chunkSize: Int): Array<ByteArray> {
    var bytes = emptyArray<ByteArray>()
    val size = this.size
    // The chunk count rounds up, so the last chunk holds the remainder: 10 bytes in chunks of 4
    // give chunks of 4, 4 and 2.
    repeat(ceil(size.toDouble() / chunkSize.toDouble()).toInt()) { index ->
        val from = index * chunkSize
        var to = from + chunkSize
        if (to > size) to = size
        bytes += this.copyOfRange(from, to)
    }
    return bytes
}

internal fun ByteArray.merge(another: ByteArray): ByteArray {
    val thisSize = this.size
    val anotherSize = another.size
    return ByteArray(thisSize + anotherSize).apply {
        System.arraycopy(this@merge, 0, this, 0, thisSize)
        System.arraycopy(another, 0, this, thisSize, anotherSize)
    }
}

internal fun Array<ByteArray?>.merge(): ByteArray? {
    if (this.isEmpty()) return null
    // A single element is returned as is, even if null. Later null elements are skipped, and each
    // join copies everything into a new array.
    if (this.size == 1) return this[0]
    var merged: ByteArray? = this[0]
    for (i in 1 until this.size) {
        this[i]?.let { merged = merged?.merge(it) }
    }
    return merged
}
