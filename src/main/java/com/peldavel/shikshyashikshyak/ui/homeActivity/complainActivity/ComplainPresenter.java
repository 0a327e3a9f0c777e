/*
 * Makes the two network calls behind the complaint screen through Retrofit and reports the outcome
 * to a ComplainView. loadComplains fetches the thread for a student, employee, class and subject,
 * parses the JSON body by hand into sent and received items, and then calls showComplains,
 * showNoComplains or an error method. sendComplain posts one message and calls onMessageSent on
 * HTTP 200. Both calls get the API client anew and run asynchronously, so the view callbacks
 * arrive later through the Retrofit callback. A 401 status leads to onUnauthorized; other failures
 * carry sender 0 for loading and 1 for sending.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.complain.MessageListItem;
import com.peldavel.shikshyashikshyak.model.complain.MessageReceivedItem;
import com.peldavel.shikshyashikshyak.model.complain.MessageSentItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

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

public class ComplainPresenter {
    private static final String TAG = "a";

    private ComplainView view;
    private ReferenceDataRepository repository;
    /**
     * Reassigned from ApiServices.coreApi() at the start of each call.
     */
    private SchoolApi apiService;

    public ComplainPresenter(ComplainView view, ReferenceDataRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * isSilent keeps server-error dialogs from appearing and is forwarded to showComplains, but
     * connection failures are reported regardless.
     */
    public void loadComplains(String apiKey, String studentId, final boolean isSilent, String empId, String classId, String subId) {

        apiService = ApiServices.coreApi();
        // The token is sent with a bearer prefix; for example, the token abc becomes bearer abc.
        Call<ResponseBody> call = apiService.getComplainByRegno("bearer " + apiKey, studentId, empId, classId, subId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "posts loaded from API");

                int statusCode = response.code();
                Log.v(TAG, "Status code " + response.code());
                Log.v(TAG, "response " + response);
                if (response.isSuccessful()) {

                    if (statusCode == 200) {

                        try {
                            // Reading the body can throw IOException, which the catch below turns
                            // into error handling.
                            String responseBody = response.body().string();
                            // An empty body with status 200 ends in the else branch below, which
                            // reports a server error unless isSilent is set.
                            if (responseBody.length() != 0) {
                                JSONObject jsonObject = new JSONObject(responseBody);
                                // Expects an object with a data array; a missing key or malformed
                                // JSON throws JSONException.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                if (jsonArray.length() == 0) {
                                    view.showNoComplains();
                                    return;
                                }
                                List<MessageListItem> messageItem = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    MessageListItem item;

                                    // Example: data [{msg_creater: Teacher, message: hi,
                                    // created_at: t}] yields one MessageSentItem, because the
                                    // match ignores case, while any other creator value yields a
                                    // MessageReceivedItem. Items keep their order from data.
                                    if (object.getString("msg_creater").equalsIgnoreCase("teacher")) {
                                        item = new MessageSentItem();
                                        ((MessageSentItem) item).setMessage(object.getString("message"));
                                        ((MessageSentItem) item).setTime(object.getString("created_at"));
                                    } else {
                                        item = new MessageReceivedItem();
                                        ((MessageReceivedItem) item).setMessage(object.getString("message"));
                                        ((MessageReceivedItem) item).setTime(object.getString("created_at"));
                                    }
                                    messageItem.add(item);
                                }
                                // Reached only with at least one item, because an empty array has
                                // already returned through showNoComplains.
                                view.showComplains(messageItem,isSilent);
                            } else {
                                if (response.code() == 401) {
                                    view.onUnauthorized();
                                } else {
                                    Log.v(TAG, "statusCode " + response.code());
                                    if(!isSilent){view.showServerError(0);}
                                }
                            }
                        } catch (IOException e) {
                            if (response.code() == 401) {
                                view.onUnauthorized();
                            } else {
                                Log.v(TAG, "statusCode " + response.code());
                                if(!isSilent){view.showServerError(0);}
                            }
                            e.printStackTrace();
                        } catch (JSONException e) {
                            if (response.code() == 401) {
                                view.onUnauthorized();
                            } else {
                                Log.v(TAG, "statusCode " + response.code());
                                if(!isSilent){view.showServerError(0);}
                            }
                            e.printStackTrace();
                        }
                    } else {
                        // Successful codes other than 200, such as 201 or 204, are handled as
                        // errors here.
                        if (response.code() == 401) {
                            view.onUnauthorized();
                        } else {
                            Log.v(TAG, "statusCode " + response.code());
                            if(!isSilent){view.showServerError(0);}
                        }
                    }

                } else {
                    // For non-2xx responses, 401 goes to onUnauthorized whatever isSilent is, and
                    // other codes show a server error only for a non-silent load.
                    if (response.code() == 401) {
                        view.onUnauthorized();
                    } else {
                        Log.v(TAG, "statusCode " + response.code());
                        if(!isSilent){view.showServerError(0);}
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures always report a connection error, even for a
                // silent load.
                view.showConnectionError(0);
            }
        });
    }

    /**
     * teacherComplain is the auth token. The request carries it with the bearer prefix, along with
     * classId, message, studentRegNo, language and subId.
     */
    public void sendComplain(String teacherComplain, String empId, String message, String studentRegNo,
                             int language, String subId, String classId) {


        apiService = ApiServices.coreApi();
        Call<ResponseBody> call = apiService.submitTeacherComplain("bearer " + teacherComplain,
                classId, message, studentRegNo, language, subId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 200 counts as sent, after which onMessageSent adds the text to the list on
                // screen; any other success code, such as 201, falls through to
                // showServerError(1).
                if (response.code() == 200) {
                    view.onMessageSent();
                } else {
                    if (response.code() == 401) {
                        view.onUnauthorized();
                    } else {
                        Log.v(TAG, "statusCode " + response.code());
                        view.showServerError(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // sender 1 tells the activity that the failure came from sending, which it maps to
                // the ComplainPresenter tag.
                view.showConnectionError(1);
            }
        });


    }
}
