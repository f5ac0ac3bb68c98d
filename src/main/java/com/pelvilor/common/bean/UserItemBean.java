package com.pelvilor.common.bean;

/**
 * One row of the "Mine" page menu. href is a web address or an activity class name.
 */
public class UserItemBean {

    private int id;
    private String name;
    private String thumb;
    private String href;
    private int status;
    /** Shows the row's "new" dot (e.g. task center rewards waiting). */
    private boolean isNew;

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

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
