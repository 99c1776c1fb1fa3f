/*
 * Keeps one process-wide cache of player contexts keyed by app id, page id and player id, backed
 * by a single bound PlayerService. createPlayerContext must run first: it inserts an empty Wrapper
 * at once, then fills it either by reusing a previous context or by binding the service and asking
 * it for an IPlayer. Work requested while the bind is pending is queued in onConnectedTasks and
 * run when onServiceConnected stores the binder. destroyPlayerContext removes and releases one
 * entry, and binder death clears the whole cache.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.AppIdUtils
import com.syvonix.lib.applet.helpers.copyForEach
import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.IPlayerService
import com.syvonix.lib.applet.media.video.PosterImageLoader
import com.syvonix.lib.applet.media.video.client.PlayerContext
import com.syvonix.lib.applet.utils.StorageUtil
import java.util.HashMap
import java.util.LinkedList

/**
 * 播放器组件管理工具类
 */
object PlayerServiceManager {

    /**
     * Also serves as the connecting flag: non-empty means a bind is pending; onServiceConnected
     * runs the tasks, then clears the queue.
     */
    private var onConnectedTasks = LinkedList<Runnable>()

    private var playerBinder: IPlayerService? = null
    private val playerCache = HashMap<Key, Wrapper>()

    /**
     * Compares all three fields by value, so a fresh Key built from the same ids finds the cached
     * Wrapper.
     */
    private class Key(
        private val appId: String,
        private val pageId: Int,
        private val playerId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Key
            if (appId != other.appId) return false
            if (pageId != other.pageId) return false
            if (playerId != other.playerId) return false
            return true
        }

        override fun hashCode(): Int {
            return (appId.hashCode() * 31 + pageId) * 31 + playerId.hashCode()
        }

        override fun toString(): String {
            return "Key(appId=$appId, pageId=$pageId, playerId=$playerId)"
        }
    }

    /**
     * A present Wrapper whose player is null marks a context still being created; release drops
     * the reference so later lookups see null.
     */
    private data class Wrapper(var player: PlayerContext? = null) {
        fun release() {
            player?.release()
            player = null
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is Wrapper -> {
                    this.player == other.player
                }
                else -> false
            }
        }

        override fun hashCode(): Int {
            return player.hashCode()
        }
    }

    /**
     * True only when a binder is stored and its process is still alive, so it turns false on death
     * even before the posted reset runs.
     */
    val isReady: Boolean
        get() = playerBinder?.asBinder()?.isBinderAlive == true

    private val isConnecting: Boolean
        get() = onConnectedTasks.isNotEmpty()

    fun getPlayerContext(appId: String, pageId: Int, playerId: String): PlayerContext? {
        return playerCache[Key(appId, pageId, playerId)]?.player
    }

    /**
     * Runs onReady at once when connected; otherwise queues it, and only the first caller, seeing
     * an empty queue, starts the bind. Later callers just queue behind it.
     */
    private fun bindService(context: Context, onReady: IPlayerService.() -> Unit) {
        if (isReady) {
            onReady(playerBinder!!)
        } else {
            if (isConnecting) {
                onConnectedTasks.add(Runnable { onReady(playerBinder!!) })
            } else {
                val intent = Intent(context.applicationContext, PlayerService::class.java)
                context.applicationContext.bindService(intent,
                    connection,
                    Context.BIND_AUTO_CREATE)
                context.applicationContext.startService(intent)
                onConnectedTasks.add(Runnable { onReady(playerBinder!!) })
            }
        }
    }

    /**
     * binderDied arrives on a binder thread, so the reset is posted to the main looper; cached
     * contexts are dropped without being released.
     */
    private val deathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            Handler(Looper.getMainLooper()).post {
                playerCache.clear()
                playerBinder = null
            }
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val player = IPlayerService.Stub.asInterface(service)
            try {
                player.asBinder().linkToDeath(deathRecipient, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stored before running the queue because every queued task dereferences playerBinder
            // with !!.
            playerBinder = player
            onConnectedTasks.copyForEach {
                it.run()
            }
            onConnectedTasks.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }

    }

    private fun obtainPlayer(
        context: Context,
        pageId: Int,
        playerId: String,
        onGet: (player: IPlayer) -> Unit
    ) {
        bindService(context) {
            // getPlayer is called on the connected IPlayerService, the receiver of this lambda.
            val player = getPlayer(AppIdUtils.getAppId(context), pageId, playerId)
            val imagePath = StorageUtil.getImageLoaderPath(context)
            player.setImageLoader(PosterImageLoader(imagePath))
            onGet(player)
        }
    }

    fun createPlayerContext(
        context: Context,
        pageId: Int,
        playerId: String,
        playContextUuid: String? = null,
        reuseContext: PlayerContext? = null,
        onGet: (player: PlayerContext) -> Unit
    ) {
        val key = Key(AppIdUtils.getAppId(context), pageId, playerId)
        val wrapper = playerCache[key]
        if (wrapper == null) {
            // The placeholder is inserted before any async work, so a repeated create for the same
            // key takes the else branch, and a destroy before the callback removes it.
            playerCache[key] = Wrapper()
            // Reuse needs the context flagged reusable and a matching uuid; a null uuid matches a
            // context whose uuid is also null.
            if (reuseContext?.isReusable() == true && playContextUuid == reuseContext.getPlayContextUuid()) {
                // 复用上一个player
                playerCache[key]?.player = reuseContext
                // Removes the old entry so the reused context is cached only under its new key.
                playerCache.remove(Key(AppIdUtils.getAppId(context), reuseContext.getPageId(), reuseContext.getPlayerId()))
                reuseContext.reset()
                reuseContext.setPageId(pageId)
                reuseContext.setPlayerId(playerId)
                reuseContext.setReusable(true)
                onGet(reuseContext)
            } else {
                obtainPlayer(context, pageId, playerId) { player ->
                    val playerContext = PlayerContext(context, player)
                    // Example: destroy is called after create but before the service connects; the
                    // entry is gone, so the new context is released and onGet is never called.
                    if (playerCache[key] == null) {
                        playerContext.release()
                        return@obtainPlayer
                    }
                    playerCache[key]?.player = playerContext
                    onGet(playerContext)
                }
            }
        } else {
            // If creation is still pending, the player is null and onGet is not called for this
            // request.
            wrapper.player?.let {
                onGet(it)
            }
        }
    }

    fun obtainPlayerContext(
        appId: String,
        pageId: Int,
        playerId: String,
        onGet: PlayerContext.() -> Unit
    ) {
        val wrapper = playerCache[Key(appId, pageId, playerId)]
        if (wrapper == null) {
            FinAppTrace.d(
                "PlayerServiceManager",
                "You need call createPlayerContext before obtainPlayerContext"
            )
        } else {
            // Creation is pending, so the request waits for the connection; the task re-reads the
            // cache, so an entry destroyed meanwhile yields no call.
            if (wrapper.player == null) {
                onConnectedTasks.add(Runnable {
                    getPlayerContext(appId, pageId, playerId)?.let {
                        onGet(it)
                    }
                })
            } else {
                getPlayerContext(appId, pageId, playerId)?.let {
                    onGet(it)
                }
            }
        }
    }

    fun destroyPlayerContext(appId: String, pageId: Int, playerId: String) {
        // An unknown key removes nothing and releases nothing.
        playerCache.remove(Key(appId, pageId, playerId))?.release()
    }
}
