/*
 * Shows one promotional card built from a BeanExpress that arrives as a JSON string under the
 * "data" argument key. onCreate parses the bean, onCreateView inflates item_card, initView looks
 * up the child views, and initByData fills them. The card shows a QR code drawn from the bean's
 * URL, drawable backgrounds looked up by name, texts in colours given by the bean, an optional tag
 * badge, and an icon and tag placed on opposite sides. initByData needs both the bean and the
 * views, so it must run after onCreate and initView.
 */
package com.pelvilor.main.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.BeanExpress;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.encoder.QRCode;

public class CardFragment extends Fragment {

    private BeanExpress bean;

    private View mView;
    private ImageView mQRCode, mBackground, mIcon;
    private TextView mTitle, mContent, mLink, mTag;
    private FrameLayout mLinkBackground, mTagBackground;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must supply the card JSON under "data". With no arguments bean stays null and
        // initByData has nothing to read.
        bean = getArguments() != null
                ? JSON.parseObject(getArguments().getString("data"), BeanExpress.class)
                : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        mView = inflater.inflate(R.layout.item_card, null);
        initView();
        initByData();
        return mView;
    }

    private void initView() {
        if (mView == null) return;
        mQRCode = mView.findViewById(R.id.qrcode);
        mBackground = mView.findViewById(R.id.background);
        mTitle = mView.findViewById(R.id.title);
        mContent = mView.findViewById(R.id.content);
        mLink = mView.findViewById(R.id.link);
        mTag = mView.findViewById(R.id.tag);
        mIcon = mView.findViewById(R.id.icon);
        mLinkBackground = mView.findViewById(R.id.link_background);
        mTagBackground = mView.findViewById(R.id.tag_background);
    }

    /**
     * 生成一个二维码位图
     *
     * @param contents 字符串信息
     * @param QR_WIDTH 生成的位图宽
     */
    public static Bitmap getQRImage(String contents, int QR_WIDTH) {
        QRCode qrCode = new QRCode();
        QRCodeWriter writer = new QRCodeWriter();
        // Each bitmap pixel maps to one matrix cell because the writer is asked for a QR_WIDTH
        // square. For QR_WIDTH 100 the loops set 10,000 pixels, black where the bit is set and
        // white elsewhere.
        Bitmap mQRbitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH,
                Bitmap.Config.ARGB_8888);
        try {
            BitMatrix bitMatrix = writer.encode(contents, BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH);
            for (int x = 0; x < QR_WIDTH; x++) {
                for (int y = 0; y < QR_WIDTH; y++) {
                    if (bitMatrix.get(x, y)) {
                        mQRbitmap.setPixel(x, y, Color.BLACK);
                    } else {
                        mQRbitmap.setPixel(x, y, Color.WHITE);
                    }
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // If encoding throws, the bitmap comes back unpainted, and a new ARGB_8888 bitmap starts
        // fully transparent.
        return mQRbitmap;
    }

    public void initByData() {

        // The QR side is 173 dp converted to device pixels, so the bitmap matches the on-screen
        // size without scaling.
        mQRCode.setImageBitmap(getQRImage(bean.getQrcodeURL(), DpUtil.dp2px(173)));
        Context context = CommonAppContext.getInstance();
        String packageName = context.getPackageName();

        // The background is given as a drawable resource name. getIdentifier returns 0 when no
        // such drawable exists, so the res > 0 check keeps the layout's default image.
        int res = context.getResources().getIdentifier(bean.getBackground(), "drawable", packageName);

        if(res > 0) mBackground.setImageResource(res);
        mTitle.setText(WordUtil.getString(bean.getTitle()));
        // Colour fields must be strings Color.parseColor accepts, such as "#RRGGBB". Any other
        // value throws IllegalArgumentException.
        mTitle.setTextColor(Color.parseColor(bean.getTitleColor()));
        mContent.setText(WordUtil.getString(bean.getContent()));
        mContent.setTextColor(Color.parseColor(bean.getContentColor()));
        // The link line is the localized link text followed directly by the configured official
        // website address.
        mLink.setText(WordUtil.getString(bean.getLink()) + CommonAppConfig.getInstance().getOfficialWebsiteAddress());
        mLink.setTextColor(Color.parseColor(bean.getLinkColor()));

        // An empty name skips the lookup and keeps the layout's own link background.
        if(!bean.getLinkBackground().isEmpty()) {
            res = context.getResources().getIdentifier(bean.getLinkBackground(), "drawable", packageName);
            if(res > 0) mLinkBackground.setBackgroundResource(res);
        }

        // The tag badge container appears only when there is tag text. Otherwise it is GONE and
        // takes no space.
        if (!bean.getTag().isEmpty()) {
            mTag.setText(WordUtil.getString(bean.getTag()));
            mTagBackground.setVisibility(View.VISIBLE);
        } else {
            mTagBackground.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams iconLayoutParams =
                (RelativeLayout.LayoutParams) mIcon.getLayoutParams();
        RelativeLayout.LayoutParams tagLayoutParams =
                (RelativeLayout.LayoutParams) mTagBackground.getLayoutParams();
        // Icon and tag take opposite sides. Only "right" pins the icon to the parent's right edge
        // and unpins the tag. An empty or any other value pins the tag right and unpins the icon.
        // Passing 0 to addRule switches the rule off.
        if (bean.getIconPosition().isEmpty()) {
            iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            tagLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        } else {
            if ("right".equals(bean.getIconPosition())) {
                iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                tagLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            } else {
                iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                tagLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            }
        }

    }
}
