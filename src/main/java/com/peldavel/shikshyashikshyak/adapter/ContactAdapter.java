/*
 * Binds a list of ContactsItem into RecyclerView rows inflated from R.layout.item_contact. Each
 * row shows a name and a number. The constructor stores the list and the ContactView callback by
 * reference, so the row count and the rows follow whatever that list holds when the RecyclerView
 * asks.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity.ContactView;

import java.util.List;

/**
 * Lists the school's contacts (name and number); tapping a row asks the view to dial its number.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * The list is held by reference, not copied. A change to it shows on screen only after the
     * owner notifies the adapter.
     */
    List<ContactsItem> contacts;
    ContactView callback;

    public ContactAdapter(List<ContactsItem> contacts, ContactView callback) {
        this.contacts = contacts;
        this.callback = callback;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // final so the anonymous listener below can capture this row's item. Each bind sets a new
        // listener, so a recycled holder dials the number of the item it shows now, not the one it
        // showed before.
        final ContactsItem contact = contacts.get(position);
        holder.tvName.setText(contact.getName());
        holder.tvContact.setText(contact.getContacts());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.dialNumber(contact.getContacts());
            }
        });
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvContact;

        public ContactViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvContact = itemView.findViewById(R.id.tvContact);
        }
    }
}
