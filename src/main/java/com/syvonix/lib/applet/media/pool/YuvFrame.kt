/*
 * Wraps a frame's bytes; width, height and rotation are taken but not kept.
 */
package com.syvonix.lib.applet.media.pool

open class YuvFrame(val data: ByteArray, width: Int, height: Int, rotation: Int)
