/*
 * Feeds a RecyclerView of shortcut tiles, one per AppLinkBean in the list the caller passes in,
 * which is kept by reference and not copied. Binding shows each tile's image and name and stores
 * its position as the view tag. The shared click listener reads the tag back and routes by link
 * type to a web page, a third-party game or an in-app link.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.RegexUtil;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.custom.AppLink;

import java.util.List;

public class MainHomeRecommendClassAdapter extends RecyclerView.Adapter<MainHomeRecommendClassAdapter.Vh> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    //外层拿到的数据
    private final List<AppLinkBean> mList;
    private final View.OnClickListener mOnClickListener;

    public MainHomeRecommendClassAdapter(Context context, List<AppLinkBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view that was never bound has no tag, so the null check skips such clicks
                // instead of failing on the unboxing cast.
                Object o = v.getTag();
                //点击获取当前postion
                if (o != null) {
                    int position = (int) o;
                    //获取数据集合的第几个
                    AppLinkBean appLinkBean = mList.get(position);
                    //通过获取具体元素的获取类别，跳到不同页面
                    AppLinkBean.LinkType linkType = AppLinkBean.LinkType.getTypeByValue(appLinkBean.getLinkType());
                    // Each link type reads different bean fields: WEB_VIEW uses the link URL,
                    // THIRD_PARTY_GAMES the agent name and game id, INTERNAL_LINK the link id; any
                    // other type does nothing.
                    switch (linkType) {
                        case WEB_VIEW:
                            WebViewActivity.forward(mContext, appLinkBean.getLink(), false);
                            break;
                        case THIRD_PARTY_GAMES:
                            ThirdPartyGameUtil.openGame(mContext, appLinkBean.getThirdAgentName(), appLinkBean.getThirdGameId());
                            break;
                        case INTERNAL_LINK:
                            AppLink.getInstance().go(appLinkBean.getLinkId(), mContext);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }
    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_home_recommend_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list size directly, so the caller must notify the adapter after
        // changing that list.
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;

        public Vh(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mName = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);//设置每个item 的点击事件
        }

        void setData(AppLinkBean linkBean, int position) {
            itemView.setTag(position);
            // A null or empty image value leaves the image as it was; a URL is loaded remotely,
            // and anything else is looked up as a drawable name in this app's package, e.g. a
            // value of icon_game resolves to the id of R.drawable.icon_game.
            if (linkBean.getImageUrl() != null && !linkBean.getImageUrl().isEmpty()) {
                if (RegexUtil.isURL(linkBean.getImageUrl())){
                    ImgLoader.display(mContext, linkBean.getImageUrl(), mImg);
                }else{
                    int imgId = mContext.getResources().getIdentifier(linkBean.getImageUrl(), "drawable", mContext.getPackageName());
                    mImg.setImageResource(imgId);
                }
            }
            mName.setText(linkBean.getName());
        }
    }
}
