/*
 * Declares the school service's HTTP endpoints for Retrofit. Each method maps to a path relative
 * to the base URL of the client that created the instance, with query, path, form, multipart or
 * body parameters. Methods returning Call are run by the caller through enqueue or execute, while
 * the Observable ones fit RequestHelper.enqueue. Most calls send a token in the Authorization
 * header. The login, school, teacher user creation, student leave and notice slider calls do not.
 * Paths written with v2/ resolve under whichever base the instance was built with.
 */
package com.peldavel.shikshyashikshyak.network;

import com.peldavel.shikshyashikshyak.model.MetaSchool;
import com.peldavel.shikshyashikshyak.model.account.TAccStatement;
import com.peldavel.shikshyashikshyak.model.attendance.AttendanceResponse;
import com.peldavel.shikshyashikshyak.model.attendance.attendanceRes.StudFrServer;
import com.peldavel.shikshyashikshyak.model.complain.ComplainSubjectResponce;
import com.peldavel.shikshyashikshyak.model.complain.RecentMessageResponce;
import com.peldavel.shikshyashikshyak.model.complain.StudentListResponce;
import com.peldavel.shikshyashikshyak.model.exam.examScheduleResponse.ExamScheduleResponse;
import com.peldavel.shikshyashikshyak.model.exam.examTypeResponse.ExamTypeMainRespones;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksFormatResponse;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.ExamReply;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.HomeworkReply;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.HomeworkResponseFromServer;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.OnlineExamResponse;
import com.peldavel.shikshyashikshyak.model.marskEntry.MarksEntryRoot;
import com.peldavel.shikshyashikshyak.model.noticeModels.NoticeResponse;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassResponse;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineMeetingJoinTeacherResponse;
import com.peldavel.shikshyashikshyak.model.onlineClass.pastScheduledItem.OnlineClassScheduledItemResponse;
import com.peldavel.shikshyashikshyak.model.responseModel.HolidayEventResponse;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoListResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface SchoolApi {
    /**
     * All six values go into the query string of a GET, and the raw body is returned for the
     * caller to parse.
     */
    @GET("auth/login")
    Call<ResponseBody> login(@Query("schoolid") String schoolId, @Query("parent_numb") String parentContactNo,
                  @Query("teacherMobile") String teacherMobile, @Query("password") String password, @Query("fcm_id") String fcmId, @Query("device_id") String deviceId);

    /**
     * Uses the same login path with only three query values, so the other login parameters are
     * simply absent from this request.
     */
    @GET("auth/login")
    Call<ResponseBody> loginWithParent(@Query("teacherMobile") String teacherMobile, @Query("schoolid") String schoolId, @Query("parent_numb") String parentNumber);

    /**
     * Needs no token or parameters, and the response is converted straight into MetaSchool by the
     * client's converter.
     */
    @GET("school")
    Call<MetaSchool> getSchool();

    @GET("examname")
    Observable<ExamTypeMainRespones> getExamNames(@Header("Authorization") String auth);

    /**
     * The int id fills the path placeholder, so 42 gives homework/42.
     */
    @DELETE("homework/{homework_id}")
    Observable<ResponseBody> deleteHomework(@Header("Authorization") String auth, @Path("homework_id") int homework_id);

    /**
     * Text fields go in the query string while files go as multipart parts, and Retrofit adds each
     * array element as its own part.
     */
    @Multipart
    @POST("homework")
    Observable<ResponseBody> uploadHomework(@Header("Authorization") String Authorization,
                                     @Query("classid") String classid,
                                     @Query("subjectid") String subjectid,
                                     @Query("content") String content,
                                     @Query("title") String title,
                                     @Query("submission_date") String submission_date,
                                     @Query("section_id") String section_id,
                                     @Part MultipartBody.Part[] files);

    /**
     * The relative path starts with v2/, so on the plain core base it reaches the v2 route, and
     * both dates are sent as plain strings.
     */
    @GET("v2/ForTeacherHomework")
    Observable<HomeworkResponseFromServer> getHomeworkList(@Header("Authorization") String auth,
                                                              @Query("start_date") String startDate,
                                                              @Query("end_date") String endDate);

    /**
     * Loads the students' replies to one homework, addressed by its int id in the path.
     */
    @GET("teacherShowhomeworkWithstd/{homework_id}")
    Observable<HomeworkReply> getHomeworkReply(@Header("Authorization") String auth, @Path("homework_id") int id);

    /**
     * Unlike uploadHomework this returns a Call, so it is enqueued directly rather than through
     * RequestHelper. regno, status and comments ride in the query, and the files go as parts.
     */
    @Multipart
    @POST("homeworkReply")
    Call<ResponseBody> submitHomeworkReply(@Header("Authorization") String auth,
                                        @Query("homework_id") int homework_id,
                                        @Query("regno") String regno,
                                        @Query("status") String status,
                                        @Query("comments") String comments,
                                        @Part MultipartBody.Part[] files);

    /**
     * The meeting id is a String path segment here, unlike the int homework ids.
     */
    @DELETE("v2/onlinemeeting/{onlineClassId}")
    Observable<ResponseBody> deleteOnlineClass(@Header("Authorization") String auth, @Path("onlineClassId") String onlineClassId);

    /**
     * All fields travel as query parameters on a PATCH, and Retrofit leaves out any query
     * parameter passed as null.
     */
    @PATCH("v2/onlinemeeting/{onlineClassId}")
    Observable<ResponseBody> updateOnlineClass(
            @Header("Authorization") String auth,
            @Path("onlineClassId") String onlineClassId,
            @Query("topics") String topics,
            @Query("classid") String classid,
            @Query("sectionid") String sectionid,
            @Query("gm_link") String gm_link,
            @Query("zoom_link") String zoom_link,
            @Query("zoom_password") String zoom_password,
            @Query("gm_token") String gm_token,
            @Query("schedule_datetime") String scheduledDate,
            @Query("subjectid") String subjectid,
            @Query("resource_requirement") String resource_requirement,
            @Query("status") String status
    );

    /**
     * The values are sent as a form-encoded body, where Retrofit also omits null fields. Note that
     * the zoom fields come last here, unlike in updateOnlineClass.
     */
    @FormUrlEncoded
    @POST("v2/onlinemeeting")
    Observable<ResponseBody> createOnlineClass(
            @Header("Authorization") String Authorization,
            @Field("topics") String topic,
            @Field("classid") String classid,
            @Field("sectionid") String sectionid,
            @Field("gm_link") String gm_link,
            @Field("gm_token") String gm_token,
            @Field("schedule_datetime") String scheduledDate,
            @Field("subjectid") String subjectid,
            @Field("resource_requirement") String resource_requirement,
            @Field("status") String status,
            @Field("zoom_link") String zoom_link,
            @Field("zoom_password") String zoom_password);

    /**
     * Fetches the latest meeting link stored for one class, section and subject combination.
     */
    @GET("v2/getLastOnlinemeetingLink")
    Observable<OnlineClassScheduledItemResponse> getLastOnlineClassLink(
            @Header("Authorization") String Authorization,
            @Query("classid") String classid,
            @Query("sectionid") String sectionid,
            @Query("subjectid") String subjectid);

    @GET("v2/onlinemeetingByteacher")
    Observable<OnlineClassResponse> getOnlineClasses(@Header("Authorization") String auth);

    /**
     * Has no auth header, and sends the password and its confirmation as separate query values.
     */
    @POST("makeTeacherUser")
    Call<ResponseBody> createTeacherUser(@Query("conPassword") String conpassword, @Query("password") String password,
                                       @Query("schoolid") String schoolid, @Query("mobileno") String mobileNo);

    /**
     * Every registration field is a query value on a POST without a body. The class value is named
     * className because class is a Java keyword.
     */
    @POST("studentRegistration")
    Observable<ResponseBody> registerStudent(
            @Header("Authorization") String auth,
            @Query("name") String name,
            @Query("class") String className,
            @Query("gender") String gender,
            @Query("dob") String dob,
            @Query("contact_no") String contactNo,
            @Query("father_name") String fatherName,
            @Query("address") String address,
            @Query("prev_school") String prevSchool,
            @Query("schoolid") String schoolid
    );

    /**
     * The attendance payload is a prebuilt RequestBody, so its content type and serialization are
     * decided by the caller.
     */
    @POST("bulkStoreAttandance")
    Observable<ResponseBody> submitBulkAttendance(@Header("Authorization") String auth, @Body RequestBody attendanceRequest);

    /**
     * Uses the same path as getClassStudents with an added section filter, and both decode into
     * StudFrServer.
     */
    @GET("getClassStudents")
    Observable<StudFrServer> getClassStudentsWithSection(
            @Header("Authorization") String auth,
            @Query("class") String className,
            @Query("section") String section
    );

    @GET("getClassStudents")
    Observable<StudFrServer> getClassStudents(@Header("Authorization") String auth, @Query("class") String className);

    /**
     * The response is a JSON array, decoded into a list of StudentListResponce.
     */
    @GET("teacherComplain/getClassStudentComplain")
    Observable<List<StudentListResponce>> getStudentComplains
            (
                    @Header("Authorization") String auth,
                    @Query("classid") String classId,
                    @Query("section") String section
            );

    /**
     * Fetches one student's complaints, with the registration number in the path and employee,
     * class and subject filters in the query.
     */
    @GET("teacherComplain/{REGNO}")
    Call<ResponseBody> getComplainByRegno
            (
                    @Header("Authorization") String auth,
                    @Path("REGNO") String regno,
                    @Query("empid") String empId,
                    @Query("classid") String classId,
                    @Query("subid") String subId
            );

    /**
     * A GET with no Authorization header, where the registration number is the path segment and
     * the parent and school values go in the query.
     */
    @GET("leave/studentLeave/{REGNO}")
    Call<ResponseBody> submitStudentLeave(
            @Path("REGNO") String regno,
            @Query("parentMobile") String parentMobile,
            @Query("schoolid") String schoolid,
            @Query("parent_numb") String parentPhone
    );

    /**
     * The class and section query values select which students are returned.
     */
    @GET("student")
    Observable<StudentInfoListResponse> getStudents(
            @Header("Authorization") String auth,
            @Query("class") String cls,
            @Query("section") String section
    );

    /**
     * reply_id is an int, so it is always sent, whereas a null String value such as sub_id is left
     * out of the URL.
     */
    @POST("teacherComplain")
    Call<ResponseBody> submitTeacherComplain
            (
                    @Header("Authorization") String auth,
                    @Query("class_id") String classId,
                    @Query("message") String message,
                    @Query("regno") String regno,
                    @Query("reply_id") int reply_id,
                    @Query("sub_id") String subjectId
            );

    @GET("teacherComplain/chatList")
    Observable<RecentMessageResponce> getRecentMessages(@Header("Authorization") String auth);

    /**
     * Decoded as a JSON array of online exams.
     */
    @GET("ForTeacherOnlineexam")
    Observable<List<OnlineExamResponse>> getOnlineExams(@Header("Authorization") String auth);

    /**
     * duration is a float, so it is sent in decimal form; 1.5 becomes duration=1.5. The images
     * array is the only multipart content.
     */
    @Multipart
    @POST("onlineexam")
    Observable<ResponseBody> createOnlineExam(@Header("Authorization") String auth,
                                       @Query("classid") String clsId,
                                       @Query("subjectid") String subId,
                                       @Part MultipartBody.Part[] images,
                                       @Query("content") String content,
                                       @Query("duration") float duration,
                                       @Query("teacherid") String teacherId
    );

    /**
     * The path placeholder is named homework_id, but it receives the exam id.
     */
    @GET("teacherShowOnlineexamWithstd/{homework_id}")
    Observable<ExamReply> getOnlineExamReply(@Header("Authorization") String auth, @Path("homework_id") int exam_id);

    /**
     * Notices are filtered by the type query value.
     */
    @GET("publicNotice")
    Observable<NoticeResponse> getPublicNotices(@Header("Authorization") String auth, @Query("type") String type);

    /**
     * Returns a Call, so callers enqueue it themselves.
     */
    @GET("holidayEvents")
    Call<HolidayEventResponse> getHolidayEvents(@Header("Authorization") String auth);

    @GET("getAttendanceReport4Teacher")
    Observable<AttendanceResponse> getAttendanceReport(@Header("Authorization") String auth, @Query("date") String date);

    /**
     * Returns a Call for the schedule of one class and exam id, both passed as query strings.
     */
    @GET("examSchedule")
    Call<ExamScheduleResponse> getExamSchedule(@Header("Authorization") String auth,
                                                        @Query("class") String className,
                                                        @Query("examid") String exam_id);

    /**
     * Hits the same endpoint as getTeacherSubjects but returns the unparsed body, for callers that
     * read the JSON themselves.
     */
    @GET("getClassTeacherSubject")
    Observable<ResponseBody> getTeacherSubjectsRaw(@Header("Authorization") String auth);

    /**
     * Hits the same endpoint, with the array decoded into a list of ComplainSubjectResponce.
     */
    @GET("getClassTeacherSubject")
    Observable<List<ComplainSubjectResponce>> getTeacherSubjects(@Header("Authorization") String auth);

    /**
     * Matches SliderApi.getNoticeSliders: it has no auth header and takes the school id as a query
     * value.
     */
    @GET("shikshyanotice")
    Call<List<EventSlider>> getNoticeSliders(@Query("schoolid") String schoolId);

    /**
     * Sends the meeting id as a form field, and the reply is parsed into
     * OnlineMeetingJoinTeacherResponse.
     */
    @FormUrlEncoded
    @POST("v2/onlinemeetingJoinTeacher")
    Call<OnlineMeetingJoinTeacherResponse> joinOnlineMeeting(
            @Header("Authorization") String auth,
            @Field("meetingid") String id
    );

    /**
     * Fetches MarksFormatResponse for one class and subject.
     */
    @GET("getClassSubject")
    Observable<MarksFormatResponse> getClassSubjects(
            @Header("Authorization") String auth,
            @Query("class") String className,
            @Query("subjectid") String subId
    );

    /**
     * MarksEntryRoot is serialized into the request body by the client's converter.
     */
    @POST("bulkMarksEntry")
    Observable<ResponseBody> submitBulkMarks(
            @Header("Authorization") String auth,
            @Body MarksEntryRoot marksRoot);

    /**
     * Returns the account statement entries for one employee id as a JSON array.
     */
    @GET("teacherStatement")
    Observable<List<TAccStatement>> getTeacherStatement(
            @Header("Authorization") String auth,
            @Query("empid") String empid
    );
}
