/*
 * Shows a dialog with no title bar, on a transparent window, that invites an app update.
 * newInstance stores update_type and update_source in the arguments. onCreateView reads both, and
 * the Update click uses the stored source to decide whether to call back into the host activity.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;

/**
 * Asks the user to update the app. Update opens the store through the host screen, Ignore only
 * closes the dialog, so it shows again while the app is marked out of date.
 */
public class UpdateDF extends DialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLabel2)
    TextView tvLabele2;
    @BindView(R.id.ivNetwork)
    ImageView ivNetwork;
    @BindView(R.id.btIgnore)
    Button btIgnore;
    @BindView(R.id.btUpdate)
    Button btUpdate;

    /**
     * Copied from the arguments in onCreateView, so it is set before either button can be clicked.
     */
    private String updateSource;

    public UpdateDF() {
    }

    public static UpdateDF newInstance(int updateType, String updateSource) {
        UpdateDF frag = new UpdateDF();
        Bundle args = new Bundle();
        args.putInt("update_type", updateType);
        args.putString("update_source", updateSource);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Removing the title bar leaves the inflated layout as the whole dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_update, container);
        ButterKnife.bind(this, view);
        //make transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        updateSource = getArguments().getString("update_source");
        // Only type 1 replaces the title and message; any other value leaves the texts from the
        // layout as they are.
        if (getArguments().getInt("update_type") == 1) {
            tvTitle.setText("New version available");
            tvLabele2.setText("Please update the app to get the latest features and fixes");
        }

        return view;
    }

    @OnClick(R.id.btIgnore)
    public void btAbortClicked() {
        dismiss();
    }

    @OnClick(R.id.btUpdate)
    public void btRetryClicked() {
        // The source is compared with HomeActivity's simple class name, ignoring case. Only on a
        // match is the host cast to HomeActivity and asked to rate the app; the dialog closes
        // either way.
        if (HomeActivity.class.getSimpleName().equalsIgnoreCase(updateSource)) {
            ((HomeActivity) getActivity()).rateApp();
        }
        dismiss();
    }
}
