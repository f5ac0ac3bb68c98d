/*
 * Lists past draw results, one row per LotteryRecordBean. Each row's result graphics come from a
 * view class given to the constructor. On every bind that class is instantiated by reflection with
 * a Context and placed in the row's result area. It is then given the record's result numbers and,
 * when present, the record itself as extra data, while the row shows the record's title. Rows use
 * the layout set through setItemResID, or a default layout when none was set.
 */
package com.pelvilor.game.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.interfaces.GameListAdapter;
import com.pelvilor.game.interfaces.GameResultView;

import java.util.Arrays;
import java.util.List;

public class LotteryRecordAdapter extends RefreshAdapter<LotteryRecordBean> implements GameListAdapter {
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Must implement GameResultView, be a View and declare a constructor taking a Context,
     * otherwise binding fails and only logs.
     */
    private final Class<?> mGameResultViewClass;
    /**
     * -1 means no custom layout; only a positive ID is used.
     */
    private int mItemResID = -1;

    public LotteryRecordAdapter(Context context, Class<?> clazz) {
        super(context);
        mContext = context;
        mGameResultViewClass = clazz;
        mInflater = LayoutInflater.from(context);
    }

    public void setItemResID(int resID) {
        mItemResID = resID;
    }

    /**
     * Replaces all rows; a null list leaves none.
     */
    public void refreshListData(List<LotteryRecordBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setUseClickListener(OnItemClickListener<LotteryRecordBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If inflating the custom layout throws, the error is logged and the default layout is
        // used. Both layouts must contain the gameResultArea and content IDs that Vh looks up.
        try {
            if (mItemResID > 0) {
                return new Vh(mInflater.inflate(mItemResID, parent, false));
            } else {
                return new Vh(mInflater.inflate(R.layout.item_lottery_record, parent, false));
            }
        } catch (Exception e) {
            L.e(e.getMessage());
            return new Vh(mInflater.inflate(R.layout.item_lottery_record, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void clear() {
        refreshData(null);
    }

    class Vh extends RecyclerView.ViewHolder {

        private final RelativeLayout mGameResultArea;
        private final TextView mText;

        public Vh(View itemView) {
            super(itemView);
            mGameResultArea = itemView.findViewById(R.id.gameResultArea);
            mText = itemView.findViewById(R.id.content);
        }

        void setData(LotteryRecordBean bean, int position) {
            // Any reflection or binding exception is caught and logged, leaving the row as it was.
            try {
                itemView.setTag(position);
                // Checked on every bind; a class that does not implement GameResultView only logs
                // an error and leaves the row's views unchanged.
                boolean flag = GameResultView.class.isAssignableFrom(mGameResultViewClass);
                if (flag) {
                    // A new result view is built on every bind and replaces the old one, so a
                    // recycled row never keeps another record's results.
                    GameResultView gameResultView = (GameResultView) mGameResultViewClass.getDeclaredConstructor(Context.class).newInstance(mContext);
                    mGameResultArea.removeAllViews();
                    mGameResultArea.addView((View) gameResultView);
                    // Results are set only when the record has them; a null array leaves the new
                    // view without results.
                    Integer[] integers = bean.getResult();
                    if (integers != null) {
                        gameResultView.setAllResult(Arrays.asList(integers));
                    }
                    String name = bean.getTitle();
                    if (!name.isEmpty()) {
                        mText.setText(name);
                    } else {
                        mText.setText("");
                    }
                    // setExtraData receives the whole bean, and only when getExtraData is
                    // non-null.
                    if(bean.getExtraData()!=null){
                        gameResultView.setExtraData(bean);
                    }
                } else {
                    L.e("Game Result物件,請實作interface：GameResultView");
                }
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }
}
