package com.example.farmingmasterymaster.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor for the API client. The replies are live data (lists, balances, states),
 * so each one is stored in the HTTP cache only as "must be checked again": a cached reply is never
 * served without asking the server.
 */
public class NetInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "no-cache")
                .build();
    }
}
