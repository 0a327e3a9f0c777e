/*
 * A single Retrofit GET that lists notice sliders for a school id, without an auth header.
 */
package com.peldavel.shikshyashikshyak.network;

import com.peldavel.shikshyashikshyak.model.slider.EventSlider;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface SliderApi {

    @GET("shikshyanotice")
    Call<List<EventSlider>> getNoticeSliders(@Query("schoolid") String schoolId);
}
