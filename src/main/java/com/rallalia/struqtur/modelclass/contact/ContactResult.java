/*
 * Holds the parsed contact reply: an auth flag, a success flag, a message and the contact groups,
 * each group with its contacts.
 */
package com.rallalia.struqtur.modelclass.contact;

import java.util.ArrayList;

/**
 * The cached getContacts reply, parsed by Utility.getContacts.
 */
public class ContactResult {

    private boolean aut;
    private boolean success;
    /**
     * Has a setter but no getter, so the message is stored but can't be read back through this
     * class.
     */
    private String message;
    /**
     * Null until setContactTypeList is called.
     */
    private ArrayList<ContactType> contactTypeList;

    public boolean isAut() {
        return aut;
    }

    public void setAut(boolean aut) {
        this.aut = aut;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<ContactType> getContactTypeList() {
        return contactTypeList;
    }

    public void setContactTypeList(ArrayList<ContactType> contactTypeList) {
        this.contactTypeList = contactTypeList;
    }
}
