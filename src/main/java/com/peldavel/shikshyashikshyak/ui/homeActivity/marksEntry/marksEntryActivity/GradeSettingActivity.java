/*
 * Lets the user choose which letter grades, from A+ down to F-, are offered for marks entry, and
 * keeps the choice in app preferences as a comma-separated string under the key
 * "marks_entry_grades". On creation the saved string is split and each matching checkbox is ticked
 * and colored. Tapping Done rebuilds the string from the eighteen checkboxes in a fixed order,
 * saves it and closes the screen. The checkbox fields are filled by ButterKnife.bind, so any use
 * of them must come after that call in onCreate.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

public class GradeSettingActivity extends AppCompatActivity {

    /**
     * Fields ending in p stand for "X+", plain ones for the bare letter and those ending in m for
     * "X-", as the parse and save code below map them.
     */
    @BindView(R.id.cbAp)
    CheckBox cbAp;
    @BindView(R.id.cbBp)
    CheckBox cbBp;
    @BindView(R.id.cbCp)
    CheckBox cbCp;
    @BindView(R.id.cbDp)
    CheckBox cbDp;
    @BindView(R.id.cbEp)
    CheckBox cbEp;
    @BindView(R.id.cbFp)
    CheckBox cbFp;

    @BindView(R.id.cbA)
    CheckBox cbA;
    @BindView(R.id.cbB)
    CheckBox cbB;
    @BindView(R.id.cbC)
    CheckBox cbC;
    @BindView(R.id.cbD)
    CheckBox cbD;
    @BindView(R.id.cbE)
    CheckBox cbE;
    @BindView(R.id.cbF)
    CheckBox cbF;


    @BindView(R.id.cbAm)
    CheckBox cbAm;
    @BindView(R.id.cbBm)
    CheckBox cbBm;
    @BindView(R.id.cbCm)
    CheckBox cbCm;
    @BindView(R.id.cbDm)
    CheckBox cbDm;
    @BindView(R.id.cbEm)
    CheckBox cbEm;
    @BindView(R.id.cbFm)
    CheckBox cbFm;

    AppPreferences prefs;

    // Selected grades, stored as a comma-separated list
    String grades ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_setting);
        // Must run right after setContentView because it looks up every @BindView and the Done
        // button in the inflated layout, and all field reads below depend on it.
        ButterKnife.bind(this);

        prefs =AppPreferences.getInstance(this);
        // A missing key yields the empty default, which skips the whole restore block.
        grades = prefs.getString("marks_entry_grades","");
        if(grades.length()>0){

            // Tokens match case-insensitively but exactly, so "b-" ticks cbBm while " B" with a
            // leading space, or an unknown token, ticks nothing; a repeated token just ticks the
            // same box again.
            String[] gradesArray = grades.split(",");
            for (String grade : gradesArray){

                if (grade.equalsIgnoreCase("A")){ cbA.setChecked(true); cbA.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("B")){ cbB.setChecked(true); cbB.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("C")){ cbC.setChecked(true); cbC.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("D")){ cbD.setChecked(true); cbD.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("E")){ cbE.setChecked(true); cbE.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("F")){ cbF.setChecked(true); cbF.setTextColor(Color.parseColor("#26530F")); }

                if (grade.equalsIgnoreCase("A+")){ cbAp.setChecked(true); cbAp.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("B+")){ cbBp.setChecked(true); cbBp.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("C+")){ cbCp.setChecked(true); cbCp.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("D+")){ cbDp.setChecked(true); cbDp.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("E+")){ cbEp.setChecked(true); cbEp.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("F+")){ cbFp.setChecked(true); cbFp.setTextColor(Color.parseColor("#26530F")); }

                if (grade.equalsIgnoreCase("A-")){ cbAm.setChecked(true); cbAm.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("B-")){ cbBm.setChecked(true); cbBm.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("C-")){ cbCm.setChecked(true); cbCm.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("D-")){ cbDm.setChecked(true);cbDm.setTextColor(Color.parseColor("#26530F"));  }
                if (grade.equalsIgnoreCase("E-")){ cbEm.setChecked(true); cbEm.setTextColor(Color.parseColor("#26530F")); }
                if (grade.equalsIgnoreCase("F-")){ cbFm.setChecked(true); cbFm.setTextColor(Color.parseColor("#26530F")); }

            }

            // Listeners are attached after the loop, so the setChecked calls above do not fire
            // them; the loop already applied the same checked color the listener would set.
            bindCheckColor(cbA);
            bindCheckColor(cbB);
            bindCheckColor(cbC);
            bindCheckColor(cbD);
            bindCheckColor(cbE);
            bindCheckColor(cbF);

            bindCheckColor(cbAm);
            bindCheckColor(cbBm);
            bindCheckColor(cbCm);
            bindCheckColor(cbDm);
            bindCheckColor(cbEm);
            bindCheckColor(cbFm);

            bindCheckColor(cbAp);
            bindCheckColor(cbBp);
            bindCheckColor(cbCp);
            bindCheckColor(cbDp);
            bindCheckColor(cbEp);
            bindCheckColor(cbFp);
        }
    }

    /**
     * Keeps a box's text color in step with its state on each later toggle: the first color for
     * checked, the second for unchecked.
     */
    private void bindCheckColor(final CheckBox checkBox){
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int color = isChecked ? Color.parseColor("#26530F") : Color.parseColor("#B52929");
                checkBox.setTextColor(color);
            }
        });
    }

    @OnClick(R.id.btDone)
    public void btDoneClicked(){
        // Reset first because the field still holds the string loaded in onCreate, and appending
        // to it would duplicate grades.
        grades="";
        // The order of these appends fixes the saved order, letter by letter with plus, plain,
        // then minus: ticking B-, A+ and A gives "A+,A,B-,".
        if(cbAp.isChecked())
           grades = grades+"A+,";

        if(cbA.isChecked())
           grades = grades+"A,";

        if(cbAm.isChecked())
           grades = grades+"A-,";


        if(cbBp.isChecked())
           grades = grades+"B+,";

        if(cbB.isChecked())
           grades = grades+"B,";

        if(cbBm.isChecked())
           grades = grades+"B-,";


        if(cbCp.isChecked())
           grades = grades+"C+,";

        if(cbC.isChecked())
           grades = grades+"C,";

        if(cbCm.isChecked())
           grades = grades+"C-,";


        if(cbDp.isChecked())
           grades = grades+"D+,";

        if(cbD.isChecked())
           grades = grades+"D,";

        if(cbDm.isChecked())
           grades = grades+"D-,";


        if(cbEp.isChecked())
           grades = grades+"E+,";

        if(cbE.isChecked())
           grades = grades+"E,";

        if(cbEm.isChecked())
           grades = grades+"E-,";


        if(cbFp.isChecked())
           grades = grades+"F+,";

        if(cbF.isChecked())
           grades = grades+"F,";

        if(cbFm.isChecked())
           grades = grades+"F-,";

         // Drops the trailing comma, so "A+,A,B-," becomes "A+,A,B-"; the length check keeps an
         // empty selection as "" instead of calling substring(0, -1), which would throw.
         if(grades.length()>0)
            grades=grades.substring(0,grades.length()-1);

         prefs.putString("marks_entry_grades",grades);
         // Closes the screen after saving; no result is set, so the choice is passed on only
         // through preferences.
         onBackPressed();
    }
}
