/*
 * Caches the fiat currency list and converts gold amounts for display. initConfig fetches the
 * list, makes its first entry current, saves that id in SpUtil under "fiat_select_id" and then
 * calls initRatio. initRatio fetches the exchange ratio for that id and saves it under
 * "coin_fiat_money_ratio". The handleGold methods divide a raw amount by the configured gold show
 * ratio, and the recoverGold methods multiply it back. handleGoldRatioValue and
 * getGoldNeedFaitMoneyValue read the saved exchange ratio and default to 1 when none is stored.
 */
package com.pelvilor.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class CurrencyUtil {

    /**
     * Created lazily in getInstance with a double-checked lock on the class.
     */
    private static CurrencyUtil sInstance;
    /**
     * Final and refilled in place by setList, so a list obtained from getList reflects later
     * fetches.
     */
    private final List<CurrencyBean> mList;
    private CurrencyBean mCurrentCurrency;


    private CurrencyUtil() {
        mList = new ArrayList<>();
    }

    public static CurrencyUtil getInstance() {
        if (sInstance == null) {
            synchronized (CurrencyUtil.class) {
                if (sInstance == null) {
                    sInstance = new CurrencyUtil();
                }
            }
        }
        return sInstance;
    }

    public void initConfig() {
        initConfig(null);
    }

    /**
     * The callback runs only after a successful response with a non-null info array, including the
     * empty-list case. On an error code or a network error it is never called.
     */
    public void initConfig(final Callback callback) {
        CommonHttpUtil.getFiatMoneyList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code==0 && info != null) {
                    if (info.length > 0) {
                        // Arrays.toString joins the elements as "[a, b]", so when each element is
                        // a JSON object string the result parses as one JSON array of
                        // CurrencyBean.
                        List<CurrencyBean> list = JSON.parseArray(Arrays.toString(info), CurrencyBean.class);
                        setList(list);
                        if (list.size() > 0) {
                            mCurrentCurrency = list.get(0);
                            String id = mCurrentCurrency.getId();
                            //保存选中法币id
                            SpUtil.getInstance().setStringValue("fiat_select_id", id);
                            // Called only after the id is saved, because initRatio reads it back
                            // from SpUtil.
                            initRatio();

                        }
                    } else {
                        ToastUtil.show(R.string.error_in_currency_list);
                        // An empty response clears the cached list but keeps mCurrentCurrency and
                        // the saved id from earlier fetches.
                        setList(null);
                    }
                    if (callback != null) {
                        callback.callback();
                    }
                }else{
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {
                Timber.e("Get getFiatMoneyList HttpClient Error");
            }
        });
    }

    public String getGoldCoinSign(){
        return WordUtil.getString(R.string.gold_coin_sign_th);
    }

    public String getFiatMoneyName(){
        return WordUtil.getString(R.string.currency_letter_code_th);
    }

    public void initRatio() {
        //获取选中法币id
        String fiat_select_id = SpUtil.getInstance().getStringValue("fiat_select_id");
        // Without a saved id nothing is fetched, and any previously stored ratio stays.
        if (fiat_select_id == null || fiat_select_id.isEmpty())
            return;
        try {
            // A non-numeric saved id makes parseInt throw before any request is sent; the catch
            // only logs it.
            CommonHttpUtil.getFiatMoneyList(
                    Integer.parseInt(fiat_select_id), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code==0) {
                        // Only the first element's recharge_gold_ratio is stored; an empty or
                        // failed response keeps the old ratio.
                        if (info != null && info.length > 0) {
                            JSONObject obj = JSON.parseObject(info[0]);
                            //保存选中法币兑换比率
                            SpUtil.getInstance().setStringValue("coin_fiat_money_ratio", obj.getString("recharge_gold_ratio"));
                        }
                    }
                }
            });
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    public void setList(List<CurrencyBean> list) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
    }

    public List<CurrencyBean> getList() {
        return mList;
    }

    public String getNameById(String id) {
        // id must not be null. Returns the first matching name, or an empty string when none
        // matches.
        for (CurrencyBean bean : mList) {
            if (id.equals(bean.getId())) {
                return bean.getName();
            }
        }
        return "";
    }

    public String handleGoldCurrencyString(Double number) {
        String result;
        try {
            // Example: number 500 with a gold show ratio of 100 formats 5.0. If reading the config
            // throws, the undivided number is formatted instead.
            result= StringUtil.currencyString(number / CommonAppConfig.getInstance().getConfig().getGoldShowRatio());
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.toString());
            result= StringUtil.currencyString(number);
        }
        return result;
    }

    public String handleGoldCurrencyString(String number) {
        try {
            return StringUtil.currencyString(Double.parseDouble(number) / CommonAppConfig.getInstance().getConfig().getGoldShowRatio());
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.toString());
        }
        // Reached only on failure: the input string is returned as given, unformatted.
        return number;
    }

    public double handleGold(String number) {
        try {
            return Double.parseDouble(number) / CommonAppConfig.getInstance().getConfig().getGoldShowRatio();
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.toString());
        }
        // Unparseable input gives 0, whereas the double overload returns its input unchanged on
        // failure.
        return 0;
    }

    public double handleGold(double number) {
        try {
            return number / CommonAppConfig.getInstance().getConfig().getGoldShowRatio();
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.toString());
        }
        return number;
    }

    public String handleGoldString(String number) {
        return String.valueOf(handleGold(number));
    }

    public String handleGoldString(double number) {
        return String.valueOf(handleGold(number));
    }

    public double recoverGold(double number) {
        try {
            // Inverse of handleGold: 5.0 with a show ratio of 100 gives 500.0. A failure to read
            // the config gives 0.
            return number * CommonAppConfig.getInstance().getConfig().getGoldShowRatio();
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.toString());
        }
        return 0;
    }

    public double recoverGold(String number) {
        try {
            return recoverGold(Double.parseDouble(number));
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.toString());
        }
        return 0;
    }

    public String recoverGoldString(String number) {
        return String.valueOf(recoverGold(number));
    }


    public String handleGoldRatioValue(double count) {
        try {
            //获取多货币兑换比率
            String coin_fiat_money_ratio = SpUtil.getInstance().getStringValue("coin_fiat_money_ratio");
            double ratio = 1;
            if (!(coin_fiat_money_ratio == null || coin_fiat_money_ratio.isEmpty()))
                ratio = Double.parseDouble(coin_fiat_money_ratio);
            // Example: count 10 with a stored ratio of 2.5 gives 25. handleGoldCurrencyString then
            // divides that by the show ratio, say 100, and formats 0.25. A malformed stored ratio
            // returns "0".
            double showGoldRatio = count * ratio;
            return CurrencyUtil.getInstance().handleGoldCurrencyString(showGoldRatio);
        } catch (Exception e) {
            L.e(e.toString());
            return String.valueOf(0);
        }
    }

    public String getGoldNeedFaitMoneyValue(){
        String coin_fiat_money_ratio = SpUtil.getInstance().getStringValue("coin_fiat_money_ratio");
        double ratio = 1;
        if (!(coin_fiat_money_ratio == null || coin_fiat_money_ratio.isEmpty()))
            ratio = Double.parseDouble(coin_fiat_money_ratio);
        // With a stored ratio of 2.5 and a show ratio of 100, 1/2.5 = 0.4, which is recovered to
        // 40. There is no catch here, so a malformed stored ratio throws NumberFormatException to
        // the caller.
        return StringUtil.currencyString(CurrencyUtil.getInstance().recoverGold(1/ratio));
    }
}
