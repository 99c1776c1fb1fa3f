/*
 * Reuses byte buffers of exact lengths and keeps counts and byte totals for an in-use list and a
 * recycled list. obtain takes a recycled buffer of matching length or allocates a new one, and
 * registers it as in use unless it is marked evict. recycle moves an in-use buffer to the recycled
 * list. Evict buffers are never tracked, so recycling them does nothing.
 */
package com.syvonix.lib.applet.media.pool

import com.syvonix.lib.applet.client.FinAppTrace
import java.util.LinkedList

class Pool {

    private val usingBytes = LinkedList<StatefulBytes>()

    private var usingSize = 0L

    private val recycledBytes = LinkedList<StatefulBytes>()

    private var recycledSize = 0L

    companion object {
        private val TAG = Pool::class.java.simpleName
    }

    /**
     * A linear search takes the first recycled buffer whose length equals byteCount exactly, so a
     * larger buffer is not reused.
     */
    fun obtain(byteCount: Int, isEvict: Boolean): StatefulBytes {
        val count = recycledBytes.size
        var stfBytes: StatefulBytes? = null
        for (i in 0 until count) {
            if (recycledBytes[i].bytes.size == byteCount) {
                stfBytes = recycledBytes.removeAt(i)
                recycledSize -= stfBytes.bytes.size
                break
            }
        }

        stfBytes = stfBytes ?: StatefulBytes(bytes = ByteArray(byteCount))
        stfBytes.isEvict = isEvict
        if (!stfBytes.isEvict) {
            stfBytes.isInUse = true
            usingBytes.add(stfBytes)
            usingSize += stfBytes.bytes.size
        }

        return stfBytes
    }

    fun showLog() {
        val formatSize: Long.() -> String = {
            val kb: Long = 1024
            val mb: Long = 1024 * 1024
            if (this < kb) {
                "$this bytes"
            } else if (this in kb until mb) {
                "${this / kb} kb"
            } else {
                "${this / mb} mb"
            }
        }
        FinAppTrace.d(TAG, "showLog InUsing(${usingBytes.size} - ${usingSize.formatSize()}) Recycled(${recycledBytes.size} - ${recycledSize.formatSize()})")
    }

    fun recycle(stfBytes: StatefulBytes) {
        if (stfBytes.isEvict) {
            return
        }

        // This skips buffers that are already recycled, so a second recycle call cannot add a
        // duplicate to the recycled list.
        if (!stfBytes.isInUse) {
            return
        }

        usingBytes.remove(stfBytes)
        usingSize -= stfBytes.bytes.size
        stfBytes.isInUse = false
        recycledBytes.add(stfBytes)
        recycledSize += stfBytes.bytes.size

    }

    /**
     * Forgets both lists and resets both totals; the flags on buffers already handed out stay as
     * they were.
     */
    fun clear() {
        usingBytes.clear()
        usingSize = 0
        recycledBytes.clear()
        recycledSize = 0
    }

    /**
     * isInUse marks membership in the in-use list, and isEvict keeps a buffer out of both lists.
     */
    class StatefulBytes constructor(val bytes: ByteArray, var isInUse: Boolean = false, var isEvict: Boolean = false)
}
