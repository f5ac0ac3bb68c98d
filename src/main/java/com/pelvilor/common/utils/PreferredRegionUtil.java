/*
 * Keeps one shared table that turns region keys into display names, loaded from the server's
 * country list. The constructor starts an asynchronous fetch, so the table is empty at first and
 * getRegion returns the key unchanged until the callback fills it. Each string in the response is
 * parsed as a JSON object, and each key/value pair in it becomes one entry. The entries follow a
 * first entry with an empty key and the localized "all" label. refreshInstance swaps in a new
 * instance, which starts a new fetch.
 */
package com.pelvilor.common.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.KeyValueBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreferredRegionUtil {

    /**
     * Created lazily by getInstance with no locking, and replaced by refreshInstance.
     */
    private static PreferredRegionUtil mInstance;

    private Context context;
    private List<KeyValueBean> mList;
    private PreferredRegionUtil(Context context) {
        this.context = context;
        updateConfig();
    }

    public static PreferredRegionUtil getInstance() {
        if(mInstance == null){
            mInstance = new PreferredRegionUtil(CommonAppContext.getInstance());
        }
        return mInstance;
    }

    public static void refreshInstance(){
        mInstance = new PreferredRegionUtil(CommonAppContext.getInstance());
    }

    public void updateConfig() {
        // Clearing first makes getRegion fall back to the raw key while a fetch is running, and
        // keeps it that way if the fetch fails, returns a non-zero code or returns no data.
        mList =null;
        CommonHttpUtil.getCountryList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        try {
                            // The list is assigned before parsing, so if parsing fails partway the
                            // entries added so far stay in place and are still used for lookups.
                            mList = new ArrayList<>();
                            mList.add(new KeyValueBean("", WordUtil.getString(R.string.all)));

                            for (String taglistx : info) {
                                //开始遍历这一区的数据
                                Map<String, String> taglist = JSON.parseObject(taglistx, Map.class);
                                for (String key : taglist.keySet()) {
                                    String value = taglist.get(key);
                                    KeyValueBean xx = new KeyValueBean(key, value);
                                    mList.add(xx);
                                }
                            }

                        } catch (Exception e) {
                            // Only the first raw element goes into the log, whichever element
                            // actually failed to parse.
                            String expMsg = "info[0]:" + info[0] + "\n\n\nException:" + e.getClass() + "---message--->" + e.getMessage();
                            Log.e("PreferredRegionUtil", "getCountryList接口返回数据异常:" + expMsg);
                        }

                    }
                }
            }

            @Override
            public void onError() {
                Log.v("PreferredRegionUtil", "Get CountryList HttpClient Error");
            }
        });
    }

    public  String getRegion(String key) {
        if (mList == null) {
            return key;
        }
        for (KeyValueBean bean : mList) {
            // The first match wins. For example, an empty key matches the leading "all" entry and
            // returns its label.
            if (bean.getKey().equals(key)) {
                return bean.getName();
            }
        }
        return key;
    }

    public static void updateConfig(CommonAppContext context) {
    }
}
