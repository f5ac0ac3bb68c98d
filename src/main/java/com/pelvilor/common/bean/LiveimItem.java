package com.pelvilor.common.bean;

/**
 * One instant-messaging app an anchor can name on a contact card (config "liveim").
 */
public class LiveimItem {

    private String id;
    private String thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
