package com.peldavel.shikshyashikshyak.network;

import retrofit2.Retrofit;

/**
 * The client behind ApiServices.coreApiAlt(): the same set-up as ApiClient.
 */
public class SecondaryApiClient {

    public static Retrofit getClient(String baseUrl) {
        return ApiClient.getClient(baseUrl);
    }
}
