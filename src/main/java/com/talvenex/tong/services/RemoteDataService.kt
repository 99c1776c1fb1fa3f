/*
 * Each start command launches one submission on an IO coroutine and then calls stopSelf with that
 * start's id, which stops the service only if no later start has arrived in the meantime.
 */
package com.talvenex.tong.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.android.base.beans.BodyBuilder
import com.talvenex.tong.modules.enter.submitStatistics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Started after a WeChat registration: reports it to the statistics endpoint, then stops itself.
 */
class RemoteDataService : Service() {

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            submitStatistics(BodyBuilder.newBuilder().addParam("type", "register").build())
            stopSelf(startId)
        }
        // Not sticky: if the process is killed, the service is not recreated to resend.
        return START_NOT_STICKY
    }
}
