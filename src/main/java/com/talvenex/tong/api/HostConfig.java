package com.talvenex.tong.api;

/**
 * Where the app's servers are. When the system property "tong.backend.url" holds a base URL
 * (the backend stand-in's, e.g. http://127.0.0.1:PORT/), url() puts it in place of the scheme and
 * host of a server address and keeps the path (a ws:// or wss:// address keeps its own port and
 * becomes ws://); without it every address stays as the code gives it.
 */
public final class HostConfig {

    public static final String PROPERTY = "tong.backend.url";

    private HostConfig() {
    }

    public static String url(String given) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || given == null) return given;
        int scheme = given.indexOf("://");
        if (scheme < 0) return given;
        int slash = given.indexOf('/', scheme + 3);
        String rest = slash < 0 ? "" : given.substring(slash + 1);
        if (given.startsWith("ws://") || given.startsWith("wss://")) {
            // A WebSocket server (the live chat) is another server than the REST one: it keeps
            // the port of the given address and only takes the host of the setting.
            String authority = given.substring(scheme + 3, slash < 0 ? given.length() : slash);
            int colon = authority.lastIndexOf(':');
            String port = colon < 0 ? (given.startsWith("wss://") ? "443" : "80") : authority.substring(colon + 1);
            String host = java.net.URI.create(base).getHost();
            return "ws://" + host + ":" + port + "/" + rest;
        }
        return (base.endsWith("/") ? base : base + "/") + rest;
    }
}
