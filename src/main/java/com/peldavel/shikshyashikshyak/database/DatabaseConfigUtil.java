/*
 * Standalone tool, run through main, that hands the model class list to ORMLite's
 * OrmLiteConfigUtil.writeConfigFile. It produces the raw resource ormlite_config.txt that
 * DatabaseHelper passes to its superclass constructor. Any previous copy of the file is deleted
 * first, so each run regenerates it.
 */
package com.peldavel.shikshyashikshyak.database;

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
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

/**
 * This class will generate a "raw/ormlite_config.txt" file that contains the table configuration information of
 * the model classes, so ORMLite does not have to find it through reflection at runtime.
 */

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

    /**
     * Every persisted model must appear here. It holds the same 23 classes that
     * DatabaseHelper.onCreate creates tables for, and a class missing from the list gets no entry
     * in the generated config file that the helper loads.
     */
    private static final Class<?>[] classes = new Class[]{
            SchoolInfo.class,
            ContactsItem.class,
            MessageSentItem.class,
            MetaRoutine.class,
            RoutineSubjects.class,
            MetaResult.class,
            ResultMarks.class,
            Event.class,
            Holiday.class,
            ClassSubject.class,
            TStudentInfo.class,
            AttendStudentInfo.class,
            MetaAttendRecord.class,
            TAccStatement.class,
            NoticeItem.class,
            StudentListItem.class,
            HomeworkItem.class,
            MarksEntry.class,
            MarksEntryMeta.class,
            StudentInfoItem.class,
            OnlineExamItem.class,
            ClassList.class,
            ExamName.class
    };


    /**
     * Ignores its arguments and always writes to one fixed path; an IOException or SQLException
     * raised while writing ends the run with that exception.
     */
    public static void main(String[] args) throws IOException, SQLException {
        // The path is built from the working directory, so this must be started from the project
        // root that holds src/main.
        String res_path = System.getProperty("user.dir") + "/src/main/res/raw/ormlite_config.txt";


        File file = new File(res_path);

        // Removes an old copy so the generated file holds only the current class list; the File
        // object is then rebuilt for the same path.
        if (file.exists()) {
            file.delete();
            file = new File(res_path);

        }
        // Writes one table configuration for each entry of classes, built from the DatabaseTable
        // and DatabaseField annotations on each class.
        writeConfigFile(file, classes);

    }

}
