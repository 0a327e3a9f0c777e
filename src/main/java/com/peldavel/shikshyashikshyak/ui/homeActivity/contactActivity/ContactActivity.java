/*
 * Lists contacts read through ReferenceDataRepository from an ORMLite DatabaseHelper and opens the
 * phone dialer for a chosen number. onCreate builds ContactPresenter with that repository, calls
 * init and then asks for contacts. The presenter answers through showContacts, and dialNumber is
 * the ContactView entry for dialing. The helper is taken lazily from OpenHelperManager and
 * released in onDestroy.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.ContactAdapter;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class ContactActivity extends AppCompatActivity implements ContactView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    ContactPresenter presenter;

    DatabaseHelper databaseHelper;

    /**
     * Acquired at most once per activity instance; each getHelper must be matched by one
     * releaseHelper, which onDestroy performs only when this ran.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void loadContacts() {
        presenter.fetchContacts();
    }

    @Override
    public void dialNumber(String mobile_number) {
        if (mobile_number != null) {
            // ACTION_DIAL only fills in the dialer and places no call; for example "12345" becomes
            // "tel:12345". A null number does nothing.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile_number)));
        }
       
    }

    @Override
    public void showContacts(List<ContactsItem> contacts) {
        // Each call builds a new layout manager and adapter, replacing any earlier list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setItemAnimator(new DefaultItemAnimator());

        ContactAdapter contactAdapter = new ContactAdapter(contacts, this);
        rvContacts.setAdapter(contactAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Contacts");
        // The presenter is initialised before the first fetch in loadContacts.
        presenter = new ContactPresenter(this, new ReferenceDataRepository(getDatabaseHelper()));
        presenter.init();
        loadContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing only when a helper was acquired keeps OpenHelperManager's count balanced;
        // nulling the field makes a later access acquire again.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }
}
