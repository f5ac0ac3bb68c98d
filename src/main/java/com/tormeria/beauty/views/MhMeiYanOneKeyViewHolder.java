/*
 * Builds a horizontal list of one-key beauty presets and ties it to a shared seek bar and the
 * beauty engine. init fills the adapter from MHSDK.getFunctionItems. A click shows or hides the
 * seek bar through mActionListener and writes slot 2 of the manager's face-use flags. Seek-bar
 * moves store the value on the checked preset and push it to MhDataManager, and showSeekBar
 * replays the checked preset's click. init must run first; before that the other methods only hide
 * the seek bar or do nothing.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tormeria.beauty.R;
import com.tormeria.beauty.adapter.MhMeiYanOneKeyAdapter;
import com.tormeria.beauty.bean.MeiYanOneKeyBean;
import com.tormeria.beauty.bean.MeiYanValueBean;
import com.tormeria.beauty.interfaces.OnItemClickListener;
import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beautylibrary.MHSDK;
import com.tormeria.beautylibrary.bean.MHCommonBean;
import com.tormeria.beautylibrary.manager.MHBeautyManager;

import java.util.ArrayList;
import java.util.List;

public class MhMeiYanOneKeyViewHolder extends MhMeiYanChildViewHolder implements OnItemClickListener<MeiYanOneKeyBean> {

    /**
     * Null until init runs; every method that uses it checks for null first.
     */
    private MhMeiYanOneKeyAdapter mAdapter;

    public MhMeiYanOneKeyViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void init() {
        List<MHCommonBean> meiYanOneKeyBeans = new ArrayList<>();
        // Only the first preset gets the extra true argument, and it carries the beauty_mh_no name
        // that onItemClick treats as turning one-key beauty off.
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_no, R.mipmap.ic_onekey_no, true, "原图"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_biaozhun, R.mipmap.ic_onekey_biaozhun, "标准"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_youya, R.mipmap.ic_onekey_youya, "优雅"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_jingzhi, R.mipmap.ic_onekey_jingzhi, "精致"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_keai, R.mipmap.ic_onekey_keai, "可爱"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_ziran, R.mipmap.ic_onekey_ziran, "自然"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_wanghong, R.mipmap.ic_onekey_wanghong, "网红"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_tuosu, R.mipmap.ic_onekey_tuosu, "脱俗"));
        meiYanOneKeyBeans.add(new MeiYanOneKeyBean(R.string.beauty_mh_gaoya, R.mipmap.ic_onekey_gaoya, "高雅"));

        // Each returned element is cast to MeiYanOneKeyBean below, so the returned list must hold
        // only such beans or the loop throws ClassCastException.
        List<MHCommonBean> commonBeans = MHSDK.getFunctionItems(meiYanOneKeyBeans, "美颜", "一键美颜");
        List<MeiYanOneKeyBean> functionItems = new ArrayList<>();
        for(int i = 0; i < commonBeans.size(); i++){
            functionItems.add((MeiYanOneKeyBean) commonBeans.get(i));
        }
        RecyclerView contentView = (RecyclerView) mContentView;
        contentView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapter = new MhMeiYanOneKeyAdapter(mContext, functionItems);
        mAdapter.setOnItemClickListener(this);
        contentView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(MeiYanOneKeyBean data, int position) {
        if (mActionListener == null) {
            return;
        }
        // Flag for the face-use array: 0 for the beauty_mh_no preset, 1 for any other preset.
        int useProgress = 1;
        if (data.getName() == R.string.beauty_mh_no) {
            useProgress = 0;
            mActionListener.changeProgress(false, 0, 0, 0);
            // Turning the preset off hides the seek bar, then switches MhDataManager to useMeiYan
            // rather than useOneKey before notifying.
            MhDataManager.getInstance().useMeiYan().notifyMeiYanChanged();
        } else {
            // Any other preset passes true with the progress last stored on that bean by
            // onProgressChanged, so the seek bar reopens at the user's previous setting.
            mActionListener.changeProgress(true, 100, data.getProgress(), data.getName());
        }
        MHBeautyManager manager = MhDataManager.getInstance().getMHBeautyManager();
        if (manager != null) {
            // slot 2 of the face-use flags marks whether one-key beauty is active
            int[] arrays = manager.getUseFaces();
            arrays[2] = useProgress;
            manager.setUseFaces(arrays);
        }
    }

    @Override
    public void onProgressChanged(float progress, int realProgress) {
        if (mAdapter == null) {
            return;
        }
        MeiYanOneKeyBean checkData = mAdapter.getCheckedBean();
        if (checkData != null) {
            // The raw progress is saved on the bean before calculateValue runs, so a later click
            // or showSeekBar restores it. calculateValue turns the float progress into the values
            // given to setOneKeyValue.
            checkData.setProgress(realProgress);
            MeiYanValueBean valueBean = checkData.calculateValue(progress);
            MhDataManager.getInstance().setOneKeyValue(valueBean).useOneKey().notifyMeiYanChanged();
        }
    }

    @Override
    public void showSeekBar() {
        if (mAdapter == null) {
            if (mActionListener != null) {
                mActionListener.changeProgress(false, 0, 0, 0);
            }
            return;
        }
        MeiYanOneKeyBean checkData = mAdapter.getCheckedBean();
        if (checkData != null) {
            // onItemClick does not read position, so 0 changes nothing here; the replay refreshes
            // both the seek bar and slot 2 of the face-use flags.
            onItemClick(checkData, 0);
        } else if (mActionListener != null) {
            mActionListener.changeProgress(false, 0, 0, 0);
        }
    }

}
