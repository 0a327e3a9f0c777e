/*
 * Callbacks a registration screen implements to display event sliders, an empty state, an opened
 * slider and a loading indicator.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.registrationActivity;

import com.peldavel.shikshyashikshyak.model.slider.EventSlider;

import java.util.List;

public interface RegistrationView {
    void showSliders(List<EventSlider> photos);

    void hideSliders();

    void showEmptyState();

    void openSlider(EventSlider photo);

    void setLoading(boolean flag);
}
