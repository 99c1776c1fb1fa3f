/*
 * Persists one entity per file under the app's files directory, at a path made of a store root
 * from StorageUtil, the subclass directory and the key that keyOf returns. save turns the entity
 * into JSON with the shared Gson, encodes it through the SDK license service and writes it. load
 * reads, decodes and deserializes, and returns null for an empty id or a missing file. loadAll and
 * deleteAll walk the directory and pass each file name to load or delete, so file names must match
 * entity keys. The file operations are synchronized on the store instance.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

abstract class FileStore<T>(private val context: Context) {

    @get:JvmName("gsonInstance")
    protected val gson = gSon

    private fun relativePath(id: String) = "${getDirectory()}/${id}"

    @Synchronized
    open fun deleteAll() {
        val dir = File(context.filesDir, "${getRoot()}${getDirectory()}")
        // A missing directory means there is nothing to delete. Otherwise each file name goes to
        // delete as an id, so subclass overrides of delete run once per file.
        if (!dir.isDirectory) return
        dir.listFiles()?.forEach {
            delete(it.name)
        }
    }

    // Decodes stored content through the SDK license service.
    @Synchronized
    protected fun decrypt(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().decodeSMContent(content, content.length)
    }

    protected fun getGson() = gson

    // Encodes content through the SDK license service before it is written.
    @Synchronized
    protected fun encrypt(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().encodeSMContent(content, content.length)
    }

    abstract fun getDirectory(): String

    @Synchronized
    open fun loadAll(): List<T>? {
        val dir = File(context.filesDir, "${getRoot()}${getDirectory()}")
        // Returns null when the directory is absent or can't be listed, but an empty list when it
        // exists and no file yields an entity.
        if (!dir.isDirectory) return null
        val files = dir.listFiles() ?: return null
        val result = ArrayList<T>()
        for (file in files) {
            val element = load(file.name)
            element?.let { result.add(element) }
        }
        return result
    }

    abstract fun keyOf(entity: T): String

    @Synchronized
    open fun load(id: String): T? {
        if (id.isEmpty()) return null
        val file = getFile(id)
        if (!file.exists()) {
            return null
        }
        return deserialize(decrypt(file.readText()))
    }


    abstract fun deserialize(content: String): T?

    @Synchronized
    open fun save(entity: T) {
        val file = getFile(keyOf(entity))
        createFile(file)
        file.writeText(encrypt(serialize(entity)))
    }

    open fun serialize(entity: T): String {
        return gson.toJson(entity)
    }

    protected fun createFile(file: File) {
        // Parent directories and an empty file are created first so the writeText in save has a
        // target.
        if (file.parentFile == null || !file.parentFile!!.exists()) file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
    }

    @Synchronized
    open fun delete(id: String) {
        val file = getFile(id)
        if (file.exists()) file.delete()
    }

    protected fun getFile(id: String): File {
        return File(context.filesDir, "${getRoot()}/${relativePath(id)}")
    }

    private object StoreRootProvider : () -> String {
        override fun invoke(): String {
            return "/${StorageUtil.getRootDir()}/store"
        }
    }

    /**
     * The root path is built once for each store, on the first getRoot call.
     */
    private val rootLazy: Lazy<String> = lazy(StoreRootProvider)

    protected fun getRoot(): String {
        return rootLazy.value
    }

    companion object {
    }
}
