/*
 * Runs the login screen's work between its view, the reference-data repository and the remote API.
 * loadSliders fetches notice sliders and always hands the view a list on failure, while login
 * posts credentials, parses one JSON reply into contacts, exam names, notices, class subjects and
 * class lists, then stores them and reports the result. Both requests are asynchronous, so results
 * reach the view only through the LoginView callbacks. The apiService field is shared: loadSliders
 * creates it only if it is still null, and each login replaces it, so sliders loaded after a login
 * use the login client. getClassSubjects reads back what login stored and reduces it to distinct
 * class and section pairs.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.ClassList;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.exam.ExamName;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.peldavel.shikshyashikshyak.model.itemModels.NoticeItem;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;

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

public class LoginPresenter {
    private static final String TAG = "a";
    /**
     * Repository that login writes the parsed lists into and that getClassSubjects reads back
     * from.
     */
    private ReferenceDataRepository dataStore;

    LoginView view;

    /**
     * Null until loadSliders or login first runs; see the overview for how the two methods share
     * it.
     */
    SchoolApi apiService;

    public LoginPresenter(LoginView view, ReferenceDataRepository dataRepository) {
        this.view = view;
        this.dataStore = dataRepository;
    }


    /**
     * Requests sliders for the given language and returns at once; the view is updated later from
     * the callback, or not at all for a non-200 response.
     */
    public void loadSliders(String language) {

        if (null == apiService)
            apiService = ApiServices.coreApi();

        apiService.getNoticeSliders(language)
                .enqueue(new Callback<List<EventSlider>>() {
                    @Override
                    public void onResponse(Call<List<EventSlider>> call, Response<List<EventSlider>> response) {
                        // Only an exact 200 passes the body on; any other status, such as 204 or
                        // 500, leaves the view untouched, unlike a network failure.
                        if (response.code() == 200) {
                            view.showSliders(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<EventSlider>> call, Throwable th) {
                        //Left blank for empty slider in case api does not return
                        ArrayList<EventSlider> eventSliders=new ArrayList<>();
                        view.showSliders(eventSliders);
                    }

                });
    }


    /**
     * Returns one new ClassSubject per distinct class and section pair, compared
     * case-insensitively, keeping the order of first appearance; an empty stored list gives an
     * empty result.
     */
    public List<ClassSubject> getClassSubjects() {
        List<ClassSubject> classSubjectsList = dataStore.getClassSubjects();
        List<ClassSubject> filteredClassSubjects = new ArrayList<>();
        if (classSubjectsList.size() != 0) {
            // keep one entry per class and section
            for (ClassSubject classSubject : classSubjectsList) {
                ClassSubject classSubject1;
                // The first stored entry has nothing to compare against, so it is always kept.
                if (filteredClassSubjects.size() == 0) {
                    classSubject1 = new ClassSubject();
                } else {
                    int filterCount = 0;
                    // Scans every kept entry, so the work grows with the square of the input size;
                    // for input (C1,A), (c1,a), (C2,A) the second entry matches the first and is
                    // skipped, giving two results.
                    for (ClassSubject classSubject2 : filteredClassSubjects) {
                        if (classSubject2.getClassId().equalsIgnoreCase(classSubject.getClassId())) {
                            if (classSubject2.getSectionId().equalsIgnoreCase(classSubject.getSectionId())) {
                                filterCount += 1;
                            }
                        }
                    }
                    if (filterCount != 0)
                        continue;
                    else {
                        classSubject1 = new ClassSubject();
                    }
                }
                // Only the two ids are copied; class, subject and section names and subject status
                // are left unset in the returned objects.
                classSubject1.setClassId(classSubject.getClassId());
                classSubject1.setSectionId(classSubject.getSectionId());
                filteredClassSubjects.add(classSubject1);

            }
        }

        return filteredClassSubjects;
    }

    /**
     * Starts an asynchronous login; every outcome reaches the view through showLoginResult,
     * hideProgress or showNetworkError from the callback.
     */
    public void login(final String email, String password,
                      String authType, String tokenId, String imei, String versionName){
        // Builds a fresh client on every call, overwriting whatever loadSliders set up.
        apiService = com.peldavel.shikshyashikshyak.network.ApiServices.coreApiV2Default();
        // Progress is shown before the request; the success, rejected-credential and JSON-error
        // paths end with showLoginResult instead of hideProgress.
        view.showProgress();
        apiService.login(email, password, "true", authType, imei, versionName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                int statusCode = response.code();
                Log.v(TAG, "Status code " + response.code());
                // isSuccessful covers every 2xx code, but only 200 is parsed below.
                if (response.isSuccessful()) {
                    if (statusCode == 200) {
                        try {
                            // string() reads the whole body in one go, and a response body can be
                            // read only once.
                            String responseString = response.body().string();

                            Log.v(TAG, "ResponseBody length : " + responseString.length());
                            // An empty 200 body is reported the same way as rejected credentials.
                            if (responseString.length() != 0) {
                                JSONObject object = new JSONObject(responseString);
                                String message = object.getString("message");
                                // The comparison ignores case, so "Success" or "SUCCESS" also
                                // counts as a successful login.
                                if (message.equalsIgnoreCase("success")) {
                                    //get string token
                                    String token = object.getString("token");
                                    JSONObject data = object.getJSONObject("data");
                                    //get object from key
                                    JSONObject teacherInfo = data.getJSONObject("teacher_info");
                                    //get array from key
                                    JSONArray contact = data.getJSONArray("contact");
                                    JSONArray notices = data.getJSONArray("notice");
                                    JSONArray classSubjects = data.getJSONArray("classSubject");
                                    // "classes" and "examname" are read from the top-level object,
                                    // not from "data". Any missing key throws JSONException, which
                                    // ends with a failed login result.
                                    JSONArray classList = object.getJSONArray("classes");
                                    JSONArray examNames = object.getJSONArray("examname");

                                    Log.d(TAG, "class array: " + classList.length());
                                    // The teacher_info keys are upper case; a missing one throws
                                    // JSONException and gives the generic failure message.
                                    String teacherId = teacherInfo.getString("EMPID");
                                    String teacherName = teacherInfo.getString("EMPNAME");
                                    String teacherMobNo = teacherInfo.getString("MOBILENO");

                                    Log.v(TAG, "teacherId " + teacherId + " teacher name " + teacherName);

                                    List<ContactsItem> contactsItemList = new ArrayList<>();
                                    // Each contact element must have both "name" and "contact"
                                    // keys, or the whole login fails.
                                    for (int i = 0; i < contact.length(); i++) {
                                        ContactsItem contactsItem = new ContactsItem();
                                        contactsItem.setName(contact.getJSONObject(i).getString("name"));
                                        contactsItem.setContacts(contact.getJSONObject(i).getString("contact"));
                                        contactsItemList.add(contactsItem);
                                    }

                                    // Holds the parsed exam names; each needs examID, examname and
                                    // eallow keys.
                                    List<ExamName> testingList = new ArrayList<>();
                                    for (int i = 0; i < examNames.length(); i++) {
                                        ExamName examName = new ExamName();
                                        examName.setExamID(examNames.getJSONObject(i).getString("examID"));
                                        examName.setExamname(examNames.getJSONObject(i).getString("examname"));
                                        examName.setEallow(examNames.getJSONObject(i).getString("eallow"));
                                        testingList.add(examName);
                                    }
                                    Log.d(TAG, "testingList: " + testingList);

                                    List<NoticeItem> noticeItemList = new ArrayList<>();
                                    for (int i = 0; i < notices.length(); i++) {
                                        NoticeItem noticeItem = new NoticeItem();
                                        noticeItem.setTitle(notices.getJSONObject(i).getString("title"));
                                        noticeItem.setDetail(notices.getJSONObject(i).getString("content"));
                                        // The posted date is kept as the raw string from the
                                        // reply, with no date parsing.
                                        noticeItem.setpDate(notices.getJSONObject(i).getString("posteddate"));
                                        noticeItemList.add(noticeItem);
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
                                        // org.json getInt accepts a number or a numeric string
                                        // here; any other value throws JSONException.
                                        subject.setSubjectStatus(classSubjects.getJSONObject(i).getInt("SUBJECTSTATUS"));
                                        Log.v("Section info", "section id is " + subject.getSectionId());
                                        Log.v("Section info", "section name is " + subject.getSectionName());
                                        classSubjectList.add(subject);
                                    }

                                    /***
                                     * save class list **/

                                    List<ClassList> classLists = new ArrayList<>();
                                    // Class list entries use the lower-case keys "classID" and
                                    // "class", unlike the upper-case class subject keys.
                                    for (int i = 0; i < classList.length(); i++) {
                                        ClassList list = new ClassList();
                                        list.setClassID(classList.getJSONObject(i).getString("classID"));
                                        list.setClass_(classList.getJSONObject(i).getString("class"));
                                        classLists.add(list);

                                    }
                                    Log.d(TAG, "testingList: " + classLists);

                                    // Teacher info, token, contacts, exam names, class lists and
                                    // class subjects are saved only after every array parsed.
                                    // Notices are not stored, only passed to the view.
                                    view.saveTeacherInfo(teacherId, teacherName, teacherMobNo, token);
                                    dataStore.saveContacts(contactsItemList);
                                    dataStore.saveExamNames(testingList);
                                    dataStore.saveClassLists(classLists);
                                    dataStore.saveClassSubjects(classSubjectList);
                                    view.showNotices(noticeItemList);
                                    // A successful login carries an empty message.
                                    view.showLoginResult(true, "");
                                    return;
                                } else {
                                    // Reached when "message" is present but is anything other than
                                    // success.
                                    view.showLoginResult(false, "Email and password not registered or incorrect");
                                    return;
                                }
                            } else {
                                view.showLoginResult(false, "Email and password not registered or incorrect");
                                return;
                            }
                        } catch (IOException e) {
                            view.hideProgress();
                            Log.v("TAGG", "error 3 " + statusCode);
                            e.printStackTrace();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String err = "error 4 " + statusCode;
                            Log.v("TAGG", err);
                            view.showLoginResult(false, "Login failed, please try again");
                            return;
                        }
                    } else {
                        // A 2xx code other than 200, such as 204, is only logged before progress
                        // is hidden.
                        String err = "error 5 " + statusCode;
                        Log.v("TAGG", err);
                    }
                    view.hideProgress();
                } else {
                    statusCode = response.code();
                    // Only 401 is treated as bad credentials; any other error code, such as 500,
                    // is logged and just hides progress.
                    if (statusCode == 401) {
                        view.showLoginResult(false, "Email and password not registered or incorrect");
                        return;
                    }
                    String err = "error 6 " + statusCode;
                    Log.v("TAGG", err);
                    view.hideProgress();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                // Called when no HTTP response arrived at all.
                Log.d(TAG, call.toString());
                Log.d(TAG, "error loading from API");
                Log.d(TAG, th.toString());
                // Only Exception subclasses trigger the network error message; other Throwables
                // are only logged.
                if (th instanceof java.lang.Exception) {

                    Log.v(TAG, "this is ioException");
                    view.showNetworkError();

                }
            }


        });


    }
}
