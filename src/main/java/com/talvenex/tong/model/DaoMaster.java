/*
 * Defines schema version 1 of a greenDAO database with eight tables, one for each DAO. OpenHelper
 * creates all of them on a new database. DevOpenHelper drops all of them on upgrade and recreates
 * them, so stored rows are lost. A DaoMaster built on an open database registers each DAO class,
 * and newSession passes those configs to a DaoSession, which looks up every class registered here.
 */
package com.talvenex.tong.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1) of the legacy screens' database: knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both OpenHelper constructors as the database version; raising it makes existing
     * databases go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every DAO's createTable gets the same flag, so one call builds or completes the whole
        // schema.
        LocalUserDao.createTable(db, ifNotExists);
        I18nLanguageDao.createTable(db, ifNotExists);
        UserinfoDao.createTable(db, ifNotExists);
        NewsReadDao.createTable(db, ifNotExists);
        VeritifyDataDao.createTable(db, ifNotExists);
        HistoryDataDao.createTable(db, ifNotExists);
        LiveReverseDao.createTable(db, ifNotExists);
        ChooseCityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        LocalUserDao.dropTable(db, ifExists);
        I18nLanguageDao.dropTable(db, ifExists);
        UserinfoDao.dropTable(db, ifExists);
        NewsReadDao.dropTable(db, ifExists);
        VeritifyDataDao.dropTable(db, ifExists);
        HistoryDataDao.dropTable(db, ifExists);
        LiveReverseDao.dropTable(db, ifExists);
        ChooseCityDao.dropTable(db, ifExists);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop run even when a table is missing; onCreate then rebuilds
            // every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs on a database that has no tables yet, so plain
            // CREATE TABLE is expected to succeed.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // DaoSession looks configs up by DAO class, not by order, so a DAO left out here would
        // make its lookup there return null.
        super(db, SCHEMA_VERSION);
        registerDaoClass(LocalUserDao.class);
        registerDaoClass(I18nLanguageDao.class);
        registerDaoClass(UserinfoDao.class);
        registerDaoClass(NewsReadDao.class);
        registerDaoClass(VeritifyDataDao.class);
        registerDaoClass(HistoryDataDao.class);
        registerDaoClass(LiveReverseDao.class);
        registerDaoClass(ChooseCityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so within one session, loading the
        // same key again returns the cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
