/*
 * Shows the result of a certification request as one of two fixed screens, chosen by the int extra
 * "certificationState". A value of 1 shows the under-review screen and 3 the failed screen. Any
 * other value, including 0 when the extra is missing, goes back with an error toast. Each state is
 * an AnchorCertificationState subclass whose constructor sets title, tip, button text, icon and
 * click handler, and main() copies these into the views.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

public class AnchorCertificationStateActivity extends AbsActivity {

    private AnchorCertificationState mState;

    /**
     * The value is stored under "certificationState"; only 1 and 3 are displayed by main().
     */
    public static void forward(Context context, int isCertification) {
        Intent intent = new Intent(context, AnchorCertificationStateActivity.class);
        intent.putExtra("certificationState", isCertification);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_certification_state;
    }

    @Override
    protected void main() {
        int isCertification = getIntent().getIntExtra("certificationState", 0);
        if (isCertification == 1) {
            mState = new stateUnderReview();
        } else if (isCertification == 3) {
            mState = new stateFailCertify();
        } else {
            onBackPressed();
            ToastUtil.show(WordUtil.getString(R.string.ssdk_sms_dialog_error_desc_104));
            // mState is still null here, so returning skips all the view setup below.
            return;
        }

        setTitle(mState.title);
        ImageView icon = findViewById(R.id.state_icon);
        icon.setImageResource(mState.iconId);

        TextView text = findViewById(R.id.state_tip);
        text.setText(mState.tipText);

        TextView btn = findViewById(R.id.btn);
        btn.setText(mState.btnText);
        btn.setOnClickListener(mState.onClickListener);
    }

    /**
     * A holder whose fields are set only by the subclass constructors and read once in main().
     */
    private class AnchorCertificationState {
        public String title;
        public String tipText;
        public String btnText;
        public int iconId;
        public View.OnClickListener onClickListener;
    }

    /**
     * An inner class, so its lambda can call the activity's onBackPressed.
     */
    class stateUnderReview extends AnchorCertificationState {
        public stateUnderReview() {
            title = WordUtil.getString(R.string.submit_success);
            tipText = WordUtil.getString(R.string.please_wait_for_review);
            btnText = WordUtil.getString(R.string.confirm);
            iconId = R.drawable.icon_success;
            onClickListener = (view) -> { onBackPressed();};
        }
    }

    class stateFailCertify extends AnchorCertificationState {
        public stateFailCertify() {
            title = WordUtil.getString(R.string.fail_review);
            tipText = WordUtil.getString(R.string.mall_397);
            btnText = WordUtil.getString(R.string.mall_066);
            iconId = R.drawable.fail;
            // Leaves this screen and reopens the edit form so the user can submit again.
            onClickListener = (view) -> {
                onBackPressed();
                mContext.startActivity(new Intent(mContext, AnchorCertificationEditActivity.class));
            };
        }
    }

}
