/*
 * Maps Userinfo objects to the USERINFO table for greenDAO. createTable and dropTable manage the
 * schema. The bindValues overloads bind id, userEmail and userPhone at indexes 1 to 3, skipping
 * nulls. readKey and the readEntity methods read columns offset to offset + 2 back, turning NULL
 * into null. With a null id, SQLite assigns the key on insert and updateKeyAfterInsert stores it
 * in the entity, so hasKey then reports true.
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
 * DAO for table "USERINFO".
 */
public class UserinfoDao extends AbstractDao<Userinfo, Long> {

    public static final String TABLENAME = "USERINFO";

    /**
     * Properties of entity Userinfo.
     */
    public static class Properties {
        /**
         * The ordinals give each column's position within a cursor row. For example, UserPhone has
         * ordinal 2, is read at offset + 2 and is bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserEmail = new Property(1, String.class, "userEmail", false, "USER_EMAIL");
        public final static Property UserPhone = new Property(2, String.class, "userPhone", false, "USER_PHONE");
    }

    public UserinfoDao(DaoConfig config) {
        super(config);
    }

    public UserinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means an insert with a null id gets a new _id larger than any id the table
        // has used, even after rows were deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"USERINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_EMAIL\" TEXT,"  + // 1: userEmail
                "\"USER_PHONE\" TEXT );"); // 2: userPhone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USERINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Userinfo entity) {
        // Clearing the bindings of the reused statement makes every skipped null field, including
        // a null id, bind as SQL NULL. A null id makes SQLite generate the key, while a set id
        // inserts or updates that exact row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(2, userEmail);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(3, userPhone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Userinfo entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement; both must bind the
        // same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(2, userEmail);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(3, userPhone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id so that the nullable Long key type stays consistent with
        // readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Userinfo readEntity(Cursor cursor, int offset) {
        Userinfo entity = new Userinfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userEmail
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userPhone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Userinfo entity, int offset) {
        // Refreshes an existing Userinfo in place, overwriting all three fields, including setting
        // fields to null where the columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserEmail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Userinfo entity, long rowId) {
        // rowId is the key SQLite reported for the insert. For example, if the table's highest id
        // used so far is 4, an entity inserted with a null id gets id 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Userinfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Userinfo entity) {
        // Entities whose id is still null are treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
