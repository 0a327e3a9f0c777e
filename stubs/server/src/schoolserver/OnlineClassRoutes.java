// Part of the stand-in for the school's server: the online class routes.
package schoolserver;

import schoolserver.SchoolServer.HttpError;
import schoolserver.SchoolServer.Request;
import schoolserver.SchoolServer.Router;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static schoolserver.SchoolServer.Json.obj;

/** Online classes (meetings): the teacher's list, create, start/end/edit, delete, the last link used, joining. */
final class OnlineClassRoutes {

    private OnlineClassRoutes() {
    }

    static void register(Router r) {
        r.core("GET", "onlinemeetingByteacher", OnlineClassRoutes::list);
        r.core("POST", "onlinemeeting", OnlineClassRoutes::create);
        r.core("PATCH", "onlinemeeting/{id}", OnlineClassRoutes::update);
        r.core("DELETE", "onlinemeeting/{id}", OnlineClassRoutes::delete);
        r.core("GET", "getLastOnlinemeetingLink", OnlineClassRoutes::lastLink);
        r.core("POST", "onlinemeetingJoinTeacher", OnlineClassRoutes::join);
    }

    /**
     * GET onlinemeetingByteacher -> {"data":[{id,classid,sectionid,subjectid,topics,resource_requirement,schedule_datetime,
     * status,gm_link,gm_token,zoom_link,zoom_password,created_at,classDetails,sectionDetails|null,subjectDetails,teacherDetails}]}
     */
    private static Object list(Request req) {
        Store.Session s = req.session();
        List<Store.Meeting> mine = new ArrayList<>();
        for (Store.Meeting m : s.school.meetings) {
            if (m.empId.equals(s.teacher.empId)) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((Store.Meeting m) -> m.scheduleDatetime).thenComparingInt(m -> m.id));
        List<Object> data = new ArrayList<>();
        for (Store.Meeting m : mine) {
            Store.Subject sub = s.school.subject(m.subjectId);
            data.add(obj("id", m.id, "classid", m.classId, "sectionid", m.sectionId, "subjectid", m.subjectId,
                    "topics", m.topics, "resource_requirement", m.resourceRequirement, "schedule_datetime", m.scheduleDatetime,
                    "status", m.status, "gm_link", m.gmLink, "gm_token", m.gmToken, "zoom_link", m.zoomLink,
                    "zoom_password", m.zoomPassword, "created_at", m.createdAt,
                    "classDetails", Shapes.classDetails(s.school, m.classId),
                    "sectionDetails", Shapes.sectionDetails(s.school, m.sectionId),
                    "subjectDetails", obj("CLASSID", m.classId, "SCHOOLID", s.school.id, "SUBJECTID", m.subjectId,
                            "SUBJECTNAME", sub == null ? "" : sub.name),
                    "teacherDetails", obj("EMPID", m.empId, "EMPNAME", teacherName(s.school, m.empId), "SCHOOLID", s.school.id)));
        }
        return obj("data", data);
    }

    /**
     * POST onlinemeeting, form: topics, classid, sectionid, gm_link, gm_token, schedule_datetime, subjectid,
     * resource_requirement, status ("scheduled"|"ongoing"), zoom_link, zoom_password -> {"result":"success","message":...,"id"};
     * 422 for an unknown class/section/subject, a date-time that is not "yyyy-MM-dd HH:mm[:ss]" or another status.
     */
    private static Object create(Request req) {
        Store.Session s = req.session();
        Store.Meeting m = new Store.Meeting();
        m.empId = s.teacher.empId;
        m.classId = req.required("classid");
        m.subjectId = req.required("subjectid");
        m.sectionId = req.param("sectionid", "").trim();
        checkClass(s.school, m.classId, m.sectionId, m.subjectId);
        m.topics = req.required("topics");
        m.scheduleDatetime = dateTime(req.required("schedule_datetime"));
        m.status = status(req.required("status"), false);
        m.resourceRequirement = req.param("resource_requirement", "");
        m.gmLink = req.param("gm_link", "");
        m.gmToken = req.param("gm_token", "");
        m.zoomLink = req.param("zoom_link", "");
        m.zoomPassword = req.param("zoom_password", "");
        m.createdAt = Store.now();
        m.updatedAt = m.createdAt;
        m.id = req.store.newId();
        s.school.meetings.add(m);
        return obj("result", "success", "message", "Meeting created", "id", m.id);
    }

    private static Store.Meeting find(Store.Session s, String id) {
        for (Store.Meeting m : s.school.meetings) {
            if (String.valueOf(m.id).equals(id)) {
                if (!m.empId.equals(s.teacher.empId)) {
                    throw new HttpError(403, "Not your meeting");
                }
                return m;
            }
        }
        throw new HttpError(404, "No meeting " + id);
    }

    /** PATCH onlinemeeting/{id}?topics&classid&sectionid&gm_link&zoom_link&zoom_password&gm_token&schedule_datetime&subjectid&resource_requirement&status -> {"result":"success",...}; each value sent replaces the kept one. */
    private static Object update(Request req) {
        Store.Session s = req.session();
        Store.Meeting m = find(s, req.pathParam("id"));
        String classId = req.param("classid", m.classId);
        String sectionId = req.param("sectionid", m.sectionId).trim();
        String subjectId = req.param("subjectid", m.subjectId);
        checkClass(s.school, classId, sectionId, subjectId);
        String when = req.param("schedule_datetime") == null ? m.scheduleDatetime : dateTime(req.param("schedule_datetime"));
        String status = req.param("status") == null ? m.status : status(req.param("status"), true);
        m.classId = classId;
        m.sectionId = sectionId;
        m.subjectId = subjectId;
        m.scheduleDatetime = when;
        m.status = status;
        m.topics = req.param("topics", m.topics);
        m.resourceRequirement = req.param("resource_requirement", m.resourceRequirement);
        m.gmLink = req.param("gm_link", m.gmLink);
        m.gmToken = req.param("gm_token", m.gmToken);
        m.zoomLink = req.param("zoom_link", m.zoomLink);
        m.zoomPassword = req.param("zoom_password", m.zoomPassword);
        m.updatedAt = Store.now();
        return obj("result", "success", "message", "Meeting updated", "id", m.id);
    }

    /** DELETE onlinemeeting/{id} -> {"result":"success","message":...} */
    private static Object delete(Request req) {
        Store.Session s = req.session();
        s.school.meetings.remove(find(s, req.pathParam("id")));
        return obj("result", "success", "message", "Meeting deleted");
    }

    /**
     * GET getLastOnlinemeetingLink?classid&sectionid&subjectid -> {"result":"success","message":{id,classid,sectionid,subject_id,
     * schoolid,teacherid,topics,resource_requirement,schedule_datetime,status,gm_link,gm_token,zoom_link,zoom_password,created_at,
     * updated_at,join_count}} for the teacher's latest meeting there; with none {"result":"failed","message":"..."} (a string).
     */
    private static Object lastLink(Request req) {
        Store.Session s = req.session();
        String classId = req.param("classid", "");
        String sectionId = req.param("sectionid", "");
        String subjectId = req.param("subjectid", "");
        Store.Meeting last = null;
        for (Store.Meeting m : s.school.meetings) {
            if (m.empId.equals(s.teacher.empId) && m.classId.equals(classId) && m.sectionId.equals(sectionId)
                    && m.subjectId.equals(subjectId) && (last == null || m.id > last.id)) {
                last = m;
            }
        }
        if (last == null) {
            return obj("result", "failed", "message", "No previous meeting for this class and subject");
        }
        return obj("result", "success", "message", obj("id", last.id, "classid", last.classId, "sectionid", last.sectionId,
                "subject_id", last.subjectId, "schoolid", s.school.id, "teacherid", last.empId, "topics", last.topics,
                "resource_requirement", last.resourceRequirement, "schedule_datetime", last.scheduleDatetime,
                "status", last.status, "gm_link", last.gmLink, "gm_token", last.gmToken, "zoom_link", last.zoomLink,
                "zoom_password", last.zoomPassword, "created_at", last.createdAt, "updated_at", last.updatedAt,
                "join_count", last.joinCount));
    }

    /** POST onlinemeetingJoinTeacher, form meetingid -> {"result":"success","message":...,"join_count"}; unknown 404. */
    private static Object join(Request req) {
        Store.Session s = req.session();
        Store.Meeting m = find(s, req.param("meetingid", ""));
        m.joinCount++;
        return obj("result", "success", "message", "Teacher joined meeting " + m.id, "join_count", m.joinCount);
    }

    private static void checkClass(Store.School school, String classId, String sectionId, String subjectId) {
        Store.Subject sub = school.subject(subjectId);
        Store.ClassRoom[] owner = new Store.ClassRoom[1];
        if (school.classRoom(classId) == null || sub == null || !sub.classId.equals(classId)
                || (!sectionId.isEmpty() && (school.section(sectionId, owner) == null || !owner[0].id.equals(classId)))) {
            throw new HttpError(422, "Unknown class, section or subject");
        }
    }

    private static String dateTime(String value) {
        String v = value.trim();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return LocalDateTime.parse(v, DateTimeFormatter.ofPattern(pattern)).format(Store.DATE_TIME);
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        throw new HttpError(422, "schedule_datetime must be yyyy-MM-dd HH:mm:ss");
    }

    private static String status(String value, boolean finishedAllowed) {
        if (value.equals("scheduled") || value.equals("ongoing") || (finishedAllowed && value.equals("finished"))) {
            return value;
        }
        throw new HttpError(422, "Invalid status " + value);
    }

    private static String teacherName(Store.School school, String empId) {
        Store.Teacher t = school.teacher(empId);
        return t == null ? "" : t.name;
    }
}
