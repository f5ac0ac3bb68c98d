package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.live.R;

import java.util.List;

/**
 * The rooms of a list as full-screen pages that the viewer swipes up and down between. Each page
 * shows the room's cover; the selected page gets the room's screen (onPageSelected). The page it
 * starts on is the room already being entered, so it is selected with loadRoomData true and shown
 * at once; the rooms swiped to later with false, for the screen to check and load them, and stay
 * covered until hideCover().
 */
public class LiveRoomScrollAdapter extends RecyclerView.Adapter<LiveRoomScrollAdapter.Vh> {

    private static final int WHAT_SELECT = 1;

    private final Context mContext;
    private final List<LiveBean> mList;
    private final LayoutInflater mInflater;
    private int mCurPosition;
    private boolean mFirstSelected = true;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ActionListener mActionListener;
    private Handler mHandler;

    public LiveRoomScrollAdapter(Context context, List<LiveBean> list, int curPosition) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        mCurPosition = Math.max(0, Math.min(curPosition, list.size() - 1));
        mHandler = new Handler(new LiveRoomScrollAdapterHandlerCallback(this));
    }

    /**
     * WHAT_SELECT: the first page is on screen; it gets the room's screen, once.
     */
    static boolean handleSelectMessage(LiveRoomScrollAdapter adapter, Message message) {
        if (message.what != WHAT_SELECT) {
            return false;
        }
        if (adapter.mFirstSelected) {
            adapter.selectCurrent();
        }
        return true;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStopped();
                }
            }
        });
        mLayoutManager.scrollToPosition(mCurPosition);
    }

    /**
     * The first page is selected once it is on screen; selecting it is posted so it doesn't run
     * in the middle of the layout.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull Vh vh) {
        if (mFirstSelected && mHandler != null && vh.getAdapterPosition() == mCurPosition) {
            mHandler.sendEmptyMessage(WHAT_SELECT);
        }
    }

    private void onScrollStopped() {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (position < 0 || position == mCurPosition) {
            return;
        }
        if (mActionListener != null) {
            mActionListener.onPageOutWindow(mList.get(mCurPosition).getUid());
        }
        mCurPosition = position;
        selectCurrent();
    }

    private void selectCurrent() {
        if (mRecyclerView == null || mActionListener == null) {
            return;
        }
        Vh vh = (Vh) mRecyclerView.findViewHolderForAdapterPosition(mCurPosition);
        if (vh == null) {
            return;
        }
        // the room opened with has passed its check already; the others stay covered until theirs
        if (mFirstSelected) {
            vh.mCover.setVisibility(View.INVISIBLE);
        } else {
            vh.showCover();
        }
        LiveBean bean = mList.get(mCurPosition);
        mActionListener.onPageInWindow(bean.getUid());
        mActionListener.onPageSelected(bean, vh.mContainer, mFirstSelected);
        mFirstSelected = false;
    }

    /**
     * Goes on to the next room of the list; false when this is the last one.
     */
    public boolean scrollNextPosition() {
        if (mRecyclerView == null || mCurPosition + 1 >= mList.size()) {
            return false;
        }
        mRecyclerView.smoothScrollToPosition(mCurPosition + 1);
        return true;
    }

    /**
     * Uncovers the selected page once its room is playing.
     */
    public void hideCover() {
        if (mRecyclerView == null) {
            return;
        }
        Vh vh = (Vh) mRecyclerView.findViewHolderForAdapterPosition(mCurPosition);
        if (vh != null) {
            vh.mCover.setVisibility(View.INVISIBLE);
        }
    }

    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        mActionListener = null;
    }

    class Vh extends RecyclerView.ViewHolder {

        final ImageView mCover;
        final FrameLayout mContainer;

        Vh(View itemView) {
            super(itemView);
            mCover = (ImageView) itemView.findViewById(R.id.cover);
            mContainer = (FrameLayout) itemView.findViewById(R.id.container);
        }

        void setData(LiveBean bean) {
            ImgLoader.displayBlur(mContext, bean.getThumb(), mCover);
            showCover();
        }

        void showCover() {
            mCover.setVisibility(View.VISIBLE);
        }
    }

    public interface ActionListener {

        /**
         * loadRoomData: the room is loaded already (the one the screen was opened with).
         */
        void onPageSelected(LiveBean bean, ViewGroup container, boolean loadRoomData);

        void onPageInWindow(String uid);

        void onPageOutWindow(String uid);
    }
}
