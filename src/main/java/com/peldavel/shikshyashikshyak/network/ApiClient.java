package com.peldavel.shikshyashikshyak.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final Map<String, Retrofit> clients = new HashMap<>();

    /**
     * One Retrofit per base URL, answering both Call and Observable (SchoolApi returns both).
     */
    public static synchronized Retrofit getClient(String baseUrl) {
        String url = resolve(baseUrl);
        Retrofit retrofit = clients.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            clients.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * The setting "api.base" (a system property such as http://127.0.0.1:8080) replaces scheme, host and
     * port of the address the code names; without it the address is used as written.
     */
    public static String resolve(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }
}
