// Stand-in for com.hyphenate.chat.ChatClient (Easemob help-desk SDK, not on Maven Central). There is
// no help-desk server in this build: init sets up the local client only, login and register cannot
// be checked by any server and so report an error (no chat login is ever granted), and logout clears
// the local login. Conversations are kept locally (see ChatManager).
package com.hyphenate.chat;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public final class ChatClient {

    /** Error code reported when the help-desk server cannot be reached. */
    private static final int ERROR_SERVER_NOT_REACHABLE = 2;
    private static final String MESSAGE_SERVER_NOT_REACHABLE = "help-desk server not available";

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Options options;
    private String currentUser;

    private ChatClient() {}

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Application application, Options options) {
        this.options = options;
        return true;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    String currentUserName() {
        return currentUser;
    }

    public void login(String userName, String password, Callback callback) {
        main.post(() -> callback.onError(ERROR_SERVER_NOT_REACHABLE, MESSAGE_SERVER_NOT_REACHABLE));
    }

    public void register(String userName, String password, Callback callback) {
        main.post(() -> callback.onError(ERROR_SERVER_NOT_REACHABLE, MESSAGE_SERVER_NOT_REACHABLE));
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        main.post(callback::onSuccess);
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class Options {
        private boolean consoleLog;
        private String appkey;
        private String tenantId;
        private String kefuRestServer;

        public Options setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options setKefuRestServer(String kefuRestServer) {
            this.kefuRestServer = kefuRestServer;
            return this;
        }
    }
}
