// Stand-in for com.hyphenate.chat.Message (Easemob help-desk SDK, not on Maven Central): one chat
// message, sent by the user or received from an agent, with its text or attachment.
package com.hyphenate.chat;

public class Message {

    public enum Direct {
        SEND,
        RECEIVE
    }

    public enum Type {
        TXT,
        IMAGE,
        VIDEO,
        FILE
    }

    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final String body;
    private final long msgTime = System.currentTimeMillis();

    private Message(Type type, Direct direct, String from, String to, String body) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /** A message the current user sends to the conversation "to"; body is the text, path or uri. */
    public static Message createSendMessage(Type type, String to, String body) {
        return new Message(type, Direct.SEND, ChatClient.getInstance().currentUserName(), to, body);
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public String getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
