/*
 * Local store for teacher-side records: homework, online exams, attendance, events, holidays,
 * account statements, student info and student lists. It also looks up ClassSubject rows by ids or
 * names, all through DatabaseHelper's ORMLite DAOs. Homework, online exam and attendance rows
 * carry an uploadStatus that markHomeworkUploaded, markAttendanceUploaded and
 * markOnlineExamUploaded set to 1, an attendance update resets to 0, and callers filter on.
 * Attendance is a MetaAttendRecord parent with AttendStudentInfo children tied by metaAttendId,
 * and save, update and delete keep the two in step. Downloads replace stored rows: the whole table
 * for events, holidays and statements, only status-1 rows for homework.
 */
package com.peldavel.shikshyashikshyak.dao;

import android.util.Log;

import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.account.TAccStatement;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Event;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.HomeworkResponse;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.HomeworkResponseFromServer;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItem;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SchoolRepository implements ClassSubjectProvider{
    private DatabaseHelper databaseHelper;

    public SchoolRepository(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Returns the first class subject matching all three ids, or null. The broad catch handles
     * both query errors and the IndexOutOfBoundsException that get(0) throws on an empty result.
     */
    public ClassSubject findClassSubjectByIds(String subjectId, String classId, String sectionId)
    {
        RuntimeExceptionDao<ClassSubject, Integer> classSubjectsDao = databaseHelper.getClassSubjectsDao();
        try
        {
            QueryBuilder queryBuilder = classSubjectsDao.queryBuilder();
            queryBuilder.where().eq("classId",classId).and().eq("sectionId",sectionId).and().eq("subjectId",subjectId);
            PreparedQuery<ClassSubject> preparedQuery = queryBuilder.prepare();
            List<ClassSubject> classSubjects =
                    classSubjectsDao.query(preparedQuery);
            return classSubjects.get(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Returns the item's id as it stands after create, giving callers the key of the new row.
     */
    public int saveHomeworkItem(HomeworkItem homeworkItem)
    {
        databaseHelper.getHomeworkItemDao().create(homeworkItem);
        return homeworkItem.getId();
    }

    public int saveOnlineExamItem(OnlineExamItem onlineExamItem)
    {
        databaseHelper.getOnlineExamItemsDao().create(onlineExamItem);
        return onlineExamItem.getId();
    }

    /**
     * Copies detail, submission date, posted date, title and file URI onto the stored row, keeping
     * its other fields such as ids and uploadStatus, and echoes the caller's id back. If no row
     * has this id, queryForId gives null and the first setter throws NullPointerException.
     */
    public int updateHomeworkItem(HomeworkItem newHomeworkItem,int id)
    {
        RuntimeExceptionDao<HomeworkItem, Integer> homeworkItemDao = databaseHelper.getHomeworkItemDao();
        HomeworkItem oldHomeworkItem = homeworkItemDao.queryForId(id);
        oldHomeworkItem.setDetail(newHomeworkItem.getDetail());
        oldHomeworkItem.setSubmissionDate(newHomeworkItem.getSubmissionDate());
        oldHomeworkItem.setPostedDate(newHomeworkItem.getPostedDate());
        oldHomeworkItem.setTitle(newHomeworkItem.getTitle());
        oldHomeworkItem.setFileURI(newHomeworkItem.getFileURI());
        homeworkItemDao.update(oldHomeworkItem);
        return id;
    }

    /**
     * Sets uploadStatus to 1, the value replaceHomeworkFromServer later treats as replaceable by
     * server data. An unknown id ends in NullPointerException.
     */
    public void markHomeworkUploaded(int id)
    {
        RuntimeExceptionDao<HomeworkItem, Integer> homeworkItemDao = databaseHelper.getHomeworkItemDao();
        HomeworkItem homeworkItem = homeworkItemDao.queryForId(id);
        homeworkItem.setUploadStatus(1);
        homeworkItemDao.update(homeworkItem);
    }

    /**
     * Same pattern for an attendance parent row. Its children are not touched.
     */
    public void markAttendanceUploaded(int id)
    {
        RuntimeExceptionDao<MetaAttendRecord, Integer> metaAttendRecordDao = databaseHelper.getMetaAttendRecordDao();
        MetaAttendRecord metaAttendRecord = metaAttendRecordDao.queryForId(id);
        metaAttendRecord.setUploadStatus(1);
        metaAttendRecordDao.update(metaAttendRecord);
    }

    /**
     * Overwrites date, absent count, class and section on the stored parent. uploadStatus goes
     * back to 0, undoing any earlier markAttendanceUploaded.
     */
    public void updateAttendanceRecord(int id, MetaAttendRecord newMetaAttendRecord, List<AttendStudentInfo> newAttendStudentInfoList)
    {
        RuntimeExceptionDao<MetaAttendRecord, Integer> metaAttendRecordDao = databaseHelper.getMetaAttendRecordDao();
        MetaAttendRecord oldMetaAttendRecord = metaAttendRecordDao.queryForId(id);
        oldMetaAttendRecord.setDate(newMetaAttendRecord.getDate());
        oldMetaAttendRecord.setAbsentCount(newMetaAttendRecord.getAbsentCount());
        oldMetaAttendRecord.setClassId(newMetaAttendRecord.getClassId());
        oldMetaAttendRecord.setUploadStatus(0);
        oldMetaAttendRecord.setSectionId(newMetaAttendRecord.getSectionId());
        metaAttendRecordDao.update(oldMetaAttendRecord);

        // Children are replaced wholesale rather than matched. Old rows with this metaAttendId are
        // deleted, then each new one is pointed at id and inserted, so the new list alone defines
        // the record's students.
        RuntimeExceptionDao<AttendStudentInfo, Integer> attendStudentInfoDao = databaseHelper.getAttendStudentInfoDao();
        List<AttendStudentInfo> attendStudentInfoList =
                attendStudentInfoDao.queryForEq("metaAttendId",id);
        for (AttendStudentInfo attendStudentInfo:attendStudentInfoList) {
            attendStudentInfoDao.delete(attendStudentInfo);
        }
        for (AttendStudentInfo attendStudentInfo:newAttendStudentInfoList) {
            Log.v("THE OLD"," absent record is "+attendStudentInfo.getAbsent());
            attendStudentInfo.setMetaAttendId(id);
        }
        attendStudentInfoDao.create(newAttendStudentInfoList);

    }

    /**
     * Like updateHomeworkItem, but copies detail, exam time, posted date and file URI, leaving
     * uploadStatus unchanged.
     */
    public int updateOnlineExamItem(OnlineExamItem newOnlineExamItem,int id)
    {
        RuntimeExceptionDao<OnlineExamItem, Integer> onlineExamItemsDao = databaseHelper.getOnlineExamItemsDao();
        OnlineExamItem oldOnlineExamItem = onlineExamItemsDao.queryForId(id);
        oldOnlineExamItem.setDetail(newOnlineExamItem.getDetail());
        oldOnlineExamItem.setExamTime(newOnlineExamItem.getExamTime());
        oldOnlineExamItem.setPostedDate(newOnlineExamItem.getPostedDate());
        oldOnlineExamItem.setFileURI(newOnlineExamItem.getFileURI());
        onlineExamItemsDao.update(oldOnlineExamItem);
        return id;
    }

    public void markOnlineExamUploaded(int id)
    {
        RuntimeExceptionDao<OnlineExamItem, Integer> onlineExamItemsDao = databaseHelper.getOnlineExamItemsDao();
        OnlineExamItem onlineExamItem = onlineExamItemsDao.queryForId(id);
        onlineExamItem.setUploadStatus(1);
        onlineExamItemsDao.update(onlineExamItem);
    }

    /**
     * Only rows at uploadStatus 1 are dropped, so rows at any other status remain beside the fresh
     * server copies.
     */
    public void replaceHomeworkFromServer(HomeworkResponseFromServer homeworkResponseFromServer){
        RuntimeExceptionDao<HomeworkItem, Integer> itemDao = databaseHelper.getHomeworkItemDao();
        List<HomeworkItem> itemForDelete = itemDao.queryForEq("uploadStatus",1);

        if(!itemForDelete.isEmpty()){
            for (HomeworkItem homeworkItem:itemForDelete) {
                itemDao.delete(homeworkItem);
            }
        }
        List<HomeworkItem> homeworkItems = new ArrayList<>();
        List<HomeworkResponse> responses = homeworkResponseFromServer.getData();
        if(responses.size()!=0) {
            // Each response becomes a new row at uploadStatus 1, with class, section and subject
            // names taken from the nested details. A missing section detail yields an empty
            // section name. An empty response list means only the deletion above takes effect.
            for (HomeworkResponse dataResponse : responses) {
                HomeworkItem homeworkItem = new HomeworkItem();
                homeworkItem.setClassId(dataResponse.getCLASSID());
                homeworkItem.setDetail(dataResponse.getCONTENT());
                homeworkItem.setPostedDate(dataResponse.getCreatedAt());
                homeworkItem.setSectionId(dataResponse.getSECTIONID());
                homeworkItem.setSubjectId(dataResponse.getSUBJECTID());
                homeworkItem.setSubmissionDate(dataResponse.getSubmissionDate());
                homeworkItem.setClassName(dataResponse.getHomeworkClassDetails().getCLASSNAME());
                homeworkItem.setSectionName((dataResponse.getHomeworkSectionDetail()!=null)?dataResponse.getHomeworkSectionDetail().getCLASSNAME():"");
                homeworkItem.setSubjectName(dataResponse.getHomeworkSubjectDetail().getSUBJECTNAME());
                homeworkItem.setTeacherId(dataResponse.getTeacherId());
                homeworkItem.setTitle(dataResponse.getTitle());
                homeworkItem.setUploadStatus(1);
                homeworkItems.add(homeworkItem);
            }
            itemDao.create(homeworkItems);
        }
    }

    /**
     * Clears the whole statement table, then inserts the new list unless it is empty.
     */
    public void replaceAccStatements(List<TAccStatement> tAccStatements)
    {
        RuntimeExceptionDao<TAccStatement, Integer> accDao = databaseHelper.gettAccStatementsDao();
        List<TAccStatement> itemDelete = accDao.queryForAll();
        for (TAccStatement tAccStatement:itemDelete) {
            accDao.delete(tAccStatement);
        }
        if(tAccStatements.size()!=0)
        {
            accDao.create(tAccStatements);
        }

    }



    /**
     * Returns every stored class subject, the same rows getAllClassSubjects gives.
     */
    @Override
    public List<ClassSubject> getClassSubjects() {
        return databaseHelper.getClassSubjectsDao().queryForAll();
    }

    public ClassSubject getClassSubjectById(int id) {
        return databaseHelper.getClassSubjectsDao().queryForId(id);
    }

    /**
     * The parent is inserted first, so each child can be stamped with the parent's id as it stands
     * after insertion. That id is also returned to the caller.
     */
    public int saveAttendanceRecord(MetaAttendRecord metaAttendRecord, List<AttendStudentInfo> attendStudentInfoList){
        RuntimeExceptionDao<MetaAttendRecord, Integer> metaAttendRecordDao = databaseHelper.getMetaAttendRecordDao();
        RuntimeExceptionDao<AttendStudentInfo, Integer> attendStudentinfoDao = databaseHelper.getAttendStudentInfoDao();

        metaAttendRecordDao.create(metaAttendRecord);
        for (AttendStudentInfo attendStudentInfo : attendStudentInfoList) {
            attendStudentInfo.setMetaAttendId(metaAttendRecord.getId());
        }
        attendStudentinfoDao.create(attendStudentInfoList);

        return metaAttendRecord.getId();
    }

    /**
     * Replaces the stored events with the downloaded list (so do saveHolidays with holidays).
     */
    public void saveEvents(List<Event> eventList){
        RuntimeExceptionDao<Event, Integer> eventsDao = databaseHelper.getEventsDao();
        eventsDao.delete(eventsDao.queryForAll());
        eventsDao.create(eventList);
    }

    public void saveHolidays(List<Holiday> holidayList){
        RuntimeExceptionDao<Holiday, Integer> holidayDao = databaseHelper.getHolidaysDao();
        holidayDao.delete(holidayDao.queryForAll());
        holidayDao.create(holidayList);
    }

    /**
     * Matches are found by case-insensitive classId and sectionId over the whole table and
     * deleted. Each given item is then inserted, or updated by createOrUpdate when its id already
     * exists. A failure while scanning is printed, and only the matches collected so far are
     * deleted.
     */
    public void replaceStudentInfo(List<StudentInfoItem> studentList, String classId, String sectionId){
        RuntimeExceptionDao<StudentInfoItem, Integer> studentInfoItemDao = databaseHelper.getStudentInfoItemDao();
        List<StudentInfoItem> matchingItems = new ArrayList<>();
        try {
            if(studentInfoItemDao.queryForAll().size() > 0) {
                List<StudentInfoItem> items = studentInfoItemDao.queryForAll();
                for (StudentInfoItem item : items) {
                    if (item.getClassId().equalsIgnoreCase(classId) && item.getSectionId().equalsIgnoreCase(sectionId)) {
                        matchingItems.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(matchingItems.size() > 0) {
            for (StudentInfoItem matchingItem : matchingItems) {
                studentInfoItemDao.delete(matchingItem);
            }
        }
        for (StudentInfoItem studentInfo : studentList) {
            studentInfoItemDao.createOrUpdate(studentInfo);
        }
    }

    public void saveStudentList(List<StudentListItem> studentList){
        RuntimeExceptionDao<StudentListItem, Integer> studentListItemDao = databaseHelper.getStudentListItemDao();
        studentListItemDao.create(studentList);
    }

    /**
     * Children are deleted before the parent, and the parent's id is used for both steps.
     */
    public void deleteAttendanceRecord(MetaAttendRecord metaAttendRecord){
        RuntimeExceptionDao<MetaAttendRecord, Integer> metaAttendRecordDao = databaseHelper.getMetaAttendRecordDao();
        RuntimeExceptionDao<AttendStudentInfo, Integer> attendStudentInfoDao = databaseHelper.getAttendStudentInfoDao();
        List<AttendStudentInfo> attendStudentInfoList = attendStudentInfoDao.queryForEq("metaAttendId", metaAttendRecord.getId());
        for (AttendStudentInfo attendStudentInfo : attendStudentInfoList) {
            attendStudentInfoDao.delete(attendStudentInfo);
        }
        metaAttendRecordDao.deleteById(metaAttendRecord.getId());
    }

    /**
     * Deletes by the item's id alone, so any other field values on the passed object do not
     * matter.
     */
    public void deleteHomeworkItem(HomeworkItem homeworkItem) {
        RuntimeExceptionDao<HomeworkItem, Integer> homeworkItemDao =
                databaseHelper.getHomeworkItemDao();
        homeworkItemDao.deleteById(homeworkItem.getId());
    }

    public void deleteOnlineExamItem(OnlineExamItem onlineExamItem) {
        RuntimeExceptionDao<OnlineExamItem, Integer> onlineExamItemsDao =
                databaseHelper.getOnlineExamItemsDao();
        onlineExamItemsDao.deleteById(onlineExamItem.getId());
    }

    /**
     * Pass 1 for rows marked uploaded or taken from the server, or 0 for rows created or reset
     * locally.
     */
    public List<HomeworkItem> getHomeworkItemsByUploadStatus(int uploadStatus) {
        return databaseHelper.getHomeworkItemDao().queryForEq("uploadStatus", uploadStatus);
    }

    public List<OnlineExamItem> getOnlineExamItemsByUploadStatus(int uploadStatus) {
        return databaseHelper.getOnlineExamItemsDao().queryForEq("uploadStatus", uploadStatus);
    }

    public List<StudentInfoItem> getStudentInfoItems(String classId, String sectionId){
        return databaseHelper.getStudentInfoItemDao().queryForAll();
    }

    public List<AttendStudentInfo> getAttendStudentInfos(int metaAttendId) {
        return databaseHelper.getAttendStudentInfoDao().queryForEq("metaAttendId", metaAttendId);
    }

    /**
     * Returns the first row with this className. An empty result throws IndexOutOfBoundsException
     * from get(0).
     */
    public ClassSubject getClassSubjectByClassName(String className){
        return (ClassSubject)databaseHelper.getClassSubjectsDao().queryForEq("className",className).get(0);
    }
    /**
     * An empty sectionName drops the section filter and takes the first row for the class;
     * otherwise both names must match. Only SQLException is caught, returning null. A lookup with
     * no match therefore throws IndexOutOfBoundsException to the caller, and a null sectionName
     * throws NullPointerException.
     */
    public ClassSubject findClassSubjectByName(String className, String sectionName){
        Log.v("TAGGGEGE", "class Name "+ className + " section name " + sectionName);
        RuntimeExceptionDao<ClassSubject, Integer> classSubjectDao = databaseHelper.getClassSubjectsDao();
        QueryBuilder<ClassSubject, Integer> queryBuilder;
        ClassSubject result = null;
        try {
            if (sectionName.length() == 0) {
                queryBuilder = classSubjectDao.queryBuilder();
                queryBuilder.where().eq("className", className);
                PreparedQuery<ClassSubject> prepare = queryBuilder.prepare();
                result = classSubjectDao.query(prepare).get(0);
            } else {
                queryBuilder = classSubjectDao.queryBuilder();
                queryBuilder.where().eq("className", className).and().eq("sectionName",sectionName);
                PreparedQuery<ClassSubject> prepare = queryBuilder.prepare();
                result = classSubjectDao.query(prepare).get(0);
            }
        }catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same branching as findClassSubjectByName, but on classId and sectionId: an empty sectionId
     * matches by class alone and returns the first such row.
     */
    public ClassSubject findClassSubjectById(String classId, String sectionId){
        Log.v("TAGGGEGE", "class Name "+ classId + " section name " + sectionId);
        RuntimeExceptionDao<ClassSubject, Integer> classSubjectDao = databaseHelper.getClassSubjectsDao();
        QueryBuilder<ClassSubject, Integer> queryBuilder;
        ClassSubject result = null;
        try {
            if (sectionId.length() == 0) {
                queryBuilder = classSubjectDao.queryBuilder();
                queryBuilder.where().eq("classId", classId);
                PreparedQuery<ClassSubject> prepare = queryBuilder.prepare();
                result = classSubjectDao.query(prepare).get(0);
            } else {
                queryBuilder = classSubjectDao.queryBuilder();
                queryBuilder.where().eq("classId", classId).and().eq("sectionId",sectionId);
                PreparedQuery<ClassSubject> prepare = queryBuilder.prepare();
                result = classSubjectDao.query(prepare).get(0);
            }
        }catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public List<ClassSubject> getAllClassSubjects(){
        return  databaseHelper.getClassSubjectsDao().queryForAll();
    }

    public List<ClassSubject> getClassSubjectsByClassName(String className){
        return  databaseHelper.getClassSubjectsDao().queryForEq("className",className);
    }

    /**
     * Both nepYear and nepMonth must match. A failure while building the query is printed and
     * yields an empty list.
     */
    public List<Event> getEvents(int nepYear, int nepMonth){
        RuntimeExceptionDao<Event, Integer> eventsDao = databaseHelper.getEventsDao();
        List<Event> result = new ArrayList<>();

        try {
            QueryBuilder<Event, Integer> queryBuilder = eventsDao.queryBuilder();
            queryBuilder.where().eq("nepYear", nepYear).and().eq("nepMonth", nepMonth);
            PreparedQuery<Event> preparedQuery = queryBuilder.prepare();
            result = eventsDao.query(preparedQuery);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same filter and failure handling as getEvents, applied to holidays.
     */
    public List<Holiday> getHolidays(int nepYear, int nepMonth){
        RuntimeExceptionDao<Holiday, Integer> holidaysDao = databaseHelper.getHolidaysDao();
        List<Holiday> result = new ArrayList<>();

        try {
            QueryBuilder<Holiday, Integer> queryBuilder = holidaysDao.queryBuilder();
            queryBuilder.where().eq("nepYear", nepYear).and().eq("nepMonth", nepMonth);
            PreparedQuery<Holiday> preparedQuery = queryBuilder.prepare();
            result = holidaysDao.query(preparedQuery);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public HomeworkItem getHomeworkItemById(int id){
        return databaseHelper.getHomeworkItemDao().queryForId(id);
    }

    public MetaAttendRecord getAttendanceRecordById(int id){
        return databaseHelper.getMetaAttendRecordDao().queryForId(id);
    }

    public List<MetaAttendRecord> getAllAttendanceRecords(){
        return databaseHelper.getMetaAttendRecordDao().queryForAll();
    }

    public OnlineExamItem getOnlineExamItemById(int id){
        return databaseHelper.getOnlineExamItemsDao().queryForId(id);
    }

    public List<TAccStatement> getAccStatements(){
        return databaseHelper.gettAccStatementsDao().queryForAll();
    }

    /**
     * Same query as MarksEntryRepository.getStudentList: the students of one class and section, or
     * an empty list if building the query fails.
     */
    public List<StudentListItem> getStudentListByIds(String classId,String sectionId){
        RuntimeExceptionDao<StudentListItem, Integer> studentListItemsDao = databaseHelper.getStudentListItemDao();
        List<StudentListItem> result = new ArrayList<>();

        try {
            QueryBuilder<StudentListItem, Integer> queryBuilder = studentListItemsDao.queryBuilder();
            queryBuilder.where().eq("classId", classId).and().eq("sectionId", sectionId);
            PreparedQuery<StudentListItem> preparedQuery = queryBuilder.prepare();
            result = studentListItemsDao.query(preparedQuery);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
