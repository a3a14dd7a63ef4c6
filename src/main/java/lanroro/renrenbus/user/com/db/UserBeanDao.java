/*
 * Stores one entity type through greenDAO by writing its eleven fields positionally into an
 * eleven-column SQLite table and reading them back in the same order. createTable defines the
 * columns. The two bindValues variants fill a statement in column order, and the two readEntity
 * variants either build a new entity or refill an existing one from a cursor row. After an insert,
 * updateKeyAfterInsert copies the assigned row id into the entity, and getKey or readKey supply
 * the primary key when the framework asks for it.
 */
package lanroro.renrenbus.user.com.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps entity OrderItem (the logged-in user) to table USER_BEAN with a long primary key; column
 * positions here, in the binders and in the readers must all agree.
 */
public class UserBeanDao extends AbstractDao<OrderItem, Long> {


    /**
     * Must equal the quoted table name used in createTable.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity OrderItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the 0-based column that readEntity reads at offset plus
         * that ordinal, and the last is the SQL column name; only Id passes true, marking it as
         * the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property AccessToken = new Property(2, String.class, "AccessToken", false, "ACCESS_TOKEN");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadPhotoOss = new Property(4, String.class, "headPhotoOss", false, "HEAD_PHOTO_OSS");
        public final static Property MobilePhone = new Property(5, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property Gender = new Property(6, int.class, "gender", false, "GENDER");
        public final static Property IdCard = new Property(7, String.class, "idCard", false, "ID_CARD");
        public final static Property AuthStatus = new Property(8, int.class, "authStatus", false, "AUTH_STATUS");
        public final static Property AuthType = new Property(9, int.class, "authType", false, "AUTH_TYPE");
        public final static Property UserLabel = new Property(10, String.class, "userLabel", false, "USER_LABEL");
    }


    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER_BEAN" (...),
        // so calling it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three INTEGER columns marked NOT NULL hold primitive ints, and _id declared INTEGER
        // PRIMARY KEY is SQLite's row id, the value later passed to updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ACCESS_TOKEN\" TEXT," + // 2: AccessToken
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"HEAD_PHOTO_OSS\" TEXT," + // 4: headPhotoOss
                "\"MOBILE_PHONE\" TEXT," + // 5: mobilePhone
                "\"GENDER\" INTEGER NOT NULL ," + // 6: gender
                "\"ID_CARD\" TEXT," + // 7: idCard
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 8: authStatus
                "\"AUTH_TYPE\" INTEGER NOT NULL ," + // 9: authType
                "\"USER_LABEL\" TEXT);"); // 10: userLabel
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderItem entity) {
        // Clearing first matters because a null string below is skipped rather than bound; without
        // the clear, a value left from an earlier use of the statement would stay in that slot,
        // and with it the slot is written as SQL NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above the column's Property ordinal, so the id goes to
        // parameter 1 and the eleventh column to parameter 11.
        stmt.bindLong(1, entity.getId());

        // Example: a null getOrderNo leaves parameter 2 unbound, so USER_ID is stored as NULL and
        // readEntity later yields null for it through its isNull check.
        String userId = entity.getOrderNo();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String accessToken = entity.getTitle();
        if (accessToken != null) {
            stmt.bindString(3, accessToken);
        }

        String nickName = entity.getAddress();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }

        String headPhotoOss = entity.getRemark();
        if (headPhotoOss != null) {
            stmt.bindString(5, headPhotoOss);
        }

        String mobilePhone = entity.getStatus();
        if (mobilePhone != null) {
            stmt.bindString(6, mobilePhone);
        }
        // Primitive int getters are bound with bindLong with no null check, matching the NOT NULL
        // columns GENDER, AUTH_STATUS and AUTH_TYPE.
        stmt.bindLong(7, entity.getQuantity());

        String idCard = entity.getImageUrl();
        if (idCard != null) {
            stmt.bindString(8, idCard);
        }
        stmt.bindLong(9, entity.getPrice());
        stmt.bindLong(10, entity.getScore());

        String userLabel = entity.getCode();
        if (userLabel != null) {
            stmt.bindString(11, userLabel);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderItem entity) {
        // Same parameter order and null handling as the DatabaseStatement variant above; both must
        // change together whenever a column is added or moved.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String userId = entity.getOrderNo();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String accessToken = entity.getTitle();
        if (accessToken != null) {
            stmt.bindString(3, accessToken);
        }
        String nickName = entity.getAddress();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        String headPhotoOss = entity.getRemark();
        if (headPhotoOss != null) {
            stmt.bindString(5, headPhotoOss);
        }
        String mobilePhone = entity.getStatus();
        if (mobilePhone != null) {
            stmt.bindString(6, mobilePhone);
        }
        stmt.bindLong(7, entity.getQuantity());
        String idCard = entity.getImageUrl();
        if (idCard != null) {
            stmt.bindString(8, idCard);
        }
        stmt.bindLong(9, entity.getPrice());
        stmt.bindLong(10, entity.getScore());
        String userLabel = entity.getCode();
        if (userLabel != null) {
            stmt.bindString(11, userLabel);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public OrderItem readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal, so with offset 0 the id comes from column 0
        // and the last string from column 10, while a nonzero offset reads a block starting later
        // in a wider row; the constructor arguments must follow this column order.
        OrderItem entity = new OrderItem( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accessToken
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headPhotoOss
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobilePhone
                cursor.getInt(offset + 6), // gender
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // idCard
                cursor.getInt(offset + 8), // authStatus
                cursor.getInt(offset + 9), // authType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userLabel
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OrderItem entity, int offset) {
        // Refills an existing entity instead of allocating a new one; these setters must use the
        // same ordinals as the constructor path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOrderNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Integer columns are read without an isNull check because the table declares them NOT
        // NULL.
        entity.setQuantity(cursor.getInt(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.getInt(offset + 8));
        entity.setScore(cursor.getInt(offset + 9));
        entity.setCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(OrderItem entity, long rowId) {
        // Writes the database-assigned row id back into the entity; for a rowId of 42 the entity's
        // id becomes 42 and 42 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(OrderItem entity) {
        // A null entity yields a null key rather than an exception; otherwise the primitive id is
        // boxed into a Long.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(OrderItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, where _id is stored, so it is read
        // directly at offset.
        return cursor.getLong(offset);
    }

}
