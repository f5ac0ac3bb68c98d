/*
 * Shows live rooms from a LiveBean list as square tiles in a RecyclerView, each tile one third of
 * the screen width less 20dp on a side. onCreateViewHolder inflates one layout for every view
 * type, and onBindViewHolder passes the bean and its position to Vh.setData. setData fills the
 * title, area, viewer count, cover, game badge and room-type labels. It also stores the position
 * in the tile's tag, and the one shared click listener reads that tag to fetch the bean from the
 * same list, so the tag is only as current as the last bind.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.pelvilor.common.utils.ScreenDimenUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.List;

/**
 * 首页直播
 */

public class MainHomeLiveRandomAdapter extends RefreshAdapter<LiveBean> {

    /**
     * The list is passed to the superclass as given; onBindViewHolder and the click listener index
     * into it by adapter position.
     */
    public MainHomeLiveRandomAdapter(Context context, List<LiveBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_home_min_live_recom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }
    /**
     * Position 0 gets type -1 and every other position gets 0. onCreateViewHolder ignores the
     * type, so the layout is the same and the split only puts the first tile in its own recycling
     * pool.
     */
    @Override
    public int getItemViewType(int position) {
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

            mTitle = (TextView) itemView.findViewById(R.id.title);
            mArea = (TextView) itemView.findViewById(R.id.area);
            mNum = (TextView) itemView.findViewById(R.id.num);

            mGameNameText = (TextView) itemView.findViewById(R.id.game_name);
            mImgGameAction = (ImageView) itemView.findViewById(R.id.game_action);

            mTypeItem = (LinearLayout) itemView.findViewById(R.id.type_bg);
            mTypeText = (TextView) itemView.findViewById(R.id.type);
            mCostItem = (LinearLayout) itemView.findViewById(R.id.cost_bg);
            mCostText = (TextView) itemView.findViewById(R.id.cost);

            // 将 20dp 转换为像素
            float dpValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
            // The params are present because onCreateViewHolder inflates against the parent with
            // attachToRoot false; inflating without a parent would leave them null here.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Example: a 1080px screen at density 3 gives dpValue 60, so the width is 1080 / 3 -
            // 60 = 300 and the height is also 300; the int cast drops any fraction.
            layoutParams.width = (int) (ScreenDimenUtil.getInstance().getScreenWidth() / 3 - dpValue);
            layoutParams.height = layoutParams.width; // 高度与宽度相等
            // Every tile shares one listener, which finds its item through the tag set in setData
            // rather than through the holder.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveBean bean, int position) {
            itemView.setTag(position);
            String url = bean.getViewTargetCountry();
            mArea.setText(url);
            // Recycled holders keep the previous item's view state, so the title is explicitly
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
            // The cover URL is used only when it contains "http". Otherwise a game row shows the
            // game's drawable when getGameImage returns a positive id, and other rows show the
            // user's avatar thumbnail, or an empty string when there is no user info.
            if (thumb == null || thumb.isEmpty() || !bean.getThumb().contains("http")) {
                if (bean.getGameAction() > 0) {
                    GameDataUtil gameDataUtil = GameDataUtil.getInstance();
                    int action = bean.getGameAction();
                    int imgRes = gameDataUtil.getGameImage(action);
                    if (imgRes > 0) {
                        mCover.setImageResource(imgRes);
                    }
                } else {
                    if (bean.getUserInfo() == null) {
                        ImgLoader.display(mContext, "", mCover);
                    } else {
                        ImgLoader.display(mContext, bean.getUserInfo().getAvatarThumb(), mCover);
                    }
                }

            } else {
                ImgLoader.display(mContext, bean.getThumb(), mCover);
            }

            // Badge and game name both follow the game action; rows without one hide both so a
            // recycled tile drops an old badge.
            if (bean.getGameAction() > 0) {
                mImgGameAction.setVisibility(View.VISIBLE);
                mGameNameText.setVisibility(View.VISIBLE);
                mImgGameAction.setImageResource(R.drawable.game_title_bg);
                mGameNameText.setText(GameDataUtil.getInstance().getGameName(bean.getGameAction()));
            } else {
                mImgGameAction.setVisibility(View.GONE);
                mGameNameText.setVisibility(View.GONE);
            }

            // Types 2 and 3 build keys such as "room_type_2" and "room_cost_2", and the cost
            // string is formatted with the type value, then the coin name. Every other type hides
            // both labels.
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
        // When canClick() returns false the click is dropped before the tag is read.
        if (!canClick()) {
            return;
        }
        int position = (int) v.getTag();
        mOnItemClickListener.onItemClick(mList.get(position), position);
    };
}
