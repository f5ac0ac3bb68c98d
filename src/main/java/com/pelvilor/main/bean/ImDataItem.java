package com.pelvilor.main.bean;

/**
 * One messaging app that an agency card can name (id and display name).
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

    @Override
    public String toString() {
        return "ImDataItem{id='" + id + "', name='" + name + "'}";
    }
}
