/*
 * Maps I18nLanguage rows, each a nullable Long id and a language name, to and from the
 * I18N_LANGUAGE table. DaoMaster drives createTable and dropTable. greenDAO calls bindValues when
 * it writes an entity and the read methods when it turns cursor rows back into entities. A missing
 * id is filled in from the new row id by updateKeyAfterInsert.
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
 * DAO for table "I18N_LANGUAGE".
 */
public class I18nLanguageDao extends AbstractDao<I18nLanguage, Long> {

    public static final String TABLENAME = "I18N_LANGUAGE";

    /**
     * Properties of entity I18nLanguage.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The second argument is the Java type, the fourth marks the primary key, and the last is
         * the column name used in SQL.
         */
        public final static Property Language_name = new Property(1, String.class, "language_name", false, "LANGUAGE_NAME");
    }

    public I18nLanguageDao(DaoConfig config) {
        super(config);
    }

    public I18nLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, a row inserted without an id gets a key above any key used before in
        // this table, even after deletions.
        db.execSQL("CREATE TABLE " + constraint + "\"I18N_LANGUAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_NAME\" TEXT );"); // 1: language_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"I18N_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, I18nLanguage entity) {
        // After clearBindings, a null id or name is left unbound and stored as NULL; for the id,
        // this lets the database choose the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String language_name = entity.getLanguage_name();
        if (language_name != null) {
            stmt.bindString(2, language_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, I18nLanguage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String language_name = entity.getLanguage_name();
        if (language_name != null) {
            stmt.bindString(2, language_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null, matching the Long key type, instead of the 0 that getLong would
        // return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public I18nLanguage readEntity(Cursor cursor, int offset) {
        I18nLanguage entity = new I18nLanguage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // language_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, I18nLanguage entity, int offset) {
        // Refills an existing entity in place, reading the same columns from offset as the
        // constructor form above: with offset 4, the id comes from column 4 and the name from
        // column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguage_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(I18nLanguage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(I18nLanguage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(I18nLanguage entity) {
        // False until an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
