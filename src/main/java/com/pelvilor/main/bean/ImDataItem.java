package com.pelvilor.main.bean;

/**
 * One social app of the agency card's contact list ("im_data"): its id and its name.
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
