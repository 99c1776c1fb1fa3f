/*
 * Stand-in for the live rooms' chat server (the app's WebSocket host, ws://...:8009/ws): a small
 * working relay on a localhost port, built on Java-WebSocket. Clients send ChatBean frames
 * (JSON: action 1 join, 2 chat, 3 leave or close, 9 heartbeat, with liveId, roomNo, userId,
 * userName, message). The relay keeps who is in which room (by roomNo) and hands every join,
 * chat and leave frame on to the members of that room, each with the room's current head count
 * ("roomCount"); a join goes out as the welcome line "欢迎用户 [name] 进入该直播间". Heartbeats are
 * not relayed. The app reaches it through com.talvenex.tong.api.HostConfig: with the setting
 * "tong.backend.url" set, the chat address ws://HOST:8009/ws becomes ws://127.0.0.1:8009/ws.
 */
package livechat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LiveChatServer extends WebSocketServer {

    /** The port of the chat address the app is built with. */
    public static final int DEFAULT_PORT = 8009;

    private static final Gson GSON = new Gson();

    private static final class Member {
        String roomNo;
        String userId;
        String userName;
    }

    private final Map<String, Set<WebSocket>> rooms = new LinkedHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public LiveChatServer() {
        this(DEFAULT_PORT);
    }

    public LiveChatServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Starts listening and returns the address ("ws://127.0.0.1:PORT/ws") once it accepts. */
    public String startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("live chat did not start");
        String url = "ws://127.0.0.1:" + getPort() + "/ws";
        log("listening on " + url);
        return url;
    }

    /** The ids of the users in a room, in the order they joined. */
    public synchronized List<String> members(String roomNo) {
        List<String> out = new ArrayList<>();
        for (WebSocket c : rooms.getOrDefault(roomNo, new LinkedHashSet<>())) {
            Member m = c.getAttachment();
            out.add(m.userId);
        }
        return out;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException notJson) {
            log("dropped a frame that is not a JSON object: " + message);
            return;
        }
        int action = frame.has("action") ? frame.get("action").getAsInt() : 0;
        String roomNo = str(frame, "roomNo");
        switch (action) {
            case 1: {
                Member m = new Member();
                m.roomNo = roomNo;
                m.userId = str(frame, "userId");
                m.userName = str(frame, "userName");
                leave(conn);
                conn.setAttachment(m);
                synchronized (this) {
                    rooms.computeIfAbsent(roomNo, k -> new LinkedHashSet<>()).add(conn);
                }
                frame.addProperty("message", "欢迎用户 [" + m.userName + "] 进入该直播间");
                broadcastToRoom(roomNo, frame);
                break;
            }
            case 2:
                broadcastToRoom(roomNo, frame);
                break;
            case 3:
                leave(conn);
                broadcastToRoom(roomNo, frame);
                break;
            default:
                // heartbeats (9) and anything else stay with the relay
                break;
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Member m = conn.getAttachment();
        if (leave(conn) && m.userId != null && !m.userId.isEmpty()) {
            JsonObject frame = new JsonObject();
            frame.addProperty("action", 3);
            frame.addProperty("roomNo", m.roomNo);
            frame.addProperty("userId", m.userId);
            frame.addProperty("userName", m.userName);
            frame.addProperty("message", "");
            broadcastToRoom(m.roomNo, frame);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("error: " + ex);
    }

    /** Takes the connection out of its room; true when it was in one. */
    private synchronized boolean leave(WebSocket conn) {
        Member m = conn.getAttachment();
        if (m == null) return false;
        Set<WebSocket> room = rooms.get(m.roomNo);
        boolean was = room != null && room.remove(conn);
        if (room != null && room.isEmpty()) rooms.remove(m.roomNo);
        return was;
    }

    private void broadcastToRoom(String roomNo, JsonObject frame) {
        List<WebSocket> to;
        synchronized (this) {
            to = new ArrayList<>(rooms.getOrDefault(roomNo, new LinkedHashSet<>()));
        }
        frame.addProperty("roomCount", String.valueOf(to.size()));
        String text = GSON.toJson(frame);
        for (WebSocket c : to) {
            if (c.isOpen()) c.send(text);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static void log(String s) {
        System.out.println("[livechat] " + s);
    }

    public static void main(String[] args) throws Exception {
        new LiveChatServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).startAndWait();
    }
}
