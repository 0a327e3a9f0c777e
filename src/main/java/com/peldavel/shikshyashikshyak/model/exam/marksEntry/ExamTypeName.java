package com.peldavel.shikshyashikshyak.model.exam.marksEntry;

/**
 * An exam picked for marks entry: its name and the id sent to the server.
 */
public class ExamTypeName {

    private String name;
    private String id;

    public ExamTypeName() {

    }

    public ExamTypeName(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
