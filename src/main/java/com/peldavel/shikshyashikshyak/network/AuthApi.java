/*
 * Retrofit form-POST endpoints for one-time-password login. generateOtp posts the school id and
 * both contact numbers. verifyOtp posts those numbers and the school id together with the otp and
 * an fcm id, and each returns the raw body.
 */
package com.peldavel.shikshyashikshyak.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {

    @FormUrlEncoded
    @POST("auth/verifyOTP")
    Call<ResponseBody> verifyOtp(@Field("schoolid") String id, @Field("otp") String otp, @Field("contactNum") String contactNo, @Field("fcmid") String fcmId, @Field("teacherMobile") String teacherMobile);

    @FormUrlEncoded
    @POST("auth/generateOTP")
    Call<ResponseBody> generateOtp(@Field("schoolid") String id, @Field("contactNum") String contactNo, @Field("teacherMobile") String teacherMobile);
}
