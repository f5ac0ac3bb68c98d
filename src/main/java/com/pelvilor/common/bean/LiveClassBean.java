/*
 * Carries one category's id, name and thumb exactly as set, with no logic; id stays 0 until set.
 */
package com.pelvilor.common.bean;

/**
 * A room category an anchor picks before going live.
 */
public class LiveClassBean {

    private int id;
    private String name;
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
