/*
 * Builds one DAO per table from the configs DaoMaster registered. Each config is cloned before its
 * identity scope is set, so sessions do not share caches and the master's configs stay unchanged.
 * The getters return the same two DAOs for the session's whole life.
 */
package lanroro.renrenbus.user.com.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAOs of one database: the logged-in user (one row) and the order-search history.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserBeanDao userBeanDao;
    private final OrderSearchHisEntityDao orderSearchHisEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // get() returns null for a class DaoMaster did not register, and the clone call would then
        // throw.
        DaoConfig userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);
        DaoConfig orderSearchHisEntityDaoConfig = daoConfigMap.get(OrderSearchHisEntityDao.class).clone();
        orderSearchHisEntityDaoConfig.initIdentityScope(type);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        orderSearchHisEntityDao = new OrderSearchHisEntityDao(orderSearchHisEntityDaoConfig, this);
        registerDao(OrderItem.class, userBeanDao);
        registerDao(OrderSearchHisEntity.class, orderSearchHisEntityDao);
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public OrderSearchHisEntityDao getOrderSearchHisEntityDao() {
        return orderSearchHisEntityDao;
    }
}
