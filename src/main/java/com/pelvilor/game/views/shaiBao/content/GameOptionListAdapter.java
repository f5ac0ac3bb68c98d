/*
 * Lists the option table row by row. Each outer item holds one list of options and shows it in its
 * own nested GameOptionAdapter, laid out as a grid with one column per option. Clicks from any
 * nested tile are forwarded to the single item listener set here. setResultSelect and
 * updateBetRate change the shared OptionBean objects in place and then rebind every row, which
 * pushes the changed beans into the nested adapters.
 */
package com.pelvilor.game.views.shaiBao.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.OptionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameOptionListAdapter extends RecyclerView.Adapter<GameOptionListAdapter.Vh> {


    private final LayoutInflater mInflater;
    private final Context      mContext;
    private List<List<OptionBean>>     mOptionList;

    private OnItemClickListener<OptionBean> mOnItemClickListener;

    public GameOptionListAdapter(Context context, List<List<OptionBean>> datas) {
        this.mContext=context;
        if (null == mOptionList) {
            mOptionList = new ArrayList<>();
        }
        updateData(datas);
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Keeps references to the caller's row lists rather than copies of their contents.
     */
    private void updateData(List<List<OptionBean>> datas) {
        mOptionList.clear();
        if (datas != null && datas.size() > 0) {
            mOptionList.addAll(datas);
        }
    }


    public void setOnItemClickListener(OnItemClickListener<OptionBean> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_option_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, final int position) {
        try {
            List<OptionBean> optionBeans =mOptionList.get(position);
            holder.setData(optionBeans);
        }catch (Exception e){
            L.e(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mOptionList.size();
    }

    /**
     * 结果计算
     * @param winCoupons
     */
    public void setResultSelect(List<String> winCoupons) {
        if(mOptionList==null) return;
        mOptionList.forEach(beans->{
            beans.forEach(bean->{
                // Each call sets the flag on every bean, so an earlier result is replaced rather
                // than added to, and an empty list clears all win highlights.
                bean.setWinShow(winCoupons.contains(bean.getContent()));
            });
        });
        notifyDataSetChanged();
    }

    /**
     * 赔率变化
     * @param betRate
     */
    public void updateBetRate(HashMap<String,Double> betRate) {
        if(betRate==null||mOptionList==null) return;
        mOptionList.forEach(beans->{
            beans.forEach(bean->{
                String content=bean.getContent();
                // Only options whose content is a key in the map get a new rate; the rest keep
                // their old one.
                if(betRate.containsKey(content)){
                    Double rate= betRate.get(content);
                    bean.setRate(rate);
                }
            });
        });
        // Rebinding each row calls setData, which refreshes the nested adapter with the updated
        // beans.
        notifyDataSetChanged();
    }

    class Vh extends RecyclerView.ViewHolder {

        private       GameOptionAdapter mAdapter;
        private final RecyclerView mRecyclerView;

        public Vh(View v) {
            super(v);
            mRecyclerView = v.findViewById(R.id.recyclerView);
            mRecyclerView.setHasFixedSize(true);
            ItemDecoration itemDecoration=new ItemDecoration(mContext,0X00000000,12f,1);
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
            mRecyclerView.addItemDecoration(itemDecoration);
        }


        void setData(List<OptionBean> optionBeans) {
            // The span count equals the option count, so a row of three options shows as three
            // equal columns on one line. An empty row gives a span count of 0, which
            // GridLayoutManager rejects, and the catch in onBindViewHolder then logs it.
            GridLayoutManager manager=new GridLayoutManager(mContext,optionBeans.size());
            mRecyclerView.setLayoutManager(manager);
            // A holder reuses its nested adapter across binds and replaces its data instead of
            // building a new adapter.
            if(mAdapter==null){
                mAdapter = new GameOptionAdapter(mContext, optionBeans);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener((bean,position)->{
                    // The outer listener field is read at click time, so a listener set after
                    // binding still receives clicks.
                    mOnItemClickListener.onItemClick(bean,position);
                });
            }else{
                mAdapter.updateData(optionBeans);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
