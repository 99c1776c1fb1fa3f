// Stand-in for com.hyphenate.helpdesk.model.VisitorInfo (Easemob help-desk SDK, not on Maven
// Central): the visitor's details shown to the agent.
package com.hyphenate.helpdesk.model;

public class VisitorInfo {

    private String nickName;
    private String name;
    private String email;
    private String description;

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo email(String email) {
        this.email = email;
        return this;
    }

    public VisitorInfo description(String description) {
        this.description = description;
        return this;
    }
}
