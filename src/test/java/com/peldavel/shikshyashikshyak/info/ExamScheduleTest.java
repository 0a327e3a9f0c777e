/*
 * Tests the exam schedule screen, which is driven by two spinners and a Search button. A class and
 * exam with stored rows fill rvExamRoutine, and a pair with none hides the list and shows
 * tvResponseEmpty. A request made with a refused token opens the "ServerError" dialog.
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.examScheduleActivity.ExamSchedule;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;

public class ExamScheduleTest extends StandInTest {

    /**
     * Both spinner positions are set before Search is clicked, so the request uses the new pair.
     */
    private static void search(ExamSchedule screen, int classPosition, int examPosition) {
        ((Spinner) screen.findViewById(R.id.itSelectClass)).setSelection(classPosition);
        ((Spinner) screen.findViewById(R.id.itSelectTerminal)).setSelection(examPosition);
        click(screen, R.id.btSearch);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleOfAStoredClassAndExamShowsTheSchoolsRows() {
        logIn().findViewById(R.id.cvExamSchedule).performClick();
        ExamSchedule screen = next(ExamSchedule.class);
        Spinner classes = screen.findViewById(R.id.itSelectClass);
        // Three classes are offered, with "Six" at position 1.
        assertEquals(3, classes.getAdapter().getCount());
        assertEquals("Six", classes.getAdapter().getItem(1));
        assertEquals("Second Terminal Examination", ((Spinner) screen.findViewById(R.id.itSelectTerminal)).getAdapter().getItem(1));

        search(screen, 0, 0);
        // The first class and first exam have three rows, and Science is the third.
        RecyclerView rows = rows(screen, R.id.rvExamRoutine, 3);
        assertEquals("Science", text(rows, 2, R.id.tvSubject));
        assertEquals("2083-10-05", text(rows, 2, R.id.tvDate));
        assertEquals("10:00 AM", text(rows, 2, R.id.tvTime));

        // The same class with the second exam has a single row.
        search(screen, 0, 1);
        assertEquals("Mathematics", text(rows(screen, R.id.rvExamRoutine, 1), 0, R.id.tvSubject));

        // No schedule for that class and exam.
        search(screen, 2, 1);
        waitFor("the empty result", () -> screen.findViewById(R.id.tvResponseEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rvExamRoutine).getVisibility());

        // A refused request shows the server-error dialog.
        AppPreferences.getInstance(screen).putString("token", "expired");
        search(screen, 0, 0);
        shown(screen, "ServerError");
    }
}
