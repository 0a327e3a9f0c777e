package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldavel.shikshyashikshyak.R;

/**
 * Bottom sheet for picking the sort column of the marks list: "Student Name" (clName row) or
 * "Roll No" (clDate row). The current column is highlighted with an arrow for its direction. A pick
 * goes to the host activity, which must implement SortListener, and closes the sheet.
 */
public class SortBottomSheetF extends BottomSheetDialogFragment {

    /**
     * Receives the picked column name, "Student Name" or "Roll No".
     */
    public interface SortListener {
        void sortMarks(String sortName);
    }

    @BindView(R.id.ivName)
    ImageView ivName;
    @BindView(R.id.ivDate)
    ImageView ivDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.clName)
    ConstraintLayout clName;
    @BindView(R.id.clDate)
    ConstraintLayout clDate;
    @BindView(R.id.sort_bottom_sheet_cl_main)
    ConstraintLayout clSortBottomSheet;
    @BindDrawable(R.drawable.ic_arrow_upward_blue_24dp)
    Drawable upDrawable;
    @BindDrawable(R.drawable.ic_arrow_downward_blue_24dp)
    Drawable downDrawable;
    @BindDrawable(R.drawable.sort_bg_drawable)
    Drawable sortBg;

    public SortBottomSheetF() {
    }

    /**
     * sortName is the column shown now and ascending its direction; both only drive the highlight.
     */
    public static SortBottomSheetF newInstance(String sortName, boolean ascending) {
        SortBottomSheetF frag = new SortBottomSheetF();
        Bundle args = new Bundle();
        args.putString("SORT_NAME", sortName);
        args.putBoolean("ASCENDING", ascending);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_sort, container, false);
        ButterKnife.bind(this, view);

        tvName.setText("Student Name");
        tvDate.setText("Roll No");

        String sortName = getArguments().getString("SORT_NAME", "");
        Drawable arrow = getArguments().getBoolean("ASCENDING", true) ? upDrawable : downDrawable;
        ivName.setVisibility(View.INVISIBLE);
        ivDate.setVisibility(View.INVISIBLE);
        if (sortName.equalsIgnoreCase("Student Name")) {
            clName.setBackground(sortBg);
            ivName.setImageDrawable(arrow);
            ivName.setVisibility(View.VISIBLE);
        } else if (sortName.equalsIgnoreCase("Roll No")) {
            clDate.setBackground(sortBg);
            ivDate.setImageDrawable(arrow);
            ivDate.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick({R.id.clName, R.id.clDate})
    public void optionSelected(View view) {
        SortListener listener = (SortListener) getActivity();
        if (view.getId() == R.id.clName) {
            listener.sortMarks("Student Name");
        } else {
            listener.sortMarks("Roll No");
        }
        dismiss();
    }
}
