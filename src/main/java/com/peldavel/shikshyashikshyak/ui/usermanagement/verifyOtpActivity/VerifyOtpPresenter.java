/*
 * Runs a phone sign-in in two network rounds and reports each outcome through VerifyOtpView.
 * requestOtp asks the auth service to send a code. submitLoginRequest checks the entered code and,
 * on HTTP 200, calls verifyOtp. verifyOtp fetches the teacher's data from the core API, parses the
 * JSON, and splits it between the view (teacher record, notices) and ReferenceDataRepository
 * (contacts, class subjects). getDistinctClassSubjects later reads those stored class subjects
 * back. All three calls use Retrofit's enqueue, so their results arrive in callbacks after the
 * method has returned.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.verifyOtpActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.peldavel.shikshyashikshyak.model.itemModels.NoticeItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.AuthApi;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyOtpPresenter {
    private static final String TAG = "a";
    /**
     * Receives every outcome (onOtpSent, onLoginResult, showError or showNetworkError) and also
     * the parsed teacher record and notices.
     */
    private VerifyOtpView view;
    /**
     * Created on the first verifyOtp call and reused afterwards.
     */
    private SchoolApi apiClient;
    /**
     * Replaced with a fresh instance on each requestOtp and submitLoginRequest call.
     */
    private AuthApi apiService;
    /**
     * Written by verifyOtp, read by getDistinctClassSubjects.
     */
    private ReferenceDataRepository localStore;

    public VerifyOtpPresenter(VerifyOtpView view, ReferenceDataRepository repository) {
        this.view = view;
        this.localStore = repository;
    }

    /**
     * Logs in with the core API using the token, school code and contact. The request runs
     * asynchronously, and the branches below pick the view callback, storing the parsed data first
     * on success.
     */
    public void verifyOtp(final String token, final String schoolCode, final String contactNo) {

        if (apiClient == null)
            apiClient = ApiServices.coreApi();
        apiClient.loginWithParent(token, schoolCode, contactNo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                int code = response.code();
                Log.v(TAG, "Status code " + response.code());
                if (response.isSuccessful()) {
                    // isSuccessful covers any 2xx status, but only 200 is parsed; a 204, for
                    // example, falls to the else branch and shows an error.
                    if (code == HttpURLConnection.HTTP_OK) {
                        try {
                            // The body can be read only once; a read failure lands in the
                            // IOException branch and shows an error.
                            String result = response.body().string();
                            // the body carries the bearer token, so only its length is logged
                            Log.v(TAG, "ResponseBody length : " + result.length());
                            // An empty 200 body counts as a refused login, not an error.
                            if (result.length() != 0) {
                                JSONObject responseobj = new JSONObject(result);
                                // A missing "message" key throws JSONException and shows an error.
                                // Any value other than "success" (case ignored) is a refused
                                // login.
                                if (responseobj.getString("message").equalsIgnoreCase("success")) {
                                    String bearer = responseobj.getString("token");

                                    // These five lookups run before anything is saved, so a
                                    // response missing any of these keys changes no state and ends
                                    // in showError.
                                    JSONObject data = responseobj.getJSONObject("data");
                                    JSONObject teacherInfo = data.getJSONObject("teacher_info");
                                    JSONArray contacts = data.getJSONArray("contact");
                                    JSONArray notices = data.getJSONArray("notice");
                                    JSONArray classSubjects = data.getJSONArray("classSubject");

                                    String teacherId = teacherInfo.getString("EMPID");
                                    String teacherName = teacherInfo.getString("EMPNAME");
                                    String MOBILE = teacherInfo.getString("MOBILENO");

                                    Log.v(TAG, "teacherId " + teacherId + " teacher name " + teacherName);

                                    // Saved before the arrays are walked. A malformed contact,
                                    // notice or class-subject entry throws after this point,
                                    // leaving the teacher (and any list already saved) stored
                                    // while the view gets showError instead of a login result.
                                    view.saveTeacher(teacherId, teacherName, MOBILE, bearer);

                                    ArrayList<ContactsItem> contactItems = new ArrayList<>();

                                    // Each entry needs both "name" and "contact"; the array's
                                    // order is kept.
                                    for (int i = 0; i < contacts.length(); i++) {
                                        ContactsItem contactsItem = new ContactsItem();
                                        contactsItem.setName(contacts.getJSONObject(i).getString("name"));
                                        contactsItem.setContacts(contacts.getJSONObject(i).getString("contact"));
                                        contactItems.add(contactsItem);
                                    }

                                    localStore.saveContacts(contactItems);

                                    ArrayList<NoticeItem> noticeItems = new ArrayList<>();

                                    for (int i = 0; i < notices.length(); i++) {
                                        NoticeItem noticeObject = new NoticeItem();
                                        noticeObject.setTitle(notices.getJSONObject(i).getString("title"));
                                        noticeObject.setDetail(notices.getJSONObject(i).getString("content"));
                                        noticeObject.setpDate(notices.getJSONObject(i).getString("posteddate"));
                                        noticeItems.add(noticeObject);
                                    }

                                    ArrayList<ClassSubject> classSubjectObjects = new ArrayList<>();

                                    for (int i = 0; i < classSubjects.length(); i++) {
                                        ClassSubject classSubject = new ClassSubject();
                                        classSubject.setClassId(classSubjects.getJSONObject(i).getString("CLASSID"));
                                        classSubject.setClassName(classSubjects.getJSONObject(i).getString("CLASSNAME"));
                                        classSubject.setSubjectId(classSubjects.getJSONObject(i).getString("SUBJECTID"));
                                        classSubject.setSubjectName(classSubjects.getJSONObject(i).getString("SUBJECTNAME"));
                                        classSubject.setSectionId(classSubjects.getJSONObject(i).getString("SECTIONID"));
                                        classSubject.setSectionName(classSubjects.getJSONObject(i).getString("SECTIONNAME"));
                                        // Read as an int; a value that cannot be read as a number
                                        // throws JSONException.
                                        classSubject.setSubjectStatus(classSubjects.getJSONObject(i).getInt("SUBJECTSTATUS"));
                                        Log.v("Section info", "section id is " + classSubject.getSectionId());
                                        Log.v("Section info", "section name is " + classSubject.getSectionName());

                                        classSubjectObjects.add(classSubject);
                                    }

                                    localStore.saveClassSubjects(classSubjectObjects);
                                    view.saveNotices(noticeItems);

                                    // Reported last, so the view sees success only after contacts
                                    // and class subjects are in the repository and the notices
                                    // have been handed over.
                                    view.onLoginResult(true);

                                } else {
                                    view.onLoginResult(false);
                                }
                            } else {
                                view.onLoginResult(false);
                            }
                        } catch (IOException e) {
                            view.showError();
                            Log.v("TAGG", "error 3 " + code);
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.v("TAGG", "error 4 " + code);
                            view.showError();
                        }
                    } else {
                        Log.v("TAGG", "error 5 " + code);
                        view.showError();
                    }
                } else {
                    int statusCode = response.code();
                    // A 404 is reported as a refused login; any other non-2xx status is an error.
                    if (statusCode == 404) {
                        view.onLoginResult(false);
                    } else {
                        Log.v("TAGG", "error 6 " + code);
                        view.showError();
                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, call.toString());
                Log.d(TAG, "error loading from API");
                Log.d(TAG, t.toString());

                // Only Exception subclasses reach showNetworkError; an Error is logged and the
                // view gets no callback.
                if (t instanceof Exception) {
                    Log.v(TAG, "this is ioException");
                    view.showNetworkError();
                }
            }
        });

    }

    /**
     * Returns one entry per distinct pair of class id and section id, compared ignoring case, in
     * the order each pair first appears in the repository. Each entry is a new ClassSubject
     * carrying only those two ids. Example: stored (C1,S1,Math), (c1,s1,Science), (C1,S2,Math)
     * gives [(C1,S1), (C1,S2)]. An empty store gives an empty list. Because each item is compared
     * with every earlier result, the cost grows with the square of the count.
     */
    public List<ClassSubject> getDistinctClassSubjects() {
        List<ClassSubject> distinctObjects = new ArrayList<>();
        List<ClassSubject> classSubjects = localStore.getClassSubjects();
        if (classSubjects.size() != 0) {
            for (ClassSubject subject : classSubjects) {
                ClassSubject classSubject;
                // The first stored item is always kept, since there is nothing yet to compare it
                // with.
                if (distinctObjects.size() == 0) {
                    classSubject = new ClassSubject();
                } else {
                    int counter = 0;
                    // Counts earlier results with the same pair; any match skips this item.
                    for (ClassSubject classSubject1 : distinctObjects) {
                        if (classSubject1.getClassId().equalsIgnoreCase(subject.getClassId()) && classSubject1.getSectionId().equalsIgnoreCase(subject.getSectionId())) {
                            counter++;
                        }
                    }
                    if (counter == 0) {
                        classSubject = new ClassSubject();
                    } else {
                        continue;
                    }
                }

                // Only the two ids are copied; names, subject fields and status are not.
                classSubject.setClassId(subject.getClassId());
                classSubject.setSectionId(subject.getSectionId());
                distinctObjects.add(classSubject);
            }
        }

        return distinctObjects;
    }

    /**
     * Asks the auth service to send a code to contact for schoolCode, then calls onOtpSent or one
     * of the two error callbacks.
     */
    public void requestOtp(final String contact, final String schoolCode) {
        apiService = ApiServices.authApi();
        Log.v(TAG, "schoolId " + schoolCode);
        Log.v(TAG, "number " + contact);

        apiService.generateOtp(schoolCode, contact, "true").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                Log.v(TAG, "Status code " + response.code());
                Log.v(TAG, "response " + response);
                if (response.isSuccessful()) {
                    if (code == HttpURLConnection.HTTP_OK) {
                        try {
                            String result = response.body().string();
                            // Any non-empty 200 body counts as sent, and its content is not
                            // inspected. An empty body is an error.
                            if (result.length() != 0) {
                                view.onOtpSent();
                            } else {
                                view.showError();
                            }
                        } catch (IOException e) {
                            view.showError();
                            e.printStackTrace();
                        }

                    } else {
                        // A 2xx status other than 200 is also an error.
                        view.showError();
                    }
                } else {
                    // Every failed status, 404 and 500 included, is told through showError.
                    view.showError();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, call.toString());
                Log.d(TAG, "error loading from API");
                Log.d(TAG, t.toString());

                if (t instanceof Exception) {
                    Log.v(TAG, "this is ioException");
                    view.showNetworkError();
                }
            }
        });
    }

    /**
     * Checks the entered code with the auth service. Only on HTTP 200 does it go on to verifyOtp,
     * whose callbacks then decide the login result.
     */
    public void submitLoginRequest(String verificationCode, final String contact, final String schoolId, String getToken, final String number) {
        apiService = ApiServices.authApi();
        apiService.verifyOtp(schoolId, verificationCode, contact, getToken, "true").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                Log.v(TAG, "Status code " + response.code());
                if (response.isSuccessful()) {
                    if (code == HttpURLConnection.HTTP_OK) {
                        // The verification body is not read. The follow-up login call gets "true"
                        // as its token together with the same school id and contact, so success
                        // here only unlocks the second request.
                        verifyOtp("true", schoolId, contact);

                    } else {
                        Log.v("TAGG", "error 1 " + code);
                        view.showError();
                    }
                } else {
                    int statusCode = response.code();
                    // A 404 reports a refused login; other non-2xx statuses report an error.
                    if (statusCode == 404) {
                        view.onLoginResult(false);
                    } else {
                        Log.v("TAGG", "error 2 " + code);
                        view.showError();
                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, call.toString());
                Log.d(TAG, "error loading from API");
                Log.d(TAG, t.toString());
                t.printStackTrace();
                if (t instanceof Exception) {
                    Log.v(TAG, "this is ioException");
                    view.showNetworkError();
                }
            }
        });
    }
}
