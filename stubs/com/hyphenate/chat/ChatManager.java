// Stand-in for com.hyphenate.chat.ChatManager (Easemob help-desk SDK, not on Maven Central): the local
// conversations, by id. With no help-desk server there is nothing to send them to: they hold only
// what the user sent from this device, and no agent message ever arrives.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class ChatManager {

    private final Map<String, Conversation> conversations = new HashMap<>();

    ChatManager() {}

    public synchronized Conversation getConversation(String conversationId) {
        Conversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new Conversation(conversationId);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    /** Empties the conversation's messages; false when there is no such conversation. */
    public synchronized boolean clearConversation(String conversationId) {
        Conversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    synchronized boolean deleteConversation(String conversationId) {
        return conversations.remove(conversationId) != null;
    }
}
