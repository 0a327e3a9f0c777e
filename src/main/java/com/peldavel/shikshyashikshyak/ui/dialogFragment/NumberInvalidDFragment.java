/*
 * A one-button DialogFragment. newInstance stores the message and the button label in the
 * fragment's arguments. onCreateView reads both back, renders the message through Html.fromHtml
 * and sets the button's label. The button's only action is to dismiss the dialog.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;

/**
 * Tells the user that a number, code or request was refused. The text may hold simple HTML; the
 * button only closes the dialog so the input can be edited.
 */
public class NumberInvalidDFragment extends DialogFragment {

    @BindView(R.id.tvLabel1)
    TextView tvLabel;
    @BindView(R.id.btEdit)
    Button btEdit;

    public NumberInvalidDFragment() {
    }

    /**
     * The text and label go into the arguments because arguments survive re-creation of the
     * fragment, whereas fields set here would not.
     */
    public static NumberInvalidDFragment newInstance(String text, String buttonLabel) {
        NumberInvalidDFragment frag = new NumberInvalidDFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putString("button_label", buttonLabel);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title bar is removed so that only the inflated layout shows.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_number_invalid, container);
        ButterKnife.bind(this, view);
        //make transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A missing text gives "" and an empty label. Tags such as <b> or <br> are rendered, so a
        // literal < or & in plain text must be escaped to show as written.
        tvLabel.setText(Html.fromHtml(getArguments().getString("text", "")));
        // A missing label leaves the button with empty text.
        btEdit.setText(getArguments().getString("button_label", ""));

        return view;
    }

    @OnClick(R.id.btEdit)
    public void btEditClicked() {
        dismiss();
    }
}
