/*
 * Checks the class-subject lookups and the pruning of homework and attendance rows against a
 * database run under Robolectric. ReferenceDataRepository writes and SchoolRepository reads
 * through one DatabaseHelper. Each test builds its own helper and both repositories as instance
 * fields, so rows written through one repository are read back through the other within the same
 * test.
 */
package com.peldavel.shikshyashikshyak.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * Both repositories share this helper, so rows saved through one are visible to queries on the
     * other.
     */
    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private final ReferenceDataRepository reference = new ReferenceDataRepository(helper);
    private final SchoolRepository school = new SchoolRepository(helper);

    /**
     * Display names are built from the ids, e.g. class "5" with section "52" gives "Class 5" and
     * "Sec 52", which the name lookups below depend on.
     */
    private static ClassSubject subject(String classId, String subjectId, String sectionId) {
        return new ClassSubject(0, classId, subjectId, "Class " + classId, "Subject " + subjectId, sectionId, "Sec " + sectionId);
    }

    @Test
    public void classSubjectsAreFoundByClassSectionAndSubject() {
        // The class-10 row has an empty section id, which the lookup by class 10 below must still
        // match.
        reference.saveClassSubjects(Arrays.asList(subject("5", "501", "51"), subject("5", "502", "52"), subject("10", "1001", "")));

        assertEquals("502", school.findClassSubjectByIds("502", "5", "52").getSubjectId());
        // Subject 502 exists in class 5 only with section 52, so pairing it with section 51 finds
        // nothing.
        assertNull(school.findClassSubjectByIds("502", "5", "51"));
        assertEquals("51", school.findClassSubjectById("5", "51").getSectionId());
        assertEquals("1001", school.findClassSubjectById("10", "").getSubjectId());
        assertEquals("52", school.findClassSubjectByName("Class 5", "Sec 52").getSectionId());
        // Only the two class-5 rows match the name "Class 5"; the class-10 row is not counted.
        assertEquals(2, school.getClassSubjectsByClassName("Class 5").size());
    }

    @Test
    public void replacingClassSubjectsDropsTheOldOnesAndPruneKeepsOnlyAssignedPendingWork() {
        reference.saveClassSubjects(Arrays.asList(subject("5", "501", "51"), subject("6", "601", "61")));
        // Replacing with a single class-5 row must remove the class-6 row saved just before.
        reference.replaceClassSubjects(Collections.singletonList(subject("5", "501", "51")));
        assertEquals(1, reference.getClassSubjects().size());
        assertEquals("5", reference.getClassSubjects().get(0).getClassId());

        school.saveHomeworkItem(homework("5", "51", 0));
        school.saveHomeworkItem(homework("6", "61", 0));
        school.saveHomeworkItem(homework("6", "61", 1));
        // Attendance for class 6, which is no longer among the assigned subjects after the
        // replace.
        school.saveAttendanceRecord(new MetaAttendRecord(0, "6", "61", "2024-01-01", 3, 1, 0), Collections.emptyList());
        school.saveAttendanceRecord(new MetaAttendRecord(0, "5", "51", "2024-01-01", 3, 1, 0), Collections.emptyList());

        // Prunes against the one remaining class-5 subject: the class-6 homework with status 0 and
        // the class-6 attendance go, while the class-6 homework with status 1 is still counted
        // afterwards.
        reference.pruneUnassignedRecords(reference.getClassSubjects());

        assertEquals(1, school.getHomeworkItemsByUploadStatus(0).size());
        assertEquals("5", school.getHomeworkItemsByUploadStatus(0).get(0).getClassId());
        assertEquals(1, school.getHomeworkItemsByUploadStatus(1).size());
        assertEquals(1, school.getAllAttendanceRecords().size());
        assertEquals("5", school.getAllAttendanceRecords().get(0).getClassId());

        // With an empty assignment list, the class-5 homework with status 0 and the class-5
        // attendance are removed as well.
        reference.pruneUnassignedRecords(Collections.emptyList());
        assertEquals(0, school.getHomeworkItemsByUploadStatus(0).size());
        assertEquals(0, school.getAllAttendanceRecords().size());
    }

    private static HomeworkItem homework(String classId, String sectionId, int uploadStatus) {
        HomeworkItem item = new HomeworkItem();
        item.setClassId(classId);
        item.setSectionId(sectionId);
        item.setUploadStatus(uploadStatus);
        return item;
    }
}
