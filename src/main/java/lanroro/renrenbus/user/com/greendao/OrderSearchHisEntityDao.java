package lanroro.renrenbus.user.com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import lanroro.renrenbus.user.com.db.c_2;

public class OrderSearchHisEntityDao extends AbstractDao<c_2, Long> {

    public static final String TABLENAME = "ORDER_SEARCH_HIS_ENTITY";

    
    public static class Properties {
        /**
         * Ordinals 0 and 1 fix the order used throughout: bind index is ordinal plus one, cursor
         * column is offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HisName = new Property(1, String.class, "hisName", false, "HIS_NAME");
    }

    protected OrderSearchHisEntityDao() {
        super(null);
    }


    /** Called during normal DAO activity to get the row for the current entity. Resets and fills the statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, c_2 entity) {
        // The statement is reused, so clear it first: a null field stays unbound and must read as
        // NULL, not the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.b();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hisName = entity.a();
        if (hisName != null) {
            stmt.bindString(2, hisName);
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(c_2 entity) {
        return entity.b() != null;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(c_2 entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.b();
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
    public c_2 readEntity(Cursor cursor, int offset) {
        c_2 entity = new c_2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // hisName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, c_2 entity, int offset) {
        entity.a(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); //id
        // Both setters are named a; the Long or String type of each conditional picks the
        // overload.
        entity.a(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); //hisName
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    

    @Override
    protected final void bindValues(SQLiteStatement stmt, c_2 entity) {
        // Must bind exactly as the DatabaseStatement version does; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.b();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hisName = entity.a();
        if (hisName != null) {
            stmt.bindString(2, hisName);
        }
    }
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(c_2 entity, long rowId) {
        // Long.valueOf keeps the call on the Long overload of a, storing the new row id in the
        // entity.
        entity.a(Long.valueOf(rowId));
        return rowId;
    }
    

 
}
