/*
 * Holds one event entry as fastjson reads it from JSON, with JSONField mapping the snake_case keys
 * onto the camelCase fields. A field whose key is missing keeps its Java default: 0 for ints and
 * null for strings. ActivityType gives names to the integer event type codes. Its getTypeByValue
 * scans the constants in declaration order and falls back to NONE for any number that is not
 * listed.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An event of the event centre. fission is not sent by the server: it marks the entries
 * that came from the fission list.
 */
public class ActivityClassBean {

    private String id;
    private int type;
    private String thumb;
    private int medium;
    /**
     * Read from list_order; the other JSONField names work the same way, and fields without one
     * are read under their own names.
     */
    @JSONField(name = "list_order")
    private int listOrder;
    @JSONField(name = "page_type")
    private int pageType;
    @JSONField(name = "link_type")
    private int linkType;
    @JSONField(name = "link_id")
    private int linkId;
    private String link;
    @JSONField(name = "third_agent_name")
    private String thirdAgentName;
    @JSONField(name = "third_game_id")
    private String thirdGameId;
    private boolean fission;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getMedium() {
        return medium;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThirdAgentName() {
        return thirdAgentName;
    }

    public void setThirdAgentName(String thirdAgentName) {
        this.thirdAgentName = thirdAgentName;
    }

    public String getThirdGameId() {
        return thirdGameId;
    }

    public void setThirdGameId(String thirdGameId) {
        this.thirdGameId = thirdGameId;
    }

    public boolean isFission() {
        return fission;
    }

    public void setFission(boolean fission) {
        this.fission = fission;
    }

    /**
     * Each constant carries its code. NONE has -1, which no other constant uses, so it is the
     * result for codes that are not listed.
     */
    public enum ActivityType {
        NONE(-1),
        FIRST_RESERVE(1),
        CUMULATIVE_CONSUMPTION(2),
        CUMULATIVE_EXCHANGE(3),
        WEB_VIEW(4),
        THIRD_PARTY_GAMES(5);

        /**
         * The number stored for the constant; getTypeByValue matches on it rather than on
         * ordinal(), so the declaration order does not matter.
         */
        private final int value;

        ActivityType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown values give NONE.
         */
        public static ActivityType getTypeByValue(int value) {
            // A linear scan over values(). Example: 4 gives WEB_VIEW, while 0 or 6 gives NONE.
            for (ActivityType type : ActivityType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }
    }
}
