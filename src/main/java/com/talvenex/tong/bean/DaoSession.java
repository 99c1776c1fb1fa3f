/*
 * Per-session greenDAO container for the UserInfoBean and NewsChanelTable DAOs. The constructor
 * copies each DAO's config from the map it is given and sets the session's identity scope on the
 * copy. It then builds each DAO on that copy and registers it by entity class. The getters hand
 * out those same two instances for the session's lifetime.
 */
package com.talvenex.tong.bean;

import com.talvenex.tong.db.tables.NewsChanelTable;
import com.talvenex.tong.db.tables.NewsChanelTableDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig newsChanelTableDaoConfig;

    private final UserInfoBeanDao userInfoBeanDao;
    private final NewsChanelTableDao newsChanelTableDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session instead of changing the shared
        // map entry. The map must hold both DAO classes: a missing entry makes get return null,
        // and clone then throws.
        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        newsChanelTableDaoConfig = daoConfigMap.get(NewsChanelTableDao.class).clone();
        newsChanelTableDaoConfig.initIdentityScope(type);

        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        newsChanelTableDao = new NewsChanelTableDao(newsChanelTableDaoConfig, this);

        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(NewsChanelTable.class, newsChanelTableDao);
    }
    
    /**
     * Calls clearIdentityScope() on both configs. A table added later needs its config here as well.
     */
    public void clear() {
        userInfoBeanDaoConfig.clearIdentityScope();
        newsChanelTableDaoConfig.clearIdentityScope();
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public NewsChanelTableDao getNewsChanelTableDao() {
        return newsChanelTableDao;
    }

}
