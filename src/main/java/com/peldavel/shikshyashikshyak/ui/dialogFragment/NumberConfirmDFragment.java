/*
 * A DialogFragment whose single string argument picks its mode. A phone number is shown for
 * confirmation, while "logout" in any letter case relabels the dialog. newInstance stores the
 * value in the arguments, onCreateView reads it into phoneNumber, and both button handlers act on
 * that field. Only the logout mode does anything beyond dismissing; in phone mode, OK just closes
 * the dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;

/**
 * Asks the user to confirm before going on. Edit closes the dialog; OK confirms. With "logout" as
 * its value it confirms logging out of the home screen.
 */
public class NumberConfirmDFragment extends DialogFragment {

    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.tvLabel1)
    TextView tvLabel1;
    @BindView(R.id.tvLabel2)
    TextView tvLabel2;
    @BindView(R.id.btEdit)
    Button btEdit;
    @BindView(R.id.btOk)
    Button btOk;

    /**
     * Filled in onCreateView and read by btOkClicked, which can only run once that view exists.
     */
    private String phoneNumber;

    public NumberConfirmDFragment() {
    }

    public static NumberConfirmDFragment newInstance(String phoneNumber) {
        NumberConfirmDFragment frag = new NumberConfirmDFragment();
        Bundle args = new Bundle();
        args.putString("phone_number", phoneNumber);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed here, before any content is set, so the inflated layout is
        // the whole dialog.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_number_confirm, container);
        ButterKnife.bind(this, view);
        //make transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The default keeps phoneNumber non-null when the key is absent or maps to null, so the
        // equalsIgnoreCase calls cannot throw. For example, an argument of "LOGOUT" still selects
        // logout mode.
        phoneNumber = getArguments().getString("phone_number", "");
        if (phoneNumber.equalsIgnoreCase("logout")) {
            tvLabel1.setText("Logout");
            tvPhoneNo.setVisibility(View.GONE);
            tvLabel2.setText("Do you want to logout from this device?");
            btEdit.setText("Cancel");
            btOk.setText("Logout");
        } else {
            tvPhoneNo.setText(phoneNumber);
        }

        return view;
    }

    @OnClick(R.id.btEdit)
    public void btEditClicked() {
        dismiss();
    }

    @OnClick(R.id.btOk)
    public void btOkClicked() {
        // The dialog is dismissed first, then logout is called on the host. The cast requires the
        // host to be HomeActivity; any other host throws ClassCastException.
        dismiss();
        if (phoneNumber.equalsIgnoreCase("logout")) {
            ((HomeActivity) getActivity()).logout();
        }
    }
}
