/*
 * Lists countries by name on top of RefreshAdapter, which supplies the inflater, the item list and
 * the item click listener. Each bound row stores its bean as the view tag, and a single shared
 * click listener reads that tag back to report the chosen country.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ChooseCountryBean;

import java.util.List;

public class ChooseCountryAdapter extends RefreshAdapter<ChooseCountryBean> {

    public ChooseCountryAdapter(Context context) {
        super(context);
    }

    public ChooseCountryAdapter(Context context, List<ChooseCountryBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_choose_country, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position));
    }


    class Vh extends RecyclerView.ViewHolder {

        TextView mName;

        public Vh(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            // One listener object serves all rows and tells them apart only by the tag set in
            // setData.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(ChooseCountryBean bean) {
            itemView.setTag(bean);
            mName.setText(bean.getName());
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The bean comes from the tag, so the position argument is always 0 and does not
                // identify the row.
                mOnItemClickListener.onItemClick((ChooseCountryBean) v.getTag(), 0);
            }
        }
    };

}
