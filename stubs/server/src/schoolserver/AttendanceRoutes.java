// Part of the stand-in for the school's server: the attendance routes.
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import schoolserver.SchoolServer.HttpError;
import schoolserver.SchoolServer.Json;
import schoolserver.SchoolServer.Request;
import schoolserver.SchoolServer.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.Json.obj;

/** Attendance: a day's sheet per class and section, and the day's report. */
final class AttendanceRoutes {

    private AttendanceRoutes() {
    }

    static void register(Router r) {
        r.core("POST", "bulkStoreAttandance", AttendanceRoutes::store);
        r.core("GET", "getAttendanceReport4Teacher", AttendanceRoutes::report);
    }

    /**
     * POST bulkStoreAttandance, JSON {classid,teacherid,section_id,created_at,absent_students:[{regno}]}
     * -> {"result":"success","message":...,"id"}. A second sheet for the same class, section and day
     * replaces the first (one record per day).
     */
    private static Object store(Request req) {
        Store.Session s = req.session();
        JsonObject body = req.json();
        String classId = Json.str(body, "classid");
        if (classId == null || s.school.classRoom(classId) == null) {
            throw new HttpError(422, "Unknown class " + classId);
        }
        String sectionId = Json.str(body, "section_id");
        sectionId = sectionId == null ? "" : sectionId;
        String createdAt = Json.str(body, "created_at");
        createdAt = createdAt == null || createdAt.length() < 10 ? Store.now() : createdAt;
        List<String> absent = new ArrayList<>();
        if (body.has("absent_students") && body.get("absent_students").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("absent_students")) {
                String regno = Json.str(e.getAsJsonObject(), "regno");
                if (s.school.student(regno) == null) {
                    throw new HttpError(422, "Unknown student " + regno);
                }
                absent.add(regno);
            }
        }
        Store.Attendance a = null;
        for (Store.Attendance old : s.school.attendance) {
            if (old.classId.equals(classId) && old.sectionId.equals(sectionId)
                    && old.createdAt.substring(0, 10).equals(createdAt.substring(0, 10))) {
                a = old;
            }
        }
        if (a == null) {
            a = new Store.Attendance();
            a.id = req.store.newId();
            a.classId = classId;
            a.sectionId = sectionId;
            a.createdAt = createdAt;
            s.school.attendance.add(a);
        }
        String teacherId = Json.str(body, "teacherid");
        a.empId = teacherId == null || teacherId.isEmpty() ? s.teacher.empId : teacherId;
        a.updatedAt = Store.now();
        a.absent = absent;
        return obj("result", "success", "message", "Attendance saved", "id", a.id);
    }

    /**
     * GET getAttendanceReport4Teacher?date=yyyy-MM-dd -> {"data":[{STCLASSID,STCLASS,STSECTION,total,attendance{id,nepalidate,
     * schoolid,classid,teacherid,section_id,created_at,updated_at,section{SCHOOLID,SID,CLASSNAME}|null,attendance_absent[{id,
     * nepalidate,attendance_id,schoolid,regno,created_at,updated_at}]}}]}: that day's records of the teacher's classes and sections.
     */
    private static Object report(Request req) {
        Store.Session s = req.session();
        String date = req.param("date", "");
        List<Object> data = new ArrayList<>();
        for (Store.Attendance a : s.school.attendance) {
            if (!a.createdAt.startsWith(date) || date.isEmpty() || !teaches(s.teacher, a)) {
                continue;
            }
            List<Object> absent = new ArrayList<>();
            int n = 0;
            for (String regno : a.absent) {
                absent.add(obj("id", a.id * 1000 + (++n), "nepalidate", null, "attendance_id", a.id, "schoolid", s.school.id,
                        "regno", regno, "created_at", a.createdAt, "updated_at", a.updatedAt));
            }
            Map<String, Object> section = null;
            if (!a.sectionId.isEmpty()) {
                section = obj("SCHOOLID", s.school.id, "SID", a.sectionId, "CLASSNAME", Shapes.sectionName(s.school, a.sectionId));
            }
            Map<String, Object> attendance = obj("id", a.id, "nepalidate", null, "schoolid", s.school.id, "classid", a.classId,
                    "teacherid", a.empId, "section_id", a.sectionId, "created_at", a.createdAt, "updated_at", a.updatedAt,
                    "section", section, "attendance_absent", absent);
            data.add(obj("STCLASSID", a.classId, "STCLASS", Shapes.className(s.school, a.classId), "STSECTION", a.sectionId,
                    "total", s.school.studentsOf(a.classId, a.sectionId).size(), "attendance", attendance));
        }
        return obj("data", data);
    }

    private static boolean teaches(Store.Teacher t, Store.Attendance a) {
        for (Store.Assignment as : t.assignments) {
            if (as.classId.equals(a.classId) && (as.sectionId == null ? "" : as.sectionId).equals(a.sectionId)) {
                return true;
            }
        }
        return false;
    }
}
