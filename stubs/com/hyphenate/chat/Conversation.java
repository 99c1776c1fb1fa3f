// Stand-in for com.hyphenate.chat.Conversation (Easemob help-desk SDK, not on Maven Central): the
// messages of one chat, in the order they were added, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Conversation {

    private final String conversationId;
    private final List<Message> messages = new ArrayList<>();

    Conversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public synchronized void addMessage(Message message) {
        messages.add(message);
    }

    public synchronized List<Message> getAllMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    synchronized void clear() {
        messages.clear();
    }
}
