package com.pelvilor.main.bean;

/**
 * A topic (the server's "label") that posts are filed under; num is how many posts it has.
 */
public class ActiveTopicBean {

    private String id;
    private String name;
    private int num;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
