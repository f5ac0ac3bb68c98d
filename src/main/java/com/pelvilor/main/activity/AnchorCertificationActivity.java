/*
 * Shows the signed-in user's anchor certification record. main() binds five views, then asks the
 * server for the record through CommonHttpUtil. A successful reply's first info element is parsed
 * into an AnchorCertificationBean, which fills the name, the formatted phone number and three
 * images. A non-zero code or an empty info array shows the server message as a toast instead, and
 * a parse error is only logged.
 */
package com.pelvilor.main.activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.AnchorCertificationBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class AnchorCertificationActivity extends AbsActivity {

    /**
     * Looked up once in main() before the request is sent, so the HTTP callback can fill them
     * directly.
     */
    private TextView mName;
    private TextView mPhoneNumber;
    private RoundedImageView mAvatarPic;
    private RoundedImageView mRealPhoto;
    private RoundedImageView mActivityPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_certification;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.anchor_certification));
        mName = findViewById(R.id.name);
        mPhoneNumber = findViewById(R.id.phone_num);
        mAvatarPic = findViewById(R.id.avatar_pic);
        mRealPhoto = findViewById(R.id.real_photo);
        mActivityPic = findViewById(R.id.activity_pic);

        CommonHttpUtil.getAnchorCertification(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Checking the length first keeps info[0] from being read on an empty array; only
                // the first element is used and any later ones are ignored.
                if (code == 0 && info.length != 0) {
                    AnchorCertificationBean bean;
                    try {
                        // info[0] must be JSON object text. It is parsed to a JSONObject and its
                        // fields are mapped onto the bean, and malformed text goes to the catch
                        // below, leaving every view unfilled.
                        bean = JSON.toJavaObject(JSON.parseObject(info[0]),
                                AnchorCertificationBean.class);
                        mName.setText(bean.getRealName());
                        // cell_phone_format gets two arguments, country code first and then the
                        // number.
                        mPhoneNumber.setText(String.format(getString(R.string.cell_phone_format),
                                bean.getCountryCode(), bean.getPhoneNumber()));
                        // Each image URL from the bean is loaded into its matching view with the
                        // activity context.
                        ImgLoader.display(mContext, bean.getAvatarPic(), mAvatarPic);
                        ImgLoader.display(mContext, bean.getRealPhoto(), mRealPhoto);
                        ImgLoader.display(mContext, bean.getActivityPic(), mActivityPic);
                    } catch (JSONException e) {
                        L.e(e.getMessage());
                    }
                } else {
                    ToastUtil.show(msg);
                }
            }
        });



    }

}
