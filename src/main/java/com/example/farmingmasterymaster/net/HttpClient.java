/*
 * Builds and caches Retrofit instances for a base URL chosen when the object is constructed, all
 * backed by one lazily built OkHttpClient per instance. Subclasses supply both URLs through
 * IEnvironment. getRetrofit looks up a Retrofit by base URL plus service class name and creates
 * and stores one on a miss. Cookie storage and the disk response cache are static and created once
 * when the class loads, so every instance and every Retrofit shares them.
 */
package com.example.farmingmasterymaster.net;

import android.util.Log;

import com.example.farmingmasterymaster.MyApplication;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class HttpClient implements IEnvironment {
    //用来保存不同Retrofit
    private static HashMap<String, Retrofit> retrofitHashMap = new HashMap<>();
    private Retrofit retrofit;
    private OkHttpClient mOkHttpClient;
    /*********************缓存，Cookie相关************************/
    private static ClearableCookieJar cookieJar;
    private static Cache cache;
    private static final File cacheDirectory;
    private String mBaseUrl;
    //环境开关,true为正式服务器,false为测试服务器
    private static boolean mIsFormal = false;

    static {
        // Runs at class load time, so MyApplication.getInstance() must already return a context
        // the first time HttpClient is touched. Cookies persist in shared preferences across
        // restarts. The response cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(MyApplication.getInstance()));
        cacheDirectory = new File(MyApplication.getInstance().getCacheDir().getAbsolutePath(), "httpCache");
        cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
    }

    /**
     * The URL is fixed here, so each instance keeps the environment that was selected when it was
     * constructed.
     */
    public HttpClient() {
        if (!mIsFormal) {
            mBaseUrl = getTest();
        } else {
            mBaseUrl = getFormal();
        }
    }

    /**
     * Keying by base URL plus class name gives each service interface its own Retrofit, while all
     * of them share this instance's OkHttpClient. Responses are parsed with Gson and calls are
     * adapted to RxJava 2 types.
     */
    protected Retrofit getRetrofit(Class cls) {
        if (retrofitHashMap.get(mBaseUrl + cls.getName()) != null) {
            return retrofitHashMap.get(mBaseUrl + cls.getName());
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(mBaseUrl);
        builder.client(getOkHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        retrofitHashMap.put(mBaseUrl + cls.getName(), retrofit);
        return retrofit;

    }

    /**
     * Seconds, applied separately to the connect, read and write phases.
     */
    private static final int DEFAULT_TIMEOUT = 50;


    /***
     * 创建带Cookie、缓存和日志拦截器的OkHttpClient
     */
    private OkHttpClient getOkHttpClient() {
        // Built on first use and reused afterwards by every Retrofit this instance creates.
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.cookieJar(cookieJar);
            // A network interceptor runs only for requests that actually reach the network, not
            // for responses served from the cache.
            builder.addNetworkInterceptor(new NetInterceptor());//添加其他拦截器
            //添加日志拦截器
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Logs full request and response bodies only when the test environment is
                    // selected.
                    if (!mIsFormal) {
                        Log.e("http", message);
                    }
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY);


            // Added as an application interceptor, so it sees each call once, including cache
            // hits.
            builder.addInterceptor(logInterceptor);
            builder.cache(cache);
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }


}
