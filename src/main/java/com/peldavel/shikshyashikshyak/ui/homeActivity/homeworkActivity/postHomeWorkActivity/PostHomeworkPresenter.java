/*
 * Drives the homework-posting screen by reading class–subject pairs and homework items from the
 * repository, storing a homework locally, uploading it and reporting each outcome to a
 * PostHomeworkView. submitHomework first saves the item through saveHomework and reads it back by
 * the returned id. It then converts the submission date and sends the stored fields with the
 * attached files, and only a successful response marks the item uploaded. editHomework and
 * editHomeworkFromDb both load an item for editing, but they take its class and subject from
 * different places. The API client is created on the first submit and reused afterwards.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PostHomeworkPresenter {

    private PostHomeworkView view;
    private SchoolRepository repository;
    /**
     * Null until the first submitHomework call creates it.
     */
    private SchoolApi apiService;

    public PostHomeworkPresenter(PostHomeworkView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadSubject(int id) {
        ClassSubject classSubject = repository.getClassSubjectById(id);
        view.showSubject(classSubject);
    }

    /**
     * The classSubject argument is handed to saveHomework as the class-subject id, and pref is
     * passed on as hasAttachments, which chooses between a new save and an update.
     */
    public void submitHomework(final int id, String school, final int classSubject, String title, String detail, String submissionDate,
                               final String teacherId, int pref, MultipartBody.Part[] filesToUpload, String fileUri) {
        if (apiService == null)
            apiService = ApiServices.coreApiV3();

        // Saving before the request means the homework stays in the local store with upload status
        // 0 even when the upload fails.
        final int saveId = saveHomework(classSubject, title, detail, submissionDate, teacherId, pref, fileUri);
        // The request is built from this stored item, so the title, detail and ids sent are the
        // ones that were saved.
        final HomeworkItem homeworkItem = repository.getHomeworkItemById(saveId);
        view.showProgress();

        // the submission date is converted before it is sent
        NepaliDateConverter dateConverter = new NepaliDateConverter();

        // The date must be "year-month-day" with numeric parts. Any other shape throws here,
        // before the request is made but after the item has been saved.
        int yearVal = Integer.parseInt(submissionDate.split("-")[0]);
        int monthVal = Integer.parseInt(submissionDate.split("-")[1]);
        int dayVal = Integer.parseInt(submissionDate.split("-")[2]);
        Calendar result = dateConverter.getEnglishDate(yearVal, monthVal, dayVal);

        // Each part is padded to two digits, so 3 becomes "03" and 12 stays "12". The month value
        // from the calendar is raised by one before padding.
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // As an example, a converted day of 5 in calendar month index 2 yields "05" and "03".
        String sYear = result.get(Calendar.YEAR) + "";
        String sMonth = decimalFormat.format(result.get(Calendar.MONTH) + 1) + "";
        String sDate = decimalFormat.format(result.get(Calendar.DAY_OF_MONTH)) + "";
        // Only the request gets the converted date; the saved item keeps the date as it was passed
        // in.
        submissionDate = sYear + "-" + sMonth + "-" + sDate;


        // The school argument is sent as an authorization value prefixed with "bearer ". The
        // class, subject and section ids come from the stored item.
        RequestHelper.enqueue(apiService.uploadHomework("bearer " + school, homeworkItem.getClassId(), homeworkItem.getSubjectId(),
                homeworkItem.getDetail(), homeworkItem.getTitle(), submissionDate, homeworkItem.getSectionId(), filesToUpload),
                new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int resultCode) {
                e.printStackTrace();
                // A 401 status shows the unauthorized message, and any other status shows the
                // general submit error.
                if (resultCode == 401)
                    view.showUnauthorized();
                else
                    view.showSubmitError();

            }

            @Override
            public void onSuccess(ResponseBody result) {
                // The item is marked uploaded before the view is told, so the view can read its
                // updated state.
                repository.markHomeworkUploaded(saveId);
                view.onHomeworkPosted(saveId);
            }
        });
    }

    /**
     * id is a class-subject id. The posted date is the current local time in "yyyy-MM-dd
     * HH:mm:ss". A hasAttachments of 0 inserts a new item, and any other value is passed to
     * updateHomeworkItem. The method returns whatever id the repository gives back.
     */
    public int saveHomework(int id, String title, String detail, String submissionDate, String teacherId, int hasAttachments, String fileUri) {
        ClassSubject classSubject = repository.getClassSubjectById(id);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = timeFormat.format(Calendar.getInstance().getTime());


        HomeworkItem homeworkItem = new HomeworkItem();

        homeworkItem.setClassId(classSubject.getClassId());
        homeworkItem.setSubjectId(classSubject.getSubjectId());
        homeworkItem.setSectionId(classSubject.getSectionId());
        homeworkItem.setSubjectName(classSubject.getSubjectName());
        homeworkItem.setSectionName(classSubject.getSectionName());
        homeworkItem.setClassName(classSubject.getClassName());
        homeworkItem.setTeacherId(teacherId);
        homeworkItem.setTitle(title);
        homeworkItem.setSubmissionDate(submissionDate);
        homeworkItem.setDetail(detail);
        homeworkItem.setPostedDate(dateString);
        homeworkItem.setUploadStatus(0);
        homeworkItem.setFileURI(fileUri);

        if (hasAttachments == 0) {
            return repository.saveHomeworkItem(homeworkItem);
        } else {
            return repository.updateHomeworkItem(homeworkItem, hasAttachments);
        }
    }

    public void editHomework(int itemId) {
        HomeworkItem homeworkItem = repository.getHomeworkItemById(itemId);
        // The pair is rebuilt from the item's own copied fields with 0 as the first argument, so
        // no stored class-subject row is needed.
        ClassSubject classSubject = new ClassSubject(0,
                homeworkItem.getClassId(),
                homeworkItem.getSubjectId(),
                homeworkItem.getClassName(),
                homeworkItem.getSubjectName(),
                homeworkItem.getSectionId(),
                homeworkItem.getSectionName());

        view.showEditHomework(homeworkItem, classSubject);
    }

    public void editHomeworkFromDb(int itemId) {
        HomeworkItem homeworkItem = repository.getHomeworkItemById(itemId);
        // The stored pair is looked up by subject, class and section id, in that argument order.
        ClassSubject classSubject = repository.findClassSubjectByIds(homeworkItem.getSubjectId(), homeworkItem.getClassId(), homeworkItem.getSectionId());
        view.showEditHomeworkFromDb(homeworkItem, classSubject);
    }
}
