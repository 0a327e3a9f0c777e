/*
 * Stores and reads marks entries through DatabaseHelper's ORMLite DAOs. One MarksEntryMeta row
 * heads a group of MarksEntry rows that point back to it through marksEntryMetaId. Saving,
 * updating and deleting keep that parent and its children in step. The remaining methods are
 * lookups: by meta id, by uploadStatus, and the stored student list for one class and section.
 */
package com.peldavel.shikshyashikshyak.dao;

import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MarksEntryRepository {
    private DatabaseHelper databaseHelper;

    public MarksEntryRepository(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * The meta is created before the loop, so each entry is linked to the meta's id as it stands
     * after the insert. All entries then go in with a single create call. An empty entry list
     * still leaves a meta row with no entries.
     */
    public void saveMarksEntries(MarksEntryMeta marksEntryMeta, List<MarksEntry> marksEntries) {
        databaseHelper.getMarksEntryMetaDao().create(marksEntryMeta);
        for (MarksEntry marksEntry: marksEntries) {
            marksEntry.setMarksEntryMetaId(marksEntryMeta.getId());
        }
        databaseHelper.getMarksEntryDao().create(marksEntries);
    }

    /**
     * Rows are matched by their own ids, so the entries must already be stored. marksEntryMetaId
     * is not reassigned here, and stored entries missing from the list stay untouched.
     */
    public void updateMarksEntries(MarksEntryMeta marksEntryMeta, List<MarksEntry> marksEntries) {
        RuntimeExceptionDao<MarksEntry, Integer> marksEntryDao = databaseHelper.getMarksEntryDao();

        databaseHelper.getMarksEntryMetaDao().update(marksEntryMeta);
        for (MarksEntry markEntry: marksEntries) {
            marksEntryDao.update(markEntry);
        }
    }

    public void deleteMarksEntries(MarksEntryMeta marksEntryMeta) {
        RuntimeExceptionDao<MarksEntryMeta, Integer> marksEntryMetaDao = databaseHelper.getMarksEntryMetaDao();
        RuntimeExceptionDao<MarksEntry, Integer> marksEntryDao = databaseHelper.getMarksEntryDao();
        // The meta id is read before deleting, so the child lookup still works after the meta row
        // is gone.
        int metaId = marksEntryMeta.getId();

        marksEntryMetaDao.deleteById(metaId);
        List<MarksEntry> marksEntries = marksEntryDao.queryForEq("marksEntryMetaId", metaId);
        for (MarksEntry marksEntry: marksEntries) {
            marksEntryDao.delete(marksEntry);
        }
    }

    public List<MarksEntry> getMarksEntriesByMetaId(int marksEntryMetaId) {
        return databaseHelper.getMarksEntryDao().queryForEq("marksEntryMetaId", marksEntryMetaId);
    }

    public MarksEntryMeta getMarksEntryMetaById(int id) {
        return databaseHelper.getMarksEntryMetaDao().queryForId(id);
    }

    public List<MarksEntryMeta> getMarksEntryMetasByUploadStatus(int uploadStatus) {
        return databaseHelper.getMarksEntryMetaDao().queryForEq("uploadStatus", uploadStatus);
    }

    public List<StudentListItem> getStudentList(String classId, String sectionId) {
        RuntimeExceptionDao<StudentListItem, Integer> studentListItems = databaseHelper.getStudentListItemDao();
        List<StudentListItem> result = new ArrayList<>();

        // Only building or preparing the query declares SQLException. If that fails, the trace is
        // printed and the empty list created above is returned rather than null.
        try {
            QueryBuilder<StudentListItem, Integer> queryBuilder = studentListItems.queryBuilder();
            queryBuilder.where().eq("classId", classId).and().eq("sectionId", sectionId);
            PreparedQuery<StudentListItem> preparedQuery = queryBuilder.prepare();
            result = studentListItems.query(preparedQuery);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
