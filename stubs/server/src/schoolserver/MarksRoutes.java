// Part of the stand-in for the school's server: the marks entry routes.
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import schoolserver.SchoolServer.HttpError;
import schoolserver.SchoolServer.Json;
import schoolserver.SchoolServer.Request;
import schoolserver.SchoolServer.Router;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.Json.obj;

/** Marks entry: a subject's marks format, and the bulk submit of an exam's marks. */
final class MarksRoutes {

    static final String[] COMPONENTS = {"th", "pr", "ut", "ia", "ot", "cas"};

    private MarksRoutes() {
    }

    static void register(Router r) {
        r.core("GET", "getClassSubject", MarksRoutes::marksFormat);
        r.core("POST", "bulkMarksEntry", MarksRoutes::submit);
    }

    /**
     * GET getClassSubject?class&subjectid -> {"data":{CLASSID,SUBJECTID,SUBJECTCRHOUR,SUBJECTNAME,CLASSNAME,
     * marksFlag{th,pr,ut,ia,ot,cas: int 1/0},fullMarks{...: string},passMarks{...: string}}}; unknown subject 404.
     */
    private static Object marksFormat(Request req) {
        Store.School school = req.session().school;
        Store.Subject sub = school.subject(req.param("subjectid", ""));
        if (sub == null || !sub.classId.equals(req.param("class", ""))) {
            throw new HttpError(404, "No such subject in this class");
        }
        Map<String, Object> flags = new LinkedHashMap<>();
        Map<String, Object> full = new LinkedHashMap<>();
        Map<String, Object> pass = new LinkedHashMap<>();
        for (String c : COMPONENTS) {
            List<String> m = sub.marks.get(c);
            flags.put(c, m == null ? 0 : 1);
            full.put(c, m == null ? "0" : m.get(0));
            pass.put(c, m == null ? "0" : m.get(1));
        }
        return obj("data", obj("CLASSID", sub.classId, "SUBJECTID", sub.id, "SUBJECTCRHOUR", sub.crhour,
                "SUBJECTNAME", sub.name, "CLASSNAME", Shapes.className(school, sub.classId),
                "marksFlag", flags, "fullMarks", full, "passMarks", pass));
    }

    /**
     * POST bulkMarksEntry, JSON {classid,subjectid,sectionid,GradeNumber,examid,marks:[{regno,th,pr,ut,ia,ot,cas}]}
     * -> {"result":"success","message":...,"id"}; 400 when that class, section, subject and exam were submitted before.
     */
    private static Object submit(Request req) {
        Store.Session s = req.session();
        JsonObject body = req.json();
        String classId = Json.str(body, "classid");
        String subjectId = Json.str(body, "subjectid");
        String examId = Json.str(body, "examid");
        String sectionId = Json.str(body, "sectionid");
        sectionId = sectionId == null ? "" : sectionId;
        Store.Subject sub = s.school.subject(subjectId == null ? "" : subjectId);
        if (classId == null || sub == null || !sub.classId.equals(classId)) {
            throw new HttpError(422, "Unknown class or subject");
        }
        if (examId == null || examId.isEmpty() || !body.has("marks") || !body.get("marks").isJsonArray()) {
            throw new HttpError(422, "examid and marks are required");
        }
        for (Store.MarksSubmission old : s.school.marks) {
            if (old.classId.equals(classId) && old.sectionId.equals(sectionId) && old.subjectId.equals(subjectId)
                    && old.examId.equals(examId)) {
                throw new HttpError(400, obj("result", "failed", "message", "Marks already submitted for this subject"));
            }
        }
        Store.MarksSubmission m = new Store.MarksSubmission();
        for (JsonElement e : body.getAsJsonArray("marks")) {
            JsonObject row = e.getAsJsonObject();
            String regno = Json.str(row, "regno");
            Store.Student st = regno == null ? null : s.school.student(regno);
            if (st == null || !st.classId.equals(classId)) {
                throw new HttpError(422, "Unknown student " + regno);
            }
            Map<String, String> kept = new LinkedHashMap<>();
            kept.put("regno", regno);
            for (String c : COMPONENTS) {
                if (row.has(c) && !row.get(c).isJsonNull()) {
                    kept.put(c, row.get(c).getAsString());
                }
            }
            m.marks.add(kept);
        }
        m.id = req.store.newId();
        m.empId = s.teacher.empId;
        m.classId = classId;
        m.sectionId = sectionId;
        m.subjectId = subjectId;
        m.examId = examId;
        m.gradeNumber = Json.str(body, "GradeNumber");
        m.createdAt = Store.now();
        s.school.marks.add(m);
        return obj("result", "success", "message", "Marks saved", "id", m.id);
    }
}
