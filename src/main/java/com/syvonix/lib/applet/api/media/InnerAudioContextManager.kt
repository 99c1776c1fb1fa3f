/*
 * Keeps one home activity's audio contexts in a list, looked up by id. Each per-id call acts on
 * the first context with that id and does nothing if there is none. create replaces any context
 * with the same id, releasing it first. remove releases a context and drops it from the list,
 * while stop only releases it. destroy and destroyAll only stop contexts and leave every entry in
 * the list.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.main.FinAppHomeActivity

class InnerAudioContextManager(
    private val activity: FinAppHomeActivity
) {

    private val innerAudioContexts: MutableList<InnerAudioContext> by lazy {
        mutableListOf<InnerAudioContext>()
    }

    fun pauseAll() {
        innerAudioContexts.forEach {
            it.pause()
        }
    }

    fun pause(id: String) {
        find(id)?.pause()
    }

    fun remove(id: String) {
        find(id)?.run {
            release()
            innerAudioContexts.remove(this)
        }
    }

    fun stop(id: String) {
        find(id)?.run {
            release()
        }
    }

    fun create(
        id: String,
        src: String,
        startTime: Double,
        autoPlay: Boolean,
        loop: Boolean,
        volume: Float,
        playbackRate: Float,
        maxDuration: Long? = null,
        callback: InnerAudioContext.Callback? = null
    ) {
        // Releases and drops every earlier context with this id before adding the new one. Without
        // this step, find would keep returning the old context, because it takes the first match.
        innerAudioContexts.removeAll {
            (it.id == id).also { match -> if (match) it.release() }
        }
        val innerAudioContext = InnerAudioContext(
                activity,
                id,
                src,
                startTime,
                false,
                autoPlay,
                loop,
                volume,
                playbackRate,
                maxDuration,
                callback
        )
        innerAudioContexts.add(innerAudioContext)
    }

    fun find(id: String): InnerAudioContext? {
        return innerAudioContexts.find { it.id == id }
    }

    fun play(
        id: String,
        src: String,
        forceAutoPlay: Boolean,
        autoPlay: Boolean,
        startTime: Double,
        loop: Boolean,
        volume: Float,
        playbackRate: Float,
        maxDuration: Long? = null
    ) {
        // An unknown id is ignored silently, as in pause, seek and stop.
        find(id)?.play(
            src,
            forceAutoPlay,
            autoPlay,
            startTime,
            loop,
            volume,
            playbackRate,
            maxDuration
        )
    }

    fun seek(id: String, position: Double) {
        find(id)?.seek(position)
    }

    fun destroy(id: String) {
        find(id)?.stop()
    }

    fun destroyAll() {
        innerAudioContexts.forEach {
            it.stop()
        }
    }
}
