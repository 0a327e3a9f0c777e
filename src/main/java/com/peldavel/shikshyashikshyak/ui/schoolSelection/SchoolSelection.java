/*
 * Shows the schools loaded by SchoolSelectionPresenter and lets the user narrow them by typing.
 * onCreate wires the search box and then starts the load. The view methods follow: showLoading
 * opens a progress dialog, and showSchools, showEmpty and showError close it. The first two set a
 * new list adapter, while showEmpty and showError open a network-error dialog. onNetworkErrorRetry
 * loads again and onNetworkErrorAbort closes the screen. The ORMLite helper is obtained lazily for
 * the repository and released in onDestroy.
 */
package com.peldavel.shikshyashikshyak.ui.schoolSelection;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.SchoolInfo;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the schools from the server, filtered by the search text. Choosing one stores its id, name,
 * address and logo, marks the first run as over and opens the login screen.
 */
public class SchoolSelection extends AppCompatActivity implements SchoolSelectionView {

    @BindView(R.id.rvSchools)
    RecyclerView rvSchools;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    SchoolSelectionPresenter presenter;
    SchoolListAdapter schoolListAdapter;
    ProgressDFragment progressDialog;
    FragmentManager fragmentManager;
    AppPreferences prefs;
    private DatabaseHelper databaseHelper = null;

    /**
     * Gets the shared helper from OpenHelperManager on first use. A non-null field then tells
     * onDestroy that this screen must release it.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_selection);
        ButterKnife.bind(this);
        prefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        rvSchools.setLayoutManager(new LinearLayoutManager(this));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until the first list arrives; text typed before then is
                // applied by showSchools.
                if (schoolListAdapter != null) {
                    schoolListAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        presenter = new SchoolSelectionPresenter(this, new ReferenceDataRepository(getDatabaseHelper()), this);
        // Runs only after the layout manager and the search watcher are in place.
        presenter.loadSchools();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only if getHelper was called, and nulls the field, so each getHelper is matched
        // by one releaseHelper.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    @OnClick(R.id.ivClear)
    public void ivClearClicked() {
        // Setting the text fires onTextChanged, which filters with an empty string and restores
        // the list.
        etSearch.setText("");
    }

    public void onNetworkErrorRetry() {
        presenter.loadSchools();
    }

    public void onNetworkErrorAbort() {
        finish();
    }

    @Override
    public void showLoading() {
        // Kept in a field so that showSchools, showEmpty and showError can dismiss it; each of
        // them expects showLoading to have run first.
        progressDialog = ProgressDFragment.newInstance("Loading Schools");
        progressDialog.show(fragmentManager, "Schools");
    }

    @Override
    public void showSchools(List<SchoolInfo> schoolInfo) {
        progressDialog.dismiss();
        // A new adapter for each result replaces any earlier list, for example after a retry.
        schoolListAdapter = new SchoolListAdapter(schoolInfo, this);
        rvSchools.setAdapter(schoolListAdapter);
        // A search typed while the list was loading applies at once.
        schoolListAdapter.filter(etSearch.getText().toString());
    }

    @Override
    public void showEmpty() {
        progressDialog.dismiss();
        // The empty adapter keeps search typing harmless. The dialog is the same one showError
        // opens, but with 1 as its first argument instead of 0.
        schoolListAdapter = new SchoolListAdapter(new ArrayList<SchoolInfo>(), this);
        rvSchools.setAdapter(schoolListAdapter);
        NetworkErrorDFragment.newInstance(1, SchoolSelection.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void showError() {
        progressDialog.dismiss();
        NetworkErrorDFragment.newInstance(0, SchoolSelection.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void showSchoolDetail(SchoolInfo schoolInfo) {
        // The register and password screens read these four keys back for the school id, header
        // name, address and logo.
        prefs.putString("school_id", schoolInfo.getSchoolId());
        prefs.putString("school_name", schoolInfo.getName());
        prefs.putString("school_address", schoolInfo.getAddress());
        prefs.putString("school_logo", schoolInfo.getLogo());
        prefs.putBoolean("first_run", false);
        startActivity(new Intent(SchoolSelection.this, LoginActivity.class));
        // Finishing removes this screen, so going back from login does not return to the school
        // list.
        finish();
    }
}
