package com.talvenex.tong.bean;

/**
 * A feedback type: its id, shown name and whether the user picked it.
 */
public class ProblemBean {
    public String id;
    public String name;
    public boolean isSelect;

    public ProblemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
