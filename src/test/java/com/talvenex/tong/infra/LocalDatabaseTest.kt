/*
 * Exercises two greenDAO setups. In DaoManager's current schema, a second insertOrReplace with the
 * same uniqueKey replaces the earlier row. The older DaoMaster schema is opened by file name;
 * there users are inserted, updated and read back, and history rows are queried by name.
 */
package com.talvenex.tong.infra

import android.app.Application
import app.db.DaoManager
import com.talvenex.tong.db.tables.NewsChanelTable
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.model.DaoMaster
import com.talvenex.tong.model.HistoryData
import com.talvenex.tong.model.HistoryDataDao
import com.talvenex.tong.model.LocalUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local greenDAO databases (current schema and the legacy screens' schema). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Every field except the key and the name is fixed, so two rows built here differ only in
     * those two.
     */
    private fun channel(key: String, name: String) = NewsChanelTable().apply {
        userId = "u1"
        channelId = 7
        channelName = name
        uniqueKey = key
        timestamp = 1L
    }

    @Test
    fun focusedChannelIsKeptOncePerUniqueKey() {
        DaoManager.init(app)
        val dao = DaoManager.getNewsChanelTableDao()
        dao.insertOrReplace(channel("u17", "first"))
        // Same key with a new name: the second call replaces the first row instead of adding one,
        // which the query below confirms.
        dao.insertOrReplace(channel("u17", "second"))

        val rows = dao.queryBuilder().where(NewsChanelTableDao.Properties.UniqueKey.eq("u17")).list()
        assertEquals(1, rows.size)
        assertEquals("second", rows[0].channelName)
    }

    @Test
    fun legacySchemaStoresUserAndSearchHistory() {
        // DevOpenHelper opens or creates the named database file and hands back a writable handle.
        // The session below binds its DAOs to it.
        val db = DaoMaster.DevOpenHelper(app, "legacy-test.db").writableDb
        val session = DaoMaster(db).newSession()

        session.insert(LocalUser(1L, "uuid-1", "Ann", "hi", "icon", "a@example.com"))
        val user = session.localUserDao.queryBuilder().list()[0]
        user.name = "Bea"
        // update writes the changed entity back under its key. The re-read confirms the change
        // reached the table.
        session.localUserDao.update(user)
        assertEquals("Bea", session.localUserDao.queryBuilder().list()[0].name)

        session.historyDataDao.insert(HistoryData(1, "weather", "2024年01月01日 10:00:00"))
        val hits = session.historyDataDao.queryBuilder()
            .where(HistoryDataDao.Properties.Historyname.eq("weather")).build().list()
        assertEquals("2024年01月01日 10:00:00", hits.single().datetime)
    }
}
