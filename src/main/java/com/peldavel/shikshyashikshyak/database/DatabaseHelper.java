/*
 * Owns the app's local SQLite database through ORMLite, loading table definitions from the
 * generated raw ormlite_config resource. The SQLiteOpenHelper machinery calls onCreate when no
 * database file exists, to build all 23 tables. It calls onUpgrade when the stored version is
 * below DATABASE_VERSION, and that method patches older schemas by table creation, table rebuilds
 * and raw ALTER statements. Callers reach each table through a getter that creates its
 * RuntimeExceptionDao on the first call and caches it in a field for later calls. The
 * AppPreferences instance links the schema to app state by clearing an account flag when the
 * account table is rebuilt.
 */
package com.peldavel.shikshyashikshyak.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.ClassList;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.SchoolInfo;
import com.peldavel.shikshyashikshyak.model.TStudentInfo;
import com.peldavel.shikshyashikshyak.model.account.TAccStatement;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.model.complain.MessageSentItem;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Event;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;
import com.peldavel.shikshyashikshyak.model.exam.ExamName;
import com.peldavel.shikshyashikshyak.model.exam.MetaResult;
import com.peldavel.shikshyashikshyak.model.exam.MetaRoutine;
import com.peldavel.shikshyashikshyak.model.exam.ResultMarks;
import com.peldavel.shikshyashikshyak.model.exam.RoutineSubjects;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.peldavel.shikshyashikshyak.model.itemModels.NoticeItem;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItem;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // If data model changes update this
    private static final int DATABASE_VERSION = 16;
    /**
     * Name of the SQLite database file. Changing it makes the app open a new, empty database, so
     * onCreate runs again rather than onUpgrade.
     */
    private static final String DATABASE_NAME = "shikshya_software.db";

    /**
     * DAOs of the tables, created lazily by their getters.
     */

    private RuntimeExceptionDao<SchoolInfo, Integer> schoolInfoDao = null;
    /**
     * A RuntimeExceptionDao wraps each SQLException in an unchecked RuntimeException, so callers
     * and the migration code below need no try/catch around queries.
     */
    private RuntimeExceptionDao<ClassList, Integer> classListDao = null;
    private RuntimeExceptionDao<ExamName, Integer> examNameDao = null;
    private RuntimeExceptionDao<ContactsItem, Integer> contactsItemsDao = null;
    private RuntimeExceptionDao<MessageSentItem, Integer> messageSentItemsDao = null;
    private RuntimeExceptionDao<MetaResult, Integer> metaResultDao = null;
    private RuntimeExceptionDao<ClassSubject, Integer> classSubjectsDao = null;
    private RuntimeExceptionDao<ResultMarks, Integer> resultMarkDao = null;
    private RuntimeExceptionDao<MetaRoutine, Integer> metaRoutineDao = null;
    private RuntimeExceptionDao<RoutineSubjects, Integer> routineSubjectDao = null;
    private RuntimeExceptionDao<Event, Integer> eventsDao = null;
    private RuntimeExceptionDao<Holiday, Integer> holidaysDao = null;
    private RuntimeExceptionDao<TStudentInfo, Integer> tStudentInfoDao = null;
    private RuntimeExceptionDao<AttendStudentInfo, Integer> attendStudentInfoDao = null;
    private RuntimeExceptionDao<MetaAttendRecord, Integer> metaAttendRecordDao = null;
    private RuntimeExceptionDao<TAccStatement, Integer> tAccStatementsDao = null;
    private RuntimeExceptionDao<NoticeItem, Integer> noticeItemDao = null;
    private RuntimeExceptionDao<StudentListItem, Integer> studentListItemDao = null;
    private RuntimeExceptionDao<HomeworkItem, Integer> homeworkItemDao = null;
    private RuntimeExceptionDao<MarksEntry, Integer> marksEntryDao = null;
    private RuntimeExceptionDao<MarksEntryMeta, Integer> marksEntryMetaDao = null;
    private RuntimeExceptionDao<StudentInfoItem, Integer> studentInfoItemDao = null;
    private RuntimeExceptionDao<OnlineExamItem, Integer> onlineExamItemsDao = null;
    /**
     * Set once in the constructor; within this class only onUpgrade uses it, to clear the
     * account_upto_date flag.
     */
    AppPreferences sharedPrefsHelper;


    public DatabaseHelper(Context context) {
        // The null argument selects the default cursor factory, and R.raw.ormlite_config is the
        // file written by DatabaseConfigUtil. That file must be regenerated when model fields
        // change, or the definitions read here still describe the old fields.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
        sharedPrefsHelper = AppPreferences.getInstance(context);
    }


    /**
     * Every getter below follows the same lazy pattern. The first call asks the ORMLite base class
     * for a DAO of the class and stores it, and later calls return the stored object.
     */
    public RuntimeExceptionDao<AttendStudentInfo, Integer> getAttendStudentInfoDao() {
        if (attendStudentInfoDao == null) {
            attendStudentInfoDao = getRuntimeExceptionDao(AttendStudentInfo.class);
        }
        return attendStudentInfoDao;
    }

    public RuntimeExceptionDao<ClassList, Integer> getClassListDao() {
        if (classListDao == null) {
            classListDao = getRuntimeExceptionDao(ClassList.class);
        }
        return classListDao;
    }

    /**
     * onUpgrade also calls this getter to run the ALTER that adds subjectStatus, so it can create
     * and cache this DAO during migration.
     */
    public RuntimeExceptionDao<ClassSubject, Integer> getClassSubjectsDao() {
        if (classSubjectsDao == null) {
            classSubjectsDao = getRuntimeExceptionDao(ClassSubject.class);
        }
        return classSubjectsDao;
    }

    public RuntimeExceptionDao<ContactsItem, Integer> getContactsInfo() {
        if (contactsItemsDao == null) {
            contactsItemsDao = getRuntimeExceptionDao(ContactsItem.class);
        }
        return contactsItemsDao;
    }

    public RuntimeExceptionDao<Event, Integer> getEventsDao() {
        if (eventsDao == null) {
            eventsDao = getRuntimeExceptionDao(Event.class);
        }
        return eventsDao;
    }

    public RuntimeExceptionDao<ExamName, Integer> getExamNameDao() {
        if (examNameDao == null) {
            examNameDao = getRuntimeExceptionDao(ExamName.class);
        }
        return examNameDao;
    }

    public RuntimeExceptionDao<Holiday, Integer> getHolidaysDao() {
        if (holidaysDao == null) {
            holidaysDao = getRuntimeExceptionDao(Holiday.class);
        }
        return holidaysDao;
    }

    public RuntimeExceptionDao<HomeworkItem, Integer> getHomeworkItemDao() {
        if (homeworkItemDao == null) {
            homeworkItemDao = getRuntimeExceptionDao(HomeworkItem.class);
        }
        return homeworkItemDao;
    }

    /**
     * onUpgrade runs every marksentry and marksentrymeta ALTER through this DAO. executeRaw sends
     * the SQL string as written, so the table it targets need not be the DAO's own.
     */
    public RuntimeExceptionDao<MarksEntry, Integer> getMarksEntryDao() {
        if (marksEntryDao == null) {
            marksEntryDao = getRuntimeExceptionDao(MarksEntry.class);
        }
        return marksEntryDao;
    }

    public RuntimeExceptionDao<MarksEntryMeta, Integer> getMarksEntryMetaDao() {
        if (marksEntryMetaDao == null) {
            marksEntryMetaDao = getRuntimeExceptionDao(MarksEntryMeta.class);
        }
        return marksEntryMetaDao;
    }

    public RuntimeExceptionDao<MessageSentItem, Integer> getMessageSentItemsDao() {
        if (messageSentItemsDao == null) {
            messageSentItemsDao = getRuntimeExceptionDao(MessageSentItem.class);
        }
        return messageSentItemsDao;
    }

    public RuntimeExceptionDao<MetaAttendRecord, Integer> getMetaAttendRecordDao() {
        if (metaAttendRecordDao == null) {
            metaAttendRecordDao = getRuntimeExceptionDao(MetaAttendRecord.class);
        }
        return metaAttendRecordDao;
    }

    public RuntimeExceptionDao<MetaResult, Integer> getMetaResultDao() {
        if (metaResultDao == null) {
            metaResultDao = getRuntimeExceptionDao(MetaResult.class);
        }
        return metaResultDao;
    }

    public RuntimeExceptionDao<MetaRoutine, Integer> getMetaRoutineDao() {
        if (metaRoutineDao == null) {
            metaRoutineDao = getRuntimeExceptionDao(MetaRoutine.class);
        }
        return metaRoutineDao;
    }

    public RuntimeExceptionDao<NoticeItem, Integer> getNoticeItemDao() {
        if (noticeItemDao == null) {
            noticeItemDao = getRuntimeExceptionDao(NoticeItem.class);
        }
        return noticeItemDao;
    }

    public RuntimeExceptionDao<OnlineExamItem, Integer> getOnlineExamItemsDao() {
        if (onlineExamItemsDao == null) {
            onlineExamItemsDao = getRuntimeExceptionDao(OnlineExamItem.class);
        }
        return onlineExamItemsDao;
    }

    public RuntimeExceptionDao<ResultMarks, Integer> getResultMarkDao() {
        if (resultMarkDao == null) {
            resultMarkDao = getRuntimeExceptionDao(ResultMarks.class);
        }
        return resultMarkDao;
    }

    public RuntimeExceptionDao<RoutineSubjects, Integer> getRoutineSubjectDao() {
        if (routineSubjectDao == null) {
            routineSubjectDao = getRuntimeExceptionDao(RoutineSubjects.class);
        }
        return routineSubjectDao;
    }

    public RuntimeExceptionDao<SchoolInfo, Integer> getSchoolInfoDao() {
        if (schoolInfoDao == null) {
            schoolInfoDao = getRuntimeExceptionDao(SchoolInfo.class);
        }
        return schoolInfoDao;
    }

    public RuntimeExceptionDao<StudentInfoItem, Integer> getStudentInfoItemDao() {
        if (studentInfoItemDao == null) {
            studentInfoItemDao = getRuntimeExceptionDao(StudentInfoItem.class);
        }
        return studentInfoItemDao;
    }

    public RuntimeExceptionDao<StudentListItem, Integer> getStudentListItemDao() {
        if (studentListItemDao == null) {
            studentListItemDao = getRuntimeExceptionDao(StudentListItem.class);
        }
        return studentListItemDao;
    }

    public RuntimeExceptionDao<TAccStatement, Integer> gettAccStatementsDao() {
        if (tAccStatementsDao == null) {
            tAccStatementsDao = getRuntimeExceptionDao(TAccStatement.class);
        }
        return tAccStatementsDao;
    }

    public RuntimeExceptionDao<TStudentInfo, Integer> gettStudentInfoDao() {
        if (tStudentInfoDao == null) {
            tStudentInfoDao = getRuntimeExceptionDao(TStudentInfo.class);
        }
        return tStudentInfoDao;
    }


    /**
     * Creates all the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A failure in any createTable jumps to the catch, so the tables listed after it are not
        // created on that run.
        try {
            // create all the tables at onetime
            TableUtils.createTable(connectionSource, SchoolInfo.class);
            TableUtils.createTable(connectionSource, ContactsItem.class);
            TableUtils.createTable(connectionSource, MessageSentItem.class);
            TableUtils.createTable(connectionSource, ClassSubject.class);
            // for exam result
            TableUtils.createTable(connectionSource, MetaResult.class);
            TableUtils.createTable(connectionSource, ResultMarks.class);
            // for exam routine
            TableUtils.createTable(connectionSource, MetaRoutine.class);
            TableUtils.createTable(connectionSource, RoutineSubjects.class);
            //for holidays and events
            TableUtils.createTable(connectionSource, Event.class);
            TableUtils.createTable(connectionSource, Holiday.class);
            // for student info
            TableUtils.createTable(connectionSource, TStudentInfo.class);
            // for attendance and account_statement
            TableUtils.createTable(connectionSource, AttendStudentInfo.class);
            TableUtils.createTable(connectionSource, MetaAttendRecord.class);
            TableUtils.createTable(connectionSource, TAccStatement.class);
            //for notices and student list
            TableUtils.createTable(connectionSource, NoticeItem.class);
            TableUtils.createTable(connectionSource, StudentListItem.class);
            TableUtils.createTable(connectionSource, HomeworkItem.class);
            TableUtils.createTable(connectionSource, MarksEntry.class);
            TableUtils.createTable(connectionSource, MarksEntryMeta.class);
            TableUtils.createTable(connectionSource, StudentInfoItem.class);
            TableUtils.createTable(connectionSource, OnlineExamItem.class);
            TableUtils.createTable(connectionSource, ClassList.class);
            // This table set matches the classes array in DatabaseConfigUtil. Existing installs do
            // not run onCreate, so they get a new table only through an onUpgrade step.
            TableUtils.createTable(connectionSource, ExamName.class);
        } catch (SQLException e) {
            // The exception is only printed, so onCreate returns normally and the database still
            // records the new version even if some tables are missing.
            e.printStackTrace();
        }

    }

    /**
     * Migrates the tables of an older database version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The blocks below are independent checks, not a chain, so one upgrade runs every block
        // whose condition matches. From version 5 to 16, for example, it rebuilds TAccStatement,
        // adds subjectStatus, creates OnlineExamItem, rebuilds HomeworkItem and creates
        // StudentInfoItem. It then takes the oldVersion == 5 branch with newVersion >= 7.
        if (oldVersion < 15) {
            try {
                // With false, a missing table makes the drop throw, which skips the createTable in
                // the same try. A successful drop discards all stored account rows.
                TableUtils.dropTable(connectionSource, TAccStatement.class, false);
                TableUtils.createTable(connectionSource, TAccStatement.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // This line sits outside the try, so the flag is cleared even when the drop or create
            // failed.
            sharedPrefsHelper.setBoolean("account_upto_date", Boolean.FALSE); // the recreated account table is not up to date
        }
        if (oldVersion < 14) {
            // Unlike the TableUtils blocks, a failure here is not caught. RuntimeExceptionDao
            // turns the SQLException into a RuntimeException that leaves onUpgrade, and the
            // remaining blocks do not run.
            getClassSubjectsDao().executeRaw("ALTER TABLE 'classsubject' ADD COLUMN subjectStatus STRING;");
        }
        if (oldVersion < 13) {
            try {
                // createTable is called without an if-not-exists check, so an existing online exam
                // table makes it throw; the catch prints the error and the upgrade continues.
                TableUtils.createTable(connectionSource, OnlineExamItem.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 11) {
            try {
                // Drops and recreates the homework table for any database older than version 11,
                // so its stored rows are lost.
                TableUtils.dropTable(connectionSource, HomeworkItem.class, false);
                TableUtils.createTable(connectionSource, HomeworkItem.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 10) {
            try {
                // Adds the student info item table, which onCreate also builds, for databases from
                // before version 10.
                TableUtils.createTable(connectionSource, StudentInfoItem.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // This runs for an upgrade from version 4 or lower, which had no marks entry tables.
        if (oldVersion <= 4) {
            try {
                // Both tables sit in one try, so if MarksEntry's table fails to create,
                // MarksEntryMeta's is not created either.
                TableUtils.createTable(connectionSource, MarksEntry.class);
                TableUtils.createTable(connectionSource, MarksEntryMeta.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // marks entry changes
        if (oldVersion == 5) {
            // The two inner checks exclude each other, since newVersion is either exactly 6 or at
            // least 7. Only an upgrade straight to version 6 adds just the roll number column.
            if (newVersion == 6) {

                // SQLite gives a column declared STRING numeric affinity, so text that looks like
                // a number is stored as a number in these added columns.
                getMarksEntryDao().executeRaw("ALTER TABLE 'marksentry' ADD COLUMN stRollNo STRING;");
            }
            // From version 5 to 7 or later, the steps of both later migrations run here at once:
            // the stRollNo column plus the twelve full-mark and pass-mark columns that the
            // oldVersion == 6 block adds.
            if (newVersion >= 7) {
                // MarksEntry
                RuntimeExceptionDao<MarksEntry, Integer> marksEntryDao = getMarksEntryDao();
                marksEntryDao.executeRaw("ALTER TABLE 'marksentry' ADD COLUMN stRollNo STRING;");
                // full marks
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmTheory STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmPractical STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmUnitTest STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmInternalAssessment STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmOtherTest STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmCAS STRING;");
                // pass marks
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmTheory STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmPractical STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmUnitTest STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmInternalAssessment STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmOtherTest STRING;");
                marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmCAS STRING;");
            }
        }
        // marks entry changes
        if (oldVersion == 6) {
            // The newVersion == 6 branch above already added stRollNo, so only the twelve
            // marksentrymeta columns are added here. This list must stay identical to the one in
            // the newVersion >= 7 branch.
            RuntimeExceptionDao<MarksEntry, Integer> marksEntryDao = getMarksEntryDao();
            // full marks
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmTheory STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmPractical STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmUnitTest STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmInternalAssessment STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmOtherTest STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN fmCAS STRING;");
            // pass marks
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmTheory STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmPractical STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmUnitTest STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmInternalAssessment STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmOtherTest STRING;");
            marksEntryDao.executeRaw("ALTER TABLE 'marksentrymeta' ADD COLUMN pmCAS STRING;");
        }
    }

}
