/*
 * Keeps one process-wide database session for the "tong.db" file and hands out its DAOs. init must
 * run before either getter, because both read lateinit fields that throw until it is called.
 */
package app.db

import android.content.Context
import com.talvenex.tong.bean.DaoMaster
import com.talvenex.tong.bean.DaoSession
import com.talvenex.tong.bean.UserInfoBeanDao
import com.talvenex.tong.db.tables.NewsChanelTableDao

object DaoManager {
	private lateinit var mDaoMaster: DaoMaster
	private lateinit var mDaoSession: DaoSession

	fun getNewsChanelTableDao(): NewsChanelTableDao {
		return mDaoSession.newsChanelTableDao
	}

	fun getUserInfoBeanDao(): UserInfoBeanDao {
		return mDaoSession.userInfoBeanDao
	}

	fun init(application: Context) {
		val devOpenHelper = DaoMaster.DevOpenHelper(
			application.applicationContext, "tong.db", null
		)
		// The writable database is opened right away in init, before any DAO is requested.
		val db = devOpenHelper.writableDatabase
		mDaoMaster = DaoMaster(db)
		mDaoSession = mDaoMaster.newSession()
	}
}
