/*
 * Collects bank card details (fiat currency, holder name, card number, bank, branch and, when the
 * config flag asks for it, a proof image), validates them, uploads the image if needed and then
 * posts the account to the server. Values picked through dialogs and callbacks (mFiatId,
 * mBankCode, mCardPicPath) are read by canSubmit. The uploaded image's remote name reaches goBind
 * through mPicUrl. The static helpers run before this screen: one reports the current card review
 * status, and the other two check the user's mobile verification and then open this activity,
 * either plainly or for a result.
 */
package com.pelvilor.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.activity.ChooseImageActivity;
import com.pelvilor.common.bean.BankBean;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.dialog.SelectCurrencyDialogFragment;
import com.pelvilor.common.fragment.BankFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.PermissionCallback;
import com.pelvilor.common.upload.UploadBean;
import com.pelvilor.common.upload.UploadStrategy;
import com.pelvilor.common.upload.UploadUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.PermissionUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.UITool;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.Constants;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.CashAccountBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import timber.log.Timber;

public class BindBankActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Created once and reused for every currency pick; its callback and default are set again
     * before each show.
     */
    private final SelectCurrencyDialogFragment mSelectCurrencyFragment = new SelectCurrencyDialogFragment();
    private BankFragment mBankFragment;
    /**
     * An empty string means no currency has been chosen yet; canSubmit and chooseBank both test
     * for it.
     */
    private String mFiatId;
    private TextView mTextFiatName;
    private EditText mTextHolder;
    private EditText mTextCardNo;
    private EditText mTextBankBranch;
    private String mBankCode;
    private TextView mTextBank;
    private RoundedImageView mCardPic;
    private String mCardPicPath;
    private Dialog mLoading;
    /**
     * Remote name of the uploaded proof image. It stays null when no upload is needed, and goBind
     * sends it as it is.
     */
    String mPicUrl;
    private static final int REQUEST_CODE_IMG = 10001;

    /**
     * 检查用户银行卡绑定情况
     * @param mContext Context
     * @param callback receives the review status of the bank card
     */
    public static void checkCardState(Context mContext, Consumer<Integer> callback) {
        MainHttpUtil.getAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Starts as not bound and keeps that value unless the response contains a
                // bank-card account.
                int res = Constants.BankCardState.NO_BIND_CARD.getValue();
                if(code==0&& info.length>0){
                    // Arrays.toString joins the element strings into "[a, b]" form, which parses
                    // as a JSON array when each element is a JSON object.
                    List<CashAccountBean> accounts = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    if (accounts.size()>0){
                        // Each bank-card entry overwrites res, so with several entries the last
                        // one in the list decides; other account types are ignored.
                        for(CashAccountBean accountBean : accounts){
                            if (Constants.CardAccountType.getTypeByValue(accountBean.getType()) == Constants.CardAccountType.BANK_CARD){
                                res = accountBean.getReviewStatus();
                            }
                        }
                    }
                }
                // The callback is only invoked here, after a response arrives.
                callback.accept(res);
                // Besides being reported, a card still under audit sends the user straight to the
                // results screen.
                if (res == Constants.BankCardState.BIND_CARD_AUDIT.getValue()){
                    mContext.startActivity(new Intent(mContext,SubmitResultsActivity.class));
                }
            }
        });
    }

    /**
     * 去绑卡
     * @param mContext Context
     */
    public static void forward(Context mContext) {
        MainHttpUtil.checkUserMobile(new HttpCallback(true) {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code means the mobile check did not pass. The dialog is built
                // non-cancelable, and its button leads to AccountSecurityActivity.
                if (code != 0) {
                    new DialogUtil.Builder(mContext)
                            .setContent(WordUtil.getString(R.string.go_for_mobile_verify_tip))
                            .setCancelable(false)
                            .setBackgroundDimEnabled(true)
                            .setClickCallback((dialog, content) -> {
                                mContext.startActivity(new Intent(mContext, AccountSecurityActivity.class));
                            }).build().show();
                } else {
                    // mContext must be an Activity: it is cast here so that the caller is finished
                    // after this screen opens.
                    mContext.startActivity(new Intent(mContext,BindBankActivity.class));
                    ((Activity)mContext).finish();
                }
            }
        });
    }

    /**
     * 带回传的方式去绑卡
     * @param mContext Context
     * @param requestCode request code for the result
     */
    public static void forwardForResult(Context mContext, int requestCode){
        MainHttpUtil.checkUserMobile(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Same check as forward, but the dialog is cancelable and the caller stays open to
                // receive the result set in goBind.
                if (code != 0) {
                    new DialogUtil.Builder(mContext)
                            .setContent(WordUtil.getString(R.string.go_for_mobile_verify_tip))
                            .setCancelable(true)
                            .setBackgroundDimEnabled(true)
                            .setClickCallback((dialog, content) -> {
                                mContext.startActivity(new Intent(mContext, AccountSecurityActivity.class));
                            }).build().show();
                } else {
                    ((Activity)mContext).startActivityForResult(new Intent(mContext, BindBankActivity.class),requestCode);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.wi_02));
        // Reset so that both checks treat the form as having no currency until one is picked or
        // fetched.
        mFiatId = "";
        RelativeLayout btnSelectFiat = findViewById(R.id.btn_select_fiat);
        mTextFiatName = findViewById(R.id.text_fiat_name);
        mTextHolder = findViewById(R.id.text_holder);
        mTextCardNo = findViewById(R.id.text_card_no);
        mTextBank = findViewById(R.id.text_bank_name);

        mTextBankBranch = findViewById(R.id.text_bank_branch);
        findViewById(R.id.btn_bind).setOnClickListener(this);
        mCardPic = findViewById(R.id.card_pic);
        mCardPic.setOnClickListener(this);
        findViewById(R.id.btn_select_bank).setOnClickListener(this);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        if (rootView != null) {
            UITool.hideSoftKeyboard(mContext, rootView);
        }
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        // With exchange enabled, the user picks the currency. Otherwise the picker icon is hidden
        // and getInfo selects the server's first currency without user input.
        if (configBean.getExchange() > 0) {
            btnSelectFiat.setOnClickListener(this);
        } else {
            findViewById(R.id.text_fiat_icon).setVisibility(View.GONE);
            getInfo();
        }
        //是否需上傳證明圖片
        boolean hasPic = configBean.getIsCheckBankcardImg() > 0;
        // The same flag decides, in canSubmit and upload, whether an image is required, so the
        // visible form and the validation stay in step.
        View imgPart = findViewById(R.id.img_part);
        if (imgPart != null) {
            if (hasPic) {
                imgPart.setVisibility(View.VISIBLE);
            } else {
                imgPart.setVisibility(View.GONE);
            }
        }
        View imgTitle = findViewById(R.id.img_title);
        if (imgTitle != null) {
            if (hasPic) {
                imgTitle.setVisibility(View.VISIBLE);
            } else {
                imgTitle.setVisibility(View.GONE);
            }
        }
    }

    private void getInfo() {
        CommonHttpUtil.getFiatMoneyList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    List<CurrencyBean> currencyBeanList = JSON.parseArray(Arrays.toString(info), CurrencyBean.class);
                    if (currencyBeanList.size() > 0) {
                        // The first entry goes through the same callback the currency dialog uses,
                        // so it sets mFiatId and the label exactly as a manual pick would.
                        mSelectCurrencyCallBack.callback(currencyBeanList.get(0));
                    }
                }
            }

            @Override
            public void onError() {
                // Only logs; mFiatId stays empty, so canSubmit blocks submission with its currency
                // message.
                Timber.e("Get getFiatMoneyList HttpClient Error");
            }
        });
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_select_fiat) {
            selectCurrency();
        } else if (i == R.id.btn_bind) {
            upload();
        } else if (i == R.id.card_pic) {
            choosePic();
        } else if (i == R.id.btn_select_bank) {
            chooseBank();
        }
    }

    @Override
    protected void onDestroy() {
        MainHttpUtil.cancel("SetUserAccount");
        super.onDestroy();
    }

    private void selectCurrency() {
        mSelectCurrencyFragment.setCommonCallback(mSelectCurrencyCallBack);
        // Passes the current id as the dialog's default; it is empty when nothing has been chosen
        // yet.
        mSelectCurrencyFragment.setDefault(mFiatId);
        mSelectCurrencyFragment.show(getSupportFragmentManager(), "SelectCurrencyDialogFragment");
    }

    private final CommonCallback<CurrencyBean> mSelectCurrencyCallBack = new CommonCallback<CurrencyBean>() {
        @Override
        public void callback(CurrencyBean bean) {
            // A null bean clears both the id and the label, which returns the form to the
            // no-currency state.
            if (bean != null) {
                mFiatId = bean.getId();
                mTextFiatName.setText(bean.getName());
            } else {
                mFiatId = "";
                mTextFiatName.setText("");
            }
        }
    };

    private final CommonCallback<BankBean> mSelectBankCallBack = new CommonCallback<BankBean>() {
        @Override
        public void callback(BankBean bean) {
            if (bean != null) {
                // The numeric bank id is kept as text, e.g. id 12 becomes "12". A null bean clears
                // it, so canSubmit then rejects the form.
                mBankCode = String.valueOf(bean.getID());
                mTextBank.setText(bean.getName());
            } else {
                mBankCode = "";
                mTextBank.setText("");
            }
        }
    };

    /*
     * 驗證填寫欄位資料
     * */
    private boolean canSubmit() {
        // Checks run in form order and stop at the first failure, showing only that field's
        // message.
        if (mFiatId.equals("")) {
            ToastUtil.show(WordUtil.getString(R.string.wi_03));
            return false;
        }
        String holder = mTextHolder.getText().toString();
        if (TextUtils.isEmpty(holder)) {
            ToastUtil.show(WordUtil.getString(R.string.wi_13));
            return false;
        }
        String accountNumber = mTextCardNo.getText().toString();
        // Rejects numbers shorter than four characters, e.g. "123" fails while "1234" passes; no
        // other format check is made.
        if (TextUtils.isEmpty(accountNumber) || accountNumber.length()<4) {
            ToastUtil.show(WordUtil.getString(R.string.wi_14));
            return false;
        }
        if (TextUtils.isEmpty(mBankCode)) {
            ToastUtil.show(WordUtil.getString(R.string.wi_07));
            return false;
        }
        if (TextUtils.isEmpty(mTextBankBranch.getText().toString())) {
            ToastUtil.show(WordUtil.getString(R.string.wi_15));
            return false;
        }
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        // The image is required only while the config flag is positive, and the flag is read fresh
        // at each submit.
        if (configBean.getIsCheckBankcardImg() > 0) {
            if (mCardPicPath == null || mCardPicPath.isEmpty()) {
                ToastUtil.show(WordUtil.getString(R.string.card_pic_hint));
                return false;
            }
        }
        return true;
    }

    /**
     * 绑定银行卡
     */
    final void goBind() {
        String realName = mTextHolder.getText().toString();
        String cardNo = mTextCardNo.getText().toString();
        String bankBranch = mTextBankBranch.getText().toString();
        // mPicUrl is null unless an image upload has succeeded in this screen.
        MainHttpUtil.setUserAccount(Constants.CardAccountType.BANK_CARD.getValue(), mFiatId, realName, cardNo, mBankCode, bankBranch, mPicUrl, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // RESULT_OK tells a caller that used forwardForResult that the card was saved;
                    // the results screen opens only when the verify flag is set.
                    setResult(RESULT_OK);
                    finish();
                    if (CommonAppConfig.getInstance().getConfig().getIsVerifyBankcard() > 0) {
                        mContext.startActivity(new Intent(mContext, SubmitResultsActivity.class));
                    }
                } else {
                    // On failure the server message is shown and the form stays filled for another
                    // try.
                    ToastUtil.show(msg);
                }
            }
        });
    }

    private void choosePic() {
        PermissionUtil.request(this, new PermissionCallback() {
            @Override
            public void onAllGranted() {
                Intent intent = new Intent(mContext, ChooseImageActivity.class);
                intent.putExtra("maxCount", 1);
                // Limits the picker to one image; the chosen path comes back in onActivityResult
                // under REQUEST_CODE_IMG.
                startActivityForResult(intent, REQUEST_CODE_IMG);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMG && resultCode == RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("chooseImage");
            // Takes only the first path, matching the single-image limit set in choosePic.
            mCardPicPath = list.get(0);
            setImage(mCardPic, mCardPicPath);
        }
    }

    private void setImage(RoundedImageView imageView, String path) {
        // The local path is parsed as a URI for the preview; the file itself is uploaded later in
        // upload.
        imageView.setImageURI(Uri.parse(path));
    }

    private void upload() {
        if (!canSubmit()) {
            return;
        }
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        boolean uploadPic = configBean.getIsCheckBankcardImg() > 0;
        //需要上传证明图片
        if (uploadPic) {
            ArrayList<UploadBean> list = new ArrayList<>();
            // A single-item list built from the chosen local file; canSubmit has already ensured
            // that mCardPicPath is set.
            list.add(new UploadBean(new File(mCardPicPath), 0));
            showLoading();
            UploadUtil.startUpload(new CommonCallback<UploadStrategy>() {
                @Override
                public void callback(UploadStrategy strategy) {
                    strategy.upload(
                            list,
                            true,
                            (list1, isSuccess) -> {
                                // The dialog is hidden whatever the outcome; on failure nothing is
                                // bound and no message is shown here.
                                hideLoading();
                                if (isSuccess) {
                                    // The remote name of the only uploaded file becomes mPicUrl
                                    // before goBind reads it.
                                    mPicUrl = list1.get(0).getRemoteFileName();
                                    L.e("認證圖片上傳成功");
                                    goBind();
                                }
                            });
                }
            });
        } else {
            goBind();
        }

    }

    private void showLoading() {
        // Created lazily once and reused; show is skipped when the dialog is already visible.
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(mContext, WordUtil.getString(R.string.updating));
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    final void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    private void chooseBank() {
        // The bank list needs a chosen currency first, so it opens only after mFiatId is set.
        if (mFiatId.equals("")) {
            ToastUtil.show(WordUtil.getString(R.string.wi_03));
            return;
        }
        FragmentManager manager = ((AbsActivity) mContext).getSupportFragmentManager();
        if (mBankFragment != null) {
            // If the previous bank dialog is still among the manager's fragments, no second one is
            // opened.
            if (manager.getFragments().contains(mBankFragment)) {
                return;
            }
        }
        try {
            // A fresh fragment is made each time and wired to mSelectBankCallBack, so a pick fills
            // mBankCode and the bank label.
            mBankFragment = new BankFragment();
            mBankFragment.setCommonCallback(mSelectBankCallBack);
            mBankFragment.show(manager, "BankFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }
}
