/*
 * Maps UserInfoBean objects to rows of the SQLite table USER_INFO_BEAN through greenDAO's
 * AbstractDao. Properties fixes each field's ordinal, and every other part relies on that order:
 * createTable lists the columns in it, both bindValues overloads write field n to statement slot n
 * + 1, and both readEntity methods read field n from cursor column offset + n. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, and getKey and hasKey read that id
 * later. Adding or moving a field means changing the same position in all of these places
 * together.
 */
package com.talvenex.tong.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN". Property order follows the UserInfoBean constructor.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * The CREATE and DROP statements below spell the table name out again instead of using this
     * constant, so a rename has to change all three strings.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id has the primary-key flag, and its boxed Long lets an entity that was never
         * saved carry a null id, which hasKey reports as having no key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserEmail = new Property(3, String.class, "userEmail", false, "USER_EMAIL");
        public final static Property UserPhone = new Property(4, String.class, "userPhone", false, "USER_PHONE");
        /**
         * RegisterType and UserType are the only primitive int properties, so their columns are
         * NOT NULL, they are bound without a check, and they are read with getInt without a null
         * test.
         */
        public final static Property RegisterType = new Property(5, int.class, "registerType", false, "REGISTER_TYPE");
        public final static Property Gender = new Property(6, String.class, "gender", false, "GENDER");
        public final static Property AppVersion = new Property(7, String.class, "appVersion", false, "APP_VERSION");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property IconImg = new Property(9, String.class, "iconImg", false, "ICON_IMG");
        public final static Property UserType = new Property(10, int.class, "userType", false, "USER_TYPE");
        public final static Property LastLoginTime = new Property(11, String.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property EquipmentType = new Property(12, String.class, "equipmentType", false, "EQUIPMENT_TYPE");
        public final static Property CreateTime = new Property(13, String.class, "createTime", false, "CREATE_TIME");
        public final static Property NickName = new Property(14, String.class, "nickName", false, "NICK_NAME");
        public final static Property ImUserName = new Property(15, String.class, "imUserName", false, "IM_USER_NAME");
        /**
         * ImPassword has the last ordinal, 16, so a row has 17 columns and the highest bind slot
         * is 17.
         */
        public final static Property ImPassword = new Property(16, String.class, "imPassword", false, "IM_PASSWORD");
    }

    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the words apart. With ifNotExists true the statement begins
        // CREATE TABLE IF NOT EXISTS "USER_INFO_BEAN". With false it begins CREATE TABLE
        // "USER_INFO_BEAN", which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so it is SQLite's row id, and AUTOINCREMENT keeps
        // new ids above every id used before, even after deletes. The only NOT NULL columns are
        // those of the two int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USER_EMAIL\" TEXT," + // 3: userEmail
                "\"USER_PHONE\" TEXT," + // 4: userPhone
                "\"REGISTER_TYPE\" INTEGER NOT NULL ," + // 5: registerType
                "\"GENDER\" TEXT," + // 6: gender
                "\"APP_VERSION\" TEXT," + // 7: appVersion
                "\"SIGNATURE\" TEXT," + // 8: signature
                "\"ICON_IMG\" TEXT," + // 9: iconImg
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 10: userType
                "\"LAST_LOGIN_TIME\" TEXT," + // 11: lastLoginTime
                "\"EQUIPMENT_TYPE\" TEXT," + // 12: equipmentType
                "\"CREATE_TIME\" TEXT," + // 13: createTime
                "\"NICK_NAME\" TEXT," + // 14: nickName
                "\"IM_USER_NAME\" TEXT," + // 15: imUserName
                "\"IM_PASSWORD\" TEXT );"); // 16: imPassword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw. With true, the same
        // call does nothing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Slots are one-based and one more than the property ordinal, so userId, ordinal 1, goes to
     * slot 2. Null object fields are skipped, so their slots keep what clearBindings left, which
     * SQLite reads as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing comes first because null fields are never bound. On a statement used before, a
        // skipped slot would otherwise still hold the earlier entity's value and write it into
        // this row.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unsaved entity has a null id, so slot 1 stays NULL and SQLite picks the next row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(4, userEmail);
        }
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(5, userPhone);
        }
        // A primitive int cannot be null, so this value is bound without a check, which matches
        // the NOT NULL column.
        stmt.bindLong(6, entity.getRegisterType());
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(8, appVersion);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
        String iconImg = entity.getIconImg();
        if (iconImg != null) {
            stmt.bindString(10, iconImg);
        }
        // userType, ordinal 10, goes to slot 11 and, like registerType, is always bound.
        stmt.bindLong(11, entity.getUserType());
        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindString(12, lastLoginTime);
        }
        String equipmentType = entity.getEquipmentType();
        if (equipmentType != null) {
            stmt.bindString(13, equipmentType);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(15, nickName);
        }
        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(16, imUserName);
        }
        String imPassword = entity.getImPassword();
        if (imPassword != null) {
            stmt.bindString(17, imPassword);
        }
    }

    /**
     * Does the same binding for Android's raw SQLiteStatement. The two overloads must stay
     * identical slot for slot, or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(4, userEmail);
        }
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(5, userPhone);
        }
        stmt.bindLong(6, entity.getRegisterType());
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(8, appVersion);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }
        String iconImg = entity.getIconImg();
        if (iconImg != null) {
            stmt.bindString(10, iconImg);
        }
        stmt.bindLong(11, entity.getUserType());
        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindString(12, lastLoginTime);
        }
        String equipmentType = entity.getEquipmentType();
        if (equipmentType != null) {
            stmt.bindString(13, equipmentType);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(15, nickName);
        }
        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(16, imUserName);
        }
        String imPassword = entity.getImPassword();
        if (imPassword != null) {
            stmt.bindString(17, imPassword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's data starts in the row, so the key sits at
        // offset + 0. With offset 5 the id is read from column 5, and a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor, which must match the Properties order. Field n is
        // read from column offset + n, so with offset 0 imPassword comes from column 16. The
        // isNull checks keep SQL NULL as Java null instead of a default value.
        UserInfoBean entity = new UserInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userEmail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userPhone
            cursor.getInt(offset + 5), // registerType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appVersion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // iconImg
            cursor.getInt(offset + 10), // userType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastLoginTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // equipmentType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nickName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imUserName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // imPassword
        );
        return entity;
    }

    /**
     * Refreshes an existing object in place, using the same column layout as the constructor path
     * above, so the caller's instance takes the row's values.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // There is no isNull check because the column is NOT NULL, so a stored row has a value
        // here.
        entity.setRegisterType(cursor.getInt(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIconImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserType(cursor.getInt(offset + 10));
        entity.setLastLoginTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEquipmentType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNickName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImPassword(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * Since _id is INTEGER PRIMARY KEY, the row id returned by the insert equals the stored _id.
     * Writing it into the entity lets a later update or delete of the same object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(UserInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity without a null check, so the entity must be non-null.
     * It returns true once an insert or a read has set the id.
     */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO's update calls to write these entities by their key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
