/*
 * Keeps an in-memory cache of per-user, per-app favorite flags and uses a remote REST service to
 * query, set, clear and list favorites. Each request method first checks the app context and its
 * ids. It then sends the store config as JSON and enqueues an asynchronous Retrofit call. On a
 * successful response, the callback replaces any cached entry for that userId/appId pair with a
 * new one. getFavoriteState reads only this cache, so it answers null until a state query,
 * favorite or cancel call has succeeded for that pair.
 */
package com.syvonix.lib.applet.favorite

import com.syvonix.lib.applet.client.FinAppTrace
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.favorite2.AppletFavorite
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppInfoChecks
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.network.locator.RestServiceProvider
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.getResponseError
import java.util.Vector

/**
 * 收藏管理类
 */
class FavoriteManager private constructor() {
    /**
     * Cache of favorite states; the remove-then-add in every success callback keeps at most one
     * entry per userId/appId pair. It is a Vector, whose individual add and remove calls are
     * synchronized.
     */
    private val favoriteStateList: Vector<AppletFavorite> = Vector()

    companion object {
        // Lazily created singleton; with the private constructor, every caller shares this one
        // cache.
        val instance: FavoriteManager by lazy { FavoriteManager() }
    }

    /**
     * 根据userId 和 appId查找收藏
     */
    private fun findFavorite(userId: String?, appId: String?): AppletFavorite? {
        // A null id returns null without scanning; otherwise a linear scan returns the first entry
        // whose userId and appId both match.
        if (userId != null && appId != null) {
            favoriteStateList.forEach {
                if (it.userId == userId && it.appId == appId) {
                    return it
                }
            }
            return null
        }
        return null
    }

    /**
     * 获取指定应用的收藏状态，未查询到返回null
     */
    fun getFavoriteState(userId: String?, appId: String?): Boolean? {
        // For example, after requestFavorite succeeds for ("u1", "a1") this returns true, while a
        // pair never queried returns null, which callers can tell apart from false.
        val favorite = findFavorite(userId, appId)
        return favorite?.state
    }

    /**
     * 请求小程序 是否收藏
     */
    fun requestFavoriteState(appContext: FinAppContext) {
        // This method has no callbacks, so an invalid app info just ends it silently.
        if (FinAppInfoChecks.isInvalid(appContext.finAppInfo))
            return

        // Null ids become "" so that the single emptiness check below rejects both null and empty
        // ids.
        val userId = appContext.finAppConfig.userId ?: ""
        val appId = appContext.appId ?: ""

        if (userId.isEmpty() || appId.isEmpty())
            return

        val finStoreConfig = appContext.finAppInfo.finStoreConfig

        // The store config goes out serialized to JSON along with appId and userId; the result
        // arrives later in the callback.
        RestServiceProvider.getRestService().requestAppletFavoriteState(
            gSon.toJson(finStoreConfig),
            appId, userId
        ).enqueue(object : Callback<ApiResponse<AppletFavoriteStateResp>> {
            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateResp>>,
                response: Response<ApiResponse<AppletFavoriteStateResp>>
            ) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<AppletFavoriteStateResp>
                    val data = body.data
                    // Only a response carrying data updates the cache; null data leaves any
                    // existing entry unchanged.
                    if (data != null) {
                        val isFavorite = data.isFavorite
                        val favoriteState = AppletFavorite(userId, appId, isFavorite)

                        // 删除旧的创建一条新的
                        val temp = findFavorite(userId, appId)
                        if (temp != null) {
                            favoriteStateList.remove(temp)
                        }

                        favoriteStateList.add(favoriteState)
                    }
                } else {
                    // A non-successful response only logs and leaves the cache untouched. errText
                    // prefers the server's non-blank error field and otherwise falls back to the
                    // raw error body text.
                    FinAppTrace.d("RestUtil", "response is not successful:$response")
                    val string = response.errorBody()?.string()
                    val errText = getResponseError(string)?.error?.takeIf { it.isNotBlank() } ?: string
                    Throwable(errText).localizedMessage
                }
            }

            override fun onFailure(call: Call<ApiResponse<AppletFavoriteStateResp>>, t: Throwable) {
                // A network failure only logs, so the cache keeps whatever state it had.
                FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
                t.localizedMessage
            }
        })
    }

    /**
     * Marks the app as a favorite on the server. Every path calls exactly one of onSuccess or
     * onError. The onError call is synchronous when the context is invalid, the app type is not
     * "release", or an id is missing.
     */
    fun requestFavorite(
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (FinAppInfoChecks.isInvalid(appContext.finAppInfo))
            return onError()

        // Only apps whose appType is exactly "release" can be favorited; other types fail before
        // any request is sent.
        if (appContext.finAppInfo.appType != "release")
            return onError()

        val userId = appContext.finAppConfig.userId ?: ""
        val appId = appContext.appId ?: ""

        if (userId.isEmpty() || appId.isEmpty())
            return onError()

        val finStoreConfig = appContext.finAppInfo.finStoreConfig
        val stateChange = AppletFavoriteStateChangeReq(appId, userId)

        RestServiceProvider.getRestService().requestAppletFavorite(
            gSon.toJson(finStoreConfig),
            stateChange
        ).enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {
            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
            ) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<AppletFavoriteStateChangeResp>

                    // The cached state is set to true because the request succeeded, not from any
                    // field of the response body.
                    val isFavorite = true
                    val favoriteState = AppletFavorite(userId, appId, isFavorite)

                    // 删除旧的创建一条新的
                    val temp = findFavorite(userId, appId)
                    if (temp != null) {
                        favoriteStateList.remove(temp)
                    }

                    favoriteStateList.add(favoriteState)

                    // onSuccess runs after the cache update, so a getFavoriteState call made
                    // inside it already sees true.
                    onSuccess()
                } else {
                    FinAppTrace.d("RestUtil", "response is not successful:$response")
                    val string = response.errorBody()?.string()
                    val errText = getResponseError(string)?.error?.takeIf { it.isNotBlank() } ?: string
                    val throwable = Throwable(errText)
                    // A non-2xx response reports onError without touching the cache.
                    onError()
                    throwable.localizedMessage
                }
            }

            override fun onFailure(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                t: Throwable
            ) {
                FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
                onError()
                t.localizedMessage
            }
        })
    }

    /**
     * Uses the context's appId; a null appId becomes "", which requestCancelFavoriteById then
     * rejects through onError.
     */
    fun requestCancelFavorite(
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        requestCancelFavoriteById(appContext.appId ?: "", appContext, onSuccess, onError)
    }

    /**
     * Cancels by an explicit appId, so a caller can un-favorite an app other than the one in the
     * context. Unlike requestFavorite, there is no appType check.
     */
    fun requestCancelFavoriteById(
        appId: String,
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (FinAppInfoChecks.isInvalid(appContext.finAppInfo))
            return onError()

        val userId = appContext.finAppConfig.userId ?: ""

        if (userId.isEmpty() || appId.isEmpty())
            return onError()

        val finStoreConfig = appContext.finAppInfo.finStoreConfig
        val stateChange = AppletFavoriteStateChangeReq(appId, userId)

        RestServiceProvider.getRestService().requestCancelAppletFavorite(
            gSon.toJson(finStoreConfig),
            stateChange
        ).enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {
            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
            ) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<AppletFavoriteStateChangeResp>
                    // A successful cancel caches false for the pair, so getFavoriteState
                    // afterwards returns false rather than null.
                    val isFavorite = false
                    val favoriteState = AppletFavorite(userId, appId, isFavorite)
                    // 删除旧的创建一条新的
                    val temp = findFavorite(userId, appId)
                    if (temp != null) {
                        favoriteStateList.remove(temp)
                    }

                    favoriteStateList.add(favoriteState)

                    onSuccess()
                } else {
                    FinAppTrace.d("RestUtil", "response is not successful:$response")
                    val string = response.errorBody()?.string()
                    val errText = getResponseError(string)?.error?.takeIf { it.isNotBlank() } ?: string
                    val throwable = Throwable(errText)
                    // As with favoriting, server errors leave the cached state for this pair as it
                    // was before the call.
                    onError()
                    throwable.localizedMessage
                }
            }

            override fun onFailure(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                t: Throwable
            ) {
                FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
                onError()
                t.localizedMessage
            }
        })
    }

    /**
     * 收藏的小程序列表
     */
    fun requestFavoriteList(
        appContext: FinAppContext,
        pageNo: Int?,
        pageSize: Int?,
        onSuccess: (resp: FavoriteAppletListResp?) -> Unit,
        onError: () -> Unit
    ) {
        // Listing needs only a userId; unlike the other requests, it does not check the app info
        // with FinAppInfoChecks.
        val userId = appContext.finAppConfig.userId ?: ""

        if (userId.isEmpty()) {
            onError()
            return
        }

        val finStoreConfig = appContext.finAppInfo.finStoreConfig

        // pageNo and pageSize are passed through unchanged, including when null.
        RestServiceProvider.getRestService().requestFavoriteAppletList(
            gSon.toJson(finStoreConfig),
            userId,
            pageNo, pageSize
        ).enqueue(object : Callback<ApiResponse<FavoriteAppletListResp>> {
            override fun onResponse(
                call: Call<ApiResponse<FavoriteAppletListResp>>,
                response: Response<ApiResponse<FavoriteAppletListResp>>
            ) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<FavoriteAppletListResp>
                    // onSuccess can receive null when the body has no data; list results are not
                    // written into the favorite cache.
                    onSuccess(body.data)
                } else {
                    FinAppTrace.d("RestUtil", "response is not successful:$response")
                    val string = response.errorBody()?.string()
                    val errText = getResponseError(string)?.error?.takeIf { it.isNotBlank() } ?: string
                    Throwable(errText).localizedMessage
                    // The error body is read and parsed before onError is called, so the log and
                    // the error text come first.
                    onError()
                }
            }

            override fun onFailure(call: Call<ApiResponse<FavoriteAppletListResp>>, t: Throwable) {
                FinAppTrace.d("RestUtil", "request onFailure:${t.localizedMessage}")
                t.localizedMessage
                // After logging the failure, onError is the caller's only signal; no result object
                // is passed.
                onError()
            }
        })
    }
}
