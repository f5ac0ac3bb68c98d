/*
 * Lazily builds one shared OkHttp client for CommonAppConfig.HOST and creates GET and POST
 * requests to the app API. Each request puts the service name in the URL and the current language
 * in the "lang" parameter. The constructor listens for "network_error" events. When one arrives
 * with a payload and the network is up, reset cancels every call, unsubscribes and clears the
 * singleton, so the next getInstance builds a fresh client.
 */
package com.pelvilor.common.http;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.AppLanguageUtils;
import com.pelvilor.common.utils.EventUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class HttpClient {

    private final OkHttpBuilder mBuilder;
    private final OkHttpClient mOkHttpClient;
    private String mLanguage;
    private final String mUrl;//域名+参数

    private static HttpClient sInstance;

    private HttpClient() {
        // For example, the service "getConfig" yields HOST + "/appapi/?service=getConfig".
        mUrl = CommonAppConfig.HOST + "/appapi/?service=";

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);
        mBuilder = new OkHttpBuilder() {
            @Override
            public void setParams(OkHttpClient.Builder builder) {
                //使用系统默认的证书与主机名校验
            }
        };
        mOkHttpClient = mBuilder
                .setHost(CommonAppConfig.HOST)//域名
                .setTimeout(10000)//超时时间 10秒
                .setLoggingInterceptor(loggingInterceptor)
                .build(CommonAppContext.getInstance());


        initLanguage();

        // Field initializers run before the constructor body, so onTimeOutListener is already set
        // when it is registered here.
        EventUtil.getInstance().on("network_error",onTimeOutListener);
    }

    //超時監聽
    private final EventListener onTimeOutListener = os -> {
        // Events without a payload are ignored and never reset the client.
        if(os == null || os.length == 0)return;
        try {
            //如果有网络 重置OKHTTPClient
            if(CommonAppContext.getInstance().isNetworkAvailable()){
                reset();
            }
            //如果沒有網絡，直接忽略
        } catch (Exception e) {
            e.printStackTrace();
        }

    };


    public static HttpClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }
        return sInstance;
    }


    public GetRequest<JsonBean> get(String serviceName, String tag) {
        // mLanguage is read when the request is created, so setLanguage affects only requests made
        // after it.
        return mBuilder.<JsonBean>getRequest(mUrl + serviceName, tag, JsonBean.class).params(CommonHttpConsts.LANGUAGE, mLanguage);
    }

    public PostRequest<JsonBean> post(String serviceName, String tag) {
        return mBuilder.<JsonBean>postRequest(mUrl + serviceName, tag, JsonBean.class).params(CommonHttpConsts.LANGUAGE, mLanguage);
    }

    public void cancel(String tag) {
        mBuilder.cancel(mOkHttpClient, tag);
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void initLanguage() {
        setLanguage(AppLanguageUtils.getToServerLanguage());
    }

    //重置okhttpClient
    public void reset(){
        Timber.d("網路連線重置");
        // Unsubscribes first so the discarded client no longer reacts; the replacement registers
        // its own listener when it is built.
        EventUtil.getInstance().off("network_error",onTimeOutListener);
        HttpClient.sInstance.mOkHttpClient.dispatcher().cancelAll();
        // The next getInstance builds a new client and reads the language again.
        HttpClient.sInstance = null;
    }
}
