package com.syvonix.lib.applet.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon

/**
 * Opens applets: starts the applet screen with the applet's id and start params and the client's
 * configuration, which then loads the applet from its store.
 */
class AppletApiManager internal constructor() {

    /** Opens nothing while the client is not initialized (the store has not granted the licence). */
    fun startApplet(context: Context, appId: String, startParams: FinAppInfo.StartParams?) {
        val finAppConfig = FinAppClient.finAppConfig
        if (finAppConfig == null) {
            FinAppTrace.e("AppletApiManager", "$appId not opened: FinAppClient is not initialized, the licence is not granted")
            return
        }
        val finAppInfo = FinAppInfo().apply {
            this.appId = appId
            this.startParams = startParams
            this.finStoreConfig = finAppConfig.finStoreConfigs.first()
        }
        val intent = Intent(context, FinAppHomeActivity::class.java)
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, gSon.toJson(finAppInfo))
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_CONFIG, gSon.toJson(finAppConfig))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
