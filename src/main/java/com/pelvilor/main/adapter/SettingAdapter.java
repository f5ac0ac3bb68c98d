/*
 * Lists settings rows in a RecyclerView, choosing one of six row layouts for each SettingBean from
 * its id, isLast flag, content and name. Text rows report taps to one OnItemClickListener, using
 * the position stored in the view tag. Radio rows instead flip a boolean stored through SpUtil
 * under "Setting_" plus the bean id, repaint only the icon with a payload, and then report the
 * tap. A tag is only as current as the last bind. The adapter also holds a FingerAuthenticateUtils
 * that callers reach through authenticate.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.SettingBean;
import com.pelvilor.main.utils.FingerAuthenticateUtils;

import java.util.List;

/**
 * 设置
 */
public class SettingAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and turned into layouts and holder classes in
     * onCreateViewHolder.
     */
    private static final int NORMAL = 0;
    private static final int VERSION = 1;
    private static final int LAST = 2;
    private static final int CHECK = 3;//带单选按钮的item
    private static final int CONTENT = 4;//带内容的item
    private static final int EMPTY = 5;

    private Context mContext;
    private List<SettingBean> mList;
    private LayoutInflater mInflater;
    private String mVersionString;
    private String mCacheString;
    private OnItemClickListener<SettingBean> mOnItemClickListener;
    private View.OnClickListener mOnClickListener;
    private Drawable mRadioCheckDrawable;
    private Drawable mRadioUnCheckDrawable;
    private View.OnClickListener mOnRadioBtnClickListener;
    private FingerAuthenticateUtils mFingerAuthenticateUtils=new FingerAuthenticateUtils();

    public SettingAdapter(Context context, List<SettingBean> list, String versionString, String cacheString) {
        mContext = context;
        mList = list;
        mVersionString = versionString;
        mCacheString = cacheString;
        mInflater = LayoutInflater.from(context);
        // Shared by every TextHolder and TextPairHolder row; the position comes from the tag set
        // in setData, and a view with no tag yet is ignored.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    int position = (int) tag;
                    SettingBean bean = mList.get(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, position);
                    }
                }
            }
        };

        // Both radio icons are loaded once here and reused by every RadioButtonVh bind.
        mRadioCheckDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_btn_radio_1);
        mRadioUnCheckDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_btn_radio_0);

        mOnRadioBtnClickListener = new View.OnClickListener() {//单选按钮点击监听，点击后切换图标
            @Override
            public void onClick(View v) {
                int position=(Integer)v.getTag();
                int id = mList.get(position).getId();
                // Uses the same key that RadioButtonVh.setData reads, so the repaint below shows
                // the new state; for example, a bean with id 21 stored as false is written back as
                // true and its icon switches to the checked drawable.
                Boolean old = SpUtil.getInstance().getBooleanValue("Setting_" + id);
                old = !old;
                SpUtil.getInstance().setBooleanValue("Setting_" + id, old);
                // The non-null payload makes RadioButtonVh.setData skip the name and tag and
                // redraw only the icon; the listener below is called after the stored value has
                // already changed.
                notifyItemChanged(position,"payload");

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mList.get(position), position);
                }
            }
        };
    }

    /**
     * Only replaces the field; the id-18 row shows the new text on its next bind, so a notify or
     * refresh is needed afterwards.
     */
    public void setCacheString(String cacheString) {
        mCacheString = cacheString;
    }

    public void setOnItemClickListener(OnItemClickListener<SettingBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 认证指纹
     * @param context
     * @param callback
     */
    public void authenticate(Context context,FingerprintManager.AuthenticationCallback callback){
       // Delegates to the single FingerAuthenticateUtils held by this adapter, passing the
       // caller's callback through.
       mFingerAuthenticateUtils.authenticate(context,callback);
    }

    @Override
    public int getItemViewType(int position) {
        SettingBean settingBean = mList.get(position);
        int id = settingBean.getId();
        // Id checks come before isLast, so a bean with id 18 that is also marked last still gets
        // VERSION. Content is checked before name, so a bean with content and an empty name
        // becomes CONTENT, and only a bean with neither becomes EMPTY.
        if (id == -1 || id == 21 || id == 26 || id == 27) {
            return CHECK;
        } else if (id == 16 || id == 18) {
            return VERSION;
        } else if (settingBean.isLast()) {
            return LAST;
        } else if (settingBean.getContent() != null && !settingBean.getContent().isEmpty()) {
            return CONTENT;
        }else if (settingBean.getName()==null||settingBean.getName().isEmpty()) {
            return EMPTY;
        }else{
            return NORMAL;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==EMPTY){
            return new VhEmpty(mInflater.inflate(R.layout.item_setting_0,parent,false));
        }
        if (viewType == VERSION) {
            return new TextPairHolder(mInflater.inflate(R.layout.item_setting_1, parent, false));
        } else if (viewType == CHECK) {
            return new RadioButtonVh(mInflater.inflate(R.layout.item_setting_3, parent, false));
        } else if (viewType == LAST) {
            return new TextHolder(mInflater.inflate(R.layout.item_setting_2, parent, false));
        } else if(viewType ==CONTENT){
            return new TextHolder(mInflater.inflate(R.layout.item_setting_4, parent, false));
        }else {
            return new TextHolder(mInflater.inflate(R.layout.item_setting, parent, false));
        }
    }

    /**
     * RecyclerView binds through the payload overload below, which replaces the default that would
     * call this method, so all binding happens there.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // VhEmpty matches none of these branches and is never filled; LAST, CONTENT and NORMAL
        // rows all share TextHolder with different layouts.
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).setData(mList.get(position), position);
        } else if (holder instanceof RadioButtonVh) {
            // Only the first payload is used; a full bind with an empty payload list passes null.
            Object payload = payloads.size() > 0 ? payloads.get(0) : null;
            ((RadioButtonVh) holder).setData(mList.get(position), position,payload);
        }else if(holder instanceof TextPairHolder){
            ((TextPairHolder)holder).setData(mList.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 刷新数据
     */
    public void refresh(List<SettingBean> newList) {
        // Keeps the caller's list itself, and the full notify rebinds every row so the position
        // tags match the new list.
        mList = newList;
        notifyDataSetChanged();
    }

    class VhEmpty extends RecyclerView.ViewHolder{

        public VhEmpty(View itemView) {
            super(itemView);
        }
    }

    /**
     * 名称和内容
     */
    class TextHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mContent;

        public TextHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mContent = itemView.findViewById(R.id.content);
            itemView.setOnClickListener(mOnClickListener);
        }

        /**
         * The tag set here is what mOnClickListener reads; the null check lets layouts without a
         * content view share this holder.
         */
        void setData(SettingBean bean, int position) {
            itemView.setTag(position);
            mName.setText(bean.getName());
            if (mContent != null) {
                mContent.setText(bean.getContent());
            }
        }
    }

    /**
     * 名称和文本
     */
    class TextPairHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mText;

        public TextPairHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mText = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(SettingBean bean, int position) {
            itemView.setTag(position);
            mName.setText(bean.getName());
            // The id-18 row shows the adapter's cache string instead of the bean's content.
            if(bean.getId()==18){
                mText.setText(mCacheString);
            }else{
                mText.setText(bean.getContent());
            }

        }
    }

    class RadioButtonVh extends RecyclerView.ViewHolder {
        TextView mName;
        ImageView mBtnRadio;

        public RadioButtonVh(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mBtnRadio = itemView.findViewById(R.id.btn_radio);
            // In radio rows only the icon takes clicks; the row view itself gets no listener.
            mBtnRadio.setOnClickListener(mOnRadioBtnClickListener);
        }

        void setData(SettingBean bean, int position,Object payload) {
            // A payload bind keeps the name and tag from the previous full bind.
            if(payload==null) {
                mName.setText(bean.getName());
                mBtnRadio.setTag(position);
            }
            Boolean isChecked=SpUtil.getInstance().getBooleanValue("Setting_"+bean.getId());
            mBtnRadio.setImageDrawable(isChecked?mRadioCheckDrawable:mRadioUnCheckDrawable);

        }
    }
}
