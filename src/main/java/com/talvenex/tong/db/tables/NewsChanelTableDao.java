/*
 * Maps NewsChanelTable objects to rows of NEWS_CHANEL_TABLE through greenDAO's AbstractDao.
 * Properties fixes each field's ordinal and column name, and createTable builds the columns in the
 * same order. bindValues writes fields into statement slots numbered ordinal plus one, and
 * readEntity reads cursor columns at offset plus ordinal. These orders must stay aligned for a row
 * to round-trip, so adding or moving a field means changing all of them together.
 */
package com.talvenex.tong.db.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvenex.tong.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_CHANEL_TABLE".
 */
public class NewsChanelTableDao extends AbstractDao<NewsChanelTable, Long> {

    public static final String TABLENAME = "NEWS_CHANEL_TABLE";

    /**
     * Properties of entity NewsChanelTable.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key. Only Key passes true, and it maps to the _id
         * column.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property UserId = new Property(1, String.class, "UserId", false, "USER_ID");
        public final static Property ChannelId = new Property(2, int.class, "channelId", false, "CHANNEL_ID");
        public final static Property ChannelName = new Property(3, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property ChannelLogo = new Property(4, String.class, "channelLogo", false, "CHANNEL_LOGO");
        public final static Property IsSync = new Property(5, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property Timestamp = new Property(6, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property UniqueKey = new Property(7, String.class, "uniqueKey", false, "UNIQUE_KEY");
    }


    public NewsChanelTableDao(DaoConfig config) {
        super(config);
    }
    
    public NewsChanelTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false it fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns and object fields to nullable ones, and the
        // boolean isSync is stored as an INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CHANEL_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"USER_ID\" TEXT," + // 1: UserId
                "\"CHANNEL_ID\" INTEGER NOT NULL ," + // 2: channelId
                "\"CHANNEL_NAME\" TEXT," + // 3: channelName
                "\"CHANNEL_LOGO\" TEXT," + // 4: channelLogo
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 5: isSync
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 6: timestamp
                "\"UNIQUE_KEY\" TEXT UNIQUE );"); // 7: uniqueKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CHANEL_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsChanelTable entity) {
        // Bindings are cleared first, so a null field leaves its slot unbound, which SQLite treats
        // as NULL, instead of keeping a value bound earlier on this statement.
        stmt.clearBindings();
 
        Long key = entity.getKey();
        // A null key leaves slot 1 NULL, so the AUTOINCREMENT column assigns the next row id. For
        // example, inserting a keyless entity after rows 1 to 4 yields id 5, which
        // updateKeyAfterInsert then stores in the entity.
        if (key != null) {
            stmt.bindLong(1, key);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
        stmt.bindLong(3, entity.getChannelId());
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(4, channelName);
        }
 
        String channelLogo = entity.getChannelLogo();
        if (channelLogo != null) {
            stmt.bindString(5, channelLogo);
        }
        // true is written as 1 and false as 0, matching the readers below, which treat any nonzero
        // value as true.
        stmt.bindLong(6, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(7, entity.getTimestamp());
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(8, uniqueKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsChanelTable entity) {
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
        stmt.bindLong(3, entity.getChannelId());
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(4, channelName);
        }
 
        String channelLogo = entity.getChannelLogo();
        if (channelLogo != null) {
            stmt.bindString(5, channelLogo);
        }
        stmt.bindLong(6, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(7, entity.getTimestamp());
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(8, uniqueKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so column k is read at offset
        // plus k. For example, with offset 3 the key is at column 3 and uniqueKey at column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewsChanelTable readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that a NULL becomes a Java null. Primitive
        // columns are read directly because the schema declares them NOT NULL.
        NewsChanelTable entity = new NewsChanelTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserId
            cursor.getInt(offset + 2), // channelId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channelName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // channelLogo
            cursor.getShort(offset + 5) != 0, // isSync
            cursor.getLong(offset + 6), // timestamp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // uniqueKey
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewsChanelTable entity, int offset) {
        // Refills an existing entity in place from the same columns as the constructor variant,
        // overwriting every field including the key.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelId(cursor.getInt(offset + 2));
        entity.setChannelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannelLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsSync(cursor.getShort(offset + 5) != 0);
        entity.setTimestamp(cursor.getLong(offset + 6));
        entity.setUniqueKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewsChanelTable entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes reach the same
        // row. The same id is returned as the key.
        entity.setKey(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewsChanelTable entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsChanelTable entity) {
        // True once a key is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getKey() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
