/*
 * Lists the marks entries stored with upload status 0, lets the user delete one or reopen it for
 * editing, and reloads the list after either change. onCreate builds the presenter over a
 * repository that shares this activity's lazily fetched database helper, then asks it to load. The
 * presenter answers through showEmpty or showEntries. The adapter calls back into
 * onMarksEntrySelected to delete and onMarksEntryUpdated to edit; the edit path hands the entry to
 * the editing screen through shared preferences rather than the intent. onDestroy releases the
 * helper.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.savedMEActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.examAdapter.MarksEntrySHAdapter;
import com.peldavel.shikshyashikshyak.listener.MarksEntryListener;
import com.peldavel.shikshyashikshyak.dao.MarksEntryRepository;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.MarksEntryActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class SavedMEActivity extends AppCompatActivity implements SavedMEView, MarksEntryListener {

    DatabaseHelper databaseHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    AppPreferences prefs;
    SavedMEPresenter presenter;
    List<MarksEntryMeta> entries;

    /**
     * Fetches the helper on first use and caches it, so onCreate and onMarksEntryUpdated share one
     * instance and onDestroy releases only one that was obtained.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onMarksEntrySelected(MarksEntryMeta meta) {
        presenter.deleteEntry(meta);
    }

    @Override
    public void onMarksEntryUpdated(MarksEntryMeta meta) {
        // The editing screen reads these keys instead of intent extras, so all of them must be
        // written before it starts; the source key records which list launched it.
        prefs.putString("marks_entry_source", SavedMEActivity.class.getSimpleName());
        prefs.putString("new_marks_entry_class_id", meta.getClassId());
        prefs.putString("new_marks_entry_subject_id", meta.getSubjectId());
        prefs.putString("new_marks_entry_section_id", meta.getSectionId());

        prefs.putString("new_marks_entry_class_name", meta.getClassName());
        prefs.putString("new_marks_entry_section_name", meta.getSectionName());
        prefs.putString("new_marks_entry_subject_name", meta.getSubjectName());
        // The subject's own type (3 = grades), as the subject list gives it for a new entry.
        prefs.putInt("new_marks_entry_subject_status", new SchoolRepository(getDatabaseHelper()).findClassSubjectByIds(meta.getSubjectId(), meta.getClassId(), meta.getSectionId()).getSubjectStatus());

        // Storing the existing entry's id lets the editing screen work on this saved entry instead
        // of a new one.
        prefs.putInt("old_marks_entry_meta_id", meta.getId());
        // onActivityResult matches request code 1010 and reloads whatever the result code is, so
        // edits show on return.
        startActivityForResult(new Intent(this, MarksEntryActivity.class), 1010);
    }

    @Override
    public void onEntryDeleted() {
        presenter.loadEntries();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            presenter.loadEntries();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_me);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tvToolbarTitle.setText("Saved Entries");
        prefs = AppPreferences.getInstance(this);
        // The presenter must exist before loadEntries runs, and the adapter callbacks depend on it
        // as well.
        presenter = new SavedMEPresenter(this, new MarksEntryRepository(getDatabaseHelper()));
        presenter.loadEntries();
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after release keeps a repeated onDestroy from releasing the helper
        // twice.
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public void showEmpty() {
        rvList.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEntries(List<MarksEntryMeta> entries) {
        this.entries = entries;
        rvList.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        // Each reload sets a new layout manager and adapter, so the list is rebuilt rather than
        // updated in place; this list passes true as the adapter's last argument, where the
        // submitted list passes false.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new MarksEntrySHAdapter(this.entries, this, this, true));
    }
}
