/*
 * Carries one button entry for fastjson: an icon key, a text key and a numeric id, each bound to
 * its snake_case JSON key by annotations on the fields themselves.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AgencyButtonBean {
    @JSONField(name = "icon_id")
    private String iconId;
    @JSONField(name = "text_id")
    private String textId;
    @JSONField(name = "id")
    private int id;

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getTextId() {
        return textId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIconId() {
        return iconId;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key name rather than its field name, and quotes the int
        // id the same way as the two strings.
        return "AgencyButtonBean{" +
                "text_id = '" + textId + '\'' +
                ",id = '" + id + '\'' +
                ",icon_id = '" + iconId + '\'' +
                "}";
    }
}
