/*
 * Binds task rows in a RecyclerView, where each row shows the task title with a pink
 * "(progress/target)" suffix, a reward summary parsed from JSON strings, an icon and a status
 * button. All binding runs through the payload overload of onBindViewHolder. A full bind (no
 * payload) sets the texts, the icon and the button's position tag. A bind with a payload refreshes
 * only the status button. The button's click reads that tag back to find the bean in mList and
 * passes it to the item click listener.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.FissionTaskBean;

import java.util.ArrayList;
import java.util.List;

public class FissionEventTaskAdapter extends RefreshAdapter<FissionTaskBean> {

    public FissionEventTaskAdapter(Context context, List<FissionTaskBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FissionTaskViewHolder(mInflater.inflate(R.layout.item_daily_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is used. An empty payload list means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        FissionTaskBean bean = mList.get(position);
        FissionTaskViewHolder viewHolder = (FissionTaskViewHolder) holder;

        viewHolder.setData(bean, position, payload);
    }

    class FissionTaskViewHolder extends RecyclerView.ViewHolder{
        TextView mTitle;
        TextView mRewardDesc;
        TextView mStatus;
        ImageView mIcon;
        public FissionTaskViewHolder(View view) {
            super(view);
            // These view ids and the colour below come from the live module's R, not this
            // module's.
            mTitle = view.findViewById(com.pelvilor.live.R.id.title);
            mRewardDesc = view.findViewById(com.pelvilor.live.R.id.tip);
            mStatus = view.findViewById(com.pelvilor.live.R.id.btn_status);
            mIcon = view.findViewById(com.pelvilor.live.R.id.imageViewIcon);

            // The position comes from the tag set in setData, so a click can only work after a
            // full bind. The listener is called without a null check, so setOnItemClickListener
            // must be called before any click can happen.
            mStatus.setOnClickListener(v -> {
                int position = (int) v.getTag();
                FissionTaskBean bean = mList.get(position);

                mOnItemClickListener.onItemClick(bean, position);
            });
        }

        /**
         * Builds the title text: the plain title, a space, then the progress part coloured pink.
         * For example, progress 3 and target 10 give "title (3/10)", where only "(3/10)" is pink.
         */
        CharSequence getDesc(FissionTaskBean bean){
            String title = bean.getTaskTitle();
            SpannableString titleSS = new SpannableString(title);

            String processVal = String.format("(%s/%s)", bean.getProcessVal(), bean.getTargetVal());
            Spannable processValSS = new SpannableString(processVal);
            // The span covers the whole progress string, from index 0 to its length.
            processValSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.pelvilor.live.R.color.pink1)), 0,processVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(titleSS);
            ssb.append(" ");
            ssb.append(processValSS);

            return ssb;

        }

        /**
         * A non-null payload skips the texts, the icon and the tag, so a partial update changes
         * only the status button. The tag must be refreshed on each full bind because holders are
         * reused for other positions.
         */
        void setData(FissionTaskBean bean, int position, Object payload){
            if (payload == null){
                mTitle.setText(getDesc(bean));
                mRewardDesc.setText(getRewardDesc(bean));

                ImgLoader.displayAvatar(mContext, bean.getIcon(), mIcon);

                mStatus.setTag(position);
            }

            // State 1 gives daily_task_1 with red text on the catchable background. State 2 gives
            // daily_task_2 with white text on the got background. Any other value, such as 0,
            // gives daily_task_0 on the unreached background.
            switch (bean.getState()){
                case 1:
                    mStatus.setText(WordUtil.getString(R.string.daily_task_1));
                    mStatus.setTextColor(Color.RED);
                    mStatus.setBackgroundResource(R.drawable.bg_btn_status_catchable);
                    break;
                case 2:
                    mStatus.setText(WordUtil.getString(R.string.daily_task_2));
                    mStatus.setTextColor(Color.WHITE);
                    mStatus.setBackgroundResource(R.drawable.bg_btn_status_got);
                    break;
                default:
                    mStatus.setText(WordUtil.getString(R.string.daily_task_0));
                    mStatus.setBackgroundResource(R.drawable.bg_btn_status_unreached);
                    mStatus.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Each reward entry is a JSON string with num, name and type fields. Entries whose num is 0 or
     * less are skipped. Gold coin entries use the gold_coin string and a num converted by
     * handleGold. Diamond entries use the configured coin name. Any other type keeps the JSON
     * name. An exception while handling an entry is logged, and only that entry is dropped.
     */
    static String getRewardDesc(FissionTaskBean bean){
        List<String> strings = new ArrayList<>();
        for (String item : bean.getRewards()){
            try {
                JSONObject json = JSON.parseObject(item);
                double num = json.getDouble("num");
                if (num > 0){
                    String rewardName = json.getString("name");
                    Constants.RewardType type = Constants.RewardType.getTypeByValue(json.getInteger("type"));
                    switch (type){
                        case GOLD_COIN:
                            rewardName = WordUtil.getString(R.string.gold_coin);
                            num = CurrencyUtil.getInstance().handleGold(num);
                            break;
                        case DIAMOND:
                            rewardName = WordUtil.getString(CommonAppConfig.getInstance().getCoinName());
                            break;
                    }

                    // For example, a name "X" with num 5 gives "X x " followed by
                    // StringUtil.currencyString(5).
                    strings.add(String.format("%s x %s", rewardName, StringUtil.currencyString(num)));
                }
            }catch (Exception e){
                L.e(e.getMessage());
            }
        }

        // Entries are joined with a full-width semicolon. If no entry qualifies, the result is an
        // empty string.
        return String.join("；", strings);
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener<FissionTaskBean> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
