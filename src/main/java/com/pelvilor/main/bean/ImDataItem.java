package com.pelvilor.main.bean;

/**
 * A social app that a profile's contact card can name: its id and name.
 */
public class ImDataItem {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
