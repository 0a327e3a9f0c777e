/*
 * Builds Retrofit service instances on demand. Each method asks a client helper for a client at a
 * fixed base URL and creates the auth or school API from it. Only coreApiAlt uses
 * SecondaryApiClient. coreApiDefault and coreApiV2Default request the same bases through the same
 * client as coreApi and coreApiV2.
 */
package com.peldavel.shikshyashikshyak.network;

public class ApiServices {

    public static AuthApi authApi() {
        return ApiClient.getClient("https://api.example/auth/api/").create(AuthApi.class);
    }

    public static SchoolApi coreApi() {
        return ApiClient.getClient("https://api.example/core/api/").create(SchoolApi.class);
    }

    public static SchoolApi coreApiV2() {
        return ApiClient.getClient("https://api.example/core/api/v2/").create(SchoolApi.class);
    }
    public static SchoolApi coreApiAlt() {
        return SecondaryApiClient.getClient("https://api.example/core/api/").create(SchoolApi.class);
    }
    public static SchoolApi coreApiDefault() {
        return ApiClient.getClient("https://api.example/core/api/").create(SchoolApi.class);
    }
    public static SchoolApi coreApiV2Default() {
        return ApiClient.getClient("https://api.example/core/api/v2/").create(SchoolApi.class);
    }

    public static SchoolApi coreApiV3() {
        return ApiClient.getClient("https://api.example/core/api/v3/").create(SchoolApi.class);
    }
}
