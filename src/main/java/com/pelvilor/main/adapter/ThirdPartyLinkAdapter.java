/*
 * Shows app links as tiles, each with a name, a fixed game_menu background and an icon looked up
 * by drawable resource name. setList copies the given rows in, and one click listener shared by
 * every row maps the position stored in the clicked view's tag back to its AppLinkBean.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.AppLinkBean;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyLinkAdapter extends RecyclerView.Adapter<ThirdPartyLinkAdapter.Vh> {

    private final  List<AppLinkBean> mList;
    private final LayoutInflater mInflater;
    protected Context mContext;
    private OnItemClickListener<AppLinkBean> mOnItemClickListener;
    private final View.OnClickListener mOnClickListener;


    public ThirdPartyLinkAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        // The tag is set in setData, and a view with no tag yet is ignored. Clicks do nothing
        // until setOnItemClickListener has been called.
        mOnClickListener = v -> {
            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mList.get(position), position);
                }
            }
        };
    }


    /**
     * Null or empty input leaves the adapter empty, and the caller's list itself is not kept.
     */
    public void setList(List<AppLinkBean> mGameClass) {
        mList.clear();
        if (mGameClass != null && mGameClass.size() > 0) {
            mList.addAll(mGameClass);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<AppLinkBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_third_party_link, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
          holder.setData(mList.get(position), position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mImg;
        TextView mName;
        ImageView mBg;

        public Vh(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mName = (TextView) itemView.findViewById(R.id.name);
            mBg = (ImageView) itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(mOnClickListener);

        }
        void setData(AppLinkBean bean, int position) {
            itemView.setTag(position);
            // getImageUrl holds a drawable resource name, which getIdentifier resolves against
            // this app's package. A result of 0 means no such drawable, and then the icon is left
            // as it was, possibly from a previous row this holder showed.
            if (bean.getImageUrl() != null && !bean.getImageUrl().isEmpty()) {
                String packageName = mContext.getPackageName();
                int resId = mContext.getResources().getIdentifier(bean.getImageUrl(), "drawable", packageName);
                if (resId > 0) {
                    mImg.setImageResource(resId);
                }
            }
            mName.setText(bean.getName());
            mBg.setImageResource(R.drawable.game_menu);
        }
    }

}
