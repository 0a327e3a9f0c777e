/*
 * Connects a MarksEntryView to a MarksEntryRepository for locally stored marks, and to the school
 * API for exam types, marks formats and bulk submission. Network calls go through
 * RequestHelper.enqueue and report back only through view callbacks. Each failure passes a request
 * type to showError or showNetworkFailure: 1 for exam types, 0 for marks format and 2 for submit.
 * A 401 always goes to showUnauthorized. Repository methods are called directly and their results
 * used at once. In an entry, a null component means not applicable and an empty string means still
 * to be filled. prepareStudentEntries creates that distinction, and loadMarks and submitMarks both
 * read it.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.comparator.MarksEntryRollNoComparator;
import com.peldavel.shikshyashikshyak.dao.MarksEntryRepository;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.model.exam.examTypeResponse.ExamTypeMainRespones;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksFlag;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksFormatResponse;
import com.peldavel.shikshyashikshyak.model.marskEntry.Marks;
import com.peldavel.shikshyashikshyak.model.marskEntry.MarksEntryRoot;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarksEntryPresenter {
    private static final String TAG = "a";
    private MarksEntryView view;
    private MarksEntryRepository repository;
    /**
     * Created lazily by the load methods. submitMarks replaces it with the V2 client, and later
     * loads keep using that client because the field is no longer null.
     */
    private SchoolApi apiService;

    public MarksEntryPresenter(MarksEntryView view, MarksEntryRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Fetches exam types with the token sent as a bearer value and hands the list to
     * showExamTypes; failures use request type 1.
     */
    public void loadExamTypes(String token){

        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }

        RequestHelper.enqueue(apiService.getExamNames("bearer " + token), new RequestHelper.ResultCallback<ExamTypeMainRespones>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                view.showNetworkFailure(1);
            }

            @Override
            public void onHttpError(Exception e, int statusCode) {
                e.printStackTrace();
                if(statusCode == 401)
                    view.showUnauthorized();
                else
                    view.showError(1);
            }

            @Override
            public void onSuccess(ExamTypeMainRespones examTypeMainRespones) {
                view.showExamTypes(examTypeMainRespones.getExamTypes());
            }
        });



    }


    /**
     * Fetches the marks format for one class and subject. On success the view gets the component
     * flags, full marks and pass marks from the response's format data; failures use request type
     * 0.
     */
    public void loadMarksFormat(String classID,String subjectID,String teacherToken) {
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        Log.v(TAG, "Class id "+classID);
        Log.v(TAG, "subject id "+subjectID);


        RequestHelper.enqueue(apiService.getClassSubjects("bearer " + teacherToken,classID,subjectID), new RequestHelper.ResultCallback<MarksFormatResponse>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                view.showNetworkFailure(0);
            }

            @Override
            public void onHttpError(Exception e, int statusCode) {
                e.printStackTrace();
                if(statusCode == 401)
                    view.showUnauthorized();
                else
                    view.showError(0);
            }

            @Override
            public void onSuccess(MarksFormatResponse marksFormatResponse) {
                view.showMarksFormat(marksFormatResponse.getMarksFormatData().getMarksFlag(), marksFormatResponse.getMarksFormatData().getFullMarks(), marksFormatResponse.getMarksFormatData().getPassMarks());
            }
        });
    }

    /**
     * Rebuilds a saved session by reading its entries and meta by meta id. When the list is empty
     * nothing reaches the view, not even showEmptyState.
     */
    public void loadMarks(int marksEntryMetaId) {
        List<MarksEntry> marksEntryList = repository.getMarksEntriesByMetaId(marksEntryMetaId);
        MarksEntryMeta marksEntryMeta = repository.getMarksEntryMetaById(marksEntryMetaId);
        if(marksEntryList.size() != 0) {
            // Which components apply is inferred from the first entry only, since every entry in a
            // session is built with the same fields set. A component counts as present when it is
            // non-null, so an empty string still sets its flag: TH "45", PR "" and the rest null
            // give th=1, pr=1 and the others 0.
            MarksFlag markssFlag = new MarksFlag(0,0,0,0,0,0);
            MarksEntry marksEntry = marksEntryList.get(0);
            if (marksEntry.getMarksTH() != null) {
                markssFlag.setTh(1);
            }
            if (marksEntry.getMarksPR() != null) {
                markssFlag.setPr(1);
            }
            if (marksEntry.getMarksUT() != null) {
                markssFlag.setUt(1);
            }
            if (marksEntry.getMarksIA() != null) {
                markssFlag.setIa(1);
            }
            if (marksEntry.getMarksOT() != null) {
                markssFlag.setOt(1);
            }
            if (marksEntry.getMarksCAS() != null) {
                markssFlag.setCas(1);
            }
            view.showMarksFlag(markssFlag);
            // Sorted by roll number with the same comparator as prepareStudentEntries, so saved
            // and fresh lists appear in the same order.
            Collections.sort(marksEntryList, new MarksEntryRollNoComparator());
            view.showMarksEntries(marksEntryList, marksEntryMeta);
        }
    }

    /**
     * Mode 0 inserts a new meta with its entries; any other mode updates existing ones.
     */
    public void saveMarks(MarksEntryMeta marksEntryMeta, List<MarksEntry> marksEntryList, int mode) {

        if(mode == 0)
            repository.saveMarksEntries(marksEntryMeta, marksEntryList);
        else
            repository.updateMarksEntries(marksEntryMeta, marksEntryList);
    }

    /**
     * Builds one blank entry per student of the class and section, copying the name, registration
     * number and roll number.
     */
    public void prepareStudentEntries(MarksFlag marksFlag, String classId, String sectionId) {
        List<StudentListItem> studentList = repository.getStudentList(classId, sectionId);
        Log.v(TAG, "studentListItems size " + studentList);
        List<MarksEntry> marksEntryList = new ArrayList<>();
        for(StudentListItem studentListItem: studentList) {
            MarksEntry entry = new MarksEntry();
            entry.setStName(studentListItem.getStName());
            entry.setStRegNo(studentListItem.getRegNO());
            entry.setStRollNo(studentListItem.getRollNo());
            // A nonzero flag gives the component an empty string to be filled, and zero leaves it
            // null so it is treated as not applicable downstream. For example, flags th=1, pr=0
            // yield TH "" and PR null.
            if (marksFlag.getTh() != 0) {
                entry.setMarksTH("");
            }else{
                entry.setMarksTH(null);
            }
            if (marksFlag.getPr() != 0) {
                entry.setMarksPR("");
            }else{
                entry.setMarksPR(null);
            }
            if (marksFlag.getUt() != 0) {
                entry.setMarksUT("");
            }else{
                entry.setMarksUT(null);
            }
            if (marksFlag.getIa() != 0) {
                entry.setMarksIA("");
            }else{
                entry.setMarksIA(null);
            }
            if (marksFlag.getOt() != 0) {
                entry.setMarksOT("");
            }else{
                entry.setMarksOT(null);
            }
            if (marksFlag.getCas() != 0) {
                entry.setMarksCAS("");
            }else{
                entry.setMarksCAS(null);
            }
            marksEntryList.add(entry);
        }
        // No students means the empty state instead of a list. A fresh list is shown with a null
        // meta because nothing has been saved yet.
        if(marksEntryList.size() == 0)
            view.showEmptyState();
        else {
            Collections.sort(marksEntryList, new MarksEntryRollNoComparator());
            view.showMarksEntries(marksEntryList, null);
        }
    }

    /**
     * Keeps null as null so absent components stay absent after lowercasing.
     */
    private static String toLowerCase(String value) {
        return value == null ? null : value.toLowerCase();
    }

    /**
     * Posts every entry in one request. The value type is "grade" only when examptypeid is 3, and
     * "number" for any other id.
     */
    public void submitMarks(String teacherToken, List<MarksEntry> marksEntryList, String totalMarks, String classId, String sectionId, String subjectId,  int examptypeid) {
        // Always swaps in the V2 client, on which the bulk endpoint is called.
        apiService = ApiServices.coreApiV2();
        String valuetype;
        if(examptypeid==3)
        {
            valuetype="grade";
        }
        else
        {
            valuetype="number";
        }


        List<Marks> marksbody = new ArrayList<>();
        // Each entry maps to one Marks item keyed by its registration number, which string
        // concatenation turns into text whatever its type.
        for(MarksEntry marksEntry2:marksEntryList)
        {

            // The payload shape follows the null fields: every component the entry holds (TH, PR,
            // UT, IA, OT, CAS) is sent, and a null one (not applicable) is left out of the JSON.
            // Values are lowercased before sending.
            Marks marks = new Marks(""+marksEntry2.getStRegNo(), toLowerCase(marksEntry2.getMarksTH()), toLowerCase(marksEntry2.getMarksPR()), toLowerCase(marksEntry2.getMarksUT()));
            marks.setIa(toLowerCase(marksEntry2.getMarksIA()));
            marks.setOt(toLowerCase(marksEntry2.getMarksOT()));
            marks.setCas(toLowerCase(marksEntry2.getMarksCAS()));
            marksbody.add(marks);

            Log.v("datatest",""+marksEntry2.getMarksTH());

        }


        Log.v("classId ", "classId : "+classId);
        Log.v("JsubjectId ", "subjectId : "+subjectId);
        Log.v("sectionId ", "sectionId : "+sectionId);
        Log.v("examId ", "examId : "+totalMarks);//total marks means examid conflict between model ans this method
        // The root carries class, subject, section, value type, the exam id passed in as
        // totalMarks, and the marks list, in that constructor order.
        MarksEntryRoot marksEntryRoot=new MarksEntryRoot(classId,subjectId,sectionId,valuetype,totalMarks,marksbody);

        RequestHelper.enqueue(apiService.submitBulkMarks("bearer " + teacherToken, marksEntryRoot), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                view.showSubmitSuccess();
            }

            @Override
            public void onError(Exception exception) {
                view.showNetworkFailure(2);
            }

            @Override
            public void onHttpError(Exception exception, int statusCode) {
                Log.v(TAG, "statusCode " + statusCode);
                // 400 goes to showBadRequest without a stack trace, 401 to showUnauthorized, and
                // any other status to showError with request type 2.
                if(statusCode == 400)
                    view.showBadRequest();
                else {
                    exception.printStackTrace();
                    if(statusCode == 401)
                        view.showUnauthorized();
                    else
                        view.showError(2);
                }
            }
        });

    }
}
