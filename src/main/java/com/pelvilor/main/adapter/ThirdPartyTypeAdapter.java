/*
 * Shows a list of third-party type entries, each with an optional thumbnail, a name and a
 * background that marks the single selected row. A row tap reads the row's position from its view
 * tag and hands it to setPosition. setPosition redraws the previously and newly selected rows,
 * records the new selection and reports the chosen bean to the registered listener. setList
 * reloads the data and then re-applies the current selection, so the listener hears about it after
 * every load.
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

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ThirdPartyTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyTypeAdapter extends RecyclerView.Adapter<ThirdPartyTypeAdapter.Vh> {

    protected Context mContext;
    private final List<ThirdPartyTypeBean> mList;
    private final LayoutInflater mInflater;
    private final View.OnClickListener mOnClickListener;
    /**
     * Index of the selected row; it starts at the first row and is read during binding to pick
     * each row's background.
     */
    private int mSelectPosition = 0;
    private OnItemClickListener<ThirdPartyTypeBean> mOnItemClickListener;

    public ThirdPartyTypeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    // The tag is the adapter position stored by Vh.setData, so a tap maps straight
                    // to its row.
                    int position = (int) tag;
                    setPosition(position);
                }
            }
        };
    }

    public void setPosition(int position) {
        // Both rows are only scheduled for rebinding here. By the time they bind, mSelectPosition
        // already holds the new value, so the old row gets the plain background and the new row
        // gets the highlighted one.
        notifyItemChanged(mSelectPosition);
        notifyItemChanged(position);
        mSelectPosition = position;
        ThirdPartyTypeBean bean = mList.get(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(bean, position);
        }
    }


    public void setList(List<ThirdPartyTypeBean> list) {
        // A null or empty list leaves the current contents in place rather than clearing them.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
        // Runs even when the list was not replaced, so the listener is told again about the row
        // that is already selected.
        setPosition(mSelectPosition);
    }

    public void setOnItemClickListener(OnItemClickListener<ThirdPartyTypeBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Vh(mInflater.inflate(R.layout.item_third_party_type, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull Vh vh, int i) {
        vh.setData(mList.get(i), i);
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
            mName = itemView.findViewById(R.id.name);
            mBg = itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(ThirdPartyTypeBean bean, int inode) {
            // The position tag is what the shared click listener reads to know which row was
            // tapped.
            itemView.setTag(inode);
            // A null or empty thumbnail URL hides the image with GONE, which removes it from the
            // layout instead of leaving an empty slot.
            if (bean.getThumb() != null && !bean.getThumb().isEmpty()) {
                mImg.setVisibility(View.VISIBLE);
                ImgLoader.display(mContext, bean.getThumb(), mImg);
            } else {
                mImg.setVisibility(View.GONE);
            }
            mName.setText(bean.getName());
            if (mSelectPosition == inode) {
                mBg.setImageResource(R.drawable.game_menu_on);
            } else {
                mBg.setImageResource(R.drawable.game_menu);
            }
        }

    }
}
