/*
 * Builds a horizontal row of special-effect choices and records the one the user picks. init
 * creates ten beans, passes them through MHSDK.getFunctionItems with two category strings, and
 * shows the returned items in a RecyclerView through MhTeXiaoSpecialAdapter. The holder registers
 * itself as the adapter's click listener, so each click sends the clicked bean's id to the shared
 * MhDataManager instance.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tormeria.beauty.R;
import com.tormeria.beauty.adapter.MhTeXiaoSpecialAdapter;
import com.tormeria.beauty.bean.TeXiaoSpecialBean;
import com.tormeria.beauty.interfaces.OnItemClickListener;
import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beautylibrary.MHSDK;
import com.tormeria.beautylibrary.bean.MHCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效特效
 */
public class MhTeXiaoSpecialViewHolder extends MhTeXiaoChildViewHolder implements OnItemClickListener<TeXiaoSpecialBean> {

    public MhTeXiaoSpecialViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        // The first constructor argument of each bean is the id that onItemClick later hands to
        // setTeXiao, so ids 0 to 9 here decide which effect a tap selects; only the first entry
        // passes the extra true argument.
        List<MHCommonBean> list = new ArrayList<>();
        list.add(new TeXiaoSpecialBean(0, R.string.beauty_mh_filter_no, R.mipmap.ic_tx_no, true, "无"));
        list.add(new TeXiaoSpecialBean(1, R.string.beauty_mh_texiao_linghun, R.mipmap.ic_tx_linghun, "灵魂出窍"));
        list.add(new TeXiaoSpecialBean(2, R.string.beauty_mh_texiao_doudong, R.mipmap.ic_tx_doudong, "抖动"));
        list.add(new TeXiaoSpecialBean(3, R.string.beauty_mh_texiao_shanbai, R.mipmap.ic_tx_shanbai, "闪白"));
        list.add(new TeXiaoSpecialBean(4, R.string.beauty_mh_texiao_maoci, R.mipmap.ic_tx_maoci, "毛刺"));
        list.add(new TeXiaoSpecialBean(5, R.string.beauty_mh_texiao_huanjue, R.mipmap.ic_tx_huanjue, "幻觉"));
        list.add(new TeXiaoSpecialBean(6, R.string.beauty_mh_texiao_msk, R.mipmap.ic_tx_msk, "马赛克1"));
        list.add(new TeXiaoSpecialBean(7, R.string.beauty_mh_texiao_msk_yuan, R.mipmap.ic_tx_msk_yuan, "马赛克2"));
        list.add(new TeXiaoSpecialBean(8, R.string.beauty_mh_texiao_msk_san, R.mipmap.ic_tx_msk_san, "马赛克3"));
        list.add(new TeXiaoSpecialBean(9, R.string.beauty_mh_texiao_msk_liu, R.mipmap.ic_tx_msk_liu, "马赛克4"));
        // Only the items in the list the SDK returns are shown, so the adapter can receive fewer
        // than ten beans.
        List filtered = MHSDK.getFunctionItems(list, "特效", "特效");
        List<TeXiaoSpecialBean> fil = new ArrayList<>();
        // The cast assumes every element the SDK returns is a TeXiaoSpecialBean; any other type
        // throws ClassCastException here.
        for (int i = 0; i < filtered.size(); i++) {
            fil.add((TeXiaoSpecialBean) filtered.get(i));
        }
        // Assumes the content view supplied by the parent holder is a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) mContentView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        MhTeXiaoSpecialAdapter adapter = new MhTeXiaoSpecialAdapter(mContext, fil);
        // Registering this holder routes each adapter click to onItemClick below.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(TeXiaoSpecialBean bean, int i) {

        // Stores only the bean's id; the position argument is not used.
        MhDataManager.getInstance().setTeXiao(bean.getId());
    }
}
