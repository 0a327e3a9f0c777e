package com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity;

import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;

import java.util.List;

/**
 * Hands ContactView the school contacts stored at login. Nothing is fetched from the server.
 */
public class ContactPresenter {

    private ContactView view;
    private ReferenceDataRepository repository;
    private List<ContactsItem> contacts;

    public ContactPresenter(ContactView view, ReferenceDataRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Reads the stored contacts.
     */
    public void init() {
        contacts = repository.getContacts();
    }

    public void fetchContacts() {
        if (contacts == null) {
            init();
        }
        view.showContacts(contacts);
    }
}
