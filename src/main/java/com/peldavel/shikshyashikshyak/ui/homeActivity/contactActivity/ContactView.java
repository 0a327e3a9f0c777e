/*
 * Callbacks for the contacts screen, showing ContactsItem entries and dialing a mobile number;
 * ContactActivity implements both.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity;

import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;

import java.util.List;

public interface ContactView {
    void dialNumber(String mobile);

    void showContacts(List<ContactsItem> contacts);
}
