/*
 * Pairs a group label with the contacts in that group; both fields start null and are filled
 * through the setters.
 */
package com.rallalia.struqtur.modelclass.contact;

import java.util.ArrayList;

/**
 * One contact group (a pager tab) with its contacts.
 */
public class ContactType {

    private String label;
    private ArrayList<Contact> contact;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ArrayList<Contact> getContact() {
        return contact;
    }

    public void setContact(ArrayList<Contact> contact) {
        this.contact = contact;
    }
}
