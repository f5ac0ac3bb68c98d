/*
 * A mutable value object that pairs an active item's id with its comment count; the constructor
 * sets both, and setters can replace either one later.
 */
package com.pelvilor.main.event;

public class ActiveCommentEvent {
    private String mActiveId;
    private int mCommentNum;

    public ActiveCommentEvent(String activeId, int commentNum) {
        mActiveId = activeId;
        mCommentNum = commentNum;
    }

    public String getActiveId() {
        return mActiveId;
    }

    public void setActiveId(String activeId) {
        mActiveId = activeId;
    }

    public int getCommentNum() {
        return mCommentNum;
    }

    public void setCommentNum(int commentNum) {
        mCommentNum = commentNum;
    }
}
