/*
 * Lists the template edges of one document as item_templates rows showing each node's template
 * name and explanation. A tap on a row's view-document view is routed by the binder to the
 * holder's onClick, which reads the node id. goToEditDoc then builds an EditDocumentFragment for
 * that id and shows it through the hosting FragmentContainerActivity. setDocuments replaces the
 * held list's contents in place and redraws every row.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.tab.Document.EditDocumentFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

import src.FetchDocumentTemplatesQuery;

public class DocumentTemplatesAdapter extends RecyclerView.Adapter<DocumentTemplatesAdapter.ViewHolder> implements KeyInterface {

    private Context context;
    /**
     * The caller's list itself, which setDocuments clears and refills, so it must be mutable.
     */
    private List<FetchDocumentTemplatesQuery.Edge1> templates;

    public DocumentTemplatesAdapter(Context context, List<FetchDocumentTemplatesQuery.Edge1> documentList) {
        this.context = context;
        this.templates = documentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_templates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FetchDocumentTemplatesQuery.Edge1 edge = templates.get(position);
        // Both texts are always set, to the node value or to empty, so a reused row never shows
        // stale template text.
        if (Utility.checkNullValue(edge.node().templateName())) {
            holder.txtDocumentName.setText(edge.node().templateName());
        } else {
            holder.txtDocumentName.setText("");
        }
        // The explanation view is left visible with empty text, so the row keeps its space for it.
        if (Utility.checkNullValue(edge.node().templateExplanation())) {
            holder.txtDocumentDesc.setText(edge.node().templateExplanation());
        } else {
            holder.txtDocumentDesc.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDocumentName;

        TextView txtDocumentDesc;

        TextView txtViewDocument;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getAdapterPosition() may be -1 while the list is changing; the tap is ignored then.
         */
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            FetchDocumentTemplatesQuery.Edge1 data = templates.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.txtViewDocument:
                    // Only the node's id is passed on; the edge itself is not serialised.
                    goToEditDoc(data.node().id());
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * The cast requires the adapter's context to be a FragmentContainerActivity; any other context
     * throws ClassCastException on tap. The second newInstance argument is always null here.
     */
    private void goToEditDoc(String documentId) {
        EditDocumentFragment mFragment = EditDocumentFragment.newInstance(documentId, null);
        ((FragmentContainerActivity) context).switchContent(mFragment, true, "EditDocumentFragment");
    }

    /**
     * Clear-then-add means passing the held list itself leaves the adapter empty.
     */
    public void setDocuments(List<FetchDocumentTemplatesQuery.Edge1> documentList) {
        this.templates.clear();
        this.templates.addAll(documentList);
        notifyDataSetChanged();
    }

}
