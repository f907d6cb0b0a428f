/*
 * Singleton HttpClient that supplies the base URLs and a static shortcut for creating Retrofit
 * service proxies.
 */
package com.example.farmingmasterymaster.net;

public class HttpClientApi extends HttpClient {

    private static volatile HttpClientApi sInstance;

    public static HttpClientApi getInstance() {
        // Double-checked locking: the volatile field makes a fully constructed instance visible to
        // other threads, and the second null check stops two threads from both creating one.
        if (null == sInstance) {
            synchronized (HttpClientApi.class) {
                if (null == sInstance) {
                    sInstance = new HttpClientApi();
                }
            }
        }
        return sInstance;
    }


    public static <T> T getService(Class<T> clazz){
        // Creates a new service proxy on every call, but reuses the cached Retrofit for that
        // interface.
        return getInstance().getRetrofit(clazz).create(clazz);
    }


    /**
     * 正式环境地址
     *
     * @return
     */
    @Override
    public String getFormal() {
        return "http://api.farming.example/";
    }

    /**
     * 测试环境地址
     *
     * @return
     */
    @Override
    public String getTest() {
        return "http://api.farming.example/";
    }
}
