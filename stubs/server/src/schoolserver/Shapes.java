// Part of the stand-in for the school's server: the JSON shapes that several areas send.
package schoolserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.Json.obj;

/** JSON shapes that several areas send: class/section/subject records, student rows and file lists. */
final class Shapes {

    private Shapes() {
    }

    /** A class record as the school's class table holds it (SID = the id the app uses). */
    static Map<String, Object> classDetails(Store.School school, String classId) {
        Store.ClassRoom c = school.classRoom(classId);
        if (c == null) {
            return null;
        }
        return obj("ID", number(c.id), "SCHOOLID", school.id, "CLASSNAME", c.name, "SGROUP", "", "PARENT", null,
                "SID", c.id, "TYPE", "class", "CUSE", 1, "created_at", null, "updated_at", null);
    }

    /** A section record (same table; CLASSNAME = the section's name, PARENT = its class); null for none. */
    static Map<String, Object> sectionDetails(Store.School school, String sectionId) {
        if (sectionId == null || sectionId.isEmpty()) {
            return null;
        }
        Store.ClassRoom[] owner = new Store.ClassRoom[1];
        Store.Section s = school.section(sectionId, owner);
        if (s == null) {
            return null;
        }
        return obj("ID", number(s.id), "SCHOOLID", school.id, "CLASSNAME", s.name, "SGROUP", "", "PARENT", owner[0].id,
                "SID", s.id, "TYPE", "section", "CUSE", 1, "created_at", null, "updated_at", null);
    }

    static Map<String, Object> subjectDetails(Store.School school, String subjectId) {
        Store.Subject s = school.subject(subjectId);
        if (s == null) {
            return null;
        }
        Store.ClassRoom c = school.classRoom(s.classId);
        return obj("SUBJECTID", s.id, "SUBJECTSTATUS", s.status, "SCHOOLID", school.id, "CLASSID", s.classId,
                "CLASSNAME", c == null ? "" : c.name, "SUBJECTNAME", s.name, "SUBJECTCRHOUR", s.crhour);
    }

    static String className(Store.School school, String classId) {
        Store.ClassRoom c = school.classRoom(classId);
        return c == null ? "" : c.name;
    }

    static String sectionName(Store.School school, String sectionId) {
        if (sectionId == null || sectionId.isEmpty()) {
            return "";
        }
        Store.Section s = school.section(sectionId, null);
        return s == null ? "" : s.name;
    }

    /** Keeps the request's uploaded files and returns their unique names. */
    static List<String> keepUploads(SchoolServer.Request req) {
        List<String> names = new ArrayList<>();
        for (SchoolServer.Part p : req.uploads()) {
            names.add(req.store.keep(p).unique);
        }
        return names;
    }

    static String fileUrl(SchoolServer.Request req, String unique) {
        return req.url("/files/" + unique);
    }

    /** filenames, filelinks and fileUniquenames: comma lists in one order ("" when no files). */
    static void putFiles(Map<String, Object> into, SchoolServer.Request req, List<String> uniques) {
        List<String> names = new ArrayList<>();
        List<String> links = new ArrayList<>();
        for (String u : uniques) {
            Store.StoredFile f = req.store.files.get(u);
            names.add(f == null ? u : f.name);
            links.add(fileUrl(req, u));
        }
        into.put("filenames", String.join(",", names));
        into.put("filelinks", String.join(",", links));
        into.put("fileUniquenames", String.join(",", uniques));
    }

    static int number(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return Math.abs(id.hashCode() % 1_000_000);
        }
    }

    static int intParam(String value, String name) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            throw new SchoolServer.HttpError(404, "Unknown " + name + ": " + value);
        }
    }
}
