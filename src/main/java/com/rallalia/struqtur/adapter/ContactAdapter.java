/*
 * Feeds a RecyclerView with contact rows read from each contact's string map. A row click either
 * opens a container screen for that contact or passes the contact to a listener. The constructor
 * copies the list. animateTo then edits that copy in place through removeItem, addItem and
 * moveItem, and each of these posts the matching change notice so the view can animate it. Clicks
 * look up the contact by getAdapterPosition, so the list and the notices must stay in step.
 */
package com.rallalia.struqtur.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Map;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> implements KeyInterface {

    private ArrayList<Contact> contactArrayList = null;
    /**
     * Picks the click path: true starts the activity, false calls onClickChild.
     */
    private boolean isFromContactTab;
    private final String label;

    private OnClickChild onClickChild;

    /**
     * contactArrayList must not be null, because it is copied and its size is logged.
     */
    public ContactAdapter(ArrayList<Contact> contactArrayList, boolean isFromContactTab, String label) {
        this.contactArrayList = new ArrayList<>(contactArrayList);
        this.isFromContactTab = isFromContactTab;
        this.label = label;
        Log.e("Contact Adapter ", "" + contactArrayList.size());
    }

    public OnClickChild getOnClickChild() {
        return onClickChild;
    }

    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contact, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Map<String, String> map = contactArrayList.get(position).getMap();
        // A field is shown only when Utility.isValueNull rejects its value. When hidden, the name
        // is INVISIBLE and keeps its space, while the business name and address are GONE and
        // collapse.
        if (!Utility.isValueNull(map.get("name"))) {
            holder.txtName.setText(map.get("name").replaceAll("null", ""));
            holder.txtName.setVisibility(View.VISIBLE);
        } else {
            holder.txtName.setVisibility(View.INVISIBLE);
        }
        if (!Utility.isValueNull(map.get("orderBuisnessName"))) {
            holder.txtOrderBussinessName.setText(map.get("orderBuisnessName").replaceAll("null", ""));
            holder.txtOrderBussinessName.setVisibility(View.VISIBLE);
        } else {
            holder.txtOrderBussinessName.setVisibility(View.GONE);
        }
        if (!Utility.isValueNull(map.get("address"))) {
            holder.txtAddress.setVisibility(View.VISIBLE);
            // Only "address" is checked first. A missing "address2" becomes "null", which the
            // replace then removes.
            holder.txtAddress.setText(map.get("address").replaceAll("null", "") + "\n" + String.valueOf(map.get("address2")).replaceAll("null", ""));
        } else {
            holder.txtAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (this.contactArrayList == null) {
            return 0;
        }
        return this.contactArrayList.size();
    }

    public ArrayList<Contact> getContactList() {
        return contactArrayList;
    }

    /**
     * Stores the given list itself, without copying it and without a notify call. Later edits here
     * therefore change the caller's list.
     */
    public void setDateList(ArrayList<Contact> contactArrayList) {
        this.contactArrayList = contactArrayList;
    }

    /**
     * The order matters. Removals come first, so the addition pass can insert at target indexes.
     * Moves come last and sort the survivors. Items are matched with contains and indexOf, so by
     * Contact.equals. Example: the current list is [A,B,C] and the target is [C,A,D]. B is
     * removed, giving [A,C]. D is added at 2, giving [A,C,D]. The move pass, walking from the end,
     * leaves D and moves A from 0 to 1, giving [C,A,D].
     */
    public void animateTo(ArrayList<Contact> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(ArrayList<Contact> newModels) {
        // The loop walks backwards, so removing index i does not shift the indexes still to be
        // checked.
        for (int i = contactArrayList.size() - 1; i >= 0; i--) {
            if (!newModels.contains(this.contactArrayList.get(i))) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<Contact> newModels) {
        // add(i, model) needs i to be at most the current size. That holds because every target
        // item before i is present by then, either kept by the removal pass or added earlier in
        // this loop.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Contact model = newModels.get(i);
            if (!contactArrayList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<Contact> newModels) {
        // Each model's current index is looked up fresh, because every move shifts the items
        // between its two positions.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Contact model = newModels.get(toPosition);
            final int fromPosition = contactArrayList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public Contact removeItem(int position) {
        final Contact model = contactArrayList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, Contact model) {
        contactArrayList.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing the item and then adding it at toPosition leaves it at index toPosition, which
        // matches notifyItemMoved(from, to).
        final Contact model = contactArrayList.remove(fromPosition);
        contactArrayList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtOrderBussinessName)
        TextView txtOrderBussinessName;
        @Bind(R.id.txtAddress)
        TextView txtAddress;

        public Holder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION, which is -1, while a change is pending. In
            // that case the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Contact contact = contactArrayList.get(position);
            if (isFromContactTab) {
                Intent intent = new Intent(view.getContext(), FragmentContainerActivity.class);
                intent.putExtra("fragment", 15);
                intent.putExtra("label", label);
                // The contact travels as an intent extra, so Contact must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("contact", contact);
                view.getContext().startActivity(intent);
            } else {
                // With no listener set, a click on this path does nothing.
                if (onClickChild != null) {
                    onClickChild.onClickChild(contact);
                }
            }
        }
    }
}
