/*
 * Maps OrderSearchHisEntity objects to rows of the ORDER_SEARCH_HIS_ENTITY SQLite table for
 * greenDAO. createTable builds the table, the two bindValues methods write an entity's id and
 * keyword into statement slots 1 and 2, and readEntity and readKey rebuild entities or keys from
 * cursor columns. Column order (id first, hisName second) is shared by Properties, the CREATE
 * statement, binding and reading, so all of them must change together. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package lanroro.renrenbus.user.com.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class OrderSearchHisEntityDao extends AbstractDao<OrderSearchHisEntity, Long> {

    public static final String TABLENAME = "ORDER_SEARCH_HIS_ENTITY";

    
    public static class Properties {
        /**
         * Ordinal 0 must match the offset + 0 reads below, and "_id" is the primary-key column
         * name used in the CREATE statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HisName = new Property(1, String.class, "hisName", false, "HIS_NAME");
    }

    public OrderSearchHisEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_SEARCH_HIS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HIS_NAME\" TEXT);"); // 1: hisName
    }


    /** Called during normal DAO activity to get the row for the current entity. Resets and fills the statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderSearchHisEntity entity) {
        // Clearing first means a null field leaves its slot NULL rather than keeping the previous
        // entity's value; with a null id, AUTOINCREMENT assigns one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The HIS_NAME column is filled from getKeyword, so the property name and the accessor
        // name differ.
        String hisName = entity.getKeyword();
        if (hisName != null) {
            stmt.bindString(2, hisName);
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderSearchHisEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(OrderSearchHisEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public OrderSearchHisEntity readEntity(Cursor cursor, int offset) {
        // The offset lets these columns sit anywhere in a wider cursor; with offset 3, id comes
        // from column 3 and the keyword from column 4.
        OrderSearchHisEntity entity = new OrderSearchHisEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // hisName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderSearchHisEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); //id
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); //hisName
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderSearchHisEntity entity) {
        // Does the same binding for the Android statement type, so any column change must be made
        // in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hisName = entity.getKeyword();
        if (hisName != null) {
            stmt.bindString(2, hisName);
        }
    }
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderSearchHisEntity entity, long rowId) {
        // rowId is the id SQLite assigned, and storing it makes hasKey return true for this entity
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    

 
}
