// Part of the stand-in for the school's server: the school list, sign-in, sign-up, home and notice routes.
package schoolserver;

import schoolserver.SchoolServer.HttpError;
import schoolserver.SchoolServer.Request;
import schoolserver.SchoolServer.Router;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.Json.obj;

/** School list, sign-in and sign-up, sliders, admission enquiry, sync lists, account statement, notices. */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Router r) {
        r.core("GET", "school", StartRoutes::schools);
        r.core("GET", "auth/login", StartRoutes::login);
        r.auth("POST", "auth/generateOTP", StartRoutes::generateOtp);
        r.auth("POST", "auth/verifyOTP", StartRoutes::verifyOtp);
        r.core("POST", "makeTeacherUser", StartRoutes::makeTeacherUser);
        r.core("GET", "shikshyanotice", StartRoutes::sliders);
        r.portal("GET", "shikshyanotice", StartRoutes::sliders);
        r.core("POST", "studentRegistration", StartRoutes::studentRegistration);
        r.core("GET", "studentRegistration", StartRoutes::enquiries);
        r.core("GET", "getClassTeacherSubject", StartRoutes::teacherSubjects);
        r.core("GET", "getClassStudents", StartRoutes::classStudents);
        r.core("GET", "teacherStatement", StartRoutes::statement);
        r.core("GET", "publicNotice", StartRoutes::publicNotices);
    }

    /** GET school -> {"data":[{schoolid,name,address,logo}]} */
    private static Object schools(Request req) {
        List<Object> data = new ArrayList<>();
        for (Store.School s : req.store.schools) {
            data.add(obj("schoolid", s.id, "name", s.name, "address", s.address,
                    "logo", s.logo == null ? "" : Shapes.fileUrl(req, s.logo)));
        }
        return obj("data", data);
    }

    /**
     * GET auth/login?schoolid&parent_numb&teacherMobile&password&fcm_id&device_id. With a password it must
     * match (else 401); without one (the OTP sign-in) the number must have passed verifyOTP (else 401) and
     * have an account (else 404).
     */
    private static Object login(Request req) {
        Store.School school = req.store.school(req.param("schoolid", ""));
        Store.Teacher t = school == null ? null : school.teacherByPhone(req.param("parent_numb", ""));
        String password = req.param("password");
        if (password != null) {
            if (t == null || t.password == null || !t.password.equals(password)) {
                throw new HttpError(401, obj("message", "Email and password not registered or incorrect"));
            }
        } else {
            if (t == null || !req.store.verified.contains(school.id + ":" + t.phone)) {
                throw new HttpError(401, obj("message", "Number not verified"));
            }
            if (t.password == null) {
                throw new HttpError(404, obj("message", "No account for this number"));
            }
        }
        if (req.param("fcm_id") != null) {
            t.fcmId = req.param("fcm_id");
        }
        if (req.param("device_id") != null) {
            t.deviceId = req.param("device_id");
        }
        return loginAnswer(req, school, t);
    }

    /** A new session for the teacher and the login's answer: token, teacher_info, contacts, notices, class subjects, classes, exam names. */
    private static Object loginAnswer(Request req, Store.School school, Store.Teacher t) {
        String token = req.store.newToken();
        req.store.sessions.put(token, new Store.Session(school, t));

        List<Object> contacts = new ArrayList<>();
        for (Store.Contact c : school.contacts) {
            contacts.add(obj("name", c.name, "contact", c.contact));
        }
        List<Object> notices = new ArrayList<>();
        for (Store.Notice n : newestFirst(school.notices)) {
            if (n.type != 1) {
                continue;
            }
            notices.add(obj("id", n.id, "title", n.title, "content", n.content, "posteddate", n.date));
        }
        List<Object> classSubjects = new ArrayList<>();
        for (Store.Assignment a : t.assignments) {
            classSubjects.add(teacherSubjectRow(school, a));
        }
        List<Object> classes = new ArrayList<>();
        for (Store.ClassRoom c : school.classes) {
            classes.add(obj("classID", c.id, "class", c.name));
        }
        return obj("message", "success", "token", token,
                "data", obj("teacher_info", obj("EMPID", t.empId, "EMPNAME", t.name, "MOBILENO", t.phone, "SCHOOLID", school.id),
                        "contact", contacts, "notice", notices, "classSubject", classSubjects),
                "classes", classes, "examname", InfoRoutes.examNames(school));
    }

    /** POST auth/generateOTP (form schoolid, contactNum, teacherMobile): a new 6-digit OTP for a number the school knows; else 404. */
    private static Object generateOtp(Request req) {
        Store.School school = req.store.school(req.param("schoolid", ""));
        if (school == null) {
            throw new HttpError(404, obj("result", "failed", "message", "School not found"));
        }
        String phone = req.param("contactNum", "");
        if (school.teacherByPhone(phone) == null) {
            throw new HttpError(404, obj("result", "failed", "message", "Number not registered with the school"));
        }
        // The code is stored and printed to standard output only when verbose is set; nothing is
        // sent to the phone, unlike a real OTP service, which delivers the code to the number,
        // even though the answer still says it was sent.
        String code = req.store.newOtp();
        req.store.otps.put(phone, new Store.Otp(school.id, code));
        req.store.verified.remove(school.id + ":" + phone);
        if (req.store.verbose) {
            System.out.println("OTP for " + phone + ": " + code);
        }
        return obj("result", "success", "message", "OTP sent to " + phone);
    }

    /**
     * POST auth/verifyOTP (form schoolid, otp, contactNum, fcmid, teacherMobile): a wrong or stale OTP is 404.
     * A right one for a number whose account (password) was last signed in from this device (the same
     * non-empty fcmid as at its last login) signs it in: the login's answer. Any other right one (no
     * password yet, or a password signed in from elsewhere: set or reset it next) gives
     * {result:"success",message:"verified",user_exists,teacher_info}.
     */
    private static Object verifyOtp(Request req) {
        String phone = req.param("contactNum", "");
        String schoolId = req.param("schoolid", "");
        Store.Otp otp = req.store.otps.get(phone);
        if (otp == null || !otp.schoolId.equals(schoolId) || !otp.code.equals(req.param("otp", "").trim())) {
            throw new HttpError(404, obj("result", "failed", "message", "Invalid OTP"));
        }
        req.store.otps.remove(phone);
        req.store.verified.add(schoolId + ":" + phone);
        Store.School school = req.store.school(schoolId);
        Store.Teacher t = school.teacherByPhone(phone);
        String fcmId = req.param("fcmid", "");
        if (t.password != null && !fcmId.isEmpty() && fcmId.equals(t.fcmId)) {
            return loginAnswer(req, school, t);
        }
        return obj("result", "success", "message", "verified", "user_exists", t.password != null,
                "teacher_info", obj("EMPID", t.empId, "EMPNAME", t.name, "MOBILENO", t.phone, "SCHOOLID", school.id));
    }

    /**
     * POST makeTeacherUser?conPassword&password&schoolid&mobileno: sets the password of a number that passed
     * verifyOTP -> {"result":"success"}; unknown number 404, not verified 403, passwords differ 422.
     */
    private static Object makeTeacherUser(Request req) {
        Store.School school = req.store.school(req.param("schoolid", ""));
        Store.Teacher t = school == null ? null : school.teacherByPhone(req.param("mobileno", ""));
        if (t == null) {
            throw new HttpError(404, obj("result", "failed", "message", "Number not registered with the school"));
        }
        if (!req.store.verified.contains(school.id + ":" + t.phone)) {
            throw new HttpError(403, obj("result", "failed", "message", "Number not verified"));
        }
        String password = req.param("password", "");
        if (password.isEmpty() || !password.equals(req.param("conPassword"))) {
            throw new HttpError(422, obj("result", "failed", "message", "Passwords do not match"));
        }
        t.password = password;
        req.store.verified.remove(school.id + ":" + t.phone);
        return obj("result", "success", "message", "Password set");
    }

    /** GET shikshyanotice?schoolid -> [{image (URL), url}] (both under /core/api/ and the portal's /api/). */
    private static Object sliders(Request req) {
        List<Object> list = new ArrayList<>();
        Store.School school = req.store.school(req.param("schoolid", ""));
        if (school != null) {
            for (Store.Slider s : school.sliders) {
                list.add(obj("image", Shapes.fileUrl(req, s.image), "url", s.url == null ? "" : s.url));
            }
        }
        return list;
    }

    /** POST studentRegistration?name&class&gender&dob&contact_no&father_name&address&prev_school&schoolid -> {result,message,id} */
    private static Object studentRegistration(Request req) {
        Store.Session s = req.session();
        Store.Enquiry e = new Store.Enquiry();
        e.name = req.required("name");
        e.className = req.required("class");
        e.contactNo = req.required("contact_no");
        e.gender = req.param("gender", "");
        e.dob = req.param("dob", "");
        e.fatherName = req.param("father_name", "");
        e.address = req.param("address", "");
        e.prevSchool = req.param("prev_school", "");
        e.empId = s.teacher.empId;
        e.createdAt = Store.now();
        e.id = req.store.newId();
        s.school.enquiries.add(e);
        return obj("result", "success", "message", "Registration successful", "id", e.id);
    }

    /** GET studentRegistration -> {"data":[the school's admission enquiries, under the names they were posted with]}. */
    private static Object enquiries(Request req) {
        Store.Session s = req.session();
        List<Object> data = new ArrayList<>();
        for (Store.Enquiry e : s.school.enquiries) {
            data.add(obj("id", e.id, "name", e.name, "class", e.className, "gender", e.gender, "dob", e.dob,
                    "contact_no", e.contactNo, "father_name", e.fatherName, "address", e.address,
                    "prev_school", e.prevSchool, "empid", e.empId));
        }
        return obj("data", data);
    }

    /** GET getClassTeacherSubject -> [teacher's class-subject rows, see teacherSubjectRow] */
    private static Object teacherSubjects(Request req) {
        Store.Session s = req.session();
        List<Object> list = new ArrayList<>();
        for (Store.Assignment a : s.teacher.assignments) {
            list.add(teacherSubjectRow(s.school, a));
        }
        return list;
    }

    /** One assignment with its subject's marks format (the ALLOW flags are ints, full/pass marks strings). */
    static Map<String, Object> teacherSubjectRow(Store.School school, Store.Assignment a) {
        Store.Subject sub = school.subject(a.subjectId);
        Map<String, Object> row = obj("CLASSID", a.classId, "CLASSNAME", Shapes.className(school, a.classId),
                "SECTIONID", a.sectionId == null ? "" : a.sectionId, "SECTIONNAME", Shapes.sectionName(school, a.sectionId),
                "SUBJECTID", a.subjectId, "SUBJECTNAME", sub == null ? "" : sub.name, "SCHOOLID", school.id,
                "SUBJECTCRHOUR", sub == null ? "" : sub.crhour, "SUBJECTSTATUS", sub == null ? 1 : sub.status);
        String[][] keys = {{"cas", "CASALLOW", "CAS"}, {"ia", "IALLOW", "IA"}, {"ot", "OTALLOW", "OT"},
                {"pr", "PAllOW", "PR"}, {"ut", "UAllOW", "UT"}, {"th", null, "TH"}};
        for (String[] k : keys) {
            List<String> m = sub == null ? null : sub.marks.get(k[0]);
            if (k[1] != null) {
                row.put(k[1], m == null ? 0 : 1);
            }
            row.put("FM" + k[2], m == null ? "" : m.get(0));
            row.put("PM" + k[2], m == null ? "" : m.get(1));
        }
        return row;
    }

    /** GET getClassStudents?class[&section] -> {"regno":[{REGNO,ROLLNO (string),STNAME}]} */
    private static Object classStudents(Request req) {
        Store.Session s = req.session();
        List<Object> list = new ArrayList<>();
        for (Store.Student st : s.school.studentsOf(req.param("class", ""), req.param("section", ""))) {
            list.add(obj("REGNO", st.regno, "ROLLNO", String.valueOf(st.rollno), "STNAME", st.name));
        }
        return obj("regno", list);
    }

    /** GET teacherStatement?empid -> [{id,ACID,TRANEDATE,TRANNDATE,TRANTIME,TRANUSER,VOID,VCHRTYPE,CRAMT,DRAMT,VCHRNO,YEARID,PARTICULAR,SCHOOLID}] */
    private static Object statement(Request req) {
        Store.Session s = req.session();
        String empId = req.param("empid", s.teacher.empId);
        List<Object> list = new ArrayList<>();
        for (Store.Statement st : s.school.statements) {
            if (st.empId.equals(empId)) {
                list.add(obj("id", st.id, "ACID", st.empId, "TRANEDATE", st.tranEdate, "TRANNDATE", st.tranNdate,
                        "TRANTIME", st.tranTime, "TRANUSER", st.tranUser, "VOID", st.voucherId, "VCHRTYPE", st.vchrType,
                        "CRAMT", st.cr, "DRAMT", st.dr, "VCHRNO", st.vchrNo, "YEARID", st.yearId,
                        "PARTICULAR", st.particular, "SCHOOLID", s.school.id));
            }
        }
        return list;
    }

    /** GET publicNotice?type -> {"data":[Notice]} newest first; attachments as comma lists of names and URLs. */
    private static Object publicNotices(Request req) {
        Store.Session s = req.session();
        String type = req.param("type");
        List<Object> data = new ArrayList<>();
        for (Store.Notice n : newestFirst(s.school.notices)) {
            if (type != null && !type.isEmpty() && !type.equals(String.valueOf(n.type))) {
                continue;
            }
            List<String> imageNames = new ArrayList<>();
            List<String> imageLinks = new ArrayList<>();
            for (String image : n.images) {
                imageNames.add(image);
                imageLinks.add(Shapes.fileUrl(req, image));
            }
            boolean pdf = n.pdf != null && !n.pdf.isEmpty();
            data.add(obj("id", n.id, "title", n.title, "content", n.content, "date", n.date,
                    "imageName", String.join(",", imageNames), "imageLinks", String.join(",", imageLinks),
                    "pdfName", pdf ? n.pdf : "", "pdfLinks", pdf ? Shapes.fileUrl(req, n.pdf) : "",
                    "status", n.status, "type", n.type, "backlink", n.backlink,
                    "classdetails", null, "sectiondetails", null));
        }
        return obj("data", data);
    }

    static List<Store.Notice> newestFirst(List<Store.Notice> notices) {
        List<Store.Notice> list = new ArrayList<>(notices);
        list.sort(Comparator.comparing((Store.Notice n) -> n.date).reversed());
        return list;
    }
}
