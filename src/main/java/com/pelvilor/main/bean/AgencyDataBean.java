/*
 * Carries one data entry for fastjson: a text key, a color string and a value kept as text, each
 * bound to its JSON key by annotations on the fields.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AgencyDataBean {

    @JSONField(name = "color")
    private String color;
    @JSONField(name = "text_id")
    private String textId;
    @JSONField(name = "value")
    private String value;

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getTextId() {
        return textId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the JSON key names, so the output lines up with the payload keys; a null field
        // prints as the word null through string concatenation.
        return "AgencyDataBean{" +
                "text_id = '" + textId + '\'' +
                ",color = '" + color + '\'' +
                ",value = '" + value + '\'' +
                "}";
    }
}
