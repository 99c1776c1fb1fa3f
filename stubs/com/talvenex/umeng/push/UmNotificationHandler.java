// Stand-in for com.talvenex.umeng.push.UmNotificationHandler, part of the app's absent Umeng glue
// module: the app's push-notification click handler, given to the PushAgent stand-in.
package com.talvenex.umeng.push;

import com.umeng.message.api.UHandler;

public interface UmNotificationHandler extends UHandler {
}
