/*
 * Merges concurrent requests that share a key so only the first one does the work.
 * requestWithoutDuplicate queues every FinRequest under its key and runs the request lambda only
 * when that key's queue was empty. The caller must then report the outcome through the success or
 * failure method. On success the key is dropped and every waiting callback gets the result. On
 * failure only the failed request is told, and the next queued request is handed to an action. All
 * cache access is synchronized on the manager.
 */
package com.syvonix.lib.applet.network.request

import com.syvonix.lib.applet.client.FinAppTrace

class FinRequestManager<T> {

    companion object {
        private const val TAG = "FinRequestManager"
    }

    private val finRequestCache by lazy {
        HashMap<String, MutableList<FinRequest<T>>>()
    }

    fun requestWithoutDuplicate(finRequest: FinRequest<T>, request: () -> Unit) {
        val key = finRequest.key
        var isCached = false

        synchronized(this@FinRequestManager) {
            var requests = finRequestCache[key]
            if (requests == null) {
                requests = arrayListOf()
                finRequestCache[key] = requests
            }
            // For example, the first call for key "a" sees an empty list and runs request(). A
            // second call for "a" before the first finishes sees one entry and is only queued.
            isCached = requests.isNotEmpty()
            requests.add(finRequest)
        }

        if (!isCached) {
            request()
        }
    }

    fun onRequestWithoutDuplicateSuccess(
        finRequest: FinRequest<T>,
        result: T,
        callbackIntervalDelay: Long = 0
    ) {
        FinAppTrace.d(TAG, "onRequestWithoutDuplicateSuccess finRequest : $finRequest")

        val key = finRequest.key
        var requests: MutableList<FinRequest<T>>? = null

        synchronized(this@FinRequestManager) {
            requests = finRequestCache[key]
            FinAppTrace.d(TAG, "onRequestWithoutDuplicateSuccess finRequests : $requests")
            if (requests?.isNotEmpty() == true) {
                // The finished request is removed so its callback, invoked directly below, is not
                // called a second time from the loop.
                requests?.remove(finRequest)
            }
            // The whole key is dropped while the list stays in the local variable, so a later call
            // with this key starts a fresh request.
            finRequestCache.remove(key)
            FinAppTrace.d(TAG, "onRequestWithoutDuplicateSuccess finRequestCache : $finRequestCache")
        }

        finRequest.callback?.onSuccess(result)

        requests?.let {
            for (request in it) {
                request.callback?.onSuccess(result)
                // This optional pause sleeps the calling thread between callbacks. Callbacks run
                // outside the lock.
                if (callbackIntervalDelay > 0) {
                    try {
                        Thread.sleep(callbackIntervalDelay)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            it.clear()
        }
    }

    fun onRequestWithoutDuplicateFailure(code: Int, error: String, finRequest: FinRequest<T>, action: (FinRequest<T>)-> Unit) {
        FinAppTrace.d(TAG, "onRequestWithoutDuplicateFailure finRequest : $finRequest")

        val key = finRequest.key
        var nextFinRequest: FinRequest<T>? = null
        synchronized(this@FinRequestManager) {
            val requests = finRequestCache[key]
            FinAppTrace.d(TAG, "onRequestWithoutDuplicateFailure finRequests : $requests")
            if (requests?.isNotEmpty() == true) {
                requests?.remove(finRequest)
            }

            // The next request stays in the cache, so new calls with this key keep queuing behind
            // it until its own outcome removes it.
            if (requests.isNullOrEmpty()) {
                finRequestCache.remove(key)
            } else {
                nextFinRequest = requests[0]
                FinAppTrace.d(TAG, "onRequestWithoutDuplicateFailure nextFinRequest : $nextFinRequest")
            }
        }

        finRequest.callback?.onError(code, error)

        nextFinRequest?.let {
            action(it)
        }
    }

}
