package com.rallalia.struqtur.modelclass.freeuser;

import com.rallalia.struqtur.expandableRecyclerView.ParentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One organisation (name and org number) with its free users, a parent row of PersonAdapter.
 */
public class UserAdapterModel implements ParentListItem {

    private String label;
    private String no;
    /**
     * Starts as an empty list. It becomes null only if setFreeUserList is given null.
     */
    private ArrayList<ClsFreeUser> freeUserList = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public ArrayList<ClsFreeUser> getFreeUserList() {
        return freeUserList;
    }

    public void setFreeUserList(ArrayList<ClsFreeUser> freeUserList) {
        this.freeUserList = freeUserList;
    }

    /**
     * Copies label and number; the caller sets the user list.
     */
    public UserAdapterModel cloneObject() {
        UserAdapterModel model = new UserAdapterModel();
        model.setLabel(label);
        model.setNo(no);
        // The clone has its own new empty user list and shares nothing with this one.
        return model;
    }

    @Override
    public List<?> getChildItemList() {
        // Returns the live list, so adding users to it changes the children this parent row holds.
        return freeUserList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every organisation group starts collapsed.
        return false;
    }
}
