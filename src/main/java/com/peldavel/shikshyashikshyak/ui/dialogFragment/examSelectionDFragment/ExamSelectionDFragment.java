/*
 * Shows a dialog listing exam types for marks entry and hands the chosen one to its host activity.
 * newInstance packs two '#-#'-separated strings, names and ids, into the arguments and makes the
 * dialog non-cancelable. onCreateView splits them by position into ExamTypeName objects and gives
 * the list to ExamNameMarksEntryAdapter, with this fragment as its ExamSelectionListener.
 * onExamTypeSelected passes the choice to the hosting MarksEntryActivity and closes the dialog.
 * The cancel button closes the dialog and then sends a back press to the activity.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment.examSelectionDFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.examAdapter.ExamNameMarksEntryAdapter;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.ExamTypeName;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.MarksEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamSelectionDFragment extends DialogFragment implements ExamSelectionListener {
    /**
     * Built in onCreateView with this fragment as its listener.
     */
    ExamSelectionPresenter presenter;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Both strings use '#-#' between entries, and position i of ids belongs to position i of
     * names. setCancelable(false) stops back presses and outside taps from closing the dialog, so
     * only a selection or the cancel button ends it.
     */
    public static ExamSelectionDFragment newInstance(String name, String id) {
        ExamSelectionDFragment frag = new ExamSelectionDFragment();

        Bundle args = new Bundle();
        args.putString("NAME", name);
        args.putString("ID", id);
        frag.setArguments(args);
        frag.setCancelable(false);

        return frag;
    }

    /**
     * The host activity must be a MarksEntryActivity, or the cast throws ClassCastException. The
     * choice is passed on before the dialog is dismissed.
     */
    @Override
    public void onExamTypeSelected(ExamTypeName examTypeName) {
        ((MarksEntryActivity) getActivity()).onExamTypeSelected(examTypeName);
        ExamSelectionDFragment.this.getDialog().dismiss();
    }

    /**
     * Dismisses the dialog first, then calls the activity's onBackPressed, so the activity's own
     * back handling decides what happens next.
     */
    @OnClick(R.id.btCancel)
    public void btCancelClicked() {
        ExamSelectionDFragment.this.getDialog().dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_exam_selection, container, false);
        // Binds rvList and the cancel click to this view, so it must run before rvList is used
        // below.
        ButterKnife.bind(this, v);
        presenter = new ExamSelectionPresenter(this);

        // names and ids arrive as parallel "#-#"-separated lists
        String names = getArguments().getString("NAME");
        String ids = getArguments().getString("ID");
        List<ExamTypeName> examTypeNames = new ArrayList<>();
        // Example: names 'Term#-#Final' and ids '3#-#8' give two items, (3, Term) and (8, Final).
        // The loop count comes only from names, so ids must have at least as many parts.
        // String.split drops trailing empty parts, so 'A#-#' yields one item. Both strings are
        // split again on every pass.
        for (int i = 0; i < names.split("#-#").length; i++) {
            ExamTypeName examTypeName = new ExamTypeName();
            examTypeName.setId(ids.split("#-#")[i]);
            examTypeName.setName(names.split("#-#")[i]);

            examTypeNames.add(examTypeName);
        }


        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(new ExamNameMarksEntryAdapter(examTypeNames, this));

        return v;
    }


}
