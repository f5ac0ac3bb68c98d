/*
 * Builds a horizontal list of face-shaping items and maps each to its own field of the shared
 * value bean held by MhDataManager. init fills the adapter from MHSDK.getFunctionItems. A click
 * writes slot 1 of the manager's face-use flags. It then either zeroes every shaping field (the
 * beauty_mh_no item) or passes that field's current value to mActionListener for the seek bar.
 * Seek-bar moves reach onProgressChanged, which picks a MhDataManager setter from the adapter's
 * checked name. showSeekBar replays the checked click. The twelve shaping names must stay matched
 * across init, onItemClick and onProgressChanged, or an item silently does nothing.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tormeria.beauty.R;
import com.tormeria.beauty.adapter.MhMeiYanAdapter;
import com.tormeria.beauty.bean.MeiYanBean;
import com.tormeria.beauty.bean.MeiYanValueBean;
import com.tormeria.beauty.interfaces.OnItemClickListener;
import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beautylibrary.MHSDK;
import com.tormeria.beautylibrary.bean.MHCommonBean;
import com.tormeria.beautylibrary.manager.MHBeautyManager;

import java.util.ArrayList;
import java.util.List;

public class MhMeiYanShapeViewHolder extends MhMeiYanChildViewHolder implements OnItemClickListener<MeiYanBean> {

    /**
     * Null until init runs; the null checks in onProgressChanged and showSeekBar cover calls made
     * before init.
     */
    private MhMeiYanAdapter mAdapter;

    public MhMeiYanShapeViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {
        List<MHCommonBean> meiYanBeans = new ArrayList<>();
        // The beauty_mh_no item comes first and is the only one that turns shaping off; each item
        // carries two mipmap ids plus a label passed on to MHSDK.
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_no, R.mipmap.beauty_btn_drawing_default, R.mipmap.beauty_btn_originaldrawing, "原图"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_dayan, R.mipmap.beauty_btn_eye_default, R.mipmap.beauty_btn_eye_sele, "大眼"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_shoulian, R.mipmap.beauty_btn_face_default, R.mipmap.beauty_btn_face_sele, "瘦脸"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_zuixing, R.mipmap.beauty_btn_mouth_default, R.mipmap.beauty_btn_mouth_sele, "嘴型"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_shoubi, R.mipmap.beauty_btn_thinnose_default, R.mipmap.beauty_btn_thinnose_sele, "瘦鼻"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_xiaba, R.mipmap.beauty_btn_chin_default, R.mipmap.beauty_btn_chin_sele, "下巴"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_etou, R.mipmap.beauty_btn_forehead_default, R.mipmap.beauty_btn_forehead_sele, "额头"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_meimao, R.mipmap.beauty_btn_eyebrow_default, R.mipmap.beauty_btn_eyebrow_sele, "眉毛"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_yanjiao, R.mipmap.beauty_btn_canth_default, R.mipmap.beauty_btn_canth_sele, "眼角"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_yanju, R.mipmap.beauty_btn_eyespan_default, R.mipmap.beauty_btn_eyespan_sele, "眼距"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_kaiyanjiao, R.mipmap.beauty_btn_openeye_default, R.mipmap.beauty_btn_openeye_sele, "开眼角"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_xuelian, R.mipmap.beauty_btn_cutface_default, R.mipmap.beauty_btn_cutface_sele, "削脸"));
        meiYanBeans.add(new MeiYanBean(R.string.beauty_mh_changbi, R.mipmap.beauty_btn_longnose_default, R.mipmap.beauty_btn_longnose_sele, "长鼻"));

        // Each element of the returned list is cast to MeiYanBean in the loop, so anything else in
        // it throws ClassCastException.
        List<MHCommonBean> commonBeans = MHSDK.getFunctionItems(meiYanBeans, "美颜", "美型");
        List<MeiYanBean> functionItems = new ArrayList<>();
        for(int i = 0; i < commonBeans.size(); i++){
            functionItems.add((MeiYanBean) commonBeans.get(i));
        }
        RecyclerView contentView = (RecyclerView) mContentView;
        contentView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapter = new MhMeiYanAdapter(mContext, functionItems);
        mAdapter.setOnItemClickListener(this);
        contentView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(MeiYanBean data, int position) {
        if (mActionListener == null) {
            return;
        }
        // With no value bean the click is dropped before the face-use flags change, leaving the
        // seek bar in whatever state it had.
        MeiYanValueBean valueBean = MhDataManager.getInstance().getMeiYanValue();
        if (valueBean == null) {
            return;
        }
        int nameRes = data.getName();
        // For example, clicking beauty_mh_dayan gives 1 and clicking beauty_mh_no gives 0. Because
        // the flag is written before the branches below, a name that matches none of them still
        // sets 1 without touching the seek bar.
        int useProgress = (nameRes == R.string.beauty_mh_no) ? 0 : 1;
        MHBeautyManager manager = MhDataManager.getInstance().getMHBeautyManager();
        if (manager != null) {
            // slot 1 of the face-use flags marks whether face shaping is active
            int[] arrays = manager.getUseFaces();
            arrays[1] = useProgress;
            manager.setUseFaces(arrays);
        }
        // The reset writes zero straight into all twelve fields of the bean rather than through
        // MhDataManager's setters. It then switches to useMeiYan and notifies once, so one
        // notification covers every change.
        if (nameRes == R.string.beauty_mh_no) {
            mActionListener.changeProgress(false,0, 0, 0);
            valueBean.setDaYan(0);
            valueBean.setMeiMao(0);
            valueBean.setYanJu(0);
            valueBean.setYanJiao(0);
            valueBean.setShouLian(0);
            valueBean.setZuiXing(0);
            valueBean.setShouBi(0);
            valueBean.setXiaBa(0);
            valueBean.setETou(0);
            valueBean.setChangBi(0);
            valueBean.setXueLian(0);
            valueBean.setKaiYanJiao(0);
            MhDataManager.getInstance().useMeiYan().notifyMeiYanChanged();
        } else if (nameRes == R.string.beauty_mh_dayan) {
            mActionListener.changeProgress(true,100, valueBean.getDaYan(), nameRes);
        } else if (nameRes == R.string.beauty_mh_meimao) {
            mActionListener.changeProgress(true,100, valueBean.getMeiMao(), nameRes);
        } else if (nameRes == R.string.beauty_mh_yanju) {
            mActionListener.changeProgress(true,100, valueBean.getYanJu(), nameRes);
        } else if (nameRes == R.string.beauty_mh_yanjiao) {
            mActionListener.changeProgress(true,100, valueBean.getYanJiao(), nameRes);
        } else if (nameRes == R.string.beauty_mh_shoulian) {
            mActionListener.changeProgress(true,100, valueBean.getShouLian(), nameRes);
        } else if (nameRes == R.string.beauty_mh_zuixing) {
            mActionListener.changeProgress(true,100, valueBean.getZuiXing(), nameRes);
        } else if (nameRes == R.string.beauty_mh_shoubi) {
            mActionListener.changeProgress(true,100, valueBean.getShouBi(), nameRes);
        } else if (nameRes == R.string.beauty_mh_xiaba) {
            mActionListener.changeProgress(true,100, valueBean.getXiaBa(), nameRes);
        } else if (nameRes == R.string.beauty_mh_etou) {
            mActionListener.changeProgress(true,100, valueBean.getETou(), nameRes);
        } else if (nameRes == R.string.beauty_mh_changbi) {
            mActionListener.changeProgress(true,100, valueBean.getChangBi(), nameRes);
        } else if (nameRes == R.string.beauty_mh_xuelian) {
            mActionListener.changeProgress(true,100, valueBean.getXueLian(), nameRes);
        } else if (nameRes == R.string.beauty_mh_kaiyanjiao) {
            mActionListener.changeProgress(true,100, valueBean.getKaiYanJiao(), nameRes);
        }
    }

    @Override
    public void onProgressChanged(float progress, int realProgress) {
        if (mAdapter == null) {
            return;
        }
        // The target field follows the adapter's checked item. If beauty_mh_no or an unknown name
        // is checked, no branch matches and the move is ignored.
        int nameRes = mAdapter.getCheckedName();
        if (nameRes == R.string.beauty_mh_dayan) {
            // Only realProgress is passed on; the float progress argument is not used anywhere in
            // this class.
            MhDataManager.getInstance().setDaYan(realProgress);
        } else if (nameRes == R.string.beauty_mh_meimao) {
            MhDataManager.getInstance().setMeiMao(realProgress);
        } else if (nameRes == R.string.beauty_mh_yanju) {
            MhDataManager.getInstance().setYanJu(realProgress);
        } else if (nameRes == R.string.beauty_mh_yanjiao) {
            MhDataManager.getInstance().setYanJiao(realProgress);
        } else if (nameRes == R.string.beauty_mh_shoulian) {
            MhDataManager.getInstance().setShouLian(realProgress);
        } else if (nameRes == R.string.beauty_mh_zuixing) {
            MhDataManager.getInstance().setZuiXing(realProgress);
        } else if (nameRes == R.string.beauty_mh_shoubi) {
            MhDataManager.getInstance().setShouBi(realProgress);
        } else if (nameRes == R.string.beauty_mh_xiaba) {
            MhDataManager.getInstance().setXiaBa(realProgress);
        } else if (nameRes == R.string.beauty_mh_etou) {
            MhDataManager.getInstance().setETou(realProgress);
        } else if (nameRes == R.string.beauty_mh_changbi) {
            MhDataManager.getInstance().setChangBi(realProgress);
        } else if (nameRes == R.string.beauty_mh_xuelian) {
            MhDataManager.getInstance().setXueLian(realProgress);
        } else if (nameRes == R.string.beauty_mh_kaiyanjiao) {
            MhDataManager.getInstance().setKaiYanJiao(realProgress);
        }
    }

    @Override
    public void showSeekBar() {
        // Before init there is no adapter, so the seek bar is only hidden, and only when a
        // listener exists.
        if (mAdapter == null) {
            if (mActionListener != null) {
                mActionListener.changeProgress(false, 0, 0, 0);
            }
            return;
        }
        MeiYanBean checkData = mAdapter.getCheckedBean();
        if (checkData != null) {
            // onItemClick does not read position, so 0 changes nothing. The replay rewrites slot 1
            // of the face-use flags, and if beauty_mh_no is checked, it zeroes all twelve fields
            // again.
            onItemClick(checkData, 0);
        } else if (mActionListener != null) {
            // With nothing checked there is no field to edit, so the seek bar is hidden.
            mActionListener.changeProgress(false, 0, 0, 0);
        }
    }

}
