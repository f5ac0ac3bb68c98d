/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, signature,
 * birthday, city, relationship and job. main binds the views and seeds mUserBean from
 * CommonAppConfig, then loadData fetches the server copy and showData fills every view from it.
 * Taps arrive in editProfileClick, which routes to one handler per field. A handler either opens
 * an editor activity for a result or shows a picker and sends the new value through
 * MainHttpUtil.updateFields. It then updates a UserBean and the view, and posts UpdateFieldEvent.
 * A new avatar goes through image pick, file upload, then updateAvatar, and finally a fresh
 * loadData.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.dialog.SelectDialogPicker;
import com.pelvilor.common.event.UpdateFieldEvent;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.ActivityResultCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.ImageResultCallback;
import com.pelvilor.common.upload.UploadBean;
import com.pelvilor.common.upload.UploadStrategy;
import com.pelvilor.common.upload.UploadUtil;
import com.pelvilor.common.utils.ActivityResultUtil;
import com.pelvilor.common.utils.AreaDataUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.MediaUtil;
import com.pelvilor.common.utils.PersonalInfoUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人资料
 */

public class EditProfileActivity extends AbsActivity {

    /**
     * Avatar image, filled by ImgLoader in showData.
     */
    private ImageView mAvatar;
    /**
     * VIP frame drawn over the avatar; it is made visible only when the user's VIP level is above
     * zero.
     */
    private ImageView mLevelAvatar;
    /**
     * Avatar review badge; showData hides it for every non-female user.
     */
    private TextView mAvatarStatus;
    private TextView mName;
    private TextView mSign;
    private TextView mSex;
    /**
     * Birthday text; editBirthday rewrites it after a successful server update.
     */
    TextView mBirthday;
    private TextView mJob;

    private TextView mCity;
    private TextView mRelationship;
    /**
     * Shows the saved phone number, or the guest label for guest logins or when no phone is
     * stored.
     */
    private TextView mCallPhone;

    /**
     * Starts as the shared config bean in main and is replaced by the server result in loadData.
     * Click handlers read it, so taps before loadData returns see the cached bean.
     */
    UserBean mUserBean;

    /**
     * Supplies the layout that holds every view id looked up in main.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    /**
     * Views must be bound before loadData runs, because its callback goes straight into showData,
     * which writes into all of them.
     */
    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.edit_profile));
        mAvatar = (ImageView) findViewById(R.id.avatar);
        mLevelAvatar = findViewById(R.id.level_avatar);
        mAvatarStatus = (TextView) findViewById(R.id.avatar_status);
        mName = (TextView) findViewById(R.id.name);
        mSign = (TextView) findViewById(R.id.sign);
        mBirthday = (TextView) findViewById(R.id.birthday);
        mSex = (TextView) findViewById(R.id.sex);

        mCity = findViewById(R.id.city);
        mJob = findViewById(R.id.job);

        mRelationship = findViewById(R.id.relationship);

        mCallPhone=findViewById(R.id.call_phone);
        mUserBean = CommonAppConfig.getInstance().getUserBean();
        loadData();
    }

    /**
     * Asynchronous fetch. It runs at startup and again after a successful avatar update, so the
     * review badge and image reflect the server's state.
     */
    protected void loadData() {
        MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                mUserBean = bean;
                showData(bean);
            }
        });
    }

    /**
     * Returns early when canClick() is false, then dispatches on the clicked view's id; ids not
     * listed here do nothing.
     */
    public void editProfileClick(View v) {
        if (!canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_avatar) {
            // Female users may change the avatar only when anchor review status is 2 and avatar
            // review status is 0, 2 or 3. Status 1, which showData labels as under review, gets a
            // toast instead. Every other gender goes straight to editAvatar.
            if (mUserBean.getSex() == Constants.Gender.FEMALE.getValue()) {
                if (mUserBean.getAnchorReviewStatus() == 2) {
                    if (mUserBean.getAvatarReviewStatus() == 2 || mUserBean.getAvatarReviewStatus()==0 || mUserBean.getAvatarReviewStatus() == 3) {
                        editAvatar();
                    } else {
                        ToastUtil.show(WordUtil.getString(R.string.under_review));
                    }
                } else {
                    ToastUtil.show(WordUtil.getString(R.string.please_pass_anchor_certification_first));
                }
            }else{
                editAvatar();
            }
        } else if (id == R.id.btn_name) {
            forwardName();
        } else if (id == R.id.btn_sign) {
            forwardSign();
        } else if (id == R.id.btn_birthday) {
            editBirthday();
        } else if (id == R.id.btn_sex) {
            // Gender is not editable from this screen; the button only shows a toast telling the
            // user to contact staff.
            ToastUtil.show(WordUtil.getString(R.string.please_contact_staff_for_changing_gender));
        } else if (id == R.id.btn_city) {
            chooseCity();
        } else if (id == R.id.btn_relationship) {
            chooseRelationship();
        } else if (id == R.id.btn_job) {
            chooseJob();
        }
    }

    /**
     * Shared by the camera and album paths. A picked file is wrapped in a one-item upload list and
     * handed to the strategy returned by UploadUtil.startUpload. After a successful upload, the
     * first item's remote file name is sent to updateAvatar. If the upload is not successful,
     * nothing further happens and no message is shown.
     */
    private final ImageResultCallback mImageResultCallback = new ImageResultCallback() {

        @Override
        public void onSuccess(File file) {
            if (file != null) {
                UploadUtil.startUpload(new CommonCallback<UploadStrategy>() {
                    @Override
                    public void callback(UploadStrategy strategy) {
                        ArrayList<UploadBean> list = new ArrayList<>();
                        list.add(new UploadBean(file, 0));
                        strategy.upload(list, true, (list1, success) -> {
                            if (success) {
                                MainHttpUtil.updateAvatar(list1.get(0).getRemoteFileName(), new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String[] info) {
                                        if (code == 0) {
                                            // For female users the shared bean is marked with
                                            // review status 1, so the badge reads under review
                                            // after reload. The local avatar fields are left
                                            // untouched here.
                                            if (mUserBean.getSex() == Constants.Gender.FEMALE.getValue()) {
                                                CommonAppConfig.getInstance().getUserBean().setAvatarReviewStatus(1);
                                                ToastUtil.show(R.string.edit_profile_update_avatar_success_female);
                                            } else {
                                                ToastUtil.show(R.string.edit_profile_update_avatar_success_male);
                                                // For other users, info[0] is parsed for the new
                                                // avatar and avatarThumb, which are copied into the
                                                // shared bean before UpdateFieldEvent is posted.
                                                if(info.length>0){
                                                    UserBean userBean = CommonAppConfig.getInstance().getUserBean();
                                                    if (userBean != null) {
                                                        JSONObject obj = JSON.parseObject(info[0]);
                                                        userBean.setAvatar(obj.getString("avatar"));
                                                        userBean.setAvatarThumb(obj.getString("avatarThumb"));
                                                    }
                                                }
                                                EventBus.getDefault().post(new UpdateFieldEvent());
                                            }
                                            // Both branches reload, so mUserBean and every view
                                            // are replaced by the server's copy.
                                            loadData();
                                        } else {
                                            ToastUtil.show(msg);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }

        // No preparation is needed before the camera opens.
        @Override
        public void beforeCamera() {

        }

        // A failed or cancelled pick leaves the screen unchanged.
        @Override
        public void onFailure() {

        }
    };

    /**
     * The dialog hands back the string resource id of the chosen row. Only R.string.camera opens
     * the camera; the album row, or any other value, opens the album.
     */
    private void editAvatar() {
        DialogUtil.showStringArrayDialog(mContext, new Integer[]{R.string.alumb, R.string.camera}, (label, which) -> {
            if (which == R.string.camera) {
                MediaUtil.getImageByCamera(this, mImageResultCallback);
            } else {
                MediaUtil.getImageByAlumb(this, mImageResultCallback);
            }
        });
    }

    /**
     * Passes the current nickname under the "nickname" extra and reads the edited one back under
     * the same key. This screen sends nothing to the server for the name. It only mirrors the
     * returned value into mUserBean and the view and posts UpdateFieldEvent. A null result intent
     * leaves everything unchanged.
     */
    private void forwardName() {
        if (mUserBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, EditNameActivity.class);
        intent.putExtra("nickname", mUserBean.getUserNiceName());
        ActivityResultUtil.startActivityForResult(this, intent, new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                if (intent != null) {
                    String name = intent.getStringExtra("nickname");
                    mUserBean.setUserNiceName(name);
                    mName.setText(name);
                    EventBus.getDefault().post(new UpdateFieldEvent());
                }
            }
        });
    }

    /**
     * Same round trip as forwardName, using the "sign" extra key in both directions for the
     * signature.
     */
    private void forwardSign() {
        if (mUserBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, EditSignActivity.class);
        intent.putExtra("sign", mUserBean.getSignature());
        ActivityResultUtil.startActivityForResult(this, intent, new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                if (intent != null) {
                    String sign = intent.getStringExtra("sign");
                    mUserBean.setSignature(sign);
                    mSign.setText(sign);
                    EventBus.getDefault().post(new UpdateFieldEvent());
                }
            }
        });
    }

    /**
     * The date string from the picker is embedded directly into the JSON body. On code 0, the
     * local bean, view and event are updated only when info is non-empty. In that case the toast
     * shows the "msg" field of info[0]. Any other code shows the server message.
     */
    private void editBirthday() {
        if (mUserBean == null) {
            return;
        }
        DialogUtil.showDatePickerDialog(mContext, date -> {
            MainHttpUtil.updateFields("{\"birthday\":\"" + date + "\"}", new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        if (info.length > 0) {
                            JSONObject obj = JSON.parseObject(info[0]);
                            ToastUtil.show(obj.getString("msg"));
                            mUserBean.setBirthday(date);
                            mBirthday.setText(date);
                            EventBus.getDefault().post(new UpdateFieldEvent());
                        }
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            });
        });
    }

    /**
     * Sends the current sex value to the editor and maps the returned int through
     * Gender.getTypeByValue. A missing extra defaults to 0. Any value other than MALE or FEMALE
     * shows the confidentiality label.
     */
    private void forwardSex() {
        if (mUserBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, EditSexActivity.class);
        intent.putExtra("sex", mUserBean.getSex());
        ActivityResultUtil.startActivityForResult(this, intent, new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                if (intent != null) {
                    int sex = intent.getIntExtra("sex", 0);
                    Constants.Gender gender = Constants.Gender.getTypeByValue(sex);
                    switch (gender) {
                        case MALE:
                            mSex.setText(R.string.sex_male);
                            break;
                        case FEMALE:
                            mSex.setText(R.string.sex_female);
                            break;
                        default:
                            mSex.setText(R.string.confidentiality);
                    }
                    mUserBean.setSex(sex);
                    EventBus.getDefault().post(new UpdateFieldEvent());
                }
            }
        });
    }

    /**
     * Cancels the pending upload and the requests tagged "updateAvatar" and "updateFields" before
     * the base class tears down.
     */
    @Override
    protected void onDestroy() {
        UploadUtil.cancelUpload();
        MainHttpUtil.cancel("updateAvatar");
        MainHttpUtil.cancel("updateFields");
        super.onDestroy();
    }

    /**
     * The badge depends on avatar review status. 0 shows the unreviewed label, 1 shows under
     * review, 2 shows the certification icon with no text, and 3 shows the failed review label.
     * Any other value leaves the badge as it was.
     */
    private void showData(UserBean bean) {
        boolean isGuestLogin=SpUtil.getInstance().getBooleanValue("guestLogin");
        if (bean.getSex() != Constants.Gender.FEMALE.getValue()) {
            mAvatarStatus.setVisibility(View.GONE);
        } else {
            mAvatarStatus.setVisibility(View.VISIBLE);
            int avatarReviewStatus=bean.getAvatarReviewStatus();
            if(avatarReviewStatus==0){
                mAvatarStatus.setBackgroundResource(R.drawable.frame_s13);
                mAvatarStatus.setTextColor(Color.parseColor("#4F4F4F"));
                mAvatarStatus.setText(WordUtil.getString(R.string.unreviewed));
            }else if(avatarReviewStatus==1){
                mAvatarStatus.setBackgroundResource(R.drawable.frame_s14);
                mAvatarStatus.setTextColor(Color.parseColor("#EC6B0C"));
                mAvatarStatus.setText(WordUtil.getString(R.string.under_review));
            }else if (avatarReviewStatus==2){
                mAvatarStatus.setBackgroundResource(R.drawable.icon_certification);
                mAvatarStatus.setText("");
            }else if(avatarReviewStatus==3){
                mAvatarStatus.setBackgroundResource(R.drawable.frame_s15);
                mAvatarStatus.setTextColor(Color.parseColor("#DC4B7F"));
                mAvatarStatus.setText(WordUtil.getString(R.string.fail_review));
            }
        }
        ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
        // The VIP frame response maps level numbers, as string keys, to image addresses; for
        // example, VIP level 3 reads key "3" from info[0]. The level is read from mUserBean when
        // the response arrives, not from the bean passed to showData.
        LiveHttpUtil.getVipFrame(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if(code==0&&info.length>0){
                    JSONObject obj=JSON.parseObject(info[0]);
                    if(mUserBean.getVip()==null||mUserBean.getVip().getLevel()<=0){
                        mLevelAvatar.setVisibility(View.INVISIBLE);
                    }else{
                        if(mUserBean.getVip().getLevel()>0){
                            mLevelAvatar.setVisibility(View.VISIBLE);
                            ImgLoader.display(mContext,obj.getString(Integer.toString(mUserBean.getVip().getLevel())),mLevelAvatar);
                        }

                    }
                }
            }
        });
        mName.setText(bean.getUserNiceName());
        mSign.setText(bean.getSignature());
        mBirthday.setText(bean.getBirthday());
        setCityText(bean.getCity());

        // Relationship and job are stored as keys and translated through
        // WordUtil.getString(String). Empty values are shown unchanged rather than being looked
        // up.
        mRelationship.setText(TextUtils.isEmpty(bean.getRelationship())?bean.getRelationship():WordUtil.getString(bean.getRelationship()));
        mJob.setText(TextUtils.isEmpty(bean.getJob())?bean.getJob():WordUtil.getString(bean.getJob()));
        Constants.Gender gender = Constants.Gender.getTypeByValue(bean.getSex());

        switch (gender) {
            case MALE:
                mSex.setText(R.string.sex_male);
                break;
            case FEMALE:
                mSex.setText(R.string.sex_female);
                break;
            default:
                mSex.setText(R.string.confidentiality);
        }
        // A guest login always shows the guest label. Otherwise the stored phone is shown, falling
        // back to the guest label when it is empty.
        String phone=SpUtil.getInstance().getStringValue("phone");
        if(TextUtils.isEmpty(phone)){
            phone=WordUtil.getString(R.string.guest);
        }
        String guestTips=isGuestLogin?WordUtil.getString(R.string.guest):phone;
        mCallPhone.setText(guestTips);
    }

    /**
     * Preloads the area column for the first nation, so the picker opens with a matching pair;
     * get(0) requires the nation list to be non-empty.
     */
    private void chooseCity() {
        List<String> nationList = AreaDataUtil.getNationList();
        List<String> areaList = AreaDataUtil.getAreaList(nationList.get(0));
        showChooseCityDialog(nationList, areaList);
    }

    /**
     * Two-column picker. Changing column 0 swaps column 1 for that nation's areas, so the
     * confirmed list ends with the chosen area.
     */
    private void showChooseCityDialog(List<String> nationList, List<String> areaList) {
        SelectDialogPicker dialogFragment = new SelectDialogPicker();
        dialogFragment.setList(nationList, areaList);
        dialogFragment.setActionListener(new SelectDialogPicker.ActionListener() {
            @Override
            public void onConfirmClick(List<String> list, DialogFragment fragment) {
                dialogFragment.dismiss();
                String city = list.get(list.size() - 1);//选择的区
                MainHttpUtil.updateFields("{\"city\":\"" + city + "\"}", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            JSONObject obj = JSON.parseObject(info[0]);
                            CommonAppConfig appConfig = CommonAppConfig.getInstance();
                            UserBean userBean = appConfig.getUserBean();
                            // The city is written into the shared config bean, not mUserBean, and
                            // the text is refreshed only when that bean exists. The event and
                            // toast are sent either way.
                            if (userBean != null) {
                                userBean.setCity(city);
                                setCityText(city);
                            }
                            EventBus.getDefault().post(new UpdateFieldEvent());
                            ToastUtil.show(obj.getString("msg"));
                        }
                    }
                });

            }

            @Override
            public void onValueChange(int index, String value) {
                if (index == 0) {
                    dialogFragment.updateList(1, AreaDataUtil.getAreaList(value));
                }
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "SelectDialogPicker");
    }

    /**
     * Single-column picker, so the last element of the confirmed list is the one chosen value. It
     * is stored as the raw key and displayed translated.
     */
    private void chooseRelationship() {
        List<String> list = PersonalInfoUtil.getRelationshipList();
        SelectDialogPicker dialogFragment = new SelectDialogPicker();
        dialogFragment.setList(list);
        dialogFragment.setActionListener(new SelectDialogPicker.ActionListener() {
            @Override
            public void onConfirmClick(List<String> list, DialogFragment fragment) {
                dialogFragment.dismiss();
                String hold = list.get(list.size() - 1);
                MainHttpUtil.updateFields("{\"relationship\":\"" + hold + "\"}", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            // As with city, the update goes to the shared config bean rather than
                            // mUserBean, and the view changes only when that bean is present.
                            JSONObject obj = JSON.parseObject(info[0]);
                            CommonAppConfig appConfig = CommonAppConfig.getInstance();
                            UserBean userBean = appConfig.getUserBean();
                            if (userBean != null) {
                                userBean.setRelationship(hold);
                                mRelationship.setText(WordUtil.getString(hold));//交友(信息库国际化)
                            }
                            EventBus.getDefault().post(new UpdateFieldEvent());
                            ToastUtil.show(obj.getString("msg"));
                        }
                    }
                });

            }

            @Override
            public void onValueChange(int index, String value) {
                if (index == 0) {
                    dialogFragment.updateList(1, AreaDataUtil.getAreaList(value));
                }
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "SelectDialogPicker");
    }

    /**
     * Same flow as chooseRelationship, applied to the job list and the "job" field.
     */
    private void chooseJob() {
        List<String> list = PersonalInfoUtil.getJobList();

        SelectDialogPicker dialogFragment = new SelectDialogPicker();
        dialogFragment.setList(list);
        dialogFragment.setActionListener(new SelectDialogPicker.ActionListener() {
            @Override
            public void onConfirmClick(List<String> list, DialogFragment fragment) {
                dialogFragment.dismiss();
                String hold = list.get(list.size() - 1);
                MainHttpUtil.updateFields("{\"job\":\"" + hold + "\"}", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            // On code 0 the server's "msg" from info[0] is toasted after the
                            // shared bean and label are updated.
                            JSONObject obj = JSON.parseObject(info[0]);
                            CommonAppConfig appConfig = CommonAppConfig.getInstance();
                            UserBean userBean = appConfig.getUserBean();
                            if (userBean != null) {
                                userBean.setJob(hold);
                                mJob.setText(WordUtil.getString(hold));//职业(信息库国际化)
                            }
                            EventBus.getDefault().post(new UpdateFieldEvent());
                            ToastUtil.show(obj.getString("msg"));
                        }
                    }
                });

            }

            @Override
            public void onValueChange(int index, String value) {
                if (index == 0) {
                    dialogFragment.updateList(1, AreaDataUtil.getAreaList(value));
                }
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "SelectDialogPicker");
    }


    /**
     * Formats the city label. An empty city gives the confidentiality label. Otherwise the area's
     * nation is found with AreaDataUtil.getNationByArea, and both names are translated and passed
     * to StringUtil.contact with a "-" separator, so nation N and area A give "N-A". When the
     * nation translates to empty, only the translated city name is shown.
     */
    private void setCityText(String city) {
        String cityText = WordUtil.getString(R.string.confidentiality);
        if (!TextUtils.isEmpty(city)) {
            String cityName=WordUtil.getString(city);//城市名称国际化
            String FormatCityName;
            String nation = WordUtil.getString(AreaDataUtil.getNationByArea(city));//国家(信息库国际化)
            if (!TextUtils.isEmpty(nation)) {
                FormatCityName = StringUtil.contact(nation, "-", cityName);
            }else{
                FormatCityName=cityName;
            }
            cityText=FormatCityName;
        }
        mCity.setText(cityText);
    }

}
