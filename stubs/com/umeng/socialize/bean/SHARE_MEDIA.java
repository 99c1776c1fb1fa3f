// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, not on Maven Central): the
// share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"),
    QZONE("qzone"),
    SINA("sina");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
