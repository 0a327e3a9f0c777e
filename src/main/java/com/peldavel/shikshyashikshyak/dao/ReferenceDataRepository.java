/*
 * Keeps downloaded reference tables in the local ORMLite database via DatabaseHelper: class lists,
 * class subjects, contacts, exam names and per-class student lists. The save methods only append
 * rows, while replaceClassSubjects and replaceStudentList first delete what they replace.
 * pruneUnassignedRecords checks homework and attendance records at uploadStatus 0 against the
 * assigned class-subject list. It deletes those whose class and section no longer appear in it.
 * The read methods return whole tables.
 */
package com.peldavel.shikshyashikshyak.dao;

import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassList;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.model.exam.ExamName;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReferenceDataRepository {
    private DatabaseHelper databaseHelper;

    public ReferenceDataRepository(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public void saveClassLists(List<ClassList> classLists) {
        RuntimeExceptionDao<ClassList,Integer> classListDao = databaseHelper.getClassListDao();
        classListDao.create(classLists);
    }

    public void saveClassSubjects(List<ClassSubject> classSubjects) {
        RuntimeExceptionDao<ClassSubject,Integer> classSubjectDao = databaseHelper.getClassSubjectsDao();
        classSubjectDao.create(classSubjects);
    }

    public void saveContacts(List<ContactsItem> contactsItems) {
        RuntimeExceptionDao<ContactsItem, Integer> contactsItemDao = databaseHelper.getContactsInfo();
        contactsItemDao.create(contactsItems);
    }

    public void saveExamNames(List<ExamName> examNames) {
        RuntimeExceptionDao<ExamName, Integer> examNameDao = databaseHelper.getExamNameDao();
        examNameDao.create(examNames);
    }


    /**
     * Wipes every stored class subject before inserting the new list, so the table ends up holding
     * exactly the given rows; an empty list leaves it empty.
     */
    public void replaceClassSubjects(List<ClassSubject> classSubjects) {
        RuntimeExceptionDao<ClassSubject, Integer> classSubjectDao = databaseHelper.getClassSubjectsDao();
        List<ClassSubject> classSubjects_del = classSubjectDao.queryForAll();
        classSubjectDao.delete(classSubjects_del);
        classSubjectDao.create(classSubjects);
    }

    /**
     * Takes the current class-subject assignment. Only homework and attendance rows at
     * uploadStatus 0 are candidates for deletion, so rows at any other status are never removed
     * here.
     */
    public void pruneUnassignedRecords(List<ClassSubject> classSubjects) {
        RuntimeExceptionDao<HomeworkItem, Integer> homeworkItemDao = databaseHelper.getHomeworkItemDao();
        RuntimeExceptionDao<MetaAttendRecord, Integer> metaAttendRecordDao = databaseHelper.getMetaAttendRecordDao();
        databaseHelper.getAttendStudentInfoDao();

        List<HomeworkItem> homeworkItemsToDelete = homeworkItemDao.queryForEq("uploadStatus", 0);
        List<MetaAttendRecord> metaAttendRecordsToDelete = metaAttendRecordDao.queryForEq("uploadStatus", 0);

        List<HomeworkItem> homeworkItemsToKeep = new ArrayList<>();
        List<MetaAttendRecord> metaAttendRecordsToKeep = new ArrayList<>();

        // Delete all records if there is no assigned class
        if (classSubjects.size() == 0) {
            homeworkItemDao.delete(homeworkItemsToDelete);
            metaAttendRecordDao.delete(metaAttendRecordsToDelete);
        }
        // Otherwise, only delete the records if the corresponding class is not assigned
        else {
            // A candidate is kept when its classId and sectionId both match some assigned class
            // subject, ignoring case. Example: an assigned ("5","A") keeps homework stored for
            // ("5","a") but not for ("6","A"). Several subjects of one class and section add the
            // same item more than once, which only repeats it in the keep list.
            for (ClassSubject classSubject : classSubjects) {
                for (HomeworkItem homeworkItem : homeworkItemsToDelete) {
                    if (homeworkItem.getClassId().equalsIgnoreCase(classSubject.getClassId()) && homeworkItem.getSectionId().equalsIgnoreCase(classSubject.getSectionId())) {
                        homeworkItemsToKeep.add(homeworkItem);
                    }
                }

                for (MetaAttendRecord metaAttendRecord : metaAttendRecordsToDelete) {
                    if (metaAttendRecord.getClassId().equalsIgnoreCase(classSubject.getClassId()) && metaAttendRecord.getSectionId().equalsIgnoreCase(classSubject.getSectionId())) {
                        metaAttendRecordsToKeep.add(metaAttendRecord);
                    }
                }
            }

            // Deletion happens row by row only after all matching is finished, so the lists being
            // scanned are not changed while they are iterated.
            for (HomeworkItem homeworkItem : homeworkItemsToDelete) {
                if (!homeworkItemsToKeep.contains(homeworkItem)) {
                    homeworkItemDao.delete(homeworkItem);
                }
            }

            for (MetaAttendRecord metaAttendRecord : metaAttendRecordsToDelete) {
                if (!metaAttendRecordsToKeep.contains(metaAttendRecord)) {
                    metaAttendRecordDao.delete(metaAttendRecord);
                }
            }
        }
    }

    public List<ClassSubject> getClassSubjects() {
        return databaseHelper.getClassSubjectsDao().queryForAll();
    }

    public List<ClassList> getClassLists() {
        return databaseHelper.getClassListDao().queryForAll();
    }

    public List<ContactsItem> getContacts() {
        return databaseHelper.getContactsInfo().queryForAll();
    }

    public List<ExamName> getExamNames() {
        return databaseHelper.getExamNameDao().queryForAll();
    }

    /**
     * Replaces the stored students of one class and section, both taken from the first item. Every
     * item is assumed to share that pair, since only that pair's old rows are deleted. An empty
     * list does nothing, leaving the stored rows as they are.
     */
    public void replaceStudentList(List<StudentListItem> studentList) {
        RuntimeExceptionDao<StudentListItem, Integer> studentListItemsDao = databaseHelper.getStudentListItemDao();

        if (!studentList.isEmpty()) {
            String classId = studentList.get(0).getClassId();
            String sectionId = studentList.get(0).getSectionId();

            List<StudentListItem> result = new ArrayList<>();

            // If building or preparing the query fails, the trace is printed and result stays
            // empty. Nothing is then deleted, yet the new list is still inserted alongside any old
            // rows.
            try {
                QueryBuilder<StudentListItem, Integer> queryBuilder = studentListItemsDao.queryBuilder();
                queryBuilder.where().eq("classId", classId).and().eq("sectionId", sectionId);
                PreparedQuery<StudentListItem> preparedQuery = queryBuilder.prepare();
                result = studentListItemsDao.query(preparedQuery);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (!result.isEmpty()) {
                for (StudentListItem studentListItem : result) {
                    studentListItemsDao.delete(studentListItem);
                }
            }
            studentListItemsDao.create(studentList);
        }
    }

}
