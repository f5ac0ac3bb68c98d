/*
 * Maps the stored app language code to a Locale, applies it to a Context, and derives the tag sent
 * to the server. The code is read from SpUtil under "language", and getLocaleByLanguage resolves
 * it against mAllLanguages and the device locale. updateResources, getToServerLanguage and
 * addLangToUrl all build on that result. mConvertMap serves both the matching and the server tag,
 * while mNameMap is filled lazily for display names.
 */
package com.pelvilor.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.LanguageBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;

public class AppLanguageUtils {
    /**
     * Maps a language tag to a display-name key; it stays empty until getLanguageName first finds
     * it empty.
     */
    private static final Map<String,String> mNameMap=new HashMap<>();
    /**
     * Supported codes; the keys are the only values that getLocaleByLanguage accepts as an exact
     * match.
     */
    public static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(8) {
        {
            put("zh-CN", Locale.SIMPLIFIED_CHINESE);
            put("th-TH", new Locale("th","TH"));
            put("vi-VI",new Locale("vi","VI"));
        }
    };
    /**
     * 不同的系统语言
     * */
    public static HashMap<String,String> mConvertMap=new HashMap<String, String>(8) {
        {
            // Example: Locale.SIMPLIFIED_CHINESE has tag zh-CN, so matching looks for zh-Hans in
            // the device tag, and the server receives zh-Hans.
            put("zh-TW", "zh-Hant");
            put("zh-CN", "zh-Hans");
        }
    };

    private static void initNameMap(){
        JSONObject json= FileUtil.loadJSONFromAsset("language");
        if (json!=null){
            List<LanguageBean> languageBeans=JSONObject.parseArray(json.getString("list"), LanguageBean.class);
            if (languageBeans!=null&&languageBeans.size()>0){
                for (LanguageBean languageBean:languageBeans){
                    // Keys are the toLanguageTag of a Locale built from the bean's country and
                    // variant values.
                    Locale locale=new Locale(languageBean.getCountry(),languageBean.getVariant());
                    mNameMap.put(locale.toLanguageTag(),languageBean.getName());
                }
            }
        }
    }

    private static boolean isSupportLanguage(String language){
        return mAllLanguages.containsKey(language);
    }

    /**
     * An exact key wins. Otherwise (an empty code follows the system) the first locale whose tag,
     * converted through mConvertMap, is a substring of the device's locale tag is returned, else
     * the device's locale itself; English comes back only when an exception is thrown.
     */
    public static Locale getLocaleByLanguage(String language){
        Locale defaultLocale=Resources.getSystem().getConfiguration().getLocales().get(0);
        try {
            if (isSupportLanguage(language)){
                return mAllLanguages.get(language);
            }
            for (String key:mAllLanguages.keySet()){
                Locale locale=mAllLanguages.get(key);
                if (locale!=null){
                    String lang=locale.toLanguageTag();
                    // Example: th-TH has no conversion, so a device tag th-TH matches; for zh-CN
                    // the device tag must contain zh-Hans, as in zh-Hans-CN. Keys are tried in
                    // HashMap order.
                    if (mConvertMap.containsKey(locale.toLanguageTag())){
                        lang=mConvertMap.get(lang);
                    }
                    if (lang!=null&&!lang.isEmpty()){
                        if (defaultLocale.toLanguageTag().contains(lang)){
                            return locale;
                        }
                    }
                }
            }
            return defaultLocale;
        }catch (Exception e){
            L.e(e.getMessage());
        }
        return Locale.ENGLISH;
    }

    public static Context attachBaseContext(Context context, String language) {
        WordUtil.init();
        return updateResources(context,language);
    }


    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Resources res = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        // Forcing fontScale to 1 means the user's system font size setting is ignored for this
        // context.
        configuration.fontScale=1;
        //更改语言后字体大小不会自动适配，需手动修正 scaledDensity
        DisplayMetrics metrics =context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // Metrics are refreshed from the default display first; scaledDensity is then set equal to
        // density, so density 3.0 gives scaledDensity 3.0 whatever the system font scale.
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        context=context.createConfigurationContext(configuration);
        return context;
    }


    public static Locale getLocaleByLanguage(){
        // An empty stored value matches no key, so the result comes from the device locale alone.
        return getLocaleByLanguage(SpUtil.getInstance().getStringValue("language"));
    }

    /**
     * 获取传给服务器的语言标识
     * */
    public static String getToServerLanguage(){
        Locale locale= getLocaleByLanguage();
        // Example: zh-CN becomes zh-Hans. th-TH is not in mConvertMap, so its last subtag is
        // dropped, giving th. A single-part tag such as en is kept as is.
        String serverLang=mConvertMap.get(locale.toLanguageTag());
        if (serverLang==null||serverLang.isEmpty()){
            serverLang=locale.toLanguageTag();
            List<String> serverLangList= Arrays.asList(serverLang.split("-"));
            if (serverLangList.size()>1){
               serverLang= String.join("-",serverLangList.subList(0,serverLangList.size()-1));
            }
        }
        return serverLang;
    }

    /**
     * 根据语言代码获取语言名称
     * */
    public static String getLanguageName(){
        String language=SpUtil.getInstance().getStringValue("language");
        if (language==null||language.isEmpty()){
            return WordUtil.getString(R.string.follow_system);
        }
        // If the asset yields no entries, the map stays empty and loading is retried on every
        // call.
        if (mNameMap.keySet().size()==0){
            initNameMap();
        }
        if (mNameMap.containsKey(language)){
            return WordUtil.getString(mNameMap.get(language));
        }
        return "";
    }

    /**
     * 获取带有语言参数的url
     * */
    public static String addLangToUrl(String url){
        if (url==null||url.isEmpty()){
            return "";
        }
        try {
            HttpUrl parseUrl=HttpUrl.parse(url);
            // HttpUrl.parse returns null for input that is not an http or https URL, so
            // requireNonNull throws and the unchanged input is returned. Otherwise lang is added
            // as one more query parameter.
            url=Objects.requireNonNull(parseUrl).newBuilder().addQueryParameter("lang",getToServerLanguage()).build().toString();
        }catch (Exception e){
            L.e("Url format error:"+url);
        }
        return url;
    }
}
