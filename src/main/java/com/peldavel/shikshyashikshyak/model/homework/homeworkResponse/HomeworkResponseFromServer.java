/*
 * Top-level wrapper whose "data" array Gson decodes into a list of HomeworkResponse. getData
 * returns null when that key is missing.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkResponseFromServer {

@Expose
@SerializedName("data")
private List<HomeworkResponse> data = null;

public List<HomeworkResponse> getData() {
return data;
}

public void setData(List<HomeworkResponse> data) {
this.data = data;
}
}
