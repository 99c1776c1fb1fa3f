// Stand-in for com.xuexiang.xupdate.proxy.IUpdateProxy (XUpdate library, not on Maven Central):
// the running update check handed to the prompter.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

public interface IUpdateProxy {

    Context getContext();

    String getUrl();
}
