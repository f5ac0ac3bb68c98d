/*
 * Builds an invite link by adding the user's uid, under the configured argument key, to the
 * open-install URL. One card fragment is made per entry in the "promote" asset list, and each card
 * carries that link. The cards are shown in a ViewPager with a card transformer and a row of dot
 * indicators. Buttons copy the link to the clipboard or save the current card as a PNG in the
 * public Pictures folder.
 */
package com.pelvilor.main.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.BitmapUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.CardViewPagerAdapter;
import com.pelvilor.main.bean.BeanExpress;
import com.pelvilor.main.custom.CardFragment;
import com.pelvilor.main.custom.CardTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;

import timber.log.Timber;

/**
 * @desc：分享推广物料
 */

public class PromoteActivity extends AbsActivity implements
        View.OnClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Width-to-height ratio of a card page: the pager height is set to its width divided by this,
     * so 465dp gives about 674dp.
     */
    public final static float FIXED_SIZE = 0.69f;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Fragments and dots are matched by index, and onPageSelected relies on both lists having the
     * same size.
     */
    private final List<CardFragment> mList = new ArrayList<>();
    private final List<ImageView> mPoints = new ArrayList<>();
    private String mUrl;
    private ViewPager mCard;
    private LinearLayout mGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_material;
    }

    @Override
    protected void main() {
        DialogUtil.loadingDialog(mContext).dismiss();
        setTitle(getString(R.string.promotion_material));

        String openInstallUrl = CommonAppConfig.getInstance().getOpenInstallUrl();
        Timber.e("Url:%s", openInstallUrl);
        Timber.e("ArgKey:%s", CommonAppConfig.getInstance().getOpenInstallArgKey());

        // HttpUrl.parse returns null for a malformed URL, so requireNonNull makes main throw there
        // instead of building an empty link.
        mUrl = Objects.requireNonNull(HttpUrl.parse(openInstallUrl))
                .newBuilder().addQueryParameter(CommonAppConfig.getInstance().getOpenInstallArgKey(), CommonAppConfig.getInstance().getUid())
                .build()
                .toString();

        // Must run after mUrl is set, because initData copies mUrl into every card.
        initViewPager();

        findViewById(R.id.copy_link).setOnClickListener(this);
        findViewById(R.id.save_qr_code).setOnClickListener(this);
    }

    private void initViewPager() {
        mCard = (ViewPager) findViewById(R.id.view_pager);
        mGuide = (LinearLayout) findViewById(R.id.guide);

        // initData must come before initPoints, since the dots are made from mList's size.
        initData();
        initPoints();

        CardViewPagerAdapter mCardAdapter = new CardViewPagerAdapter(getSupportFragmentManager(), mList);
        mCard.setAdapter(mCardAdapter);

        CardTransformer mCardTransformer = new CardTransformer();
        float width = DpUtil.dp2px(465);
        float height = width / FIXED_SIZE;

        ViewGroup.LayoutParams layoutParams = mCard.getLayoutParams();
        layoutParams.height = (int) height;
        mCard.setLayoutParams(layoutParams);
        mCard.setPageTransformer(true, mCardTransformer);
        // The offscreen page limit is whatever the transformer returns for type 2, so the
        // transformer type and the number of kept pages change together.
        mCard.setOffscreenPageLimit(mCardTransformer.setTransformerType(2));
        mCard.addOnPageChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.copy_link) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("label", mUrl));
            ToastUtil.show(R.string.save_success);

        } else if (i == R.id.save_qr_code) {
            try {
                // A fixed file name, so each save overwrites the previous image.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/shareQrCodeFile.png");

                if (!Objects.requireNonNull(file.getParentFile()).exists()) {
                    file.getParentFile().mkdirs();
                }

                // When permission is missing, the user is sent to settings or asked, and nothing
                // is saved. Nothing here resumes the save after a grant, so the button has to be
                // tapped again.
                if (askForPermissions()) {
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    // Looks up the current card fragment by a tag built from the pager id and the
                    // current position.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + mCard.getCurrentItem());
                    boolean success = BitmapUtil.getInstance().saveBitmap(loadBitmapFromView(Objects.requireNonNull(fragment.getView())), file);
                    if (success) {
                        ToastUtil.show(R.string.save_success);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查权限
     */
    public boolean askForPermissions() {
        // From API 30 on, saving requires all-files access and opens its settings screen. Older
        // versions request the two storage permissions at runtime instead.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                return false;
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return false;
            }
        }
        return true;
    }

    //将视图绘制为位图
    public Bitmap loadBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is turned off, because disabling the cache
        // frees the bitmap it held.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    private void initData() {
        // Reads the "list" array from the "promote" asset and gives each entry the invite link
        // before serializing it into the fragment's "data" argument.
        List<BeanExpress> list = JSON.parseArray(FileUtil.loadJSONFromAsset("promote").getString("list"), BeanExpress.class);

        for (int i = 0; i < list.size(); i++) {
            CardFragment f = new CardFragment();
            BeanExpress beanExpress = list.get(i);
            beanExpress.setQRCodeURL(mUrl);
            Bundle bundle = new Bundle();
            bundle.putString("data", JSON.toJSONString(beanExpress));
            f.setArguments(bundle);
            mList.add(f);
        }
    }

    private void initPoints() {
        for (int i = 0; i < mList.size(); i++) {
            ImageView img = new ImageView(this);
            img.setPadding(10, 10, 10, 10);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // Sizes and padding here are raw pixels, not dp.
            img.setLayoutParams(new ViewGroup.LayoutParams(36, 36));

            // Only the first dot starts selected, matching the pager's initial page.
            if (i == 0) {
                img.setImageResource(R.drawable.yes_select);
            } else {
                img.setImageResource(R.drawable.no_select);
            }

            mGuide.addView(img);
            mPoints.add(img);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clears every dot and then marks the selected one, so exactly one dot is highlighted.
        for (int i = 0; i < mList.size(); i++) {
            mPoints.get(i).setImageResource(R.drawable.no_select);
        }

        mPoints.get(position).setImageResource(R.drawable.yes_select);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
