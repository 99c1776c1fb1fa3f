/*
 * Maps LiveReverse objects to and from the LIVE_REVERSE table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into an
 * insert or update statement, and readKey and the two readEntity methods rebuild entities from
 * cursor rows. The key is a primitive long, so every entity carries an id that the caller chooses
 * before inserting, and updateKeyAfterInsert copies SQLite's row id back into the entity
 * afterwards.
 */
package com.talvenex.tong.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_REVERSE".
 */
public class LiveReverseDao extends AbstractDao<LiveReverse, Long> {

    public static final String TABLENAME = "LIVE_REVERSE";

    /**
     * Properties of entity LiveReverse.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column's position within a cursor row, so readEntity
         * reads Id at offset + 0 and Newid at offset + 1. Query builders use these constants to
         * name columns.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Newid = new Property(1, String.class, "newid", false, "NEWID");
    }

    public LiveReverseDao(DaoConfig config) {
        super(config);
    }

    public LiveReverseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_REVERSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NEWID\" TEXT );"); // 1: newid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_REVERSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveReverse entity) {
        // The statement may be reused for several entities, so clearing it first makes a null
        // newid bind as SQL NULL instead of keeping the previous entity's value. The id is always
        // bound: a new entity left at 0 is stored with _id 0, and a second such insert collides on
        // the primary key.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String newid = entity.getNewid();
        if (newid != null) {
            stmt.bindString(2, newid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveReverse entity) {
        // This overload takes the raw Android statement and must bind the same columns at the same
        // indexes as the DatabaseStatement overload above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String newid = entity.getNewid();
        if (newid != null) {
            stmt.bindString(2, newid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public LiveReverse readEntity(Cursor cursor, int offset) {
        LiveReverse entity = new LiveReverse(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // newid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveReverse entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setNewid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(LiveReverse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveReverse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LiveReverse entity) {
        // A primitive id has no unset state to test, so any caller of hasKey gets this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
