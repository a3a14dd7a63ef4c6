/*
 * Opens the app database and makes sessions over it. The constructor registers both DAO classes,
 * and newSession builds them from daoConfigMap. OpenHelper creates the tables the first time the
 * file is opened.
 */
package lanroro.renrenbus.user.com.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the app's database (schema version 1): creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper and to the base class; raising it makes the helper take its
     * upgrade path on existing files.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, each CREATE TABLE gets IF NOT EXISTS, so a call over existing tables
     * does not fail.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserBeanDao.createTable(db, ifNotExists);
        OrderSearchHisEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO class must be registered here, or newSession finds no config for it.
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(OrderSearchHisEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With Session scope, the session keeps one object per row key, so two loads of the same
        // row return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database file and creates the tables the first time. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because the tables cannot exist yet in a new file.
            createAllTables(db, false);
        }
    }
}
