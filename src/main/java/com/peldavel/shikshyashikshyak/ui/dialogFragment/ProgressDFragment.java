/*
 * Shows a dialog with no title and a transparent window whose one label displays a string passed
 * to newInstance. The dialog cannot be cancelled. The string is stored in the fragment arguments,
 * and onCreateView reads it from there when it builds the view.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;

public class ProgressDFragment extends DialogFragment {

    @BindView(R.id.tvLabel1)
    TextView tvLabel;

    public ProgressDFragment() {
    }

    public static ProgressDFragment newInstance(String numberErrorText) {
        ProgressDFragment frag = new ProgressDFragment();
        Bundle args = new Bundle();
        // The key is phone_number, but it holds whatever error text the caller passes;
        // onCreateView reads it back under the same key.
        args.putString("phone_number", numberErrorText);

        frag.setArguments(args);
        // With false, back presses and touches outside the dialog do not dismiss it, so the host
        // has to dismiss it.
        frag.setCancelable(false);

        return frag;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_fragment_progress);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_progress, container);

        // This fills tvLabel. It must run before the setText call below, or tvLabel is still null.
        ButterKnife.bind(this, view);
        //make transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //READ BUNDLE AND SET UP UI
        String phoneNumber = getArguments().getString("phone_number");
        tvLabel.setText(phoneNumber);

        return view;
    }

}
