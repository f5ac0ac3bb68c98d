/*
 * Collects an anchor certification request: a typed real name plus three images (an avatar from
 * album or camera, a camera-only photo, and an activity picture from ChooseImageActivity). Each
 * image source stores a local path and calls setImage, which, like every edit of the name, runs
 * checkSubmittable to recompute mCanSubmit and restyle the submit button. Submitting uploads the
 * three files in a fixed order through the UploadStrategy given by UploadUtil, then sends their
 * remote names with the name to the server. On success this screen closes and
 * AnchorCertificationStateActivity opens in its under-review state. A loading dialog stays up from
 * upload start until the server replies or the upload fails.
 */
package com.pelvilor.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.activity.ChooseImageActivity;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.ImageResultCallback;
import com.pelvilor.common.interfaces.PermissionCallback;
import com.pelvilor.common.upload.UploadBean;
import com.pelvilor.common.upload.UploadStrategy;
import com.pelvilor.common.upload.UploadUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.MediaUtil;
import com.pelvilor.common.utils.PermissionUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnchorCertificationEditActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Matches the ChooseImageActivity result back in onActivityResult.
     */
    private static final int REQUEST_CODE_IMG = 10001;
    /**
     * Kept so the anonymous callback and lambda in chooseAvatarPic can hand the activity to
     * MediaUtil.
     */
    private AnchorCertificationEditActivity mActivity;
    private EditText mEditName;
    private TextView mSubmitBtn;
    private RoundedImageView mAvatarPic;
    private RoundedImageView mRealPhoto;
    private RoundedImageView mActivityPic;
    /**
     * Local file paths of the chosen images. Each is null until its picker succeeds, and all three
     * must be non-null and non-empty before submitting is allowed.
     */
    private String mAvatarPicPath;
    private String mRealPhotoPath;
    private String mActivityPicPath;
    private Dialog mLoading;
    /**
     * Recomputed by checkSubmittable; while false, onClick ignores the submit button.
     */
    private boolean mCanSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_certification_edit;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.anchor_certification));
        mActivity = this;
        // Starts false so submit does nothing until a name and all three images exist.
        mCanSubmit = false;

        // 填充電話和區碼
        TextView phoneNum = findViewById(R.id.phone_num);
        // Read from SpUtil under the keys "phone" and "country_code" for display only; submit does
        // not send them.
        String phone = SpUtil.getInstance().getStringValue("phone");
        String cc = SpUtil.getInstance().getStringValue("country_code");
        phoneNum.setText(String.format(getString(R.string.cell_phone_format), cc, phone));

        mAvatarPic = findViewById(R.id.avatar_pic);
        mAvatarPic.setOnClickListener(this);
        mRealPhoto = findViewById(R.id.real_photo);
        mRealPhoto.setOnClickListener(this);
        mActivityPic = findViewById(R.id.activity_pic);
        mActivityPic.setOnClickListener(this);

        findViewById(R.id.btn_example).setOnClickListener(this);
        mSubmitBtn = findViewById(R.id.btn_submit);
        mSubmitBtn.setOnClickListener(this);

        mEditName = findViewById(R.id.edit_name);
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so clearing the name turns submitting off again.
                checkSubmittable();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // The first child of android.R.id.content is this layout's root view, and it is passed to
        // hideSoftKeyboard only when it exists.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
            UITool.hideSoftKeyboard(mContext, rootView);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.avatar_pic) {
            chooseAvatarPic();
        } else if (id == R.id.real_photo) {
            takeRealPhoto();
        } else if (id == R.id.activity_pic) {
            chooseActivityPic();
        } else if (id == R.id.btn_example) {
            showExample();
        } else if (id == R.id.btn_submit) {
            // The button stays clickable at all times; only mCanSubmit decides whether a click
            // starts the upload.
            if (mCanSubmit) {
                upload();
            }
        }
    }

    /**
     * Asks for album or camera in a dialog. Both routes share one callback, so either source
     * stores the path and refreshes the preview the same way.
     */
    private void chooseAvatarPic() {
        ImageResultCallback callback = new ImageResultCallback() {
            @Override
            public void beforeCamera() { }

            @Override
            public void onSuccess(File file) {
                mAvatarPicPath = file.getAbsolutePath();
                setImage(mAvatarPic, mAvatarPicPath);
            }

            @Override
            public void onFailure() {
                ToastUtil.show(WordUtil.getString(R.string.img_alumb_cancel));
            }
        };


        // The string resource ids serve as both labels and tags, and the lambda compares the tag
        // to pick the source.
        Integer[] imgs = new Integer[]{
                R.string.alumb,
                R.string.camera
        };
        DialogUtil.showStringArrayDialog(mContext, imgs, (text, tag) -> {
            if (tag == R.string.camera) {
                MediaUtil.getImageByCamera(mActivity, callback);
            } else if (tag == R.string.alumb) {
                MediaUtil.getImageByAlumb(mActivity, callback);
            }
        });
    }

    /**
     * The picker opens only after all three permissions are granted, and maxCount 1 limits it to
     * one image, read back as element 0 in onActivityResult.
     */
    private void chooseActivityPic() {
        PermissionUtil.request(this, new PermissionCallback() {
            @Override
            public void onAllGranted() {
                Intent intent = new Intent(mContext, ChooseImageActivity.class);
                intent.putExtra("maxCount", 1);
                startActivityForResult(intent, REQUEST_CODE_IMG);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Unlike the avatar, this photo can only come from the camera.
     */
    private void takeRealPhoto() {
        MediaUtil.getImageByCamera(this, new ImageResultCallback() {
            @Override
            public void beforeCamera() { }

            @Override
            public void onSuccess(File file) {
                mRealPhotoPath = file.getAbsolutePath();
                setImage(mRealPhoto, mRealPhotoPath);
            }

            @Override
            public void onFailure() {
                ToastUtil.show(WordUtil.getString(R.string.img_camera_cancel));
            }
        });
    }

    /**
     * With cancel and outside touch both disabled, the close button is the only way to dismiss
     * this dialog.
     */
    private void showExample() {
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_example);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View btnClose = dialog.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(view -> {
            int id = view.getId();
            if (id == R.id.btn_close) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and a null Intent are ignored, leaving the
        // previous activity picture as it was.
        if (requestCode == REQUEST_CODE_IMG && resultCode == RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("chooseImage");
            mActivityPicPath = list.get(0);
            setImage(mActivityPic, mActivityPicPath);
        }
    }

    /**
     * Every image source ends here: the local file is shown through its URI, and then
     * submittability is rechecked.
     */
    private void setImage(RoundedImageView imgView, String path) {
        imgView.setImageURI(Uri.parse(path));
        checkSubmittable();
    }

    /**
     * Example: a name "A" with avatar and photo chosen but no activity picture leaves mCanSubmit
     * false and sets btn_s36. Adding the third image flips it to true and sets btn_s35.
     */
    private void checkSubmittable() {
        mCanSubmit = false;

        // The null checks come before isEmpty() in this nesting, so no path is dereferenced while
        // null.
        if (mEditName != null) {
            if (mAvatarPicPath != null && mRealPhotoPath != null && mActivityPicPath != null) {
                if (mEditName.getText().length() > 0) {
                    if (!mAvatarPicPath.isEmpty() && !mRealPhotoPath.isEmpty() && !mActivityPicPath.isEmpty()) {
                        mCanSubmit = true;
                    }
                }
            }
        }

        if (mCanSubmit) {
            mSubmitBtn.setBackgroundResource(R.drawable.btn_s35);
        } else {
            mSubmitBtn.setBackgroundResource(R.drawable.btn_s36);
        }

    }

    /**
     * The list order (avatar, real photo, activity picture) fixes the indexes 0, 1 and 2 read back
     * from uploadedList below.
     */
    private void upload() {

        List<UploadBean> list = new ArrayList<>();
        list.add(new UploadBean(new File(mAvatarPicPath), 0));
        list.add(new UploadBean(new File(mRealPhotoPath), 0));
        list.add(new UploadBean(new File(mActivityPicPath), 0));

        showLoading();
        UploadUtil.startUpload(new CommonCallback<UploadStrategy>() {
            @Override
            public void callback(UploadStrategy uploadStrategy) {
                // If not every file succeeds, the loading dialog is hidden here. On success it
                // stays up until submit gets the server reply.
                uploadStrategy.upload(list, true, (uploadedList, allSuccess) -> {
                    if (allSuccess) {
                        // This relies on uploadedList keeping the order of list.
                        String avatarImg = uploadedList.get(0).getRemoteFileName();
                        String realImg = uploadedList.get(1).getRemoteFileName();
                        String activityImg = uploadedList.get(2).getRemoteFileName();
                        L.e("主播認證圖片上傳成功");
                        submit(avatarImg, realImg, activityImg);
                    } else {
                        hideLoading();
                        L.e("主播認證圖片上傳失敗");
                        ToastUtil.show(R.string.active_pub_upload_failed);
                    }
                });
            }
        });
    }

    /**
     * Reads the name from the field when called, after the uploads finish, not when submit was
     * tapped. Both reply branches hide the loading dialog.
     */
    final void submit(String avatarImg, String realImg, String activityImg) {
        CommonHttpUtil.requestCertification(mEditName.getText().toString(), avatarImg, realImg, activityImg, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    hideLoading();
                    ToastUtil.show(R.string.submit_success);
                    // The screen finishes before the state screen opens; state 1 selects the
                    // under-review display there.
                    finish();
                    AnchorCertificationStateActivity.forward(AnchorCertificationEditActivity.this, 1);
                } else {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * The dialog is created once and reused, and show() is skipped when it is already visible, so
     * repeated calls do not stack dialogs.
     */
    private void showLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(mContext, WordUtil.getString(R.string.mall_098));
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already dismissed.
     */
    private void hideLoading() {
        if (mLoading != null) {
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }
        }
    }
}
