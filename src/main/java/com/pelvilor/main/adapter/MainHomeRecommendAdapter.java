/*
 * Feeds a RecyclerView of live rooms. Position 0 holds one fixed header, and each LiveBean after
 * it gets a row that alternates between a left and a right layout. The header is a single view
 * inflated once and handed out again each time. Every other row is a Vh bound to mList at the
 * adapter position minus one. Each Vh stores its list index as its view tag, and the shared click
 * listener reads that tag back to pass the matching bean to the inherited item click listener.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.main.R;

public class MainHomeRecommendAdapter extends RefreshAdapter<LiveBean> {
    private final View mHeadView;
    private final View.OnClickListener mOnClickListener;
    private static final int HEAD = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    public MainHomeRecommendAdapter(Context context) {
        super(context);
        //获取布局视图
        mHeadView = mInflater.inflate(R.layout.item_main_home_recommend_head, null, false);
        mHeadView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before reading the tag when canClick() is false; the tag is the list
                // index written by Vh.setData, already shifted past the header, so it indexes
                // mList directly.
                if (!canClick()){
                    return;
                }
                //获取当前Item
                int position = (int) v.getTag();
                //直播间点击
                mOnItemClickListener.onItemClick(mList.get(position), position);
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; after it, odd positions use the left layout and even
        // ones the right, e.g. position 1 shows mList[0] on the left and position 2 shows mList[1]
        // on the right.
        if (position == 0) {
            return HEAD;
        }
        if (position % 2 == 0) {
            return RIGHT;
        }
        return LEFT;
    }

    public View getHeadView() {
        return mHeadView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            // The same header view is returned every time, and a view can have only one parent, so
            // it is detached from any previous one first; otherwise adding it again throws
            // IllegalStateException. It is also kept out of the recycled pool so the one instance
            // is never handed to another position.
            ViewParent vp = mHeadView.getParent();
            if (vp != null) {
                ((ViewGroup) vp).removeView(mHeadView);
            }
            HeadVh headVh = new HeadVh(mHeadView);
            headVh.setIsRecyclable(false);
            return headVh;
        } else if (viewType == LEFT) {
            return new Vh(mInflater.inflate(R.layout.item_main_home_live_left, parent, false));
        } else {
            return new Vh(mInflater.inflate(R.layout.item_main_home_live_right, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder needs no binding; item rows subtract one to skip it, so position 1
        // binds mList[0].
        if (holder instanceof Vh) {
            Vh vh = (Vh) holder;
            vh.setData(mList.get(position - 1), position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header alone.
        return mList.size() + 1;
    }




    class Vh extends RecyclerView.ViewHolder {

        ImageView mCover;
        TextView mArea;
        TextView mTitle;
        TextView mNum;
        TextView mGameNameText;
        LinearLayout mTypeItem;
        TextView mTypeText;
        LinearLayout mCostItem;
        TextView mCostText;
        ImageView mImgGameAction;

        public Vh(View itemView) {
            super(itemView);
            mCover = (ImageView) itemView.findViewById(R.id.cover);
            mArea = (TextView) itemView.findViewById(com.pelvilor.common.R.id.area);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mNum = (TextView) itemView.findViewById(R.id.num);
            mGameNameText = (TextView) itemView.findViewById(com.pelvilor.common.R.id.game_name);
            mImgGameAction = (ImageView) itemView.findViewById(R.id.game_action);
            mTypeItem = (LinearLayout) itemView.findViewById(com.pelvilor.common.R.id.type_bg);
            mTypeText = (TextView) itemView.findViewById(com.pelvilor.common.R.id.type);
            mCostItem = (LinearLayout) itemView.findViewById(com.pelvilor.common.R.id.cost_bg);
            mCostText = (TextView) itemView.findViewById(com.pelvilor.common.R.id.cost);
            itemView.setOnClickListener(mOnClickListener);//给当前itenView 设置了点击事件
        }

        void setData(LiveBean bean, int position) {
            // Rewritten on every bind so the shared click listener resolves the bean this row
            // currently shows.
            itemView.setTag(position);
            String viewTarget= bean.getViewTargetCountry();//获取地址
            mArea.setText(viewTarget);
            if (TextUtils.isEmpty(bean.getTitle())) {//获取到直播间标题，未设置标题时隐藏
                if (mTitle.getVisibility() == View.VISIBLE) {
                    mTitle.setVisibility(View.GONE);
                }
            } else {
                if (mTitle.getVisibility() != View.VISIBLE) {
                    mTitle.setVisibility(View.VISIBLE);
                }
                mTitle.setText(bean.getTitle());
            }
            mNum.setText(bean.getNums());//获取直播间人数
            // Cover choice: a thumb containing "http" is loaded remotely; otherwise a game room
            // uses its bundled image only when the lookup returns a positive resource id;
            // otherwise the anchor avatar is shown, or an empty path when there is no user info.
            if (bean.getThumb() != null && !bean.getThumb().isEmpty() && bean.getThumb().contains("http")) {
                ImgLoader.display(mContext, bean.getThumb(), mCover);
            } else if (bean.getGameAction() > 0) {
                int imgUrl = GameDataUtil.getInstance().getGameImage(bean.getGameAction());
                if (imgUrl > 0)
                    mCover.setImageResource(imgUrl);//第三方游戏的直播间封面
            } else {
                if (bean.getUserInfo() == null) {
                    ImgLoader.display(mContext, "", mCover);//头像
                } else
                    ImgLoader.display(mContext, bean.getUserInfo().getAvatarThumb(), mCover);//主播头像作为直播间封面
            }
            // Game badge and game name are switched together on every bind, so a reused row never
            // keeps another room's badge.
            if (bean.getGameAction() > 0) {
                mImgGameAction.setVisibility(View.VISIBLE);
                mGameNameText.setVisibility(View.VISIBLE);
                mImgGameAction.setImageResource(com.pelvilor.common.R.drawable.game_title_bg);
                mGameNameText.setText(GameDataUtil.getInstance().getGameName(bean.getGameAction()));
            } else {
                mImgGameAction.setVisibility(View.GONE);
                mGameNameText.setVisibility(View.GONE);
            }
            // Only types 2 and 3 show the type and cost labels, with string keys built from the
            // type, e.g. type 3 reads room_type_3 and formats room_cost_3 with the type value and
            // the coin name.
            switch (bean.getType()) {
                case 2:
                case 3:
                    mTypeItem.setVisibility(View.VISIBLE);
                    mCostItem.setVisibility(View.VISIBLE);
                    mTypeText.setText(WordUtil.getString("room_type_" + bean.getType()));
                    mCostText.setText(String.format(WordUtil.getString("room_cost_" + bean.getType()), bean.getTypeVal(), CommonAppConfig.getInstance().getCoinName()));
                    break;
                default:
                    mTypeItem.setVisibility(View.GONE);
                    mCostItem.setVisibility(View.GONE);
                    break;
            }
        }
    }


    static class HeadVh extends RecyclerView.ViewHolder {

        public HeadVh(View itemView) {
            super(itemView);
        }
    }


}
