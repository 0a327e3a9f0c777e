// Part of the stand-in for the school's server: the calendar, student, leave, complaint and exam schedule routes.
package schoolserver;

import schoolserver.SchoolServer.HttpError;
import schoolserver.SchoolServer.Request;
import schoolserver.SchoolServer.Router;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.Json.obj;

/** Calendar, student info, leave, complaints (chats with parents), exam schedule and exam names. */
final class InfoRoutes {

    private InfoRoutes() {
    }

    static void register(Router r) {
        r.core("GET", "holidayEvents", InfoRoutes::holidayEvents);
        r.core("GET", "student", InfoRoutes::students);
        r.core("GET", "leave/studentLeave/{id}", InfoRoutes::leaves);
        r.core("GET", "teacherComplain/chatList", InfoRoutes::chatList);
        r.core("GET", "teacherComplain/getClassStudentComplain", InfoRoutes::classStudentComplain);
        r.core("GET", "teacherComplain/{regno}", InfoRoutes::conversation);
        r.core("POST", "teacherComplain", InfoRoutes::sendMessage);
        r.core("GET", "examSchedule", InfoRoutes::examSchedule);
        r.core("GET", "examname", req -> obj("data", examNames(req.session().school)));
    }

    /** [{examID, examname, eallow}] as login's "examname" and GET examname's "data" carry them. */
    static List<Object> examNames(Store.School school) {
        List<Object> list = new ArrayList<>();
        for (Store.ExamName e : school.examNames) {
            list.add(obj("examID", e.id, "examname", e.name, "eallow", e.eallow));
        }
        return list;
    }

    /** GET holidayEvents -> {"holidays":[{id,detail,nepDay,nepMonth,nepYear,engDate}], "events":[{...,venue}]} (nepMonth 1-12) */
    private static Object holidayEvents(Request req) {
        Store.School school = req.session().school;
        List<Object> holidays = new ArrayList<>();
        for (Store.Holiday h : school.holidays) {
            holidays.add(obj("id", h.id, "detail", h.detail, "nepDay", h.nepDay, "nepMonth", h.nepMonth,
                    "nepYear", h.nepYear, "engDate", h.engDate));
        }
        List<Object> events = new ArrayList<>();
        for (Store.Holiday e : school.events) {
            events.add(obj("id", e.id, "detail", e.detail, "nepDay", e.nepDay, "nepMonth", e.nepMonth,
                    "nepYear", e.nepYear, "engDate", e.engDate, "venue", e.venue == null ? "" : e.venue));
        }
        return obj("holidays", holidays, "events", events);
    }

    /** GET student?class&section -> {"data":[{regno,rollno (int),name,...,photo,status,class{...},section{...}|null}]} */
    private static Object students(Request req) {
        Store.School school = req.session().school;
        List<Object> data = new ArrayList<>();
        for (Store.Student st : school.studentsOf(req.param("class", ""), req.param("section", ""))) {
            data.add(obj("regno", st.regno, "rollno", st.rollno, "name", st.name, "address", st.address,
                    "contact", st.contact, "district", st.district, "dobe", st.dobe, "dobn", st.dobn,
                    "fathername", st.fathername, "mothername", st.mothername, "gurdainname", st.gurdainname,
                    "gender", st.gender, "photo", st.photo, "status", st.status,
                    "class", Shapes.classDetails(school, st.classId), "section", Shapes.sectionDetails(school, st.sectionId)));
        }
        return obj("data", data);
    }

    /**
     * GET leave/studentLeave/{EMPID}?parentMobile&schoolid&parent_numb (no token) -> {"data":[{id,created_at,message,approvalstatus}]}
     * newest first; an unknown school or employee is 401.
     */
    private static Object leaves(Request req) {
        Store.School school = req.store.school(req.param("schoolid", ""));
        Store.Teacher t = school == null ? null : school.teacher(req.pathParam("id"));
        if (t == null) {
            throw new HttpError(401, "Unauthenticated.");
        }
        List<Store.Leave> mine = new ArrayList<>();
        for (Store.Leave l : school.leaves) {
            if (l.empId.equals(t.empId)) {
                mine.add(l);
            }
        }
        mine.sort(Comparator.comparing((Store.Leave l) -> l.createdAt).reversed());
        List<Object> data = new ArrayList<>();
        for (Store.Leave l : mine) {
            data.add(obj("id", l.id, "created_at", l.createdAt, "message", l.message, "approvalstatus", l.approvalstatus));
        }
        return obj("data", data);
    }

    /** The teacher's messages with one student, oldest first. */
    private static List<Store.Chat> chatsWith(Store.Session s, String regno) {
        List<Store.Chat> list = new ArrayList<>();
        for (Store.Chat c : s.school.chats) {
            if (c.empId.equals(s.teacher.empId) && c.regno.equalsIgnoreCase(regno)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((Store.Chat c) -> c.createdAt).thenComparingInt(c -> c.id));
        return list;
    }

    private static Map<String, Object> messageFields(Store.Session s, Store.Chat c) {
        return obj("ID", c.id, "regno", c.regno, "message", c.message, "msg_creater", c.from,
                "created_at", c.createdAt, "createdat", c.createdAt, "updated_at", c.createdAt,
                "classid", c.classId, "subject_id", c.subjectId, "reply_id", c.replyId, "EMPID", c.empId,
                "schoolid", s.school.id, "status", c.status, "approval_status", 1);
    }

    /** GET teacherComplain/chatList -> {"result":"success","message":[latest message per student, newest first, with STName,STCLASS,STSECTION,STPPHOTO]} */
    private static Object chatList(Request req) {
        Store.Session s = req.session();
        List<Store.Chat> latest = new ArrayList<>();
        for (Store.Student st : s.school.students) {
            List<Store.Chat> chats = chatsWith(s, st.regno);
            if (!chats.isEmpty()) {
                latest.add(chats.get(chats.size() - 1));
            }
        }
        latest.sort(Comparator.comparing((Store.Chat c) -> c.createdAt).thenComparingInt(c -> c.id).reversed());
        List<Object> messages = new ArrayList<>();
        for (Store.Chat c : latest) {
            Store.Student st = s.school.student(c.regno);
            Map<String, Object> m = messageFields(s, c);
            m.put("STName", st.name);
            m.put("STCLASS", Shapes.className(s.school, st.classId));
            m.put("STSECTION", Shapes.sectionName(s.school, st.sectionId));
            m.put("STPPHOTO", st.photo);
            messages.add(m);
        }
        return obj("result", "success", "message", messages);
    }

    /** GET teacherComplain/getClassStudentComplain?classid&section -> [{REGNO,STNAME,ROLLNO (int), latest message fields or message=null}] */
    private static Object classStudentComplain(Request req) {
        Store.Session s = req.session();
        List<Object> list = new ArrayList<>();
        for (Store.Student st : s.school.studentsOf(req.param("classid", ""), req.param("section", ""))) {
            List<Store.Chat> chats = chatsWith(s, st.regno);
            Map<String, Object> row;
            if (chats.isEmpty()) {
                row = obj("ID", null, "regno", st.regno, "message", null, "msg_creater", null, "created_at", null,
                        "updated_at", null, "classid", st.classId, "subject_id", null, "reply_id", null,
                        "EMPID", s.teacher.empId, "schoolid", s.school.id, "status", null, "approval_status", null);
            } else {
                row = messageFields(s, chats.get(chats.size() - 1));
            }
            row.put("REGNO", st.regno);
            row.put("STNAME", st.name);
            row.put("ROLLNO", st.rollno);
            list.add(row);
        }
        return list;
    }

    /** GET teacherComplain/{REGNO}?empid&classid&subid -> {"data":[{ID,msg_creater,message,created_at,...}]} oldest first */
    private static Object conversation(Request req) {
        Store.Session s = req.session();
        String regno = req.pathParam("regno");
        if (s.school.student(regno) == null) {
            throw new HttpError(404, "Unknown student " + regno);
        }
        List<Object> data = new ArrayList<>();
        for (Store.Chat c : chatsWith(s, regno)) {
            data.add(messageFields(s, c));
        }
        return obj("data", data);
    }

    /** POST teacherComplain?class_id&message&regno&reply_id&sub_id -> {"result":"success","message":...,"id"} (kept as the teacher's message) */
    private static Object sendMessage(Request req) {
        Store.Session s = req.session();
        Store.Student st = s.school.student(req.required("regno"));
        if (st == null) {
            throw new HttpError(404, "Unknown student " + req.param("regno"));
        }
        Store.Chat c = new Store.Chat();
        c.id = req.store.newId();
        c.empId = s.teacher.empId;
        c.regno = st.regno;
        c.classId = req.param("class_id", st.classId);
        c.subjectId = req.param("sub_id", "");
        c.replyId = req.param("reply_id", "0");
        c.from = "teacher";
        c.message = req.required("message");
        c.createdAt = Store.now();
        s.school.chats.add(c);
        return obj("result", "success", "message", "Message sent", "id", c.id);
    }

    /** GET examSchedule?class&examid -> {"data":[{class,EDATE,NDATE,SDATE,STIME,SUBJECT}]} */
    private static Object examSchedule(Request req) {
        Store.School school = req.session().school;
        String classId = req.param("class", "");
        String examId = req.param("examid", "");
        List<Object> data = new ArrayList<>();
        for (Store.ExamSchedule e : school.examSchedules) {
            if (e.classId.equals(classId) && e.examId.equals(examId)) {
                data.add(obj("class", Shapes.className(school, e.classId), "EDATE", e.edate, "NDATE", e.ndate,
                        "SDATE", e.sdate, "STIME", e.stime, "SUBJECT", e.subject));
            }
        }
        return obj("data", data);
    }
}
