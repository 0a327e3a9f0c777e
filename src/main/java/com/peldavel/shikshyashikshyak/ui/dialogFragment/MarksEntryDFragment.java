/*
 * A dialog for entering one student's marks in up to six parts: theory, practical, unit test,
 * internal assessment, other test and CAS. When the subject status is 3, a letter grade replaces
 * theory. newInstance packs the student, the stored marks and the full marks into the arguments,
 * and onCreateView fills the fields from them. bindEntry can later load another student into the
 * same open dialog. Both buttons read the visible fields, check the numeric ones with isValidMark,
 * and pass the values to the hosting MarksEntryActivity through onMarksEntered.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksValues;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.MarksEntryActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Must be hosted by a MarksEntryActivity, since both button handlers cast getActivity() to that
 * class before calling onMarksEntered.
 */
public class MarksEntryDFragment extends DialogFragment {

    /**
     * Each mark has a TextInputLayout (til*) whose hint carries the label and full mark, and an
     * inner TextInputEditText (tie*) that holds the value. bindMarkField always shows or hides the
     * two together.
     */
    @BindView(R.id.etTheory)
    TextInputLayout tilTheory;

    @BindView(R.id.etPractical)
    TextInputLayout tilPractical;

    @BindView(R.id.etAttendance)
    TextInputLayout tilUnitTest;

    @BindView(R.id.etAssignment)
    TextInputLayout tilInternalAssessment;

    @BindView(R.id.etAbc)
    TextInputLayout tilOtherTest;

    @BindView(R.id.etXyz)
    TextInputLayout tilCAS;

    @BindView(R.id.itTheory)
    TextInputEditText tieTheory;

    @BindView(R.id.itPractical)
    TextInputEditText tiePractical;

    @BindView(R.id.itAttendance)
    TextInputEditText tieUnitTest;

    @BindView(R.id.itAssignment)
    TextInputEditText tieInternalAssessment;

    @BindView(R.id.itAbc)
    TextInputEditText tieOtherTest;

    @BindView(R.id.itXyz)
    TextInputEditText tieCAS;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvRollNonumber)
    TextView tvRollNo;

    /**
     * The grade layout and its dropdown take the place of the theory pair when the subject status
     * is 3. The chosen grade is sent in the theory slot of onMarksEntered.
     */
    @BindView(R.id.etGrade)
    TextInputLayout etGrade;

    @BindView(R.id.itGraade)
    AutoCompleteTextView itGraade;

    /**
     * Its label, not a flag, decides what the Next button does. A label reading NEXT keeps the
     * dialog open after sending; any other label closes it.
     */
    @BindView(R.id.btNext)
    TextView btNext;

    /**
     * Only read in grade mode, to load the stored grade list.
     */
    AppPreferences prefs;
    /**
     * 0 means field presence is judged from the arguments; 1 means it is judged from marksEntry.
     * onCreateView sets 0 and bindEntry sets 1.
     */
    int mode;
    /**
     * Set only by bindEntry; the button handlers read it only when mode is 1.
     */
    MarksEntry marksEntry;
    /**
     * Comma-separated grades from preferences; empty means none are stored.
     */
    String gradeList = "";

    /**
     * Getter values are stored as they are, so a null mark stays null in the Bundle and later
     * hides its field. The full marks feed both the hints and the upper bound used by isValidMark.
     * A subjectStatus of 3 switches theory to grade mode.
     */
    public static MarksEntryDFragment newInstance(MarksEntry entry, MarksValues fullMarks, MarksValues passMarks, String nextButtonText, int subjectStatus) {
        MarksEntryDFragment fragment = new MarksEntryDFragment();
        Bundle args = new Bundle();
        args.putString("NAME", entry.getStName());
        args.putString("ROLL", entry.getStRollNo());
        args.putString("TH", entry.getMarksTH());
        args.putString("PR", entry.getMarksPR());
        args.putString("UT", entry.getMarksUT());
        args.putString("IA", entry.getMarksIA());
        args.putString("OT", entry.getMarksOT());
        args.putString("CAS", entry.getMarksCAS());
        args.putString("FM_TH", fullMarks.getTh());
        args.putString("FM_PR", fullMarks.getPr());
        args.putString("FM_UT", fullMarks.getUt());
        args.putString("FM_IA", fullMarks.getIa());
        args.putString("FM_OT", fullMarks.getOt());
        args.putString("FM_CAS", fullMarks.getCas());
        args.putString("PM_TH", passMarks.getTh());
        args.putString("PM_PR", passMarks.getPr());
        args.putString("PM_UT", passMarks.getUt());
        args.putString("PM_IA", passMarks.getIa());
        args.putString("PM_OT", passMarks.getOt());
        args.putString("PM_CAS", passMarks.getCas());
        args.putInt("SUBJECT_STATUS", subjectStatus);
        args.putString("BUTTON_NAME", nextButtonText);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null data hides both the input and its layout and clears the text. Otherwise both are shown,
     * and the hint carries the full mark, e.g. "Theory ( /50 )". label must be a TextInputLayout.
     * view is the grade dropdown (AutoCompleteTextView) or a TextInputEditText, both TextViews.
     */
    private void bindMarkField(View view, String data, String textLabel, View label) {
        if (data == null) {
            view.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            ((TextView) view).setText(null);
        } else {
            view.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            ((TextInputLayout) label).setHint(textLabel);
            ((TextView) view).setText(data);
        }
    }

    /**
     * A null or empty mark counts as valid, so hidden or blank fields never block sending.
     * Otherwise both strings are parsed as doubles; an unparsable mark, or a null or unparsable
     * full mark, gives false. Only the upper bound is compared: with full mark "50", the marks
     * "50" and "49.5" pass but "50.5" fails.
     */
    private boolean isValidMark(String mark, String fullMarks) {
        if (mark == null) {
            return true;
        }
        if (mark.length() == 0) {
            return true;
        }
        double marksObt;
        double fullMarksK;
        try {
            marksObt = Double.parseDouble(mark);
            fullMarksK = Double.parseDouble(fullMarks);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
        return !(marksObt > fullMarksK);
    }

    /**
     * Loads another student into the open dialog without new arguments. Full marks and subject
     * status still come from the arguments given to newInstance. It writes to the bound views, so
     * onCreateView must have run first. Setting mode to 1 makes both buttons take field presence
     * from this entry instead of the first arguments.
     */
    public void bindEntry(MarksEntry entry, String buttonTitle) {
        this.marksEntry = entry;
        btNext.setText(buttonTitle);
        tvName.setText(entry.getStName());
        tvRollNo.setText(entry.getStRollNo());
        boolean isGrade = getArguments().getInt("SUBJECT_STATUS") == 3;

        if (isGrade) {
            bindMarkField(itGraade, entry.getMarksTH(), "Grade", etGrade);
        } else {
            bindMarkField(tieTheory, entry.getMarksTH(), "Theory ( /" + getArguments().getString("FM_TH") + " )", tilTheory);
        }
        bindMarkField(tiePractical, entry.getMarksPR(), "Practical ( /" + getArguments().getString("FM_PR") + " )", tilPractical);
        bindMarkField(tieUnitTest, entry.getMarksUT(), "Unit Test ( /" + getArguments().getString("FM_UT") + " )", tilUnitTest);
        bindMarkField(tieOtherTest, entry.getMarksOT(), "OT ( /" + getArguments().getString("FM_OT") + " )", tilOtherTest);
        bindMarkField(tieInternalAssessment, entry.getMarksIA(), "IA ( /" + getArguments().getString("FM_IA") + " )", tilInternalAssessment);
        bindMarkField(tieCAS, entry.getMarksCAS(), "CAS ( /" + getArguments().getString("FM_CAS") + " )", tilCAS);

        mode = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_marks_entry, container, false);

        ButterKnife.bind(MarksEntryDFragment.this, view);
        // Until bindEntry runs, the buttons decide which fields exist from the arguments.
        mode = 0;

        // BIND DATA TO FIELDS
        bindMarkField(tiePractical, getArguments().getString("PR"), "Practical ( /" + getArguments().getString("FM_PR") + " )", tilPractical);
        bindMarkField(tieUnitTest, getArguments().getString("UT"), "Unit Test ( /" + getArguments().getString("FM_UT") + " )", tilUnitTest);
        bindMarkField(tieOtherTest, getArguments().getString("OT"), "OT ( /" + getArguments().getString("FM_OT") + " )", tilOtherTest);
        bindMarkField(tieInternalAssessment, getArguments().getString("IA"), "IA ( /" + getArguments().getString("FM_IA") + " )", tilInternalAssessment);
        bindMarkField(tieCAS, getArguments().getString("CAS"), "CAS ( /" + getArguments().getString("FM_CAS") + " )", tilCAS);

        tvName.setText(getArguments().getString("NAME"));
        tvRollNo.setText(getArguments().getString("ROLL"));
        btNext.setText(getArguments().getString("BUTTON_NAME"));
        // Status 3 marks a graded subject: the theory input is replaced by a grade dropdown and
        // theory is not checked numerically.
        boolean isGrade = getArguments().getInt("SUBJECT_STATUS") == 3;

        if (isGrade) {
            prefs = AppPreferences.getInstance(getContext());
            gradeList = prefs.getString("marks_entry_grades", "");
            String[] grades;
            // An empty value counts as unset and falls back to the built-in A+ to F scale; a
            // single stored grade such as "A" is used as it is.
            if (gradeList.length() < 1) {
                grades = new String[]{
                        "A+", "A", "A-",
                        "B+", "B", "B-",
                        "C+", "C", "C-",
                        "D+", "D", "D-",
                        "E+", "E", "E-",
                        "F"};
            } else {
                // Splits on commas without trimming: "A,B,C" gives three entries, while "A, B"
                // gives "A" and " B".
                grades = gradeList.split(",");
            }
            ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_menu_popup_item, grades);
            itGraade.setAdapter(gradeAdapter);
            // Opens the list on any touch so a grade can be picked without typing. Returning false
            // lets the normal touch handling, such as focus, still run.
            itGraade.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    itGraade.showDropDown();
                    return false;
                }
            });
            // Hidden explicitly because the grade dropdown stands in for theory in this mode.
            tieTheory.setVisibility(View.GONE);
            tilTheory.setVisibility(View.GONE);
            // The stored grade is put in the dropdown, as bindEntry does, so Next/Close keeps it.
            bindMarkField(itGraade, getArguments().getString("TH"), "Grade", etGrade);

        } else {
            // In numeric mode only the theory pair is used, so the grade layout is hidden.
            etGrade.setVisibility(View.GONE);
            bindMarkField(tieTheory, getArguments().getString("TH"), "Theory ( /" + getArguments().getString("FM_TH") + " )", tilTheory);
        }

        Button next = view.findViewById(R.id.btNext);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String textTheory, textPractical, textUnitTest, textInternalAssessment, textOtherTest, textCAS;
                // A field is read only if its stored mark is non-null, which matches the fields
                // bindMarkField left visible. A hidden field gives null and a visible but blank
                // one gives "". The activity therefore receives these as different values.
                if (mode == 0) {
                    // In grade mode the theory value comes from the dropdown text; otherwise it
                    // comes from the theory input. Either way it is read only when the stored
                    // theory mark exists.
                    textTheory = getArguments().getInt("SUBJECT_STATUS") == 3 ? (getArguments().getString("TH") != null ? itGraade.getText().toString() : null) : (getArguments().getString("TH") != null ? tieTheory.getText().toString() : null);
                    textPractical = getArguments().getString("PR") != null ? tiePractical.getText().toString() : null;
                    textUnitTest = getArguments().getString("UT") != null ? tieUnitTest.getText().toString() : null;
                    textInternalAssessment = getArguments().getString("IA") != null ? tieInternalAssessment.getText().toString() : null;
                    textOtherTest = getArguments().getString("OT") != null ? tieOtherTest.getText().toString() : null;
                    textCAS = getArguments().getString("CAS") != null ? tieCAS.getText().toString() : null;

                } else {
                    // The same reads as above, but presence follows the entry loaded by bindEntry,
                    // since the arguments still describe the first student.
                    textTheory = getArguments().getInt("SUBJECT_STATUS") == 3 ? (marksEntry.getMarksTH() != null ? itGraade.getText().toString() : null) : (marksEntry.getMarksTH() != null ? tieTheory.getText().toString() : null);
                    textPractical = marksEntry.getMarksPR() != null ? tiePractical.getText().toString() : null;
                    textUnitTest = marksEntry.getMarksUT() != null ? tieUnitTest.getText().toString() : null;
                    textInternalAssessment = marksEntry.getMarksIA() != null ? tieInternalAssessment.getText().toString() : null;
                    textOtherTest = marksEntry.getMarksOT() != null ? tieOtherTest.getText().toString() : null;
                    textCAS = marksEntry.getMarksCAS() != null ? tieCAS.getText().toString() : null;
                }
                // Unless the label reads NEXT (any case), the entry is sent with flag 0 and the
                // dialog is dismissed. With NEXT, flag 1 is sent and the dialog stays open.
                if (!btNext.getText().toString().equalsIgnoreCase("NEXT")) {
                    // Grade subjects skip the theory check because a grade such as "B+" would fail
                    // to parse. The checks run in order, and the first failure falls through to
                    // the toast below.
                    if (getArguments().getInt("SUBJECT_STATUS") == 3 || isValidMark(textTheory, getArguments().getString("FM_TH"))) {
                        if (isValidMark(textPractical, getArguments().getString("FM_PR"))) {
                            if (isValidMark(textUnitTest, getArguments().getString("FM_UT"))) {
                                if (isValidMark(textInternalAssessment, getArguments().getString("FM_IA"))) {
                                    if (isValidMark(textOtherTest, getArguments().getString("FM_OT"))) {
                                        if (isValidMark(textCAS, getArguments().getString("FM_CAS"))) {
                                            ((MarksEntryActivity) getActivity()).onMarksEntered(textTheory, textPractical, textUnitTest, textInternalAssessment, textOtherTest,
                                                    textCAS, 0);
                                            // Sent with flag 0, after which the dialog closes.
                                            dismiss();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Same checks as the close path, but flag 1 is sent and the dialog is not
                    // dismissed, so bindEntry can reuse it for the next student.
                    if (getArguments().getInt("SUBJECT_STATUS") == 3 || isValidMark(textTheory, getArguments().getString("FM_TH"))) {
                        if (isValidMark(textPractical, getArguments().getString("FM_PR"))) {
                            if (isValidMark(textUnitTest, getArguments().getString("FM_UT"))) {
                                if (isValidMark(textInternalAssessment, getArguments().getString("FM_IA"))) {
                                    if (isValidMark(textOtherTest, getArguments().getString("FM_OT"))) {
                                        if (isValidMark(textCAS, getArguments().getString("FM_CAS"))) {
                                            ((MarksEntryActivity) getActivity()).onMarksEntered(textTheory, textPractical, textUnitTest, textInternalAssessment, textOtherTest,
                                                    textCAS, 1);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the checks failed; nothing is sent and the dialog stays
                // open.
                Toast.makeText(getContext(), "Invalid Marks", Toast.LENGTH_SHORT).show();
            }
        });

        // Submit ignores the button label: after the same field reads and checks, it always sends
        // flag 0 and dismisses.
        Button submit = view.findViewById(R.id.btSubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String textTheory, textPractical, textUnitTest, textInternalAssessment, textOtherTest, textCAS;
                // Presence is decided as in the Next handler: from the arguments in mode 0, from
                // marksEntry in mode 1.
                if (mode == 0) {
                    textTheory = getArguments().getInt("SUBJECT_STATUS") == 3 ? (getArguments().getString("TH") != null ? itGraade.getText().toString() : null) :
                            (getArguments().getString("TH") != null ? tieTheory.getText().toString() : null);
                    textPractical = getArguments().getString("PR") != null ? tiePractical.getText().toString() : null;
                    textUnitTest = getArguments().getString("UT") != null ? tieUnitTest.getText().toString() : null;
                    textInternalAssessment = getArguments().getString("IA") != null ? tieInternalAssessment.getText().toString() : null;
                    textOtherTest = getArguments().getString("OT") != null ? tieOtherTest.getText().toString() : null;
                    textCAS = getArguments().getString("CAS") != null ? tieCAS.getText().toString() : null;

                } else {
                    textTheory = getArguments().getInt("SUBJECT_STATUS") == 3 ? (marksEntry.getMarksTH() != null ? itGraade.getText().toString() : null) : (marksEntry.getMarksTH() != null ? tieTheory.getText().toString() : null);
                    textPractical = marksEntry.getMarksPR() != null ? tiePractical.getText().toString() : null;
                    textUnitTest = marksEntry.getMarksUT() != null ? tieUnitTest.getText().toString() : null;
                    textInternalAssessment = marksEntry.getMarksIA() != null ? tieInternalAssessment.getText().toString() : null;
                    textOtherTest = marksEntry.getMarksOT() != null ? tieOtherTest.getText().toString() : null;
                    textCAS = marksEntry.getMarksCAS() != null ? tieCAS.getText().toString() : null;
                }
                if (getArguments().getInt("SUBJECT_STATUS") == 3 || isValidMark(textTheory, getArguments().getString("FM_TH"))) {
                    if (isValidMark(textPractical, getArguments().getString("FM_PR"))) {
                        if (isValidMark(textUnitTest, getArguments().getString("FM_UT"))) {
                            if (isValidMark(textInternalAssessment, getArguments().getString("FM_IA"))) {
                                if (isValidMark(textOtherTest, getArguments().getString("FM_OT"))) {
                                    if (isValidMark(textCAS, getArguments().getString("FM_CAS"))) {
                                        ((MarksEntryActivity) getActivity()).onMarksEntered(textTheory, textPractical, textUnitTest, textInternalAssessment, textOtherTest,
                                                textCAS, 0);
                                        dismiss();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check fails; the entered text stays in place for correction.
                Toast.makeText(getContext(), "Invalid Marks", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
