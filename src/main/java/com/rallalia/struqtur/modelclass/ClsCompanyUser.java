package com.rallalia.struqtur.modelclass;

import java.io.Serializable;

/**
 * A company user picked in the user lists, built from a CompanyUsersQuery node. The accessors
 * without "get" mirror the GraphQL node; userRelationId is the id of the user's link to a work
 * task, when there is one.
 */
public class ClsCompanyUser implements Serializable {

    /**
     * Serializable so that instances can travel in an Intent or a Bundle.
     */
    private String id;
    private String firstName;
    private String lastName;
    /**
     * Stays null until it is set, which happens only when the user has a link to a work task.
     */
    private String userRelationId;
    /**
     * This is list selection state, not part of the GraphQL node.
     */
    private boolean selected;

    public ClsCompanyUser(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * id() and getId() both return the same value.
     */
    public String id() {
        return id;
    }

    public String getId() {
        return id;
    }

    public String firstName() {
        return firstName;
    }

    public String lastName() {
        return lastName;
    }

    public String getUserRelationId() {
        return userRelationId;
    }

    public void setUserRelationId(String userRelationId) {
        this.userRelationId = userRelationId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
