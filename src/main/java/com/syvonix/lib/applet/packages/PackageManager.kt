/*
 * Downloads an applet's subpackages, unzips them into the applet's package folder, and tracks
 * which script files have been injected, are loading or have loaded. loadSubpackages starts one
 * download per package through the home activity's downloader. Each downloaded file is unzipped
 * away from the main thread, and the wrapper callbacks route the unzip result into a per-batch
 * handler that counts successes and reports only the first error. The tracking sets and
 * loadedPackages are read and written under this instance's lock. The activity must be a
 * FinAppHomeActivity, because it is cast on each access.
 */
package com.syvonix.lib.applet.packages

import android.app.Activity
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.utils.UnzipListener
import com.syvonix.lib.applet.utils.UnzipUtil
import com.syvonix.lib.applet.utils.DigestUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.main.AppletMainHelper
import com.syvonix.lib.applet.main.FinAppHomeActivity
import java.io.File
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/**
 * Maps a package to its name, falling back to its root and then to an empty string.
 */
private object PackageNameMapper : Function1<Package, CharSequence> {
    override fun invoke(config: Package): CharSequence {
        return config.name ?: (config.root ?: "")
    }
}

/**
 * Supplies a new empty set on each call.
 */
private object PackageSetFactory : Function0<HashSet<String>> {
    override fun invoke(): HashSet<String> {
        return hashSetOf()
    }
}

private object DownloadSetFactory : Function0<HashSet<String>> {
    override fun invoke(): HashSet<String> {
        return hashSetOf()
    }
}

private class ExcludeUiThreadRunner(private val uiThread: Thread) {
    // Runs the block on a new thread when called on the captured thread, otherwise directly.
    fun runExcludeUiThread(block: () -> Unit) {
        // loadSubpackages passes the main looper's thread here, so a call from the UI thread gets
        // a new thread and a call from a worker thread stays on that thread.
        if (uiThread == Thread.currentThread()) {
            thread { block() }
        } else {
            block()
        }
    }
}

/**
 * Replaces the success data with the bound package, and passes errors and progress through
 * unchanged.
 */
private class PackageCallbackWrapper(
    private val callback: FinCallback<Any>,
    private val pack: Package
) : FinCallback<Any> {
    override fun onSuccess(data: Any?) {
        callback.onSuccess(pack)
    }

    override fun onError(code: Int, msg: String?) {
        callback.onError(code, msg)
    }

    override fun onProgress(progress: Int, msg: String?) {
        callback.onProgress(progress, msg)
    }
}

/**
 * Reports success as a one-element list holding the bound package, ignoring the data it receives.
 */
private class SinglePackageCallback(
    private val callback: FinCallback<Any>,
    private val pack: Package
) : FinCallback<Package> {
    override fun onSuccess(data: Package?) {
        val list = arrayListOf<Package>()
        list.add(pack)
        callback.onSuccess(list)
    }

    override fun onError(code: Int, msg: String?) {
        callback.onError(code, msg)
    }

    override fun onProgress(progress: Int, msg: String?) {
        callback.onProgress(progress, msg)
    }
}

/**
 * Fires the callback when the count equals total, so total 3 fires on the third call only. Callers
 * must serialize the calls, as loadSubpackages does with the counter's lock.
 */
private class CountdownAction(
    private val counter: Ref.IntRef,
    private val total: Int,
    private val callback: (Boolean, String?, Any?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        counter.element++
        if (counter.element == total) {
            callback(true, null, null)
        }
    }
}

private class NotifyLockAction(
    private val notified: Ref.BooleanRef,
    private val lock: Any
) : Function0<Unit> {
    // Wakes threads waiting on the lock unless the current thread already holds it.
    override fun invoke() {
        // A caller inside synchronized(lock) gets false and wakes nobody, so the flag records
        // whether notifyAll ran.
        notified.element = !Thread.holdsLock(lock)
        if (notified.element) {
            synchronized(lock) {
                (lock as Object).notifyAll()
            }
        }
    }
}

/**
 * Turns unzip events into FinCallback events. On success it sends progress 104 tagged with the
 * zip's byte length, for example "unzip_sub_package&2048", then onSuccess(null). A failure becomes
 * error 15014.
 */
private class UnzipCallback(
    private val packName: String?,
    private val callback: FinCallback<Any>,
    private val progressTag: String,
    private val file: File
) : UnzipListener {
    private val TAG = "PackageManager"

    override fun onStarted() {
        FinAppTrace.d(TAG, "unzipFile onStarted $packName")
    }

    override fun onSuccess() {
        FinAppTrace.d(TAG, "unzipFile onSuccess $packName")
        callback.onProgress(104, "$progressTag&${file.length()}")
        callback.onSuccess(null)
    }

    override fun onFailure(msg: String?) {
        FinAppTrace.d(TAG, "unzipFile onFailure $packName : $msg")
        callback.onError(15014, msg)
    }
}

class PackageManager(private val activity: Activity) {

    /**
     * The cast runs on every access, so an activity of another type throws ClassCastException on
     * first use.
     */
    private val home: FinAppHomeActivity
        get() = activity as FinAppHomeActivity

    /**
     * Script names treated as already injected. markJsLoading also adds here, so a script that is
     * still loading counts as injected.
     */
    private val injectedJs = hashSetOf<String>()
    /**
     * Scripts still in flight; markJsLoaded takes them out again.
     */
    private val loadingJs = hashSetOf<String>()
    private val loadedJs = hashSetOf<String>()
    /**
     * Packages whose unzip finished, added from worker threads under this instance's lock.
     */
    private val loadedPackages = mutableListOf<Package>()

    /** Whether the applet comes in subpackages. */
    val isSubpackageEnabled: Boolean
        get() = AppletMainHelper.isSubpackageEnabled(home.mFinAppInfo)

    /** The names of the files a package's scripts are listed in. */
    object PackageFileNames {
        // The name is used first, then the root, then an empty base, so a package with root "pkgA"
        // and no name gives "pkgA.json".
        @JvmStatic
        fun fileNameOf(pack: Package): String = "${pack.name ?: pack.root ?: ""}.json"
    }

    /** The folder the applet (and its subpackages) are unzipped into. */
    fun packageDir(): String {
        val info = home.mFinAppInfo
        // The path comes from StorageUtil, built from the store name, framework version and app id
        // of the current applet.
        return StorageUtil.getMiniAppSoFile(activity, info.finStoreConfig.storeName, info.frameworkVersion, info.appId).absolutePath
    }

    @Synchronized
    fun isJsInjected(js: String): Boolean = js in injectedJs

    @Synchronized
    fun markJsInjected(js: String) {
        injectedJs.add(js)
    }

    @Synchronized
    fun markJsLoading(jss: List<String>) {
        injectedJs.addAll(jss)
        loadingJs.addAll(jss)
    }

    @Synchronized
    fun markJsLoaded(jss: List<String>) {
        // A script that was never marked as loading is still added to loadedJs.
        loadingJs.removeAll(jss.toSet())
        loadedJs.addAll(jss)
    }

    @Synchronized
    fun isAllJsLoaded(jss: List<String>): Boolean = loadedJs.containsAll(jss)

    /**
     * True once any one subpackage has finished, not only when all of them have.
     */
    @Synchronized
    fun isSubpackagesLoaded(): Boolean = loadedPackages.isNotEmpty()

    /**
     * Returns a copy, so callers can iterate without holding the lock.
     */
    @Synchronized
    fun loadedPackages(): List<Package> = loadedPackages.toList()

    /**
     * Downloads each subpackage and unzips it into the package folder; the callback hears
     * (true, null, null) once all are in, or the first failure's code and message.
     */
    fun loadSubpackages(packages: List<Package>, callback: (Boolean, Int?, String?) -> Unit) {
        val info = home.mFinAppInfo
        val downloader = home.finAppletContainer.appletDownloader
        val counter = Ref.IntRef()
        // With 2 packages, the second successful unzip brings the count to 2 and completes the
        // batch with (true, null, null).
        val done = CountdownAction(counter, packages.size) { ok, _, _ -> callback(ok, null, null) }
        // With no packages the callback succeeds at once, and done is never called.
        if (packages.isEmpty()) return callback(true, null, null)
        // Shared by every package's callbacks and touched only under the counter's lock. After the
        // first error, later errors and later successes are no longer reported.
        var failed = false
        packages.forEach { pack ->
            val result = object : FinCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // Added even after another package has failed, so loadedPackages can hold
                    // packages from a failed batch.
                    synchronized(this@PackageManager) { loadedPackages.add(pack) }
                    synchronized(counter) { if (!failed) done() }
                }

                override fun onError(code: Int, msg: String?) {
                    synchronized(counter) {
                        if (!failed) callback(false, code, msg)
                        failed = true
                    }
                }

                override fun onProgress(progress: Int, msg: String?) {
                }
            }
            downloader.downloadSubpackage(info, pack, object : FinCallback<File> {
                override fun onSuccess(file: File?) {
                    // A null file goes down the same once-only error path, with code 15013.
                    if (file == null) return result.onError(15013, "Subpackage file is null")
                    // The unzip runs synchronously here, so it moves to a new thread when this
                    // callback arrives on the main thread.
                    ExcludeUiThreadRunner(android.os.Looper.getMainLooper().thread).runExcludeUiThread {
                        // Every subpackage unzips into the same package folder. The third argument
                        // is the md5 of "miniprogram" followed by the app id.
                        UnzipUtil.unzip(file.absolutePath, packageDir(), DigestUtils.md5("miniprogram${info.appId}"), null,
                            UnzipCallback(pack.name, PackageCallbackWrapper(result, pack), "unzip_sub_package", file))
                    }
                }

                // Download errors take the same path, so only the first failure in the batch
                // reaches the caller.
                override fun onError(code: Int, msg: String?) = result.onError(code, msg)

                override fun onProgress(progress: Int, msg: String?) {
                }
            })
        }
    }

    /** Shows a debugging message of the package loading. */
    fun logDebugMsg(msg: String) {
        FinAppTrace.d("PackageManager", msg)
    }
    /**
     * Gathers each package's preload outcome and sends one summary once the results reach total.
     * For example, with total 3, where a and b succeed and c fails, it sends "a, b success; c
     * fail". It has no locking of its own.
     */
    private class PreloadResultCollector(
        private val successList: MutableList<String>,
        private val failList: MutableList<String>,
        private val total: Int,
        private val forwarder: UiLogForwarder
    ) {
        fun record(packName: String, success: Boolean) {
            if (success) {
                successList.add(packName)
            } else {
                failList.add(packName)
            }

            if (successList.size + failList.size < total) {
                return
            }

            when {
                successList.isEmpty() -> {
                    forwarder.onPreloadSubpackage("${failList.joinToString()} fail")
                }
                failList.isEmpty() -> {
                    forwarder.onPreloadSubpackage("${successList.joinToString()} success")
                }
                else -> {
                    forwarder.onPreloadSubpackage(
                        "${successList.joinToString()} success; ${failList.joinToString()} fail"
                    )
                }
            }
        }
    }

    /**
     * Posts to the UI thread, so logDebugMsg runs there whichever thread record is called on.
     */
    private inner class UiLogForwarder {
        fun onPreloadSubpackage(msg: String) {
            activity.runOnUiThread { logDebugMsg(msg) }
        }
    }

    /**
     * Feeds one package's outcome into the collector. The summary shows the packName bound here,
     * not any data carried by the callback.
     */
    private class PreloadResultCallback(
        private val packName: String,
        private val collector: PreloadResultCollector
    ) : FinCallback<Package> {
        override fun onSuccess(data: Package?) {
            collector.record(packName, true)
        }

        override fun onError(code: Int, msg: String?) {
            collector.record(packName, false)
        }

        override fun onProgress(progress: Int, msg: String?) {
        }
    }
}
