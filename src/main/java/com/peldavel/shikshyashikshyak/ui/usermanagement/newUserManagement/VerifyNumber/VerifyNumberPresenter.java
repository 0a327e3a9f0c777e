/*
 * Sends an SMS code to the auth API and turns the reply into one VerifyNumberCallback outcome. On
 * a successful reply verifyOtp either parses a full login body or reports a verified new user. A
 * login body has the teacher stored through the callback and its lists stored through
 * ReferenceDataRepository. getClassSubjects later reads the stored class subjects back and reduces
 * them to distinct class and section pairs. Apart from its constructor arguments, the presenter
 * keeps only the last API service.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.ClassList;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.exam.ExamName;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.AuthApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the SMS code with the server. An accepted code for a number that has no account yet goes
 * on to password setup. When the answer carries a login (message "success" with a token, in the
 * login's shape) the number already has an account, and its data is stored as login stores it.
 */
public class VerifyNumberPresenter {
    private static final String TAG = VerifyNumberPresenter.class.getSimpleName();
    private VerifyNumberCallback callback;
    private ReferenceDataRepository dataStore;
    /**
     * Fetched again on every verifyOtp call and used only there.
     */
    private AuthApi apiService;

    public VerifyNumberPresenter(VerifyNumberCallback callback, ReferenceDataRepository dataRepository) {
        this.callback = callback;
        this.dataStore = dataRepository;
    }

    /**
     * A 200 accepts the code, a 401 or 404 rejects it, any other status is a server error.
     */
    public void verifyOtp(String code, final String phoneNumber, final String schoolId, String fcmId, final String schoolName) {
        apiService = ApiServices.authApi();
        // The last argument is sent as the literal string "true". Retrofit on Android delivers
        // these callbacks on the main thread, so the callback may touch views.
        apiService.verifyOtp(schoolId, code, phoneNumber, fcmId, "true").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statusCode = response.code();
                Log.v(TAG, "Status code " + statusCode);
                // Any status from 200 to 299 takes this branch.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        String result = response.body().string();
                        // An empty body becomes an empty object, which has no token and so counts
                        // as a new user.
                        JSONObject object = result.length() != 0 ? new JSONObject(result) : new JSONObject();
                        // Both conditions must hold, and the message is matched ignoring case:
                        // {"message":"Success"} with no token still goes to password setup.
                        if (object.optString("message").equalsIgnoreCase("success") && object.has("token")) {
                            // saveLogin runs before onNumberChecked, so the data is stored when
                            // the callback reacts. A missing key throws JSONException and ends in
                            // onServerError.
                            saveLogin(object);
                            callback.onNumberChecked(true);
                        } else {
                            callback.onUserVerified(schoolId, phoneNumber, schoolName);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onServerError();
                    }
                } else if (statusCode == 401 || statusCode == 404) {
                    // 401 and 404 both reject the code.
                    callback.onNumberChecked(false);
                } else {
                    // For example 500, or any 3xx or other 4xx reply.
                    callback.onServerError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.printStackTrace();
                // No reply at all, for example with no network, as opposed to onServerError for a
                // reply that was wrong.
                callback.onConnectionError();
            }
        });
    }

    /**
     * Stores the teacher, contacts, exam names, classes and class subjects, read from the same keys
     * as the login answer.
     */
    private void saveLogin(JSONObject object) throws JSONException {
        String token = object.getString("token");
        JSONObject data = object.getJSONObject("data");
        JSONObject teacherInfo = data.getJSONObject("teacher_info");
        JSONArray contact = data.getJSONArray("contact");
        JSONArray classSubjects = data.getJSONArray("classSubject");
        // classes and examname sit at the top level beside token, while contact and classSubject
        // are inside data.
        JSONArray classList = object.getJSONArray("classes");
        JSONArray examNames = object.getJSONArray("examname");

        List<ContactsItem> contactsItemList = new ArrayList<>();
        for (int i = 0; i < contact.length(); i++) {
            ContactsItem contactsItem = new ContactsItem();
            contactsItem.setName(contact.getJSONObject(i).getString("name"));
            contactsItem.setContacts(contact.getJSONObject(i).getString("contact"));
            contactsItemList.add(contactsItem);
        }

        List<ExamName> examNameList = new ArrayList<>();
        for (int i = 0; i < examNames.length(); i++) {
            ExamName examName = new ExamName();
            examName.setExamID(examNames.getJSONObject(i).getString("examID"));
            examName.setExamname(examNames.getJSONObject(i).getString("examname"));
            examName.setEallow(examNames.getJSONObject(i).getString("eallow"));
            examNameList.add(examName);
        }

        List<ClassList> classLists = new ArrayList<>();
        for (int i = 0; i < classList.length(); i++) {
            ClassList list = new ClassList();
            list.setClassID(classList.getJSONObject(i).getString("classID"));
            list.setClass_(classList.getJSONObject(i).getString("class"));
            classLists.add(list);
        }

        List<ClassSubject> classSubjectList = new ArrayList<>();
        for (int i = 0; i < classSubjects.length(); i++) {
            ClassSubject subject = new ClassSubject();
            subject.setClassId(classSubjects.getJSONObject(i).getString("CLASSID"));
            subject.setClassName(classSubjects.getJSONObject(i).getString("CLASSNAME"));
            subject.setSubjectId(classSubjects.getJSONObject(i).getString("SUBJECTID"));
            subject.setSubjectName(classSubjects.getJSONObject(i).getString("SUBJECTNAME"));
            subject.setSectionId(classSubjects.getJSONObject(i).getString("SECTIONID"));
            subject.setSectionName(classSubjects.getJSONObject(i).getString("SECTIONNAME"));
            // getInt also accepts a numeric string such as "1"; any other value throws
            // JSONException.
            subject.setSubjectStatus(classSubjects.getJSONObject(i).getInt("SUBJECTSTATUS"));
            classSubjectList.add(subject);
        }

        // Every key is read before anything is stored, since the arguments here are evaluated
        // before the call. A missing key therefore stores nothing.
        callback.saveTeacherInfo(teacherInfo.getString("EMPID"), teacherInfo.getString("EMPNAME"), teacherInfo.getString("MOBILENO"), token);
        dataStore.saveContacts(contactsItemList);
        dataStore.saveExamNames(examNameList);
        dataStore.saveClassLists(classLists);
        dataStore.saveClassSubjects(classSubjectList);
    }

    /**
     * One entry per class and section pair, compared ignoring case, in first-seen order; each entry
     * carries only the two ids.
     */
    public List<ClassSubject> getClassSubjects() {
        // Each stored entry is checked against all entries kept so far. Example: (1,A), (1,a),
        // (2,A) gives (1,A), (2,A).
        List<ClassSubject> filteredClassSubjects = new ArrayList<>();
        for (ClassSubject classSubject : dataStore.getClassSubjects()) {
            boolean seen = false;
            for (ClassSubject kept : filteredClassSubjects) {
                if (kept.getClassId().equalsIgnoreCase(classSubject.getClassId()) && kept.getSectionId().equalsIgnoreCase(classSubject.getSectionId())) {
                    seen = true;
                }
            }
            if (!seen) {
                // The new object holds only the two ids; names, subject and status stay unset.
                ClassSubject classSubject1 = new ClassSubject();
                classSubject1.setClassId(classSubject.getClassId());
                classSubject1.setSectionId(classSubject.getSectionId());
                filteredClassSubjects.add(classSubject1);
            }
        }
        return filteredClassSubjects;
    }
}
