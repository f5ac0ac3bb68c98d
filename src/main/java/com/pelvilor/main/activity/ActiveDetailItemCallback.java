/*
 * Option-list callback bound to one comment: the picked entry's text and position go to
 * ActiveDetailActivity.lambdaOnItemLongClick along with the activity and the ActiveCommentBean.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.main.bean.ActiveCommentBean;

public final class ActiveDetailItemCallback implements DialogUtil.StringArrayDialogCallback {

    private final ActiveDetailActivity activity;
    /**
     * Fixed at construction, so every pick on this callback refers to the same comment bean.
     */
    private final ActiveCommentBean bean;

    public ActiveDetailItemCallback(ActiveDetailActivity activity, ActiveCommentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onItemClick(String text, int position) {
        ActiveDetailActivity.lambdaOnItemLongClick(activity, bean, text, position);
    }
}
