/*
 * Renders agency buttons, each with an icon and a text, and merges their taps into one stream of
 * the tapped beans. Each holder exposes its own click observable, which the adapter subscribes to
 * when it creates the holder and relays into a shared PublishSubject. Binding goes through the
 * holder's setData, which records the bean and calls back into the adapter's onSetData. This keeps
 * the view-filling logic in the adapter rather than in the holder.
 */
package com.pelvilor.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.AgencyButtonBean;
import com.pelvilor.main.interfaces.IAdapterDataListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class AgencyButtonsAdapter extends RefreshAdapter<AgencyButtonBean> implements IAdapterDataListener<AgencyButtonsAdapter.Vh, AgencyButtonBean> {
    /**
     * Collects clicks from every holder; as a PublishSubject it delivers only clicks that happen
     * after a subscriber attaches.
     */
    private PublishSubject<AgencyButtonBean> clickStream = PublishSubject.create();

    /**
     * hide() hands out a plain Observable, so callers can subscribe but cannot push items into the
     * subject.
     */
    public Observable<AgencyButtonBean> clickAsObservable() {
        return clickStream.hide();
    }

    public AgencyButtonsAdapter(Context context, List<AgencyButtonBean> list) {
        super(context, list);
    }

    @SuppressLint("CheckResult")
    @Override
    public @NonNull Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.component_button_agency, parent, false);
        Vh vh = new Vh(itemView, this);
        // Subscribes once per holder, at creation time; errors are printed and logged rather than
        // passed on to clickStream.
        vh.clickAsObservable().subscribe(model -> {
            clickStream.onNext(model);
        }, e->{
            e.printStackTrace();
            Logger.e(e,e.getMessage());
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    @Override
    public void onSetData(Vh vh, AgencyButtonBean data) {
        if (data.getIconId() != null && !data.getIconId().isEmpty()) {
            // An icon id containing "://" is loaded as an image URL. Any other value is looked up
            // by name as a drawable in the app package, and a name with no matching drawable makes
            // getIdentifier return 0.
            if (data.getIconId().contains("://")) {
                ImgLoader.display(mContext, data.getIconId(), vh.icon);
            } else {
                int icon = mContext.getResources().getIdentifier(data.getIconId(), "drawable", mContext.getPackageName());
                vh.icon.setImageResource(icon);
            }
        }

        vh.textView.setText(WordUtil.getString(data.getTextId()));
    }

    static class Vh extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView icon;

        private AgencyButtonBean mData;

        private final IAdapterDataListener<Vh, AgencyButtonBean> mListener;

        /**
         * Maps each click to mData as it is when the click happens, so a recycled holder reports
         * the bean it was bound to last.
         */
        Observable<AgencyButtonBean> clickAsObservable() {
            return RxView.clicks(itemView).map(x -> mData);
        }

        public Vh(@NonNull View itemView, IAdapterDataListener<Vh, AgencyButtonBean> listener) {
            super(itemView);
            mListener = listener;
            textView = itemView.findViewById(R.id.text);
            icon = itemView.findViewById(R.id.background);
        }

        void setData(AgencyButtonBean data) {
            this.mData = data;
            if (mListener != null) {
                mListener.onSetData(this, data);
            }
        }
    }
}
