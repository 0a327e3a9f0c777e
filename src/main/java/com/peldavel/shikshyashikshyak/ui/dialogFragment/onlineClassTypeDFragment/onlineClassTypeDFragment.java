/*
 * Shows a dialog built from the online_class_schadule_selection layout, which holds a list and a
 * cancel button. onCreateView inflates the layout, binds rvList and the cancel click, and returns
 * the view. Cancel only dismisses the dialog and, unlike the exam selection dialog, does not
 * notify the host activity.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment.onlineClassTypeDFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;

public class onlineClassTypeDFragment extends DialogFragment  {
    @BindView(R.id.rvList)
    RecyclerView rvList;

    @OnClick(R.id.btCancel)
    public void btCancelClicked() {
        onlineClassTypeDFragment.this.getDialog().dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.online_class_schadule_selection, container, false);
        ButterKnife.bind(this, v);

        return v;
    }


}
