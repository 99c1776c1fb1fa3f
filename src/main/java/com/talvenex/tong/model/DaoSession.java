/*
 * Gives one session its own DAO for each of the eight tables. The constructor copies each DAO
 * config from the map DaoMaster built and gives the copy an identity scope of the requested type.
 * It then builds the DAO on that copy and registers it under its entity class, so generic session
 * calls can find it. clear empties every identity scope at once, and the getters return the DAOs
 * built here.
 */
package com.talvenex.tong.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table of the legacy screens' schema (see DaoMaster).
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master's configs; the identity scope each one holds is what
     * clear empties.
     */
    private final DaoConfig localUserDaoConfig;
    private final DaoConfig i18nLanguageDaoConfig;
    private final DaoConfig userinfoDaoConfig;
    private final DaoConfig newsReadDaoConfig;
    private final DaoConfig veritifyDataDaoConfig;
    private final DaoConfig historyDataDaoConfig;
    private final DaoConfig liveReverseDaoConfig;
    private final DaoConfig chooseCityDaoConfig;

    private final LocalUserDao localUserDao;
    private final I18nLanguageDao i18nLanguageDao;
    private final UserinfoDao userinfoDao;
    private final NewsReadDao newsReadDao;
    private final VeritifyDataDao veritifyDataDao;
    private final HistoryDataDao historyDataDao;
    private final LiveReverseDao liveReverseDao;
    private final ChooseCityDao chooseCityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so this session gets its own identity scope instead of
        // initialising the master's shared config. The map must hold the DAO class, otherwise get
        // returns null and clone throws a NullPointerException.
        localUserDaoConfig = daoConfigMap.get(LocalUserDao.class).clone();
        localUserDaoConfig.initIdentityScope(type);

        i18nLanguageDaoConfig = daoConfigMap.get(I18nLanguageDao.class).clone();
        i18nLanguageDaoConfig.initIdentityScope(type);

        userinfoDaoConfig = daoConfigMap.get(UserinfoDao.class).clone();
        userinfoDaoConfig.initIdentityScope(type);

        newsReadDaoConfig = daoConfigMap.get(NewsReadDao.class).clone();
        newsReadDaoConfig.initIdentityScope(type);

        veritifyDataDaoConfig = daoConfigMap.get(VeritifyDataDao.class).clone();
        veritifyDataDaoConfig.initIdentityScope(type);

        historyDataDaoConfig = daoConfigMap.get(HistoryDataDao.class).clone();
        historyDataDaoConfig.initIdentityScope(type);

        liveReverseDaoConfig = daoConfigMap.get(LiveReverseDao.class).clone();
        liveReverseDaoConfig.initIdentityScope(type);

        chooseCityDaoConfig = daoConfigMap.get(ChooseCityDao.class).clone();
        chooseCityDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config and receives this session as its owner.
        localUserDao = new LocalUserDao(localUserDaoConfig, this);
        i18nLanguageDao = new I18nLanguageDao(i18nLanguageDaoConfig, this);
        userinfoDao = new UserinfoDao(userinfoDaoConfig, this);
        newsReadDao = new NewsReadDao(newsReadDaoConfig, this);
        veritifyDataDao = new VeritifyDataDao(veritifyDataDaoConfig, this);
        historyDataDao = new HistoryDataDao(historyDataDaoConfig, this);
        liveReverseDao = new LiveReverseDao(liveReverseDaoConfig, this);
        chooseCityDao = new ChooseCityDao(chooseCityDaoConfig, this);

        // The keys are entity classes, not DAO classes, so session-level calls such as
        // insert(entity) pick the DAO from the object's class.
        registerDao(LocalUser.class, localUserDao);
        registerDao(I18nLanguage.class, i18nLanguageDao);
        registerDao(Userinfo.class, userinfoDao);
        registerDao(NewsRead.class, newsReadDao);
        registerDao(VeritifyData.class, veritifyDataDao);
        registerDao(HistoryData.class, historyDataDao);
        registerDao(LiveReverse.class, liveReverseDao);
        registerDao(ChooseCity.class, chooseCityDao);
    }

    /**
     * Empties the entity cache of every DAO's identity scope, so later loads read from the
     * database again; objects callers already hold are not changed.
     */
    public void clear() {
        localUserDaoConfig.clearIdentityScope();
        i18nLanguageDaoConfig.clearIdentityScope();
        userinfoDaoConfig.clearIdentityScope();
        newsReadDaoConfig.clearIdentityScope();
        veritifyDataDaoConfig.clearIdentityScope();
        historyDataDaoConfig.clearIdentityScope();
        liveReverseDaoConfig.clearIdentityScope();
        chooseCityDaoConfig.clearIdentityScope();
    }

    public LocalUserDao getLocalUserDao() {
        return localUserDao;
    }

    public I18nLanguageDao getI18nLanguageDao() {
        return i18nLanguageDao;
    }

    public UserinfoDao getUserinfoDao() {
        return userinfoDao;
    }

    public NewsReadDao getNewsReadDao() {
        return newsReadDao;
    }

    public VeritifyDataDao getVeritifyDataDao() {
        return veritifyDataDao;
    }

    public HistoryDataDao getHistoryDataDao() {
        return historyDataDao;
    }

    public LiveReverseDao getLiveReverseDao() {
        return liveReverseDao;
    }

    /**
     * Each getter returns the same DAO instance for the life of the session.
     */
    public ChooseCityDao getChooseCityDao() {
        return chooseCityDao;
    }

}
