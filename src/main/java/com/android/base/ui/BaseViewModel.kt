/*
 * Lets screens react through LiveData to loading show and hide events and to alert title-and-text
 * pairs, and keeps a disk cache of JSON strings that are read back as objects or lists. The alert
 * and loading setters assign LiveData.value directly, so they must be called on the main thread.
 */
package com.android.base.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.base.AppInitializer
import com.android.base.R
import com.android.base.beans.AlerterBean
import com.android.base.utils.JsonUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils

/**
 * 封装vm
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

	/**
	 * Each LiveData is created on first access, so observers and setters share the same instance.
	 */
	val showLoadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

	val hideLoadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

	val showAlerterLiveData: MutableLiveData<AlerterBean> by lazy { MutableLiveData<AlerterBean>() }

	protected var errorLiveData: MutableLiveData<Any>? = null

	/**
	 * Called when the owning screen is torn down; subclasses free what they hold here.
	 */
	open fun release() {
	}

	override fun onCleared() {
		super.onCleared()
		// Set to null here, so any subclass use after clearing sees null.
		errorLiveData = null
	}

	fun showInfoAlerter(textResId: Int) {
		val title = Utils.getApp().getString(R.string.info)
		val text = Utils.getApp().getString(textResId)
		showAlerterLiveData.value = AlerterBean(title, text)
	}

	fun showAlerterByResId(titleResId: Int, textResId: Int) {
		val title = Utils.getApp().getString(titleResId)
		val text = Utils.getApp().getString(textResId)
		showAlerterLiveData.value = AlerterBean(title, text)
	}

	fun showAlerter(title: String, text: String) {
		showAlerterLiveData.value = AlerterBean(title, text)
	}

	fun hideLoading() {
		hideLoadingLiveData.value = true
	}

	fun showLoading(cancelAble: Boolean = true) {
		// The emitted Boolean is the cancelable flag, not a visibility state; hiding goes through
		// hideLoadingLiveData instead.
		showLoadingLiveData.value = cancelAble
	}

	fun <T> getCache(key: String, clazz: Class<T>): T? {
		val diskUtils = CacheDiskUtils.getInstance(AppInitializer.getCacheName())
		// Both read methods take the JSON string stored under key in the cache named by
		// AppInitializer and let JsonUtils parse it; putCache writes that same string form.
		val data = diskUtils.getString(key)
		return JsonUtils.fromJson(data, clazz)
	}

	fun <T> getCacheList(key: String, clazz: Class<T>): List<T> {
		val diskUtils = CacheDiskUtils.getInstance(AppInitializer.getCacheName())
		val data = diskUtils.getString(key)
		return JsonUtils.fromJsonList(data, clazz)
	}

	fun putCache(key: String, cacheData: String) {
		val diskUtils = CacheDiskUtils.getInstance(AppInitializer.getCacheName())
		diskUtils.put(key, cacheData)
	}
}
