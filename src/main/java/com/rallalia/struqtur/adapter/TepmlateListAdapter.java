/*
 * Shows the rows of a document template as draggable cards, each with a header and a selection
 * check. Tapping the check flips the row's selected flag, redraws the icon and records the change
 * in the static EditDocumentFragment.changes list. The first tap adds a RowSetUsed entry keyed by
 * the row's server id and generated id, and later taps find that entry and update only its enable
 * flag. Tapping the card opens DocumentFormFragment for that position through the hosting
 * FragmentContainerActivity, so the context passed in must be one.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.ClsDocRowColFormat;
import com.rallalia.struqtur.modelclass.editdocument.ChangesBean;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.tab.Document.DocumentFormFragment;
import com.rallalia.struqtur.ui.fragment.tab.Document.EditDocumentFragment;
import com.rallalia.struqtur.utility.Utility;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.HashMap;
import java.util.List;

public class TepmlateListAdapter extends DragItemAdapter<ClsDocRowColFormat, TepmlateListAdapter.ViewHolder> {
    private Context context;
    /**
     * The list passed in is kept, not copied, so selected flags changed here also change the
     * caller's items. It is read by the count, binding and item ids.
     */
    private List<ClsDocRowColFormat> rowColFormats;

    public TepmlateListAdapter(Context context, List<ClsDocRowColFormat> rowColFormats) {
        this.context = context;
        this.rowColFormats = rowColFormats;

    }


    @Override
    public int getItemCount() {
        return rowColFormats.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_section, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Runs DragItemAdapter's own binding before this row's fields are set.
        super.onBindViewHolder(holder, position);
        final ClsDocRowColFormat clsDocRowColFormat = rowColFormats.get(position);
        // A header that fails the check is shown as empty text, so a recycled holder never keeps
        // the previous row's header.
        if (Utility.checkNullValue(clsDocRowColFormat.getRow().getHeader())) {
            holder.txtSectionHeader.setText(clsDocRowColFormat.getRow().getHeader());
        } else {
            holder.txtSectionHeader.setText("");
        }


        // The icon is derived from the item's flag on every bind, so a recycled holder shows the
        // right state.
        holder.checkSelection.setImageResource(clsDocRowColFormat.isSelected() ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);
        holder.checkSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before recording, so the change entry's enable value equals
                // the new selection.
                clsDocRowColFormat.setSelected(!clsDocRowColFormat.isSelected());
                holder.checkSelection.setImageResource(clsDocRowColFormat.isSelected() ? R.drawable.ic_check_green : R.drawable.ic_uncheck_green);
                addRowSetChangedHeaderDataToCanges(clsDocRowColFormat);
            }
        });
        holder.cardSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at this bind. The cast below fails unless context is
                // a FragmentContainerActivity.
                DocumentFormFragment fragmentCreateDocument = DocumentFormFragment.newInstance(
                        position);

                ((FragmentContainerActivity) context).switchContent(fragmentCreateDocument,
                        true,
                        "DocumentFormFragment"
                );
            }
        });
    }

    private void addRowSetChangedHeaderDataToCanges(ClsDocRowColFormat clsDocRowColFormat) {

        // The lookup uses the row id as the server map id and the generated id as the entry id. A
        // row with id r1 and a null generated id finds nothing, gets a random id g, and adds an
        // entry with id g and serverMapId r1. The next tap on that row matches r1 and g and takes
        // the else branch.
        if (getChangeFromData(clsDocRowColFormat.getRow().getId(), clsDocRowColFormat.getRow().getGeneratedId()) == -1) {
            ChangesBean changesBean = new ChangesBean();
            // A row without a usable generated id gets a random one. It is stored on the row so
            // later lookups use the same key.
            if (!Utility.checkNullValue(clsDocRowColFormat.getRow().getGeneratedId()))
                clsDocRowColFormat.getRow().setGeneratedId(Utility.getRandomId());
            changesBean.setId(clsDocRowColFormat.getRow().getGeneratedId());
            changesBean.setType("RowSetUsed");
            changesBean.setCompleted(false);
            // errorMsg is set to the literal text null, not a null reference.
            changesBean.setErrorMsg("null");
            changesBean.setEnable(clsDocRowColFormat.isSelected());
            // idValues maps the entry id to the row's server id, tagged with type row.
            HashMap<String, JsonObject> idValues = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id",clsDocRowColFormat.getRow().getId());
            jsonObject.addProperty("type","row");
            idValues.put(changesBean.getId(),jsonObject);
            changesBean.setIdValues(idValues);
            changesBean.setServerMapId(clsDocRowColFormat.getRow().getId());
            // Appends to the static list that EditDocumentFragment exposes, so any code reading
            // that list sees the entry.
            EditDocumentFragment.changes.add(changesBean);
        } else {
            // Only the existing entry's enable flag changes. Its ids and idValues stay as first
            // recorded.
            ChangesBean changesBean = EditDocumentFragment.changes.get(getChangeFromData(clsDocRowColFormat.getRow().getId(), clsDocRowColFormat.getRow().getGeneratedId()));
            changesBean.setEnable(clsDocRowColFormat.isSelected());
            EditDocumentFragment.changes.set(getChangeFromData(clsDocRowColFormat.getRow().getId(), clsDocRowColFormat.getRow().getGeneratedId()),changesBean);
        }


    }

    private int getChangeFromData(String serverMapId, String id) {

        // Returns the index of the first entry matching both keys, or -1 when none does or the
        // list is null or empty.
        if (EditDocumentFragment.changes != null && EditDocumentFragment.changes.size() > 0) {
            for (int i = 0; i < EditDocumentFragment.changes.size(); i++) {
                if (EditDocumentFragment.changes.get(i).getServerMapId().equals(serverMapId) && EditDocumentFragment.changes.get(i).getId().equals(id)) {
                    return i;
                }
            }
        }
        return -1;


    }

    /**
     * The id is taken from the item object itself, so it stays with the item when it is dragged.
     */
    @Override
    public long getUniqueItemId(int position) {
        return System.identityHashCode(rowColFormats.get(position));
    }


    public class ViewHolder extends DragItemAdapter.ViewHolder {
        TextView txtSectionHeader;

        ImageView checkSelection;

        CardView cardSection;


        public ViewHolder(View itemView) {
            // cardSection is the drag handle, and true starts a drag on long press. A plain click
            // on the same card opens the form.
            super(itemView, R.id.cardSection, true);
            ButterKnife.bind(this, itemView);
        }
    }
}
