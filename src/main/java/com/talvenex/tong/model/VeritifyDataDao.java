/*
 * Maps VeritifyData objects to and from the VERITIFY_DATA table for greenDAO. createTable and
 * dropTable manage the schema. The bindValues overloads put id and userid into statement slots 1
 * and 2, and readKey and the two readEntity methods read cursor columns offset and offset + 1 back
 * into an entity. The key is a primitive long, which is always bound, so the id set on the entity
 * becomes the row's _id. updateKeyAfterInsert then copies SQLite's row id into the entity.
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
 * DAO for table "VERITIFY_DATA".
 */
public class VeritifyDataDao extends AbstractDao<VeritifyData, Long> {

    public static final String TABLENAME = "VERITIFY_DATA";

    /**
     * Properties of entity VeritifyData.
     */
    public static class Properties {
        /**
         * Id is the primary-key Property mapped to _id; the ordinals 0 and 1 are the cursor
         * positions that readEntity reads.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
    }

    public VeritifyDataDao(DaoConfig config) {
        super(config);
    }

    public VeritifyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY NOT NULL with no AUTOINCREMENT, so the value bound
        // from the entity decides each row's key.
        db.execSQL("CREATE TABLE " + constraint + "\"VERITIFY_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USERID\" TEXT );"); // 1: userid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERITIFY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VeritifyData entity) {
        // The statement can be reused across entities, so clearing it first makes a null userid
        // bind as SQL NULL. The id is bound unconditionally: an entity whose id was never set is
        // stored with _id 0.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VeritifyData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id cannot be NULL, so the value is read directly without a null check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public VeritifyData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so id is read from offset and
        // userid from offset + 1.
        VeritifyData entity = new VeritifyData(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VeritifyData entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(VeritifyData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VeritifyData entity) {
        // For a non-null entity the primitive id is boxed, so the result is never null and a fresh
        // entity yields 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VeritifyData entity) {
        // A primitive long id has no "unset" value, so any call to hasKey fails with this
        // exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
