// Stand-in for com.hyphenate.chat.EMClient (Easemob IM SDK under the help-desk SDK, not on Maven
// Central): entry to the IM chat manager.
package com.hyphenate.chat;

public final class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {}

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
