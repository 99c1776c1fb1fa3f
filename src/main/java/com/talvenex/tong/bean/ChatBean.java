package com.talvenex.tong.bean;

import java.util.List;

/**
 * One message of a live room's chat socket, both ways. action: 1 enter, 2 message, 3 leave.
 * offline and close are 1 when the room went offline / was closed.
 */
public class ChatBean {
    public int action;
    public String liveId;
    public String roomNo;
    public String userId;
    public String userName;
    public String message;
    public String atUser;
    public String roomCount;
    public List<String> sensitiveWords;
    public int offline;
    public int close;
}
