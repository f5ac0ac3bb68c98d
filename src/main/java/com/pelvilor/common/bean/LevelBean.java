package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One user or anchor level from the config's "level" and "levelanchor" lists: its badge
 * and small icon.
 */
public class LevelBean {

    private int level;
    private String thumb;
    @JSONField(name = "thumb_icon")
    private String thumbIcon;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumbIcon() {
        return thumbIcon;
    }

    public void setThumbIcon(String thumbIcon) {
        this.thumbIcon = thumbIcon;
    }
}
