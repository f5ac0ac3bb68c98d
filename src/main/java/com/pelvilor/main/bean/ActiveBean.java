/*
 * Holds one post as fastjson reads it from the server. Plain fields are bound by their names,
 * video_thumb is bound by annotation, and the author comes in as a nested UserBean. Getters and
 * setters only store and return values. getImageList is the one derived value: it is cut from
 * thumb on each call and kept out of serialization.
 */
package com.pelvilor.main.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.bean.UserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A post of the moments feed, in the keys of the server's post (see DynamicSetDynamicBean):
 * thumb holds the picture urls joined by ",", href the video, voice and length (seconds) the
 * recording, labelid and label the topic.
 */
public class ActiveBean {

    /**
     * Values that the type field is compared against: text, image, video and voice posts.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_VOICE = 3;

    private String id;
    private String uid;
    private String title;
    private String thumb;
    private String href;
    /**
     * Binds the server key video_thumb to this camel-case field.
     */
    @JSONField(name = "video_thumb")
    private String videoThumb;
    private String voice;
    /**
     * Int, so a post without the key reads as 0.
     */
    private int length;
    /**
     * Holds one of the TYPE_ constants above, or 0 (TYPE_TEXT) when the key is missing.
     */
    private int type;
    private String labelid;
    private String label;
    private String city;
    private int likes;
    private int comments;
    /**
     * A raw int flag from the server; nothing here turns it into a boolean.
     */
    private int islike;
    private String datetime;
    /**
     * The author's profile, nested in the post; it is null when the server sends no userinfo.
     */
    private UserBean userinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabelid() {
        return labelid;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * The picture urls of thumb, none when it is empty.
     */
    @JSONField(serialize = false)
    public List<String> getImageList() {
        // TextUtils.isEmpty covers both null and "", and either gives a new empty list. serialize
        // = false keeps fastjson from writing this as an imageList key.
        if (TextUtils.isEmpty(thumb)) {
            return new ArrayList<>();
        }
        // For example, "a.jpg,b.jpg" gives [a.jpg, b.jpg], and "a.jpg," gives just [a.jpg], since
        // split drops trailing empty parts. The copy into ArrayList makes the list resizable. Each
        // call builds a new list, so editing it leaves thumb unchanged.
        return new ArrayList<>(Arrays.asList(thumb.split(",")));
    }
}
