package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

import java.util.List;

public class HomeworkResponseFromServer {

@a_2
@c_2("data")
private List<HomeworkResponse> data = null;

public List<HomeworkResponse> getData() {
return data;
}

public void setData(List<HomeworkResponse> data) {
this.data = data;
}
}
