/*
 * Fetches the list of schools for the selection screen and reports the result through a
 * SchoolSelectionView. loadSchools first shows the loading state and then enqueues an asynchronous
 * request. An HTTP success passes the response's data list to the view. An error status shows the
 * empty state. A network or conversion failure shows the error state.
 */
package com.peldavel.shikshyashikshyak.ui.schoolSelection;

import android.content.Context;

import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.MetaSchool;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolSelectionPresenter{
    SchoolSelectionView view;
    ReferenceDataRepository schoolRepository;
    Context context;

    private SchoolApi apiService;


    public SchoolSelectionPresenter(SchoolSelectionView view, ReferenceDataRepository schoolRepository, Context context) {
        this.view = view;
        this.schoolRepository = schoolRepository;
        this.context= context;
    }

    public void loadSchools() {
        view.showLoading();
        // The API client is obtained again on each load and stored in the field.
        apiService = ApiServices.coreApi();
        apiService.getSchool().enqueue(new Callback<MetaSchool>() {
            @Override
            public void onResponse(Call<MetaSchool> call, Response<MetaSchool> response) {
                // isSuccessful is true for status codes 200 through 299. Any other status, for
                // example 404, goes to showEmpty.
                if(response.isSuccessful())
                    view.showSchools(response.body().getData());
                else{
                    response.code();
                    view.showEmpty();
                }
            }

            @Override
            public void onFailure(Call<MetaSchool> call, Throwable t) {
                t.printStackTrace();
                view.showError();
            }
        });
    }
}
