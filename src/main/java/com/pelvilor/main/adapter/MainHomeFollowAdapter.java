/*
 * Binds each LiveBean to a room card and forwards taps. Each holder sets the one listener built in
 * the constructor, and binding stores the position as the row's tag. onItemClick reads the tag
 * back and reports the room and position only when the tag is set, an item listener exists and
 * canClick() allows it. The price badge is filled only for types 2 and 3 and hidden otherwise, so
 * a recycled card never keeps the badge of an earlier room.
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
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

import java.util.List;

/**
 * The followed anchors' live rooms: cover (or the anchor's avatar), anchor, title, viewers and,
 * for the paid types 2 and 3, the room's price.
 */
public class MainHomeFollowAdapter extends RefreshAdapter<LiveBean> {

    private final View.OnClickListener mOnClickListener;

    public MainHomeFollowAdapter(Context context, List<LiveBean> list) {
        super(context, list);
        mOnClickListener = new MainHomeFollowAdapterItemClickListener(this);
    }

    static void onItemClick(MainHomeFollowAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag == null || adapter.mOnItemClickListener == null || !adapter.canClick()) {
            return;
        }
        int position = (int) tag;
        adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_home_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mCover;
        TextView mName;
        TextView mTitle;
        TextView mNum;
        LinearLayout mTypeItem;
        TextView mTypeText;
        TextView mCostText;

        Vh(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.cover);
            mName = itemView.findViewById(R.id.name);
            mTitle = itemView.findViewById(R.id.title);
            mNum = itemView.findViewById(R.id.num);
            mTypeItem = itemView.findViewById(R.id.type_bg);
            mTypeText = itemView.findViewById(R.id.type);
            mCostText = itemView.findViewById(R.id.cost);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveBean bean, int position) {
            itemView.setTag(position);
            String thumb = bean.getThumb();
            // An empty cover falls back to the anchor's avatar thumb; with no user info, the empty
            // value is passed to the loader as it is.
            if (TextUtils.isEmpty(thumb) && bean.getUserInfo() != null) {
                thumb = bean.getUserInfo().getAvatarThumb();
            }
            ImgLoader.display(mContext, thumb, mCover);
            // The nested user info's nickname wins; the bean's own nickname is used only when
            // there is no user info.
            mName.setText(bean.getUserInfo() != null ? bean.getUserInfo().getUserNiceName() : bean.getUserNiceName());
            mTitle.setText(bean.getTitle());
            mNum.setText(bean.getNums());
            if (bean.getType() == 2 || bean.getType() == 3) {
                mTypeItem.setVisibility(View.VISIBLE);
                // The string keys are built from the type, e.g. type 3 gives room_type_3 and
                // room_cost_3.
                mTypeText.setText(WordUtil.getString("room_type_" + bean.getType()));
                // The cost string is used as a format with two arguments: the room's type value
                // first, then the configured coin name.
                mCostText.setText(String.format(WordUtil.getString("room_cost_" + bean.getType()), bean.getTypeVal(), CommonAppConfig.getInstance().getCoinName()));
            } else {
                // GONE rather than INVISIBLE, so on other rooms' cards the badge takes no space.
                mTypeItem.setVisibility(View.GONE);
            }
        }
    }
}
