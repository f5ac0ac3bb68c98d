/*
 * OnItemClickListener that casts each clicked item to UserBean and calls
 * LiveRoomViewHolder.onInitUserClick with the captured holder, the bean and its position.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class LiveRoomViewHolderUserItemClickListener implements OnItemClickListener {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderUserItemClickListener(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(Object bean, int position) {
        LiveRoomViewHolder.onInitUserClick(holder, (UserBean) bean, position);
    }
}
