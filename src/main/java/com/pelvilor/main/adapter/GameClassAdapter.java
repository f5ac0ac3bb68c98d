/*
 * Shows game category thumbnails in a RecyclerView. setList replaces the items only when the new
 * list is non-empty and differs from the current one. A full bind stores the row position as the
 * item view's tag and loads the thumbnail. One click listener, shared by every holder, reads that
 * tag to find the bean and report it.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.ActivityClassBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:游戏横向分类列表适配器
 */

public class GameClassAdapter extends RecyclerView.Adapter {

    private OnItemClickListener<ActivityClassBean> mOnItemClickListener;

    private LayoutInflater mInflater;
    private List<ActivityClassBean> mList;
    protected Context mContext;

    public GameClassAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    public void setList(List<ActivityClassBean> list) {
        // The two lists are compared by their JSON text, so an identical list does not trigger
        // notifyDataSetChanged.
        if (JSON.toJSONString(list).equals(JSON.toJSONString(mList))){
            return;
        }
        // A null or empty list leaves the current items and the display unchanged.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<ActivityClassBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GameClassAdapter.GameClassViewHolder(mInflater.inflate(R.layout.item_game_class, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is looked at. An empty payload list means a full bind, and only a
        // full bind sets the tag and the image.
        Object payload = payloads.size() >0 ? payloads.get(0) : null;

        if (holder instanceof GameClassViewHolder){
            ((GameClassAdapter.GameClassViewHolder) holder).setData(mList.get(position), position, payload);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A view whose tag has not been set yet is ignored. A click with no listener set does nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag=  v.getTag();
            if(null != tag) {
                int position = (int) tag;
                ActivityClassBean bean = mList.get(position);
                if (null!=mOnItemClickListener){
                    mOnItemClickListener.onItemClick(bean,position);
                }
            }
        }
    };

    class GameClassViewHolder extends RecyclerView.ViewHolder{
        ImageView mImg;
        public GameClassViewHolder(View view){
            super(view);
            mImg = view.findViewById(R.id.img);
            view.setOnClickListener(mOnClickListener);
        }

        void setData(ActivityClassBean bean, int position, Object payload){
            if (payload == null){
                // The tag is reset on each full bind because recycled holders move to new
                // positions.
                itemView.setTag(position);
                ImgLoader.display(mContext, bean.getThumb(), mImg);
            }

        }
    }

}
