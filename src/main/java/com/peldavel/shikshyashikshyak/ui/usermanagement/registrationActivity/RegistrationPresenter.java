/*
 * Fetches a school's sliders through SchoolApi and reports the result to a RegistrationView. The
 * view's loading indicator is switched on before the request and off again in both callbacks. It
 * is switched off before the view is told which outcome to show.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.registrationActivity;

import com.peldavel.shikshyashikshyak.model.slider.EventSlider;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Loads the school's sliders for the registration screen.
 */
public class RegistrationPresenter {
    private RegistrationView view;
    private SchoolApi apiService;

    public RegistrationPresenter(RegistrationView view) {
        this.view = view;
    }

    /**
     * A list with slides shows them, an empty one shows the empty state; a failed request hides
     * the slider card.
     */
    public void loadSliders(String schoolId) {
        // The service is built on the first loadSliders call and reused by every later call.
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        view.setLoading(true);
        apiService.getNoticeSliders(schoolId).enqueue(new Callback<List<EventSlider>>() {
            @Override
            public void onResponse(Call<List<EventSlider>> call, Response<List<EventSlider>> response) {
                view.setLoading(false);
                // A non-success HTTP status, a null body and an empty list all lead to the empty
                // state. Only a call that fails outright, such as one with no network, reaches
                // onFailure and hides the card.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    view.showSliders(response.body());
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<List<EventSlider>> call, Throwable t) {
                t.printStackTrace();
                view.setLoading(false);
                view.hideSliders();
            }
        });
    }
}
