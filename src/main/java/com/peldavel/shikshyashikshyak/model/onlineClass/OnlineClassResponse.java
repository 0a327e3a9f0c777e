package com.peldavel.shikshyashikshyak.model.onlineClass;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

import java.util.List;

public class OnlineClassResponse {

    /**
     * data starts as null, not as an empty list, so callers must check for null before iterating.
     */
    @a_2
    @c_2("data")
    private List<OnlineClassItemResponse> data = null;

    public List<OnlineClassItemResponse> getData() {
        return data;
    }

    public void setData(List<OnlineClassItemResponse> data) {
        this.data = data;
    }

}
