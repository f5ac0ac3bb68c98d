/*
 * Hosts the option table. It inflates its layout into itself, shows the option rows in a vertical
 * list through GameOptionListAdapter and registers itself as the click listener. A tile click
 * becomes a quick bet on the given GameShaiBaoViewHolder. Result highlights, rate changes and
 * redraws are passed through to the adapter.
 */
package com.pelvilor.game.views.shaiBao.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.OptionBean;
import com.pelvilor.game.views.shaiBao.GameShaiBaoViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 游戏房间表格
 */
public class GameShaiBaoContentView extends FrameLayout implements OnItemClickListener<OptionBean> {

    protected Context mContext;
    private GameOptionListAdapter mAdapter;
    private RecyclerView        mRecyclerView;
    private GameShaiBaoViewHolder mViewHolder;
    protected View mView;
    public GameShaiBaoContentView(Context context, List<List<OptionBean>> datas, GameShaiBaoViewHolder viewHolder) {
        super(context);
        mContext = context;
        mViewHolder=viewHolder;
        init( datas);
    }

    /**
     * Without a view holder, clicks still toggle a tile's checked state but place no bet.
     */
    public GameShaiBaoContentView(Context context, List<List<OptionBean>> datas) {
        super(context);
        mContext = context;
        init( datas);
    }

    public void init(List<List<OptionBean>> datas){
        // Passing this with attachToRoot set to true puts the layout inside this FrameLayout, so
        // the findViewById call below searches it.
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_view_sb_content, this,true);
        mRecyclerView=findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ItemDecoration itemDecoration=new ItemDecoration(mContext,0X00000000,1f,12f);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter=new GameOptionListAdapter(mContext,datas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 结果清除
     */
    public void resetAllUI(){
        if(mAdapter!=null){
            // An empty win list sets every option's win flag to false.
            mAdapter.setResultSelect(new ArrayList<>());
        }
    }

    /**
     * 下注
     * @param optionBean
     * @param position
     */
    @Override
    public void onItemClick(OptionBean optionBean, int position) {
        if(mViewHolder!=null){
            // The bean arrives with its checked flag already flipped by the tile's click handler.
            mViewHolder.quickBet(optionBean);
        }
    }


    /**
     * 结果计算
     * @param winCoupons
     */
    public void setResultSelect(List<String> winCoupons) {
        if(mAdapter!=null){
            mAdapter.setResultSelect(winCoupons);
        }
    }

    /**
     * 赔率变化
     * @param betRate
     */
    public void updateBetRate(HashMap<String,Double> betRate) {
        if(mAdapter!=null){
            mAdapter.updateBetRate(betRate);
        }
    }

    public void optionChange() {
        // For changes made directly to the shared OptionBean objects. init sets mAdapter in both
        // constructors, so it is not null here.
        mAdapter.notifyDataSetChanged();
    }
}
