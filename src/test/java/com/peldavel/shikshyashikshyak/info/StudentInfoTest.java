/*
 * Walks from the home screen's student info card, through the class list, to the students of one
 * class and section, and then to one student's detail. It checks that the list is sorted by name
 * with contact and photo, and checks the detail's fields and its dial link. Finally it stops the
 * server and opens the same class again, which passes only if the first load stored the students
 * locally.
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.StudentInfoListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.studentInfoDetail.StudentInfoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StudentInfoTest extends StandInTest {

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for Glide to have drawn the student's photo, fetched from the stand-in, in the view. */
    private static void photo(View view) {
        ImageView image = view.findViewById(R.id.ivLogo);
        // Glide waits for the view's size, given at the next draw.
        image.getViewTreeObserver().dispatchOnPreDraw();
        // Glide keeps its request in the view's tag under its custom target id. isComplete turns
        // true once the image load has finished.
        waitFor("the photo", () -> ((Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    /** From home, the student list of class Five, section A. */
    private StudentInfoListActivity openFiveA(HomeActivity home) {
        click(home, R.id.cvStudentInfo);
        SubjectListActivity subjects = next(SubjectListActivity.class);
        RecyclerView list = rows(subjects, R.id.rvList, 5);
        // The loop has no upper bound. If none of the five rows reads "Five (A)",
        // findViewHolderForAdapterPosition returns null past the last row and the test ends in a
        // NullPointerException.
        for (int i = 0; ; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.tvSection).equals("Five (A)")) {
                // The click is taken by the card inside the row, not by the row itself.
                row.findViewById(R.id.cvSubjectItem).performClick();
                return next(StudentInfoListActivity.class);
            }
        }
    }

    @Test
    public void studentsOfAClassAreDownloadedOnceSortedByNameAndOpenTheirDetail() throws Exception {
        HomeActivity home = logIn();
        RecyclerView list = rows(openFiveA(home), R.id.rvStudentInfoList, 4);
        String[] names = {"Aarav Adhikari", "Bina Karki", "Chandra Maharjan", "Deepa Shrestha"};
        // The four expected names are in alphabetical order, so matching positions 0 to 3 checks
        // the sort by name.
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tvName));
        }
        View bina = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("9800000102", text(bina, R.id.tvContact));
        photo(bina);

        bina.performClick();
        StudentInfoDetailActivity detail = next(StudentInfoDetailActivity.class);
        View root = detail.findViewById(android.R.id.content);
        assertEquals("Bina Karki", text(root, R.id.tvName));
        assertEquals("Five (A)", text(root, R.id.tvClass));
        assertEquals("Dipak Karki", text(root, R.id.tvFatherName));
        assertEquals("2072-04-26", text(root, R.id.tvDateOfBirth));
        photo(root);
        // The detail's contact field starts a dial intent whose data is the contact number as a
        // tel URI.
        click(detail, R.id.tvContact);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000102", dial.getData().toString());

        // The class is stored: opened again while the server is away, it lists from the database.
        server.stop();
        // rows() expects the same four rows as before. With the server stopped, they can only come
        // from the stored class.
        rows(openFiveA(home), R.id.rvStudentInfoList, 4);
    }
}
