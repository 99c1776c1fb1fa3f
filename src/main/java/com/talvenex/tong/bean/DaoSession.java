package com.talvenex.tong.bean;

import com.talvenex.tong.db.tables.NewsChanelTable;
import com.talvenex.tong.db.tables.NewsChanelTableDao;

import java.util.Map;

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.internal.a_2;

import s4.d_2;

public class DaoSession extends c_2 {

    private final a_2 userInfoBeanDaoConfig;
    private final a_2 newsChanelTableDaoConfig;

    private final UserInfoBeanDao userInfoBeanDao;
    private final NewsChanelTableDao newsChanelTableDao;

    public DaoSession(org.greenrobot.greendao.database.a_2 db, d_2 type,
                      Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, a_2>
                              daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for each DAO class, or get returns null and clone throws
        // NullPointerException.
        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.f(type);

        newsChanelTableDaoConfig = daoConfigMap.get(NewsChanelTableDao.class).clone();
        newsChanelTableDaoConfig.f(type);

        // The DAOs are built only after their configs are cloned and given the type, because each
        // DAO takes its config.
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        newsChanelTableDao = new NewsChanelTableDao(newsChanelTableDaoConfig, this);

        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(NewsChanelTable.class, newsChanelTableDao);
    }
    
    /**
     * Calls b() on both configs. A table added later needs its config here as well.
     */
    public void clear() {
        userInfoBeanDaoConfig.b();
        newsChanelTableDaoConfig.b();
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public NewsChanelTableDao getNewsChanelTableDao() {
        return newsChanelTableDao;
    }

}
