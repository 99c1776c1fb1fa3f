// Stand-in for com.hyphenate.chat.EMChatManager (Easemob IM SDK under the help-desk SDK, not on Maven
// Central): works on the same local conversations as ChatClient's ChatManager.
package com.hyphenate.chat;

public class EMChatManager {

    EMChatManager() {}

    /** Removes the local conversation (messages are only local, so deleteMessages changes nothing). */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        return ChatClient.getInstance().chatManager().deleteConversation(username);
    }
}
