/*
 * Holds a room's chat lines and renders each one as a single text of coloured spans. insertItem
 * appends a line and, while mAutoBottom is on, posts the scroll runnable through scrollToBottom,
 * which first removes any pending post so a burst of inserts queues it once. The RecyclerView and
 * its LinearLayoutManager are captured in onAttachedToRecyclerView; before that, scrollToBottom
 * and scrollToLastLine do nothing. On bind each row gets its bean as tag and a click listener
 * holding that bean, and onLineClick passes clicks on non-system lines to the shared
 * mOnClickListener.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's chat lines. A line with a user (not a system line) opens that user's card when
 * tapped. While the list is at its bottom, new lines scroll into view.
 */
public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<LiveChatBean> mList = new ArrayList<>();
    private final View.OnClickListener mOnClickListener;
    /**
     * One instance is kept so removeCallbacks can find and drop an earlier post of it.
     */
    private final Runnable mScrollRunnable;
    private OnItemClickListener<LiveChatBean> mOnItemClickListener;
    private RecyclerView mRecyclerView;
    /**
     * Cast from the RecyclerView's layout manager on attach; any other kind of manager fails that
     * cast.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * On by default; setAutoBottom turns following new lines off and on.
     */
    private boolean mAutoBottom = true;

    public LiveChatAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new LiveChatAdapterClickListener(this);
        mScrollRunnable = new LiveChatAdapterRunnable(this);
    }

    /** A tapped line: its bean is the item view's tag. */
    static void reportLineClick(LiveChatAdapter adapter, View v) {
        Object tag = v.getTag();
        // The instanceof test also rules out a null tag.
        if (tag instanceof LiveChatBean && adapter.mOnItemClickListener != null) {
            LiveChatBean bean = (LiveChatBean) tag;
            // indexOf gives the first equal line's position, or -1 if the list no longer holds it.
            adapter.mOnItemClickListener.onItemClick(bean, adapter.mList.indexOf(bean));
        }
    }

    /** Shows the last line. */
    static void scrollToLastLine(LiveChatAdapter adapter) {
        // Skips when not attached yet or when the list is empty, where size() - 1 would be -1.
        if (adapter.mLayoutManager != null && adapter.mList.size() > 0) {
            // With 5 lines this scrolls to position 4 with no offset from the list's start edge.
            adapter.mLayoutManager.scrollToPositionWithOffset(adapter.mList.size() - 1, 0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<LiveChatBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Null here when no layout manager is set; scrollToLastLine checks for that.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(this, mInflater.inflate(R.layout.item_live_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void insertItem(LiveChatBean bean) {
        // Null lines are dropped so setData never reads fields of a null bean.
        if (bean == null) {
            return;
        }
        mList.add(bean);
        // Only the new last position is announced, so the rows already shown are not rebound.
        notifyItemInserted(mList.size() - 1);
        if (mAutoBottom) {
            scrollToBottom();
        }
    }

    public void setAutoBottom(boolean autoBottom) {
        mAutoBottom = autoBottom;
    }

    public void scrollToBottom() {
        if (mRecyclerView != null) {
            // Drops a post not yet run before posting again, so the queue holds at most one copy
            // of the runnable.
            mRecyclerView.removeCallbacks(mScrollRunnable);
            mRecyclerView.post(mScrollRunnable);
        }
    }

    public void clear() {
        mList.clear();
        // The whole list changed, so every row is invalidated at once.
        notifyDataSetChanged();
    }

    public static class Vh extends RecyclerView.ViewHolder {

        final LiveChatAdapter mAdapter;
        final TextView mTextView;

        Vh(LiveChatAdapter adapter, View itemView) {
            super(itemView);
            mAdapter = adapter;
            mTextView = itemView.findViewById(R.id.text);
        }

        void setData(LiveChatBean bean) {
            // The bean as tag lets reportLineClick find the line; the listener is rebuilt on each
            // bind so it holds the line now shown.
            itemView.setTag(bean);
            itemView.setOnClickListener(new LiveChatAdapterVhClickListener(this, bean));
            SpannableStringBuilder text = new SpannableStringBuilder();
            // Type 1 is a system line: only its content, in the system colour, with no tags or
            // name.
            if (bean.getType() == 1) {
                append(text, bean.getContent(), R.color.live_chat_system);
            } else {
                // Anchor wins over manager, so at most one of those tags shows, and the guard tag
                // can follow either.
                if (bean.isAnchor()) {
                    append(text, WordUtil.getString(R.string.live_chat_anchor) + " ", R.color.live_chat_tag);
                } else if (bean.isManager()) {
                    append(text, WordUtil.getString(R.string.live_chat_manager) + " ", R.color.live_chat_tag);
                }
                if (bean.getGuardType() > 0) {
                    append(text, WordUtil.getString(R.string.live_chat_guard) + " ", R.color.live_chat_tag);
                }
                // Type 0 (plain chat) gets "name: " before the words; other types get "name " so
                // the notice reads on from the name.
                append(text, bean.getUserNiceName() + (bean.getType() == 0 ? ": " : " "), R.color.live_chat_name);
                // a gift line (type 2) has no text of its own: it reads as one
                append(text, bean.getType() == 2 ? WordUtil.getString(R.string.live_chat_gift) : bean.getContent(),
                        bean.getType() == 0 ? R.color.white : R.color.live_chat_notice);
                // The heart colour comes from getHeart: 1 picks HEARTS[0], 6 picks HEARTS[5], 7
                // wraps to HEARTS[0], and 0 or less is raised to 1.
                if (bean.getType() == 4) {
                    append(text, " \u2665", HEARTS[(Math.max(bean.getHeart(), 1) - 1) % HEARTS.length]);
                }
            }
            mTextView.setText(text);
        }

        private void append(SpannableStringBuilder text, String part, int colorRes) {
            // Taken before the append so the span covers exactly this part.
            int start = text.length();
            // A null part adds nothing, and the span then covers an empty range.
            text.append(part == null ? "" : part);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mAdapter.mContext, colorRes)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /** A line with a user opens the user's card; a system line has none. */
        static void onLineClick(Vh vh, LiveChatBean bean, View v) {
            // Only non-system lines pass the click on; tapping a type 1 line does nothing.
            if (bean.getType() != 1) {
                vh.mAdapter.mOnClickListener.onClick(v);
            }
        }
    }

    /** The colours of the light line's heart, by its number (1-6). */
    private static final int[] HEARTS = {R.color.live_heart_1, R.color.live_heart_2, R.color.live_heart_3,
            R.color.live_heart_4, R.color.live_heart_5, R.color.live_heart_6};
}
