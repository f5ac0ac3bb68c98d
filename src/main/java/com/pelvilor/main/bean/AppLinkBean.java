/*
 * Describes one app link entry for fastjson: id and list order as text, a name and locale key, an
 * image and a target URL, a display status, a link type, an internal page id, and third-party
 * agent and game ids. The link type is stored as a plain int, and the nested LinkType enum turns
 * that number into a named kind, falling back to NONE. isEqual compares two entries by image, URL,
 * link type and link id only.
 */
package com.pelvilor.main.bean;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class AppLinkBean {

    /**
     * 0: web view, 連結形式
     * 1: Internal Link, 内部連結
     * 2: Third Party Games 第三方遊戲
     */
    public enum LinkType {

        /**
         * Not one of the listed payload codes; getTypeByValue returns it when no constant matches,
         * so that method never returns null.
         */
        NONE(-1),

        WEB_VIEW(0),

        INTERNAL_LINK(1),

        THIRD_PARTY_GAMES(2);

        private final int value;

        LinkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans every constant in declaration order and returns the first whose value matches. For
         * example, 1 gives INTERNAL_LINK, 5 or -2 give NONE, and -1 also gives NONE because NONE
         * itself carries -1.
         */
        public static LinkType getTypeByValue(int value) {
           for (LinkType type: LinkType.values()) {
               if (type.getValue() == value) {
                   return type;
               }
           }
           return NONE;
        }
    }

    /**
     * app link id
     */
    @JSONField(name = "id")
    private String id;

    /**
     * app link 排序
     */
    @JSONField(name = "list_order")
    private String listOrder;

    /**
     *
     * name_locale_key
     */
    @JSONField(name = "name_locale_key")
    private String nameLocaleKey;

    /**
     *
     * 名稱
     */
    private String mName;


    /**
     * 圖片連結
     */
    private String mImageUrl;

    /**
     * 圖片點击後要連結到的連結地址
     */
    private String mLink;

    /**
     * 顯示狀態
     */
    private int mStatus;

    /**
     * 連結形式
     */
    private int mLinkType;

    /**
     * 内部連結頁面
     */
    private int mLinkId;

    /**
     * third agent name
     */
    private String mThirdAgentName;

    /**
     * third game id
     */
    private String mThirdGameId;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setListOrder(String listOrder) {
        this.listOrder = listOrder;
    }

    public String getListOrder() {
        return listOrder;
    }

    public void setNameLocaleKey(String nameLocaleKey) {
        this.nameLocaleKey = nameLocaleKey;
    }

    public String getNameLocaleKey() {
        return nameLocaleKey;
    }

    /**
     * From here on, each property is annotated on its getter and setter rather than on its field,
     * so Java names such as mLink can differ from keys such as url.
     */
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "image")
    public String getImageUrl() {
        return mImageUrl;
    }

    @JSONField(name = "image")
    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    @JSONField(name = "url")
    public String getLink() {
        return mLink;
    }

    @JSONField(name = "url")
    public void setLink(String link) {
        this.mLink = link;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        this.mStatus = status;
    }

    @JSONField(name = "link_type")
    @Nullable
    public int getLinkType() {
        return mLinkType;
    }

    @JSONField(name = "link_type")
    public void setLinkType(int linkType) {
        this.mLinkType = linkType;
    }

    @JSONField(name = "link_id")
    public int getLinkId() {
        return mLinkId;
    }

    @JSONField(name = "link_id")
    public void setLinkId(int linkId) {
        this.mLinkId = linkId;
    }

    @JSONField(name = "third_agent_name")
    public String getThirdAgentName() {
        return mThirdAgentName;
    }

    @JSONField(name = "third_agent_name")
    public void setThirdAgentName(String thirdAgentName) {
        this.mThirdAgentName = thirdAgentName;
    }

    @JSONField(name = "third_game_id")
    public String getThirdGameId() {
        return mThirdGameId;
    }

    @JSONField(name = "third_game_id")
    public void setThirdGameId(String thirdGameId) {
        this.mThirdGameId = thirdGameId;
    }

    /**
     * Returns true only when this bean has a non-empty image URL and link that equal the other
     * bean's, and both the link type and the link id match. Name, status, id, list order and
     * third-party fields are ignored.
     */
    public boolean isEqual(AppLinkBean appLinkBean) {
        if (appLinkBean == null) {
            return false;
        }

        // An empty image URL on this bean fails the check even when the other bean's URL is also
        // empty, so two entries without images never compare equal; for example, both null gives
        // false here.
        if (TextUtils.isEmpty(mImageUrl) || !(mImageUrl.equals(appLinkBean.getImageUrl()))) {
            return false;
        }

        if (TextUtils.isEmpty(mLink) || !(mLink.equals(appLinkBean.getLink()))) {
            return false;
        }

        if (mLinkType != appLinkBean.getLinkType()) {
            return false;
        }

        if (mLinkId != appLinkBean.getLinkId()) {
            return false;
        }

        return true;
    }
}
