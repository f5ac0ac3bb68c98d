/*
 * Shows one row of option tiles, each with a name, a rate and a background chosen from the
 * option's type, checked state and win flag. All item views share one click listener, which finds
 * its option through the position stored as the view's tag in setData. It flips the checked flag,
 * reports the option to the item listener and rebinds that tile. The adapter keeps its own list
 * but holds the same OptionBean objects it was given, so changes made to those beans elsewhere
 * show after a rebind.
 */
package com.pelvilor.game.views.shaiBao.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.OptionBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameOptionAdapter extends RecyclerView.Adapter<GameOptionAdapter.Vh> {


    private final LayoutInflater mInflater;

    private List<OptionBean> mOptionList;



    private View.OnClickListener mViewClickListener;

    private OnItemClickListener<OptionBean>  mOnItemClickListener;

    public GameOptionAdapter(Context context, List<OptionBean> datas) {
        // The list must exist before updateData, which clears it first.
        if (null == mOptionList) {
            mOptionList = new ArrayList<>();
        }
        updateData(datas);
        mViewClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag is the position written in setData; the catch below logs anything
                    // thrown here, for example when a view has been clicked without having been
                    // bound.
                    int position= (int) v.getTag();
                    OptionBean optionBean=mOptionList.get(position);
                    // The flag is flipped before the listener runs, so the listener sees the new
                    // state.
                    optionBean.setChecked(!optionBean.getChecked());
                    if(mOnItemClickListener!=null) {
                        mOnItemClickListener.onItemClick(optionBean,position);
                    }
                    // Rebinding only this position swaps the tile's background for the new checked
                    // state.
                    notifyItemChanged(position);
                }catch (Exception e){
                    L.e(e.toString());
                }
            }
        };
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Copies the entries into the adapter's own list, and a null or empty argument leaves it
     * empty. This method does not notify the view; GameOptionListAdapter calls
     * notifyDataSetChanged after it.
     */
    public void updateData(List<OptionBean> datas) {
        mOptionList.clear();
        if (datas != null && datas.size() > 0) {
            mOptionList.addAll(datas);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<OptionBean> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull Vh holder) {
        super.onViewAttachedToWindow(holder);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_shai_bao_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, final int position) {
        try {
            holder.setData(mOptionList.get(position), position);
        }catch (Exception e){
            L.e(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mOptionList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        private final ImageView  mBg;
        private final ImageView  mWinBg;
        private final TextView   mValue;
        private final TextView   mName;

        public Vh(View v) {
            super(v);
            mName = v.findViewById(R.id.name);
            mValue = v.findViewById(R.id.value);
            mBg    = v.findViewById(R.id.bg);
            mWinBg = v.findViewById(R.id.win_bg);
            // The shared listener is assigned in the adapter constructor, before any holder can be
            // created.
            v.setOnClickListener(mViewClickListener);
        }


        void setData(OptionBean bean, int position) {
            itemView.setTag(position);

            if(bean.getNameResString() !=null&&!bean.getNameResString().isEmpty()){
                mName.setText(WordUtil.getString(bean.getNameResString()));
            }

            mValue.setText(String.valueOf(bean.getRate()));

            OptionViewType optionViewType = OptionViewType.getTypeByValue(bean.getType());
            // INVISIBLE rather than GONE keeps the tile's layout space while the win highlight is
            // hidden.
            mWinBg.setVisibility( bean.getWinShow()?View.VISIBLE:View.INVISIBLE);
            // NONE, which is returned for any type other than 1 or 2, matches no case, so neither
            // image is set for it.
            switch (optionViewType) {
                case BIG:
                    mWinBg.setImageResource(R.drawable.sicbo_table_bid_area_s_focus);
                    // The highlighted background is shown only when the option is checked and
                    // toggling is not disabled.
                    if(bean.getChecked() && !bean.getDisableToggle()){
                        mBg.setImageResource(R.drawable.sicbo_table_bid_area_s_focus2);
                    }else{
                        mBg.setImageResource(R.drawable.sicbo_table_bid_area_s);
                    }
                    break;
                case SMALL:
                    mWinBg.setImageResource(R.drawable.sicbo_table_bid_area_b_focus);
                    if (bean.getChecked() && !bean.getDisableToggle()) {
                        mBg.setImageResource(R.drawable.sicbo_table_bid_area_b_focus2);
                    } else {
                        mBg.setImageResource(R.drawable.sicbo_table_bid_area_b);
                    }
                    break;
            }
        }
    }

    enum OptionViewType {
        NONE(0),
        BIG(1),
        SMALL(2);

        private final int value;

         OptionViewType(int value) {
            this.value = value;
        }

        public int getValue() {return value;}

        /**
         * Linear search over the constants; for example, 2 gives SMALL and 7 gives NONE.
         */
        public static OptionViewType getTypeByValue(int value) {
            for (OptionViewType optionType : values()) {
                if (optionType.getValue() == value)  return optionType;
            }
            return NONE;
        }
    }
}
