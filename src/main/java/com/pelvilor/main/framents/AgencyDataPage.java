/*
 * Shows four label/value units of agency statistics, filled in one of two ways. setDataBean stores
 * AgencyDataBean entries and writes label, colour and value into each unit. setData instead
 * formats a SubordinateDataBean into four value strings chosen by the page set through setPage.
 * Beans given before the view exists are kept in mDataList and applied by onViewCreated. setData
 * and setPage write nothing before that. setData must follow setPage, or no branch matches and
 * nothing changes.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.AgencyDataPagerAdapter;
import com.pelvilor.main.bean.AgencyDataBean;
import com.pelvilor.main.bean.SubordinateDataBean;

import java.util.ArrayList;
import java.util.List;

public class AgencyDataPage extends BaseFragment {
    /**
     * Matches the four included unit layouts that onCreateView looks up.
     */
    static final int DATA_UNIT_COUNT = 4;
    private AgencyDataPagerAdapter.Page mPage;
    protected final List<DataUnit> mUnitList = new ArrayList<>();
    protected final List<AgencyDataBean> mDataList = new ArrayList<>();

    /**
     * The list is copied, so later changes to the caller's list do not reach this page.
     */
    void setDataBean(List<AgencyDataBean> bean){
        this.mDataList.clear();
        this.mDataList.addAll(bean);
        refreshData();
    }

    private void refreshData(){
        // Only as many units as there are beans get updated. With two beans, units three and four
        // keep their old text.
        int unitCount = Math.min(mUnitList.size(), mDataList.size());
        for (int i = 0; i < unitCount; i++) {
            AgencyDataBean bean = mDataList.get(i);
            DataUnit unit = mUnitList.get(i);
            unit.labelText.setText(WordUtil.getString(bean.getTextId()));
            // Color.parseColor throws IllegalArgumentException when the colour string is not a
            // colour it recognises.
            unit.valueText.setTextColor(Color.parseColor(bean.getColor()));
            unit.valueText.setText(bean.getValue());
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate( R.layout.component_agency_data, container,false);
        // Clearing first stops units from a previous view from piling up when the view is created
        // again.
        mUnitList.clear();
        mUnitList.add(new DataUnit(mRootView.findViewById(R.id.include1)));
        mUnitList.add(new DataUnit(mRootView.findViewById(R.id.include2)));
        mUnitList.add(new DataUnit(mRootView.findViewById(R.id.include3)));
        mUnitList.add(new DataUnit(mRootView.findViewById(R.id.include4)));
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies any beans that setDataBean stored before the units existed.
        refreshData();
    }

    @SuppressLint("SetTextI18n")
    public void setData(SubordinateDataBean bean) {
        List<String> itemList = new ArrayList<>();
        if(AgencyDataPagerAdapter.Page.Foo1 == mPage){
            itemList.add(CurrencyUtil.getInstance().handleGoldCurrencyString(Double.valueOf(bean.getCommission())) + " " + CurrencyUtil.getInstance().getGoldCoinSign());
            itemList.add(CurrencyUtil.getInstance().handleGoldCurrencyString(Double.valueOf(bean.getTeamRechargeMediumAmount())) + " " + CurrencyUtil.getInstance().getGoldCoinSign());
            itemList.add(StringUtil.currencyString(bean.getTeamWithdrawAmount()) + " " + CurrencyUtil.getInstance().getGoldCoinSign());
            itemList.add("" + StringUtil.currencyString(bean.getNumberOfTeam()));
        } else if(AgencyDataPagerAdapter.Page.Foo2 == mPage){
            itemList.add(StringUtil.currencyString(bean.getLiveConsumptionAmount()));
            itemList.add("" + bean.getNewNumberOfYesterday());
            itemList.add("" + bean.getNewNumberOfMonth());
            itemList.add("" + bean.getActivePlayersOfMonth());
        }else if(AgencyDataPagerAdapter.Page.Foo3 == mPage){
            itemList.add(CurrencyUtil.getInstance().handleGoldCurrencyString(Double.valueOf(bean.getGameBetAmount())) + " " + CurrencyUtil.getInstance().getGoldCoinSign());
            itemList.add(CurrencyUtil.getInstance().handleGoldCurrencyString(Double.valueOf(bean.getGameWinAndLoseAmount())) + " " + CurrencyUtil.getInstance().getGoldCoinSign());
            // The last two units on this page have no value; the empty strings make the loop below
            // hide them.
            itemList.add("");
            itemList.add("");
        }

        int unitCount = Math.min(itemList.size(), mUnitList.size());
        for (int i = 0; i < unitCount; i++) {
            boolean empty = TextUtils.isEmpty(itemList.get(i));
            // INVISIBLE rather than GONE keeps the space, so the other units do not move.
            mUnitList.get(i).rootView.setVisibility(empty ? View.INVISIBLE: View.VISIBLE);
            mUnitList.get(i).valueText.setText(itemList.get(i));
        }
    }

    public void setPage(AgencyDataPagerAdapter.Page mPage) {
        this.mPage = mPage;
    }

    /**
     * Holds one included layout and its label and value text views, found once at construction.
     */
    public static class DataUnit{
        final View rootView;
        final TextView labelText;
        final TextView valueText;
        public DataUnit(View rootView) {
            this.rootView = rootView;
            labelText = this.rootView.findViewById(R.id.label);
            valueText = this.rootView.findViewById(R.id.value);
        }
    }
}
