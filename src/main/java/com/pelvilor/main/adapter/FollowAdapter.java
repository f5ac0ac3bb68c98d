/*
 * Binds each user to a row showing avatar, nickname, sex icon and checked signature. One click
 * listener is built with the adapter and set on every row when its holder is created. Binding
 * stores the row's position as its tag. A tap reports that user and position only when a tag
 * exists, an item listener is set and canClick() allows it.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.CommonIconUtil;
import com.pelvilor.common.utils.PersonalInfoUtil;
import com.pelvilor.main.R;

/**
 * The users of a follow or fans list: avatar, name, sex and signature.
 */
public class FollowAdapter extends RefreshAdapter<UserBean> {

    /**
     * Shared by all rows: the position comes from the tapped view's tag, so one instance serves
     * every row, whatever it is bound to.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        Object tag = v.getTag();
        if (tag != null && mOnItemClickListener != null && canClick()) {
            int position = (int) tag;
            mOnItemClickListener.onItemClick(mList.get(position), position);
        }
    };

    public FollowAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mAvatar;
        TextView mName;
        ImageView mSex;
        TextView mSign;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mSex = itemView.findViewById(R.id.sex);
            mSign = itemView.findViewById(R.id.sign);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(UserBean bean, int position) {
            // The tag is set on each bind, so a recycled row reports the position it now shows,
            // not the one it was created for.
            itemView.setTag(position);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
            mSex.setImageResource(CommonIconUtil.getSexIcon(bean.getSex()));
            mSign.setText(PersonalInfoUtil.checkSign(bean.getSignature()));
        }
    }
}
