/*
 * Drives an expandable list whose parent rows are UserAdapterModel entries, showing a label and
 * organisation number, and whose child rows are ClsFreeUser entries, showing first and last name.
 * The superclass receives the list and calls the create and bind hooks for each row type. A tap on
 * a child sends the user bound to that row to the OnClickChild listener. Expanding a parent near
 * the bottom of the visible area scrolls the fragment's RecyclerView. The add, remove and move
 * helpers edit userList by index and send matching item notifications.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.expandableRecyclerView.ChildViewHolder;
import com.rallalia.struqtur.expandableRecyclerView.ExpandableRecyclerAdapter;
import com.rallalia.struqtur.expandableRecyclerView.ParentListItem;
import com.rallalia.struqtur.expandableRecyclerView.ParentViewHolder;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUser;
import com.rallalia.struqtur.modelclass.freeuser.UserAdapterModel;
import com.rallalia.struqtur.ui.fragment.FragmentPersonList;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends ExpandableRecyclerAdapter<PersonAdapter.PersonParentHolder, PersonAdapter.PersonChildHolder> {
    /**
     * Its recyclerView is read when a parent expands, so it must be set up with a
     * LinearLayoutManager by then.
     */
    FragmentPersonList fragmentPersonList;
    private ArrayList<UserAdapterModel> userList = null;
    private Context context = null;
    private LayoutInflater mInflater;
    private OnClickChild onClickChild;

    public OnClickChild getOnClickChild() {
        return onClickChild;
    }

    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }

    public PersonAdapter(FragmentPersonList fragmentPersonList, Context context, ArrayList<UserAdapterModel> userList) {
        super(userList);
        this.context = context;
        this.userList = userList;
        mInflater = LayoutInflater.from(context);
        this.fragmentPersonList = fragmentPersonList;
    }

    @Override
    public PersonParentHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View inflate = mInflater.inflate(R.layout.list_item_person_parent, null, false);
        return new PersonParentHolder(inflate);
    }

    @Override
    public PersonChildHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.list_item_person_child, null, false);
        return new PersonChildHolder(view);
    }

    @Override
    public void onBindParentViewHolder(PersonParentHolder personParentHolder, int listPosition, ParentListItem parentListItem) {
        // Every parent item must be a UserAdapterModel, or this cast throws.
        UserAdapterModel itemModel = (UserAdapterModel) parentListItem;
        personParentHolder.txtContractorName.setText(itemModel.getLabel());
        // Shows the localized label, then ": ", then the number, for example "<label>: 12345".
        personParentHolder.txtContractorNumber.setText(context.getString(R.string.label_organisation_number) + ": " + itemModel.getNo());
    }

    @Override
    public void onParentListItemExpanded(int position) {
        super.onParentListItemExpanded(position);
        // Scrolls when the expanded parent's first child falls at or past the last visible row.
        // For example, with a parent at 8 and last visible row 9, 9 >= 9 scrolls 150 pixels; with
        // last visible row 12 it does not.
        if ((position + 1) >= ((LinearLayoutManager) fragmentPersonList.recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
            int scrollHeight;
            scrollHeight = 150;
            fragmentPersonList.recyclerView.scrollBy(scrollHeight, scrollHeight);
        }
    }

    @Override
    public void onBindChildViewHolder(PersonChildHolder personChildHolder, int listPosition, Object itemModel) {
        // Children must be ClsFreeUser objects, or this cast throws.
        ClsFreeUser clsFreeUser = (ClsFreeUser) itemModel;
        personChildHolder.txtPersonName.setText(clsFreeUser.getFirstName() + " " + clsFreeUser.getLastName());
        // Kept on the holder so a tap reports the user bound to this row; rebinding a recycled
        // holder overwrites it.
        personChildHolder.clsFreeUser = clsFreeUser;
    }

    /**
     * Hands the new list to the superclass and redraws everything, with no per-item animation.
     */
    public void animateTo(ArrayList<UserAdapterModel> nItemList) {
        setmItemList(nItemList);
        notifyDataSetChanged();
    }

    private void applyAndAnimateRemovals(List<UserAdapterModel> nItemList) {
        // Walks from the end so removing index i does not shift rows not yet checked. For example,
        // [A,B,C] against [A,C]: i=2 keeps C, i=1 removes B, giving [A,C].
        for (int i = userList.size() - 1; i >= 0; i--) {
            final UserAdapterModel model = userList.get(i);
            if (!nItemList.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<UserAdapterModel> nItemList) {
        // Inserts each missing model at its index in the new list, going forward so earlier
        // inserts are in place first.
        for (int i = 0, count = nItemList.size(); i < count; i++) {
            final UserAdapterModel model = nItemList.get(i);
            if (!userList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<UserAdapterModel> nItemList) {
        // Goes from the last target position down, moving each model already in userList to where
        // the new list has it.
        for (int toPosition = nItemList.size() - 1; toPosition >= 0; toPosition--) {
            final UserAdapterModel model = nItemList.get(toPosition);
            final int fromPosition = userList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public UserAdapterModel removeItem(int position) {
        final UserAdapterModel model = userList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, UserAdapterModel model) {
        userList.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removes first, then inserts at toPosition in the shortened list. For example, moving 0
        // to 2 in [A,B,C] gives [B,C] and then [B,C,A].
        final UserAdapterModel model = userList.remove(fromPosition);
        userList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public class PersonParentHolder extends ParentViewHolder {
        TextView txtContractorName;
        TextView txtContractorNumber;

        public PersonParentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
        }
    }

    public class PersonChildHolder extends ChildViewHolder implements View.OnClickListener {
        TextView txtPersonName;
        ClsFreeUser clsFreeUser;

        public PersonChildHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onClickChild != null) {
                onClickChild.onClickChild(clsFreeUser);
            }
        }
    }
}
