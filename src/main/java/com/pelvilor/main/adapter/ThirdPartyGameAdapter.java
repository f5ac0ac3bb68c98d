/*
 * Feeds a RecyclerView with game entries, each drawn by one of three holders chosen from the
 * bean's own view type. The three holders are square icon tiles with a name, square full-image
 * tiles, and banners with a name. setList replaces the contents and triggers a full redraw, and
 * onCreateViewHolder and onBindViewHolder both map the stored int back through
 * ThirdPartyGameBean.ViewType, so each holder gets beans of its kind. Every holder writes its
 * adapter position into its item view's tag, and one shared click listener reads that tag back to
 * find the bean and pass it on to the item-click listener. Banner image loads report back through
 * the optional refresh callback.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.ScreenDimenUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ThirdPartyGameBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the rows; setList refills it, and the click listener indexes it by
     * the tagged position.
     */
    private final  List<ThirdPartyGameBean> mList;
    private final LayoutInflater mInflater;
    protected Context mContext;
    private OnItemClickListener<ThirdPartyGameBean> mOnItemClickListener;
    private final View.OnClickListener mOnClickListener;
    /**
     * Usable row width in pixels, fixed at construction; icon and full-image tiles are a third of
     * it.
     */
    private final int mListWidth;
    /**
     * Optional hook that BannerViewHolder runs each time a banner image loads into the row it is
     * still bound to.
     */
    private Callback mRefresh;

    public ThirdPartyGameAdapter(Context context, boolean isPortrait) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        // Shared by every holder, with the tag set by setData at bind time. A view with no tag is
        // ignored, and clicks do nothing until setOnItemClickListener has been called.
        mOnClickListener = v -> {
            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                ThirdPartyGameBean bean = mList.get(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean, position);
                }
            }
        };
        // Screen width minus 26dp in portrait or 86dp otherwise. For example, a 1080 px wide
        // screen at density 3 in portrait gives 1080 - 78 = 1002, so tiles are 1002 / 3 = 334 px
        // wide.
        mListWidth = (int) (ScreenDimenUtil.getInstance().getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isPortrait?26:86, mContext.getResources().getDisplayMetrics()));

    }

    public void setRefreshCallBack(Callback mRefresh) {
        this.mRefresh = mRefresh;
    }

    /**
     * Copies the given rows instead of keeping the caller's list; null or empty input leaves the
     * adapter empty.
     */
    public void setList(List<ThirdPartyGameBean> list) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<ThirdPartyGameBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions outside mList fall back to the superclass default type of 0.
        if (mList != null && position < mList.size()) {
            ThirdPartyGameBean bean = mList.get(position);
            return bean.getViewType();
        }
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Turns the int from getItemViewType back into the enum; any type other than FULL_ICON or
        // BANNER gets the plain icon layout.
        ThirdPartyGameBean.ViewType type = ThirdPartyGameBean.ViewType.getTypeByValue(viewType);
        switch (type) {
            case FULL_ICON:
                 return new FullGameHolder(mInflater.inflate(R.layout.item_third_party_full_game, parent,false));
            case BANNER:
               return new BannerViewHolder(mInflater.inflate(R.layout.item_third_party_class, parent,false));
            case ICON:
            default:
                return new GameViewHolder(mInflater.inflate(R.layout.item_third_party_game, parent,false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is re-derived from getItemViewType(position), the same source
        // onCreateViewHolder used, so each cast matches the holder that was built for it.
        ThirdPartyGameBean.ViewType type = ThirdPartyGameBean.ViewType.getTypeByValue(getItemViewType(position));
        switch (type) {
            case FULL_ICON:
                 ((FullGameHolder)holder).setData(mList.get(position), position);
                break;
            case BANNER:
                ((BannerViewHolder)holder).setData(mList.get(position), position);
                break;
            case ICON:
                ((GameViewHolder) holder).setData(mList.get(position), position);
                break;

        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class GameViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;

        public GameViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The tile takes a third of mListWidth, and the image is made as tall as the tile is
            // wide, giving a square picture above the name.
            layoutParams.width = mListWidth/3;
            mImg.getLayoutParams().height = layoutParams.width;
        }

        void setData(ThirdPartyGameBean bean, int position) {
            // This tag is what mOnClickListener turns back into a position.
            itemView.setTag(position);

            boolean canLoadThumb = bean.getThumb() != null && !bean.getThumb().isEmpty();
            if (canLoadThumb) {
                ImgLoader.display(mContext, bean.getThumb(), mImg);
            } else {
                // Clears a picture left over from the holder's previous row when this bean has no
                // thumbnail.
                mImg.setImageDrawable(null);
            }
            if (mName != null) {
                mName.setText(bean.getGameName());
            }
        }
    }

    class FullGameHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public FullGameHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(mOnClickListener);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Both sides are set to a third of mListWidth, so the whole tile is square.
            layoutParams.width = mListWidth/3;
            layoutParams.height = mListWidth/3;
        }

        void setData(ThirdPartyGameBean bean, int position) {
            itemView.setTag(position);

            boolean canLoadThumb = bean.getThumb() != null && !bean.getThumb().isEmpty();
            if (canLoadThumb) {
                ImgLoader.display(mContext, bean.getThumb(), mImg);
            } else {
                mImg.setImageDrawable(null);
            }

        }
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        /**
         * Thumbnail URL this holder is currently bound to, or null when the row has none; the
         * async callbacks compare against it.
         */
        String mBoundThumb;
        TextView mName;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(ThirdPartyGameBean bean, int position) {
            itemView.setTag(position);

            // The img view in item_third_party_class must be a RoundedImageView, otherwise this
            // cast throws.
            RoundedImageView roundedImageView = (RoundedImageView) mImg;
            boolean canLoadThumb = bean.getThumb() != null && !bean.getThumb().isEmpty();
            final String thumb = bean.getThumb();
            mBoundThumb = canLoadThumb ? thumb : null;
            if (canLoadThumb) {
                ImgLoader.displayDrawable(mContext, bean.getThumb(),  new ImgLoader.DrawableCallback() {
                    @Override
                    public void onLoadSuccess(Drawable drawable) {
                        // A recycled holder may already show another row when the load finishes,
                        // so the result is dropped unless the captured URL still matches
                        // mBoundThumb.
                        if (!thumb.equals(mBoundThumb)) {
                            return;
                        }
                        mImg.setImageDrawable(drawable);
                        if (mRefresh != null)
                         mRefresh.callback();
                    }

                    @Override
                    public void onLoadFailed() {
                        if (!thumb.equals(mBoundThumb)) {
                            return;
                        }
                        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // On failure the banner shows the bg_live_chat_item drawable, stretched to
                        // fit.
                        roundedImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_live_chat_item));

                    }
                });
            } else {
                mImg.setImageDrawable(null);
            }
            // FIT_XY is set at bind time so the image is stretched before any async result
            // arrives; rows without a thumbnail get the placeholder at once.
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (!canLoadThumb) {
                roundedImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_live_chat_item));
            }
            // The first banner gets only a 5dp bottom margin; every later banner gets 5dp above
            // and below.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (position == 0) {
                layoutParams.setMargins(0, 0, 0, DpUtil.dp2px(5));
            } else {
                layoutParams.setMargins(0, DpUtil.dp2px(5), 0, DpUtil.dp2px(5));
            }
            if (mName != null) {
                mName.setText(bean.getGameName());
            }
        }
    }

}
