/*
 * Holds a tab's name, numeric id and sliding-mode value. The constructor sets all three together
 * and setters can change them later; there is no no-argument constructor, so every instance starts
 * with all three given.
 */
package com.talvenex.tong.bean;

public class LocalTabBean {
    private String name;
    private int id;
    private int slidingMode;

    public LocalTabBean(String name, int id, int slidingMode) {
        this.name = name;
        this.id = id;
        this.slidingMode = slidingMode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSlidingMode() {
        return slidingMode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlidingMode(int slidingMode) {
        this.slidingMode = slidingMode;
    }
}
