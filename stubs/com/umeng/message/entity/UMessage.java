// Stand-in for com.umeng.message.entity.UMessage (Umeng push, not usable here): a push message.
// No message ever arrives in this build; the app reads its custom key-value pairs.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
