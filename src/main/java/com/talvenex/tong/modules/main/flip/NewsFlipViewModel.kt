/*
 * Loads news from the main news API and publishes it through two LiveData streams: a flat list
 * wrapped one-to-one in MulNewsBean, and a list of flip pages. For flip pages,
 * fetchLinkBothSidesNews appends each response to a shared buffer, then buildFlipList repeatedly
 * calls takeNews, which removes items from the front of that buffer into groups of three or four.
 * Up to two leftover items stay buffered for the next page, unless the response is the last page,
 * in which case they form a final short group.
 */
package com.talvenex.tong.modules.main.flip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.FlipBean
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsPageBean
import com.blankj.utilcode.util.ToastUtils

class NewsFlipViewModel(application: Application) : BaseViewModel(application) {

    val resultLiveData by lazy { MutableLiveData<List<FlipBean>>() }
    val resultScrollLiveData by lazy { MutableLiveData<List<MulNewsBean>>() }

    /**
     * Holds only the items not yet placed on a page, because takeNews and buildFlipList remove
     * each item as they group it.
     */
    private val originNewsList by lazy { mutableListOf<NewsBean>() }

    /**
     * 获取指定份数的新闻列表
     */
    private fun takeNews(size: Int): MutableList<NewsBean> {
        val fNewsList = mutableListOf<NewsBean>()
        // A buffer with fewer than three items yields an empty list, which buildFlipList treats as
        // the signal to stop.
        if (originNewsList.size < 3) return fNewsList
        var takeSize = size
        // A three-item request grows to four when the first item has no images. For example, with
        // five buffered items and an imageless first item, four are taken.
        if (size == 3) {
            val fNewsList3 = originNewsList.subList(0, 3)
            val first = fNewsList3[0]
            if (first.imgList.size == 0) {
                if (originNewsList.size == 3) {
                    // Hand out the last three as a copy so later changes to the source list don't alter this page
                    val restNewsList = originNewsList.toMutableList()
                    originNewsList.clear()
                    return restNewsList
                }
                takeSize = 4
            }
        }
        // Each pass removes the current first element, so items leave in buffer order. If the
        // buffer runs out, the group is short: takeNews(4) on three items returns three.
        repeat(takeSize) {
            if (originNewsList.iterator().hasNext()) {
                val next = originNewsList.iterator().next()
                fNewsList.add(next)
                originNewsList.remove(next)
            }
        }
        return fNewsList
    }

    /**
     * 构建翻页集合
     */
    private fun buildFlipList(isLastPage: Boolean): List<FlipBean> {
        val flipList = mutableListOf<FlipBean>()
        while (true) {
            //随机分配份数（1,2,3份）
            when ((1..3).random()) {
                1 -> {
                    val fNewsList4 = takeNews(4)
                    if (fNewsList4.isEmpty()) break
                    if (fNewsList4.size == 4) {
                        flipList.add(FlipBean(fNewsList4))
                    } else if (fNewsList4.size == 3) {
                        //只剩三条直接添加
                        flipList.add(FlipBean(fNewsList4))
                    }
                }
                else -> {
                    val newsList3 = takeNews(3)
                    if (newsList3.isEmpty()) break
                    flipList.add(FlipBean(newsList3))
                }
            }
            //处理余下集合
            if (originNewsList.size <= 2) break
        }
        // One or two leftovers are flushed only on the last page. Otherwise they stay buffered and
        // lead the groups built from the next fetch.
        if (isLastPage) {
            val lastNewsList = mutableListOf<NewsBean>()
            if (originNewsList.size in 1..2) {
                while (originNewsList.size > 0) {
                    if (originNewsList.iterator().hasNext()) {
                        val next = originNewsList.iterator().next()
                        lastNewsList.add(next)
                        originNewsList.remove(next)
                    }
                }
                flipList.add(FlipBean(lastNewsList))
            }
        }
        return flipList
    }

    /**
     * 无缝联动的三边的新闻
     */
    fun fetchThreeSidesNews(colId: Int?, page: Int, pageSize: Int) {
        // A null list produces an empty result, and errors also post an empty list, so observers
        // always receive a value.
        requestData(
            block = {
                ApiProvider.createMainNewsApi().thirdColNews(colId, page, pageSize)
            },
            onSuccess = { res ->
                hideLoading()
                val mulList = mutableListOf<MulNewsBean>()
                res.responseData?.list?.forEach { news ->
                    mulList.add(MulNewsBean(news))
                }
                resultScrollLiveData.value = mulList
            },
            onError = { error ->
                resultScrollLiveData.value = mutableListOf()
                ToastUtils.showShort(error.responseMsg)
                hideLoading()
            },
            isShowDialog = false
        )
    }

    /**
     * 无缝联动的左右两边的新闻
     */
    fun fetchLinkBothSidesNews(colId: Int?, page: Int, pageSize: Int) {
        requestData(
            block = {
                ApiProvider.createMainNewsApi().thirdColNews(colId, page, pageSize)
            },
            onSuccess = { res ->
                hideLoading()
                if (page == 1) {
                    // Page 1 discards leftovers from a previous sequence before new items are
                    // appended.
                    originNewsList.clear()
                }
                val newsList = res.responseData?.list
                if (!newsList.isNullOrEmpty()) {
                    originNewsList.addAll(newsList)
                    // The non-null assertion relies on a non-empty list implying that responseData
                    // is present.
                    resultLiveData.value = buildFlipList(res.responseData!!.isLastPage)
                } else {
                    // An empty response still builds pages from buffered leftovers, so a final
                    // empty last page flushes any remaining one or two items.
                    resultLiveData.value = buildFlipList(res.responseData?.isLastPage == true)
                }
            },
            onError = { error ->
                resultLiveData.value = mutableListOf()
                ToastUtils.showShort(error.responseMsg)
                hideLoading()
            },
            isShowDialog = false
        )
    }
}
