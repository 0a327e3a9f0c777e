package com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

/**
 * Copies ContactActivity's toolbar, contact list and title views from its layout into its fields.
 * No click handlers are bound.
 */
public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    public ContactActivity_ViewBinding(ContactActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvContacts = Utils.c(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
        target.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }

}
