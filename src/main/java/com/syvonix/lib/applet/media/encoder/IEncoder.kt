package com.syvonix.lib.applet.media.encoder

/**
 * An encoder fed frame by frame: start, push data, stop (the callback runs once it has stopped).
 */
interface IEncoder<D> {
    fun pushData(data: D)
    fun startEncode()
    fun stopEncode(callback: () -> Unit)
}
