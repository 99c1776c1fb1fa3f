/*
 * Maps HistoryData rows to and from the HISTORY_DATA table. Unlike ChooseCityDao and
 * I18nLanguageDao, the key is a primitive long. As a result, every insert binds an id, the table
 * has no AUTOINCREMENT, and reads never check the id column for NULL. DaoMaster runs createTable
 * and dropTable; greenDAO calls the bind and read methods when it writes and loads entities.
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
 * DAO for table "HISTORY_DATA".
 */
public class HistoryDataDao extends AbstractDao<HistoryData, Long> {

    public static final String TABLENAME = "HISTORY_DATA";

    /**
     * Properties of entity HistoryData.
     */
    public static class Properties {
        /**
         * long.class marks a primitive key, which can never be null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Historyname = new Property(1, String.class, "historyname", false, "HISTORYNAME");
        public final static Property Datetime = new Property(2, String.class, "datetime", false, "DATETIME");
    }

    public HistoryDataDao(DaoConfig config) {
        super(config);
    }

    public HistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is NOT NULL with no AUTOINCREMENT, so the key stored is whatever id bindValues
        // supplies.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"HISTORYNAME\" TEXT,"  + // 1: historyname
                "\"DATETIME\" TEXT );"); // 2: datetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryData entity) {
        stmt.clearBindings();
        // The id is bound on every insert, so callers must give each row its own id; two entities
        // left at the default 0 both ask for key 0.
        stmt.bindLong(1, entity.getId());

        String historyname = entity.getHistoryname();
        if (historyname != null) {
            stmt.bindString(2, historyname);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(3, datetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String historyname = entity.getHistoryname();
        if (historyname != null) {
            stmt.bindString(2, historyname);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(3, datetime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no NULL check, because the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public HistoryData readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward. With offset 0, the id is column 0, the keyword
        // column 1 and the time column 2. A NULL text column becomes a null field.
        HistoryData entity = new HistoryData(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // datetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryData entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setHistoryname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDatetime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryData entity, long rowId) {
        // Copies the database row id back into the entity; when an id was supplied, this is the
        // same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryData entity) {
        // A primitive key always has a value, so whether an entity has a key can't be told from
        // it, and the call throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
