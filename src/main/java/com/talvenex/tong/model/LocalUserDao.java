/*
 * Maps LocalUser objects to the LOCAL_USER table for greenDAO. createTable and dropTable manage
 * the schema. The two bindValues overloads bind the six fields by position into insert and update
 * statements, and readKey and the two readEntity methods turn cursor rows back into entities, with
 * a null column giving a null field. The key is a nullable Long: an entity with a null id is
 * inserted without an _id value, SQLite assigns one, and updateKeyAfterInsert writes it back, so
 * hasKey reports true from then on.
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
 * DAO for table "LOCAL_USER".
 */
public class LocalUserDao extends AbstractDao<LocalUser, Long> {

    public static final String TABLENAME = "LOCAL_USER";

    /**
     * Properties of entity LocalUser.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column's zero-based position within the entity's cursor
         * columns, and its bind index in bindValues is one higher. For example, Email has ordinal
         * 5 and bind index 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Signature = new Property(3, String.class, "signature", false, "SIGNATURE");
        public final static Property Icon_img = new Property(4, String.class, "icon_img", false, "ICON_IMG");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
    }

    public LocalUserDao(DaoConfig config) {
        super(config);
    }

    public LocalUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick a new _id that is larger than any id ever used in the
        // table. If rows 1 and 2 exist and row 2 is deleted, the next insert still gets 3.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT,"  + // 1: uuid
                "\"NAME\" TEXT,"  + // 2: name
                "\"SIGNATURE\" TEXT,"  + // 3: signature
                "\"ICON_IMG\" TEXT,"  + // 4: icon_img
                "\"EMAIL\" TEXT );"); // 5: email
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalUser entity) {
        // The statement may be reused across entities. Clearing it leaves every parameter NULL, so
        // each skipped null field is stored as NULL instead of keeping the previous entity's
        // value. A null id therefore lets SQLite generate the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(4, signature);
        }

        String icon_img = entity.getIcon_img();
        if (icon_img != null) {
            stmt.bindString(5, icon_img);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalUser entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement; both must
        // keep the same indexes if a column is added.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(4, signature);
        }

        String icon_img = entity.getIcon_img();
        if (icon_img != null) {
            stmt.bindString(5, icon_img);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the cursor's _id is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalUser readEntity(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor, so the six columns
        // are read from offset through offset + 5.
        LocalUser entity = new LocalUser(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // signature
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon_img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // email
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSignature(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalUser entity, long rowId) {
        // Called with the row id SQLite returned for the insert. For example, an entity with a
        // null id inserted as row 7 now has getId() equal to 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalUser entity) {
        // Unlike the primitive-keyed DAOs, this entity can report "not yet stored" through a null
        // id, so the check is meaningful here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
