/*
 * Stores a list of entities in one fixed file, with one encrypted JSON entity per line. append
 * adds one line, and save rewrites the whole file. deleteById, deleteEntities, update and
 * deleteWhen each load every entity through loadAll, edit the list in memory and save it back.
 * Those edits are @Synchronized, so two of them cannot interleave between the load and the save.
 * Subclasses supply keyOf and deserialize.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import android.util.Log

/**
 * Keeps all entities in one file, one serialized entity per line.
 */
abstract class LineFileStore<T : Any>(context: Context) : FileStore<T>(context) {

    private val fileName = "data"

    fun getFileName(entity: List<T>): String = fileName

    @Synchronized
    open fun append(entity: T) {
        val file = getFile(fileName)
        createFile(file)
        val json = gson.toJson(entity)
        file.appendText(encrypt(json) + "\n")
    }

    open fun stringifyEntity(entity: T): String = gson.toJson(entity)

    open fun loadFromFile(id: String): List<T>? {
        val file = getFile(id)
        if (!file.exists()) return null
        // Returns null only when the file is missing; blank lines and lines deserialize cannot
        // parse are dropped.
        return file.readLines()
                .filter { it.isNotBlank() }
                .mapNotNull { deserialize(decrypt(it)) }
    }

    override fun loadAll(): List<T>? {
        return loadFromFile(fileName)
    }

    @Synchronized
    fun deleteById(id: String) {
        val tmpList = loadAll().orEmpty().toMutableList()
        tmpList.removeAll { keyOf(it) == id }
        save(tmpList)
    }

    // Removes every stored entity whose id matches the id of one of the given entities.
    @Synchronized
    fun deleteEntities(entity: List<T>) {
        val tmpList = loadAll().orEmpty().toMutableList()
        tmpList.removeAll { keyOf(it) in entity.map { item -> keyOf(item) } }
        save(tmpList)
    }

    @Synchronized
    fun update(entity: T) {
        val tmpList = loadAll().orEmpty().toMutableList()
        // Any stored copy with the same key is dropped first, so the entity ends up on the last
        // line whether or not it existed before.
        tmpList.removeAll { keyOf(it) == keyOf(entity) }
        tmpList.add(entity)
        save(tmpList)
    }

    @Synchronized
    fun deleteWhen(predicate: (T) -> Boolean) {
        val tmpList = loadAll().orEmpty().toMutableList()
        tmpList.removeAll(predicate)
        save(tmpList)
    }

    /**
     * Unlike loadFromFile, lines are not decrypted here, and only empty lines are skipped.
     */
    fun deserializeLines(content: String): List<T> {
        return content.split("\n")
                .filter { it.isNotEmpty() }
                .mapNotNull { deserialize(it) }
    }

    open fun save(entity: List<T>) {
        val file = getFile(getFileName(entity))
        createFile(file)
        val jsonString = entity.map { encrypt(stringifyEntity(it)) }.joinToString(separator = "\n")
        // An empty list writes just a newline, which loadFromFile reads back as an empty list
        // rather than null.
        file.writeText("$jsonString\n")
        Log.d("FileStore", "save ${file.absolutePath} $jsonString")
    }

    open fun clear() {
        delete(fileName)
    }

    fun stringify(entity: List<T>): String {
        return entity.joinToString(separator = "\n") {
            gson.toJson(it)
        }
    }
}
