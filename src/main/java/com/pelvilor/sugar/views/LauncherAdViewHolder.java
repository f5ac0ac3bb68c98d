/*
 * Shows the launcher ads. setData passes the AdBean list to the banner, whose AdImageLoader loads
 * each bean's url. A tap on a page opens that bean's link in WebViewActivity when the link is not
 * empty. setCountDown rewrites the skip label with the seconds left, and the skip tap only
 * forwards to ActionListener.onHideClick, so the owner runs the countdown and decides what hiding
 * does.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.bean.AdBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * The launcher's ads over the splash: their pictures turn in a banner, a tap opens an ad's link,
 * and the skip button shows the seconds left and asks to hide them.
 */
public class LauncherAdViewHolder extends AbsViewHolder {

    private Banner mBanner;
    private TextView mBtnSkip;
    private List<AdBean> mList;
    private ActionListener mActionListener;

    public LauncherAdViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_launcher_ad;
    }

    @Override
    public void init() {
        mBanner = findViewById(R.id.banner);
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new AdImageLoader());
        mBanner.setOnBannerListener(position -> {
            // Ignores taps made before setData and positions outside the list.
            if (mList == null || position < 0 || position >= mList.size()) {
                return;
            }
            String link = mList.get(position).getLink();
            if (!TextUtils.isEmpty(link)) {
                WebViewActivity.forward(mContext, link);
            }
        });
        mBtnSkip = findViewById(R.id.btn_skip);
        mBtnSkip.setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.onHideClick();
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setData(List<AdBean> list) {
        // Kept so a tap maps a page position to the same bean the banner shows.
        mList = list;
        mBanner.update(list);
    }

    public void setCountDown(int seconds) {
        // launcher_ad_skip is a format string that takes the seconds, e.g. 3.
        mBtnSkip.setText(String.format(WordUtil.getString(R.string.launcher_ad_skip), seconds));
    }

    static class AdImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner passes each list item as path, so every item must be an AdBean or this
            // cast throws.
            ImgLoader.display(context, ((AdBean) path).getUrl(), imageView);
        }
    }

    public interface ActionListener {
        void onHideClick();
    }
}
