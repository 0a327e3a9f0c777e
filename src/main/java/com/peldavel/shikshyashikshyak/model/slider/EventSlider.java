package com.peldavel.shikshyashikshyak.model.slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide: the image to show and the page a tap opens.
 */
public class EventSlider {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("url")
    private String url;

    public EventSlider() {

    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
