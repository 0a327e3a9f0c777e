// Part of the stand-in for the school's server: its in-memory data, seeded from seed.json.
package schoolserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's data, in memory: what the seed file holds and what the app posts later. Seed
 * keys are the field names below. In the seed text "{today}", "{today-N}" and "{today+N}" become
 * dates (yyyy-MM-dd) and "{now}" the current date-time, so seeded rows stay on the app's "today".
 * Files named by the seed are read from the folder "seed-files" beside the seed file.
 */
final class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    // ---- seeded and posted data --------------------------------------------------------------

    static final class School {
        String id, name, address, logo;
        List<ClassRoom> classes = new ArrayList<>();
        List<Subject> subjects = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<Student> students = new ArrayList<>();
        List<ExamName> examNames = new ArrayList<>();
        List<Contact> contacts = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Slider> sliders = new ArrayList<>();
        List<Holiday> holidays = new ArrayList<>();
        List<Holiday> events = new ArrayList<>();
        List<Leave> leaves = new ArrayList<>();
        List<Chat> chats = new ArrayList<>();
        List<ExamSchedule> examSchedules = new ArrayList<>();
        List<Statement> statements = new ArrayList<>();
        List<Homework> homework = new ArrayList<>();
        List<OnlineExam> onlineExams = new ArrayList<>();
        List<Meeting> meetings = new ArrayList<>();
        List<Attendance> attendance = new ArrayList<>();
        List<MarksSubmission> marks = new ArrayList<>();
        List<Enquiry> enquiries = new ArrayList<>();

        ClassRoom classRoom(String id) {
            for (ClassRoom c : classes) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
            return null;
        }

        /** The section with that id, with its class in {@code owner[0]} when given. */
        Section section(String id, ClassRoom[] owner) {
            for (ClassRoom c : classes) {
                for (Section s : c.sections) {
                    if (s.id.equals(id)) {
                        if (owner != null) {
                            owner[0] = c;
                        }
                        return s;
                    }
                }
            }
            return null;
        }

        Subject subject(String id) {
            for (Subject s : subjects) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
            return null;
        }

        Teacher teacher(String empId) {
            for (Teacher t : teachers) {
                if (t.empId.equals(empId)) {
                    return t;
                }
            }
            return null;
        }

        Teacher teacherByPhone(String phone) {
            for (Teacher t : teachers) {
                if (t.phone.equals(phone)) {
                    return t;
                }
            }
            return null;
        }

        Student student(String regno) {
            for (Student s : students) {
                if (s.regno.equalsIgnoreCase(regno)) {
                    return s;
                }
            }
            return null;
        }

        /** Students of a class, and of a section when sectionId is not empty, by section and roll number. */
        List<Student> studentsOf(String classId, String sectionId) {
            List<Student> list = new ArrayList<>();
            for (Student s : students) {
                if (s.classId.equals(classId) && (sectionId == null || sectionId.isEmpty() || sectionId.equals(s.sectionId))) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparing((Student a) -> a.sectionId).thenComparingInt(a -> a.rollno));
            return list;
        }
    }

    static final class ClassRoom {
        String id, name;
        List<Section> sections = new ArrayList<>();
    }

    static final class Section {
        String id, name;
    }

    static final class Subject {
        String id, classId, name, crhour;
        /** SUBJECTSTATUS: 3 = marks entered as grades, otherwise as numbers. */
        int status = 1;
        /** Marks components ("th", "pr", "ut", "ia", "ot", "cas") to [full, pass]. */
        Map<String, List<String>> marks = new LinkedHashMap<>();
    }

    static final class Teacher {
        String empId, name, phone;
        /** null = the school knows the number but no app password is set yet. */
        String password;
        String fcmId, deviceId;
        List<Assignment> assignments = new ArrayList<>();
    }

    static final class Assignment {
        String classId, subjectId;
        String sectionId = "";
    }

    static final class Student {
        String regno, name, classId, gender, address, contact, district, dobe, dobn, fathername, mothername, gurdainname, photo;
        String sectionId = "";
        String status = "active";
        int rollno;
    }

    static final class ExamName {
        String id, name;
        String eallow = "1";
    }

    static final class Contact {
        String name, contact;
    }

    static final class Notice {
        int id, type = 1;
        String title, content, date, backlink = "", status = "active";
        List<String> images = new ArrayList<>();
        String pdf;
    }

    static final class Slider {
        String image, url;
    }

    /** A holiday or an event (events have a venue). nepMonth is 1-12. */
    static final class Holiday {
        int id, nepDay, nepMonth, nepYear;
        String detail, engDate, venue;
    }

    static final class Leave {
        int id;
        String empId, message, createdAt;
        String approvalstatus = "pending";
    }

    /** One message between a teacher and a student's parent ("from": "teacher" or "parent"). */
    static final class Chat {
        int id;
        String empId, regno, classId, subjectId, from, message, createdAt;
        String replyId = "0";
        String status = "unseen";
    }

    static final class ExamSchedule {
        String classId, examId, subject, edate, ndate, sdate, stime;
    }

    static final class Statement {
        int id;
        String empId, tranEdate, tranNdate, tranTime, tranUser, voucherId, vchrType, vchrNo, yearId, particular;
        float cr, dr;
    }

    static final class Homework {
        int id;
        String empId, classId, subjectId, title, content, submissionDate, createdAt, updatedAt;
        String sectionId = "";
        List<String> files = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
    }

    /** A student's answer or a teacher's mark on homework or an online exam ("from": "student"/"teacher"). */
    static final class Reply {
        int id;
        String regno, from, status, comments = "", empId, createdAt, updatedAt;
        List<String> files = new ArrayList<>();
    }

    static final class OnlineExam {
        int id;
        String empId, classId, subjectId, content, createdAt, updatedAt;
        float duration;
        List<String> files = new ArrayList<>();
        List<Reply> answers = new ArrayList<>();
    }

    static final class Meeting {
        int id, joinCount;
        String empId, classId, subjectId, topics, resourceRequirement, scheduleDatetime, status, createdAt, updatedAt;
        String sectionId = "", gmLink = "", gmToken = "", zoomLink = "", zoomPassword = "";
    }

    static final class Attendance {
        int id;
        String empId, classId, createdAt, updatedAt;
        String sectionId = "";
        List<String> absent = new ArrayList<>();
    }

    static final class MarksSubmission {
        int id;
        String empId, classId, sectionId, subjectId, examId, gradeNumber, createdAt;
        List<Map<String, String>> marks = new ArrayList<>();
    }

    static final class Enquiry {
        int id;
        String empId, name, className, gender, dob, contactNo, fatherName, address, prevSchool, createdAt;
    }

    // ---- sessions, OTPs, files ---------------------------------------------------------------

    static final class Session {
        final School school;
        final Teacher teacher;

        Session(School school, Teacher teacher) {
            this.school = school;
            this.teacher = teacher;
        }
    }

    static final class Otp {
        final String schoolId, code;

        Otp(String schoolId, String code) {
            this.schoolId = schoolId;
            this.code = code;
        }
    }

    static final class StoredFile {
        final String name, unique, contentType;
        final byte[] data;

        StoredFile(String name, String unique, String contentType, byte[] data) {
            this.name = name;
            this.unique = unique;
            this.contentType = contentType;
            this.data = data;
        }
    }

    List<School> schools = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    /** "schoolId:phone" of numbers that passed an OTP check and may set a password or sign in by OTP. */
    final Set<String> verified = new HashSet<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    boolean verbose;

    // ---- loading -----------------------------------------------------------------------------

    private static final class Seed {
        List<School> schools = new ArrayList<>();
    }

    static Store load(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        Seed seed = new Gson().fromJson(resolveDates(text), Seed.class);
        Store store = new Store();
        store.schools = seed.schools;
        Path dir = seedFile.toAbsolutePath().getParent().resolve("seed-files");
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> entries = Files.newDirectoryStream(dir)) {
                for (Path p : entries) {
                    String name = p.getFileName().toString();
                    store.files.put(name, new StoredFile(name, name, contentTypeOf(name), Files.readAllBytes(p)));
                }
            }
        }
        store.assignSeedIds();
        return store;
    }

    private static String resolveDates(String text) {
        LocalDate today = LocalDate.now();
        Matcher m = Pattern.compile("\\{today(?:([+-])(\\d+))?}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(2)) * (m.group(1).equals("-") ? -1 : 1);
            m.appendReplacement(sb, today.plusDays(days).format(DATE));
        }
        m.appendTail(sb);
        return sb.toString().replace("{now}", now());
    }

    /** Seeded rows without an id get one, and new ids start above every seeded one. */
    private void assignSeedIds() {
        for (School s : schools) {
            for (Notice n : s.notices) nextId = Math.max(nextId, n.id + 1);
            for (Holiday h : s.holidays) nextId = Math.max(nextId, h.id + 1);
            for (Holiday h : s.events) nextId = Math.max(nextId, h.id + 1);
            for (Statement st : s.statements) nextId = Math.max(nextId, st.id + 1);
            for (Homework h : s.homework) nextId = Math.max(nextId, h.id + 1);
            for (OnlineExam e : s.onlineExams) nextId = Math.max(nextId, e.id + 1);
            for (Meeting m : s.meetings) nextId = Math.max(nextId, m.id + 1);
            for (Leave l : s.leaves) nextId = Math.max(nextId, l.id + 1);
            for (Chat c : s.chats) nextId = Math.max(nextId, c.id + 1);
            for (Attendance a : s.attendance) nextId = Math.max(nextId, a.id + 1);
        }
        for (School s : schools) {
            for (Notice n : s.notices) if (n.id == 0) n.id = newId();
            for (Holiday h : s.holidays) if (h.id == 0) h.id = newId();
            for (Holiday h : s.events) if (h.id == 0) h.id = newId();
            for (Leave l : s.leaves) if (l.id == 0) l.id = newId();
            for (Chat c : s.chats) if (c.id == 0) c.id = newId();
            for (Statement st : s.statements) if (st.id == 0) st.id = newId();
            for (Homework h : s.homework) {
                if (h.id == 0) h.id = newId();
                if (h.updatedAt == null) h.updatedAt = h.createdAt;
                for (Reply r : h.replies) fillReply(r);
            }
            for (OnlineExam e : s.onlineExams) {
                if (e.id == 0) e.id = newId();
                if (e.updatedAt == null) e.updatedAt = e.createdAt;
                for (Reply r : e.answers) fillReply(r);
            }
            for (Meeting m : s.meetings) {
                if (m.id == 0) m.id = newId();
                if (m.updatedAt == null) m.updatedAt = m.createdAt;
            }
            for (Attendance a : s.attendance) {
                if (a.id == 0) a.id = newId();
                if (a.updatedAt == null) a.updatedAt = a.createdAt;
            }
        }
    }

    private void fillReply(Reply r) {
        if (r.id == 0) r.id = newId();
        if (r.updatedAt == null) r.updatedAt = r.createdAt;
    }

    // ---- helpers used by the routes ----------------------------------------------------------

    int newId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    School school(String id) {
        for (School s : schools) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String newOtp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** Keeps an uploaded file under a new unique name (no commas or spaces, as the app splits lists on commas). */
    StoredFile keep(SchoolServer.Part part) {
        String clean = part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String unique = newId() + "_" + clean;
        String type = part.contentType == null || !part.contentType.contains("/") ? contentTypeOf(clean) : part.contentType;
        StoredFile f = new StoredFile(part.filename.replace(",", "_"), unique, type, part.data);
        files.put(unique, f);
        return f;
    }

    static String contentTypeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".txt")) return "text/plain";
        if (n.endsWith(".doc")) return "application/msword";
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        return "application/octet-stream";
    }
}
