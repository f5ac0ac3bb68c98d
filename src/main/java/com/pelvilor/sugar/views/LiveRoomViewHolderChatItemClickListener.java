/*
 * OnItemClickListener that casts each clicked item to LiveChatBean and passes it, its position and
 * the captured holder to LiveRoomViewHolder.onInitItemClick.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class LiveRoomViewHolderChatItemClickListener implements OnItemClickListener {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderChatItemClickListener(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(Object bean, int position) {
        LiveRoomViewHolder.onInitItemClick(holder, (LiveChatBean) bean, position);
    }
}
