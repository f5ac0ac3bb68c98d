/*
 * Adapts a list of UserItemBean rows directly on RecyclerView.Adapter, holding its own context,
 * inflater, list and item listener. One click listener is built in the constructor and handed to
 * each holder. Binding writes the position into the row's tag, and onItemClick passes the bean at
 * that position to the item listener if one is set. setList swaps the list and redraws, while
 * getUserItemBeanById and getPositionById look up a row by id.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.bean.UserItemBean;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

import java.util.List;
import java.util.Optional;

/**
 * The rows of the Mine tab's menu. A row's name is a string key, its thumb a mipmap name; the
 * anchor certification row shows its review status and the account security row whether the
 * mobile is verified.
 */
public class MainMeAdapter extends RecyclerView.Adapter<MainMeAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private List<UserItemBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps are dropped until then.
     */
    private OnItemClickListener<UserItemBean> mOnItemClickListener;
    private final View.OnClickListener mOnClickListener;

    public MainMeAdapter(Context context, List<UserItemBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new MainMeAdapterItemClickListener(this);
    }

    static void onItemClick(MainMeAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag != null && adapter.mOnItemClickListener != null) {
            int position = (int) tag;
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    static boolean hasId(int id, UserItemBean bean) {
        return bean.getId() == id;
    }

    public void setOnItemClickListener(OnItemClickListener<UserItemBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<UserItemBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public Optional<UserItemBean> getUserItemBeanById(int id) {
        // Returns the first bean, in list order, that the id predicate accepts, or an empty
        // Optional if none does.
        return mList.stream().filter(new MainMeAdapterGetUserItemBeanByIdPredicate(id)).findFirst();
    }

    /**
     * The position of the row with this id, or -1.
     */
    public int getPositionById(int id) {
        // Linear scan where the first match wins, e.g. ids 5, 31, 31 give position 1 for id 31.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_me, parent, false), mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mContext, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly, so the constructor and setList need a non-null list.
        return mList.size();
    }

    static class Vh extends RecyclerView.ViewHolder {

        /** MainMeViewHolder.Page.AnchorCertification and AccountSecurity. */
        private static final int ANCHOR_CERTIFICATION = 33;
        private static final int ACCOUNT_SECURITY = 31;

        private final ImageView mThumb;
        private final TextView mName;
        private final TextView mStatus;
        private final View mNewTip;

        /**
         * The listener is passed in because this holder is static and cannot reach the adapter's
         * fields.
         */
        Vh(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            mThumb = itemView.findViewById(R.id.thumb);
            mName = itemView.findViewById(R.id.name);
            mStatus = itemView.findViewById(R.id.status);
            mNewTip = itemView.findViewById(R.id.new_tip);
            itemView.setOnClickListener(onClickListener);
        }

        static void setViewVisibility(int visibility, View view) {
            view.setVisibility(visibility);
        }

        void setData(Context context, UserItemBean bean, int position) {
            itemView.setTag(position);
            mName.setText(WordUtil.getString(bean.getName()));
            // An empty thumb gives resource 0, which clears the image. Otherwise the name is
            // looked up as a mipmap in the app's package, and an unknown name also gives 0.
            int thumb = TextUtils.isEmpty(bean.getThumb()) ? 0
                    : context.getResources().getIdentifier(bean.getThumb(), "mipmap", context.getPackageName());
            mThumb.setImageResource(thumb);
            // Rows other than the two special ids get an empty status, so a recycled holder never
            // keeps an old status.
            mStatus.setText(statusText(bean));
            setNew(bean.isNew());
        }

        @SuppressWarnings("unchecked")
        void setNew(boolean isNew) {
            // When the layout has no new_tip view, mNewTip is null and nothing happens. Otherwise
            // the consumer gets VISIBLE for a new row and GONE for any other.
            Optional.ofNullable(mNewTip).ifPresent(new MainMeViewHolderSetNewConsumer(isNew ? View.VISIBLE : View.GONE));
        }

        private static String statusText(UserItemBean bean) {
            if (bean.getId() == ANCHOR_CERTIFICATION) {
                // Statuses 1, 2 and 3 map to under review, certified and failed; any other value,
                // such as 0, reads as unreviewed.
                switch (bean.getStatus()) {
                    case 1:
                        return WordUtil.getString(R.string.under_review);
                    case 2:
                        return WordUtil.getString(R.string.certified);
                    case 3:
                        return WordUtil.getString(R.string.fail_review);
                    default:
                        return WordUtil.getString(R.string.unreviewed);
                }
            }
            if (bean.getId() == ACCOUNT_SECURITY) {
                // Only status 1 counts as verified.
                return WordUtil.getString(bean.getStatus() == 1 ? R.string.mobile_verified : R.string.mobile_not_verified);
            }
            return "";
        }
    }
}
