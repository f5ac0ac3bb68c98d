package com.pelvilor.main.bean;

/**
 * One row of the settings list. A row with no name is a blank gap; last marks the closing row
 * (log out).
 */
public class SettingBean {

    private int id;
    private String name;
    private String content;
    private boolean last;

    public SettingBean(int id, String name, String content, boolean last) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.last = last;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }
}
