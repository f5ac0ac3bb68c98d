/*
 * Shows nearby people as RecyclerView cards built from LiveBean items, with the viewer count kept
 * invisible. The constructor takes only a context and passes no list to the superclass. Vh.setData
 * fills the title, area, cover, game badge and room-type labels. When a row has no usable cover
 * and no user info, it requests the user's home data and loads the avatar from the reply once it
 * arrives. Each holder remembers the bean it last bound, and a reply is dropped when the holder
 * has been rebound meanwhile.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * 找人
 */

public class MainHomeNearAdapter extends RefreshAdapter<LiveBean> {

    public MainHomeNearAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_near_near, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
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
        /**
         * The bean last bound to this holder; the asynchronous avatar reply compares against it to
         * spot a recycled holder.
         */
        LiveBean mBean;
        public Vh(View itemView) {
            super(itemView);
            // The layout, cover and title ids come from this module's R. The other ids and the
            // badge drawable are qualified with com.pelvilor.common.R.
            mCover = (ImageView) itemView.findViewById(R.id.cover);

            mGameNameText = (TextView) itemView.findViewById(com.pelvilor.common.R.id.game_name);
            mImgGameAction = (ImageView) itemView.findViewById(com.pelvilor.common.R.id.game_action);

            mTitle = (TextView) itemView.findViewById(R.id.title);
            mArea = (TextView) itemView.findViewById(com.pelvilor.common.R.id.area);
            mNum = (TextView) itemView.findViewById(com.pelvilor.common.R.id.num);

            mTypeItem = (LinearLayout) itemView.findViewById(com.pelvilor.common.R.id.type_bg);
            mTypeText = (TextView) itemView.findViewById(com.pelvilor.common.R.id.type);
            mCostItem = (LinearLayout) itemView.findViewById(com.pelvilor.common.R.id.cost_bg);
            mCostText = (TextView) itemView.findViewById(com.pelvilor.common.R.id.cost);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveBean bean, int position) {
            itemView.setTag(position);
            // Set before any request below, so a reply for an earlier bean finds a mismatch.
            mBean = bean;
            String country = bean.getViewTargetCountry();
            mArea.setText(country);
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
            // A null or empty count becomes "0".
            if (num == null || num.isEmpty()) {
                num = "0";
            }
            mNum.setText(num);
            // The count is still written, but INVISIBLE hides it while keeping its space in the
            // layout, unlike GONE.
            mNum.setVisibility(View.INVISIBLE);
            String thumb = bean.getThumb();
            // The thumb is used only when it contains "http"; otherwise a game row shows the
            // drawable from getGameImage when that id is positive.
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
                        // 没有用户信息时，从用户主页接口取头像
                        MainHttpUtil.getUserHome(bean.getUid(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                // The holder may have been rebound to another row before the reply
                                // came back. Comparing by reference drops the stale avatar so it
                                // does not overwrite the new row's cover.
                                if (mBean != bean) {
                                    return;
                                }
                                // A zero code with at least one element counts as success: info[0]
                                // is parsed as a JSON object and its "avatar" string is loaded.
                                // Anything else only logs the message.
                                if (code == 0 && info.length > 0) {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    ImgLoader.display(mContext,obj.getString("avatar"), mCover);
                                } else {
                                    L.e(msg);
                                }
                            }
                        });

                    } else {
                        // With user info present, its avatar thumbnail is loaded directly and no
                        // request is made.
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
                mImgGameAction.setImageResource(com.pelvilor.common.R.drawable.game_title_bg);
                mGameNameText.setText(GameDataUtil.getInstance().getGameName(bean.getGameAction()));
            } else {
                mImgGameAction.setVisibility(View.GONE);
                mGameNameText.setVisibility(View.GONE);
            }

            // Types 2 and 3 look up keys like "room_type_2" and "room_cost_2" and format the cost
            // with the type value, then the coin name; other types hide both labels.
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
        // This listener has no canClick() gate. A null tag, which is the case until setData runs,
        // or a null item listener makes the click a no-op.
        Object tag2 = v.getTag();
        if(tag2 != null) {
            int position = (int) tag2;
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mList.get(position), position);
            }
        }
    };
}
