/*
 * Shows followed live rooms from a LiveBean list as RecyclerView cards sized by their layout.
 * onCreateViewHolder inflates one layout whatever the view type, and onBindViewHolder hands each
 * bean with its position to Vh.setData, which fills the title, area, viewer count, cover, game
 * badge and room-type labels. setData keeps the position in the card's tag, and the shared click
 * listener reads it back to fetch the bean from the same list.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注直播
 */

public class MainHomeLiveRecomAdapter extends RefreshAdapter<LiveBean> {

    public MainHomeLiveRecomAdapter(Context context, List<LiveBean> list) {
        // A null list is replaced with an empty ArrayList, so the mList.get calls in this class
        // never run against null.
        super(context, list == null ? new ArrayList<LiveBean>() : list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_home_live_recom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 returns -1 and the rest return 0; the type changes no layout and only keeps
        // the first card in a separate recycling pool.
        if (position == 0) {
            return -1;
        } else{
            return 0;
        }
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mCover;
        TextView mTitle; //直播标题
        TextView mArea; //主播所在区域名称
        TextView mNum;
        TextView mGameNameText;
        ImageView mImgGameAction;
        LinearLayout mTypeItem;
        TextView mTypeText;
        LinearLayout mCostItem;
        TextView mCostText;
        public Vh(View itemView) {
            super(itemView);
            mCover = (ImageView) itemView.findViewById(R.id.cover);

            mGameNameText = (TextView) itemView.findViewById(R.id.game_name);
            mImgGameAction = (ImageView) itemView.findViewById(R.id.game_action);

            mTitle = (TextView) itemView.findViewById(R.id.title);
            mArea = (TextView) itemView.findViewById(R.id.area);
            mNum = (TextView) itemView.findViewById(R.id.num);

            mTypeItem = (LinearLayout) itemView.findViewById(R.id.type_bg);
            mTypeText = (TextView) itemView.findViewById(R.id.type);
            mCostItem = (LinearLayout) itemView.findViewById(R.id.cost_bg);
            mCostText = (TextView) itemView.findViewById(R.id.cost);
            // The listener is an adapter field, already set when the adapter was built, so every
            // holder attaches the same instance.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveBean bean, int position) {
            itemView.setTag(position);
            String url = bean.getViewTargetCountry();
            mArea.setText(url);
            // Recycled holders keep the previous item's visibility, so the title is explicitly
            // hidden or shown on every bind.
            if (TextUtils.isEmpty(bean.getTitle())) {
                if (mTitle.getVisibility() == View.VISIBLE) {
                    mTitle.setVisibility(View.GONE);
                }
            } else {
                if (mTitle.getVisibility() != View.VISIBLE) {
                    mTitle.setVisibility(View.VISIBLE);
                }
                mTitle.setText(bean.getTitle());
            }
            String num = bean.getNums();
            // A null or empty count shows as "0".
            if (num == null || num.isEmpty()) {
                num = "0";
            }
            mNum.setText(num);

            String thumb = bean.getThumb();
            // 封面与头像相同时，不作为封面显示
            if (thumb == null || thumb.isEmpty() || !bean.getThumb().contains("http")
                    || (bean.getAvatar() != null && thumb.equals(bean.getAvatar()))) {
                // In the fallback, a game row shows the drawable from getGameImage only when that
                // id is positive.
                if (bean.getGameAction() > 0) {
                    GameDataUtil gameDataUtil = GameDataUtil.getInstance();
                    int action = bean.getGameAction();
                    int imgRes = gameDataUtil.getGameImage(action);
                    if (imgRes > 0) {
                        mCover.setImageResource(imgRes);
                    }
                } else {
                    if (bean.getUserInfo() == null) {
                        // Without user info the thumb itself is passed. When the fallback was
                        // chosen because thumb equals the avatar, that same address is still
                        // loaded; when thumb was null or empty, ImgLoader receives that value.
                        ImgLoader.display(mContext, bean.getThumb(), mCover);
                    } else {
                        ImgLoader.display(mContext, bean.getUserInfo().getAvatarThumb(), mCover);
                    }
                }

            } else {
                ImgLoader.display(mContext, bean.getThumb(), mCover);
            }
            // Badge and game name both follow the game action; rows without one hide both so a
            // recycled card drops an old badge.
            if (bean.getGameAction() > 0) {
                mImgGameAction.setVisibility(View.VISIBLE);
                mGameNameText.setVisibility(View.VISIBLE);
                mImgGameAction.setImageResource(R.drawable.game_title_bg);
                mGameNameText.setText(GameDataUtil.getInstance().getGameName(bean.getGameAction()));
            } else {
                mImgGameAction.setVisibility(View.GONE);
                mGameNameText.setVisibility(View.GONE);
            }


            // Types 2 and 3 look up keys like "room_type_3" and "room_cost_3" and format the cost
            // with the type value, then the coin name; any other type hides both labels.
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

    private final View.OnClickListener mOnClickListener = v -> {
        // When canClick() returns false the click is ignored before the tag is read.
        if(!canClick()){
            return;
        }
        int position = (int) v.getTag();
        mOnItemClickListener.onItemClick(mList.get(position), position);
    };
}
