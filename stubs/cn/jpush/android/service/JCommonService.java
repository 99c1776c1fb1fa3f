// Stand-in for cn.jpush.android.service.JCommonService (JPush/JCore SDK, not on Maven Central): the
// service JPush binds to keep its push connection; there is no push connection here, so it binds
// nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
