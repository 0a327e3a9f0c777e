/*
 * Drives the post-exam form, backed by SchoolRepository and the remote exam API. An exam is first
 * saved locally as not uploaded, then sent to the server. On success the stored row is marked
 * uploaded and the view is told the id. startEditing and startViewing load a stored exam and the
 * class and subject data the form needs.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PostOnlineExamPresenter {
    private PostOnlineExamView view;
    private SchoolRepository database;
    /**
     * Built lazily on the first postExam call and reused afterwards.
     */
    private SchoolApi apiService;

    public PostOnlineExamPresenter(PostOnlineExamView view, SchoolRepository database) {
        this.view = view;
        this.database = database;
    }

    public void loadClassSubject(int subjectId) {
        ClassSubject classSubject = database.getClassSubjectById(subjectId);
        view.showSubjectDetails(classSubject);
    }

    /**
     * Builds a new OnlineExamItem from the subject's class, section and subject data plus the
     * given fields. It then inserts it when examId is 0, or updates the row with that id
     * otherwise, and returns the repository's result id. A subjectId with no ClassSubject makes
     * subject null and throws at the first getter.
     */
    public int saveExamLocally(int subjectId, String title, String detail, float duration, String teacherId, int examId, String fileName) {
        ClassSubject subject = database.getClassSubjectById(subjectId);
        Date currentTime = Calendar.getInstance().getTime();
        // The posted date is stored as yyyy-MM-dd HH:mm:ss, and OnlineExamSHPresenter.filterByDate
        // splits on the space to match by day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String postedDate = sdf.format(currentTime);

        OnlineExamItem examItem = new OnlineExamItem();
        examItem.setClassId(subject.getClassId());
        examItem.setSubjectId(subject.getSubjectId());
        examItem.setSectionId(subject.getSectionId());
        examItem.setSubjectName(subject.getSubjectName());
        examItem.setSectionName(subject.getSectionName());
        examItem.setClassName(subject.getClassName());
        examItem.setTeacherId(teacherId);
        examItem.setExamTime(duration);
        examItem.setDetail(detail);
        examItem.setPostedDate(postedDate);
        // Every save, including an update, resets the status to 0. markOnlineExamUploaded is
        // called only after a successful upload.
        examItem.setUploadStatus(0);
        examItem.setFileURI(fileName);

        if (examId == 0) {
            // Create new exam item
            return database.saveOnlineExamItem(examItem);
        } else {
            // Update existing exam item
            return database.updateOnlineExamItem(examItem, examId);
        }
    }

    /**
     * Saves locally before the network call, so the exam stays in the repository with status 0 if
     * the request fails.
     */
    public void postExam(int classId, String apiToken, int subjectId, String title, String detail, float duration,
                         String teacherId, int examId, MultipartBody.Part[] fileParts, String selectedFileName) {
        if (apiService == null) {
            apiService = ApiServices.coreApiV3();
        }

        int savedExamId = saveExamLocally(subjectId, title, detail, duration, teacherId, examId, selectedFileName);
        // Reads the stored row back so the request uses the class, subject and detail values the
        // repository actually holds.
        OnlineExamItem savedItem = database.getOnlineExamItemById(savedExamId);

        view.showLoading();
        RequestHelper.enqueue(apiService.createOnlineExam(
                "bearer " + apiToken,
                savedItem.getClassId(),
                savedItem.getSubjectId(),
                fileParts,
                savedItem.getDetail(),
                duration,
                teacherId
        ), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int status) {
                e.printStackTrace();
                // 401 and 422 get their own view messages; every other failing status falls
                // through to the generic server error.
                if (status == 401) {
                    view.showUnauthorized();
                } else if (status == 422) {
                    view.showValidationError();
                } else {
                    view.showServerError();
                }
            }

            @Override
            public void onSuccess(ResponseBody response) {
                // Runs only on a successful response; savedExamId is captured from the enclosing
                // method.
                database.markOnlineExamUploaded(savedExamId);
                view.onExamPosted(savedExamId);
            }
        });
    }

    public void startEditing(int examId) {
        OnlineExamItem examItem = database.getOnlineExamItemById(examId);
        // Builds the ClassSubject from values stored on the exam item rather than querying the
        // repository, with 0 as the first constructor argument.
        ClassSubject subject = new ClassSubject(0,
                examItem.getClassId(),
                examItem.getSubjectId(),
                examItem.getClassName(),
                examItem.getSubjectName(),
                examItem.getSectionId(),
                examItem.getSectionName());
        view.openEditForm(examItem, subject);
    }

    public void startViewing(int examId) {
        OnlineExamItem examItem = database.getOnlineExamItemById(examId);
        // Unlike startEditing, this fetches the ClassSubject from the repository by subject, class
        // and section ids.
        ClassSubject subject = database.findClassSubjectByIds(
                examItem.getSubjectId(),
                examItem.getClassId(),
                examItem.getSectionId());
        view.openViewForm(examItem, subject);
    }
}
