// Part of the stand-in for the school's server: the online exam routes.
package schoolserver;

import schoolserver.SchoolServer.HttpError;
import schoolserver.SchoolServer.Request;
import schoolserver.SchoolServer.Router;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.Json.obj;

/** Online exams: post a paper with files (one per class, subject and day), the teacher's list, the students' answers. */
final class OnlineExamRoutes {

    private OnlineExamRoutes() {
    }

    static void register(Router r) {
        r.core("POST", "onlineexam", OnlineExamRoutes::post);
        r.core("GET", "ForTeacherOnlineexam", OnlineExamRoutes::list);
        r.core("GET", "teacherShowOnlineexamWithstd/{id}", OnlineExamRoutes::withStudents);
    }

    /**
     * POST onlineexam, multipart: query classid, subjectid, content, duration (decimal hours), teacherid; parts file[]
     * -> {"result":"success","message":...,"id"}; 422 for a second paper of the same class and subject on one day,
     * or an unknown class/subject or duration.
     */
    private static Object post(Request req) {
        Store.Session s = req.session();
        Store.OnlineExam e = new Store.OnlineExam();
        e.classId = req.required("classid");
        e.subjectId = req.required("subjectid");
        Store.Subject sub = s.school.subject(e.subjectId);
        if (sub == null || !sub.classId.equals(e.classId)) {
            throw new HttpError(422, "Unknown class or subject");
        }
        try {
            e.duration = Float.parseFloat(req.required("duration"));
        } catch (NumberFormatException ex) {
            throw new HttpError(422, "duration must be a number of hours");
        }
        e.createdAt = Store.now();
        String day = e.createdAt.substring(0, 10);
        for (Store.OnlineExam old : s.school.onlineExams) {
            if (old.classId.equals(e.classId) && old.subjectId.equals(e.subjectId) && old.createdAt.startsWith(day)) {
                throw new HttpError(422, obj("message", "The exam for this class and subject is already posted today."));
            }
        }
        e.content = req.param("content", "");
        e.empId = s.teacher.empId;
        e.updatedAt = e.createdAt;
        e.files = Shapes.keepUploads(req);
        e.id = req.store.newId();
        s.school.onlineExams.add(e);
        return obj("result", "success", "message", "Exam posted", "id", e.id);
    }

    private static Map<String, Object> fields(Request req, Store.Session s, Store.OnlineExam e) {
        Map<String, Object> m = obj("id", e.id, "schoolid", s.school.id, "classid", e.classId, "subjectid", e.subjectId,
                "teacherid", e.empId, "duration", e.duration, "content", e.content,
                "created_at", e.createdAt, "updated_at", e.updatedAt);
        Shapes.putFiles(m, req, e.files);
        return m;
    }

    /** GET ForTeacherOnlineexam -> [the teacher's exams, newest first, with class_details and class_subject] (bare array) */
    private static Object list(Request req) {
        Store.Session s = req.session();
        List<Store.OnlineExam> mine = new ArrayList<>();
        for (Store.OnlineExam e : s.school.onlineExams) {
            if (e.empId.equals(s.teacher.empId)) {
                mine.add(e);
            }
        }
        mine.sort(Comparator.comparing((Store.OnlineExam e) -> e.createdAt).thenComparingInt(e -> e.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.OnlineExam e : mine) {
            Map<String, Object> m = fields(req, s, e);
            m.put("class_details", Shapes.classDetails(s.school, e.classId));
            m.put("class_subject", Shapes.subjectDetails(s.school, e.subjectId));
            list.add(m);
        }
        return list;
    }

    /**
     * GET teacherShowOnlineexamWithstd/{id} -> the exam's fields and "students" of its class with their answers (as homework
     * replies), in roll number order across the class's sections.
     */
    private static Object withStudents(Request req) {
        Store.Session s = req.session();
        for (Store.OnlineExam e : s.school.onlineExams) {
            if (String.valueOf(e.id).equals(req.pathParam("id"))) {
                Map<String, Object> m = fields(req, s, e);
                List<Object> students = HomeworkRoutes.students(req, s, e.id, e.empId, e.classId, "", e.answers, "homework_id");
                students.sort(Comparator.comparingInt(st -> Integer.parseInt(String.valueOf(((Map<?, ?>) st).get("ROLLNO")))));
                m.put("students", students);
                return m;
            }
        }
        throw new HttpError(404, "No exam " + req.pathParam("id"));
    }
}
