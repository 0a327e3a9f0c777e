// Part of the stand-in for the school's server: the homework routes.
package schoolserver;

import schoolserver.SchoolServer.HttpError;
import schoolserver.SchoolServer.Request;
import schoolserver.SchoolServer.Router;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.Json.obj;

/** Homework: post with files, the teacher's list, the students' replies, the teacher's mark on a reply, delete. */
final class HomeworkRoutes {

    private HomeworkRoutes() {
    }

    static void register(Router r) {
        r.core("POST", "homework", HomeworkRoutes::post);
        r.core("GET", "ForTeacherHomework", HomeworkRoutes::list);
        r.core("GET", "teacherShowhomeworkWithstd/{id}", HomeworkRoutes::withStudents);
        r.core("POST", "homeworkReply", HomeworkRoutes::reply);
        r.core("DELETE", "homework/{id}", HomeworkRoutes::delete);
    }

    /**
     * POST homework, multipart: query classid, subjectid, content, title, submission_date (yyyy-MM-dd), section_id;
     * parts file[] -> {"result":"success","message":...,"id"}; unknown class/section/subject 422.
     */
    private static Object post(Request req) {
        Store.Session s = req.session();
        Store.Homework h = new Store.Homework();
        h.classId = req.required("classid");
        h.subjectId = req.required("subjectid");
        h.sectionId = req.param("section_id", "").trim();
        Store.Subject sub = s.school.subject(h.subjectId);
        if (sub == null || !sub.classId.equals(h.classId)
                || (!h.sectionId.isEmpty() && Shapes.sectionDetails(s.school, h.sectionId) == null)) {
            throw new HttpError(422, "Unknown class, section or subject");
        }
        h.title = req.required("title");
        h.content = req.param("content", "");
        h.submissionDate = req.required("submission_date");
        h.empId = s.teacher.empId;
        h.createdAt = Store.now();
        h.updatedAt = h.createdAt;
        h.files = Shapes.keepUploads(req);
        h.id = req.store.newId();
        s.school.homework.add(h);
        return obj("result", "success", "message", "Homework posted", "id", h.id);
    }

    /** GET ForTeacherHomework?start_date&end_date ("yyyy-MM-dd HH:mm:ss") -> {"data":[the teacher's homework created in range, newest first]} */
    private static Object list(Request req) {
        Store.Session s = req.session();
        String start = req.param("start_date", "");
        String end = req.param("end_date", "9999");
        List<Store.Homework> mine = new ArrayList<>();
        for (Store.Homework h : s.school.homework) {
            if (h.empId.equals(s.teacher.empId) && h.createdAt.compareTo(start) >= 0 && h.createdAt.compareTo(end) <= 0) {
                mine.add(h);
            }
        }
        mine.sort(Comparator.comparing((Store.Homework h) -> h.createdAt).thenComparingInt(h -> h.id).reversed());
        List<Object> data = new ArrayList<>();
        for (Store.Homework h : mine) {
            Map<String, Object> m = obj("id", h.id, "title", h.title, "SUBJECTID", h.subjectId, "SECTIONID", h.sectionId,
                    "CLASSID", h.classId, "CONTENT", h.content, "teacher_id", h.empId, "submission_date", h.submissionDate,
                    "created_at", h.createdAt, "created_at_datetime", h.createdAt, "image", null,
                    "classDetails", Shapes.classDetails(s.school, h.classId),
                    "sectionDetails", Shapes.sectionDetails(s.school, h.sectionId),
                    "subjectDetails", Shapes.subjectDetails(s.school, h.subjectId));
            Shapes.putFiles(m, req, h.files);
            data.add(m);
        }
        return obj("data", data);
    }

    private static Store.Homework find(Store.Session s, String id) {
        for (Store.Homework h : s.school.homework) {
            if (String.valueOf(h.id).equals(id)) {
                return h;
            }
        }
        throw new HttpError(404, "No homework " + id);
    }

    /**
     * GET teacherShowhomeworkWithstd/{id} -> the homework's fields and "students": every student of its class and
     * section {REGNO,ROLLNO (int),STNAME,homeworkStatus (the last reply's status, "" for none),replies:[oldest first]}.
     */
    private static Object withStudents(Request req) {
        Store.Session s = req.session();
        Store.Homework h = find(s, req.pathParam("id"));
        Map<String, Object> m = obj("id", h.id, "title", h.title, "CONTENT", h.content, "CLASSID", h.classId,
                "SUBJECTID", h.subjectId, "section_id", h.sectionId, "schoolid", s.school.id, "teacher_id", h.empId,
                "submission_date", h.submissionDate, "created_at", h.createdAt, "updated_at", h.updatedAt);
        Shapes.putFiles(m, req, h.files);
        m.put("students", students(req, s, h.id, h.empId, h.classId, h.sectionId, h.replies, "homework_id"));
        return m;
    }

    /** Students of a class (and section) with their replies; shared with online exams. */
    static List<Object> students(Request req, Store.Session s, int ownerId, String ownerEmpId, String classId,
                                 String sectionId, List<Store.Reply> replies, String ownerKey) {
        List<Store.Reply> ordered = new ArrayList<>(replies);
        ordered.sort(Comparator.comparing((Store.Reply r) -> r.createdAt).thenComparingInt(r -> r.id));
        List<Object> students = new ArrayList<>();
        for (Store.Student st : s.school.studentsOf(classId, sectionId)) {
            List<Object> mine = new ArrayList<>();
            String status = "";
            for (Store.Reply r : ordered) {
                if (!r.regno.equalsIgnoreCase(st.regno)) {
                    continue;
                }
                Map<String, Object> rm = obj("id", r.id, ownerKey, ownerId, "regno", r.regno, "schoolid", s.school.id,
                        "teacher_id", r.empId == null ? ownerEmpId : r.empId, "reply_from", r.from, "homework_status", r.status == null ? "" : r.status,
                        "comments", r.comments == null ? "" : r.comments, "created_at", r.createdAt, "updated_at", r.updatedAt);
                Shapes.putFiles(rm, req, r.files);
                rm.put("fileuniqueNames", rm.get("fileUniquenames"));
                mine.add(rm);
                status = r.status == null ? "" : r.status;
            }
            students.add(obj("REGNO", st.regno, "ROLLNO", st.rollno, "STNAME", st.name, "homeworkStatus", status, "replies", mine));
        }
        return students;
    }

    /**
     * POST homeworkReply, multipart: query homework_id, regno, status ("checked"|"resubmit"), comments; parts file[]
     * -> 200 {"result":"success","message":...,"id"}; kept as the teacher's reply to that student.
     */
    private static Object reply(Request req) {
        Store.Session s = req.session();
        Store.Homework h = find(s, req.required("homework_id"));
        String regno = req.required("regno");
        Store.Student st = s.school.student(regno);
        if (st == null || !st.classId.equals(h.classId)) {
            throw new HttpError(404, "Unknown student " + regno);
        }
        String status = req.required("status");
        if (!status.equals("checked") && !status.equals("resubmit")) {
            throw new HttpError(422, "status must be checked or resubmit");
        }
        Store.Reply r = new Store.Reply();
        r.id = req.store.newId();
        r.regno = st.regno;
        r.from = "teacher";
        r.status = status;
        r.comments = req.param("comments", "");
        r.empId = s.teacher.empId;
        r.createdAt = Store.now();
        r.updatedAt = r.createdAt;
        r.files = Shapes.keepUploads(req);
        h.replies.add(r);
        return obj("result", "success", "message", "Reply saved", "id", r.id);
    }

    /** DELETE homework/{id} -> {"result":"success","message":...}; another teacher's homework 403, unknown 404. */
    private static Object delete(Request req) {
        Store.Session s = req.session();
        Store.Homework h = find(s, req.pathParam("id"));
        if (!h.empId.equals(s.teacher.empId)) {
            throw new HttpError(403, "Not your homework");
        }
        s.school.homework.remove(h);
        return obj("result", "success", "message", "Homework deleted");
    }
}
