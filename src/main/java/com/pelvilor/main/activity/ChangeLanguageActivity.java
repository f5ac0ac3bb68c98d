/*
 * Lets the user choose the app language from a list defined in an asset, then restarts into a
 * target screen. The "language" asset's "list" array fills the adapter, which also receives the
 * stored tag so it can mark the current choice. Picking an item stores a tag in preferences,
 * reruns initialization, refreshes the region and reloads server config. Once config arrives, it
 * starts either the activity named by the "className" extra or MainActivity in a cleared task.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LanguageBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.common.utils.InitializeUtil;
import com.pelvilor.common.utils.PreferredRegionUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 修改语言
 */
public class ChangeLanguageActivity extends AbsActivity implements OnItemClickListener<LanguageBean> {

    private LanguageAdapter mAdapter;
    /**
     * Filled once by loadData and handed to the adapter.
     */
    private final List<LanguageBean> list;
    private String mClassName;

    public ChangeLanguageActivity() {
        list = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_settings;
    }

    @Override
    protected void main() {
        Intent intent = getIntent();
        mClassName = intent.getStringExtra("className");
        setTitle(getString(R.string.language_settings));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        String tag = SpUtil.getInstance().getStringValue("language");
        mAdapter = new LanguageAdapter(mContext, tag);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        // A missing asset leaves the list empty, but the adapter is still refreshed.
        JSONObject object = FileUtil.loadJSONFromAsset("language");
        if (object != null) {
            list.addAll(JSONObject.parseArray(object.getString("list"), LanguageBean.class));
        }
        mAdapter.refresh(list);
    }

    @Override
    public void onItemClick(LanguageBean bean, int position) {
        // The bean's country and variant become the Locale's language and region. For example,
        // ("zh", "TW") stores "zh-TW". If either field is missing, an empty string is stored.
        if (bean.getCountry() != null && !bean.getCountry().isEmpty() && bean.getVariant() != null && !bean.getVariant().isEmpty()) {
            Locale locale = new Locale(bean.getCountry(), bean.getVariant());

            SpUtil.getInstance().setStringValue("language", locale.toLanguageTag());
        } else {
            SpUtil.getInstance().setStringValue("language", "");
        }
        // The dialog stays up until the config callback dismisses it.
        Dialog mDialog = DialogUtil.loadingDialog(mContext);
        mDialog.show();
        InitializeUtil.run();
        PreferredRegionUtil.refreshInstance();
        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean config) {
                mDialog.dismiss();
                Intent intent;
                if (mClassName != null && !mClassName.isEmpty()) {
                    intent = new Intent();
                    intent.setClassName(CommonAppContext.getInstance().getPackageName(), mClassName);
                } else {
                    intent = new Intent(ChangeLanguageActivity.this, MainActivity.class);
                }
                // Together these flags discard the existing task so the target screen starts fresh
                // under the new language.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
