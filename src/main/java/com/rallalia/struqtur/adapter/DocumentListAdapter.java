/*
 * Shows document edges from a templates query as item_docu rows in a RecyclerView and opens a
 * details screen when a row's templates view is tapped. onBindViewHolder fills the name and
 * description from each edge's node. The holder's onClick, wired by the binder, looks up the
 * tapped edge, and goToDeatails sends it as JSON to FragmentContainerActivity. setDocuments
 * refills the held list in place.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

import src.FetchDocumentTemplatesQuery;

public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.ViewHolder> implements KeyInterface {

    private Context context;
    /**
     * Held by reference and refilled in place by setDocuments, so the caller's list changes too
     * and must be mutable.
     */
    private List<FetchDocumentTemplatesQuery.Edge> documentList;

    public DocumentListAdapter(Context context, List<FetchDocumentTemplatesQuery.Edge> documentList) {
        this.context = context;
        this.documentList = documentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_docu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FetchDocumentTemplatesQuery.Edge edge = documentList.get(position);
        // When Utility.checkNullValue rejects the name, the text is set to empty rather than left
        // alone, because a reused row would otherwise keep an earlier edge's name.
        if (Utility.checkNullValue(edge.node().name())) {
            holder.txtDocumentName.setText(edge.node().name());
        } else {
            holder.txtDocumentName.setText("");
        }
        // A rejected description hides the view with GONE, so it takes no space. Otherwise the
        // view is made visible again, since a reused row may have been hidden.
        if (Utility.checkNullValue(edge.node().description())) {
            holder.txtDocumentDesc.setVisibility(View.VISIBLE);
            holder.txtDocumentDesc.setText(edge.node().description());
        } else {
            holder.txtDocumentDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDocumentName;

        TextView txtDocumentDesc;

        TextView txtDocumentTemplates;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onClick(View view) {
            // The edge is read at the holder's current adapter position, not the position it had
            // at bind time.
            FetchDocumentTemplatesQuery.Edge  data = documentList.get(getAdapterPosition());
            // Only the templates view is given this handler by the binder, so any other id falls
            // to default and does nothing.
            switch (view.getId()) {
                case R.id.txtDocumentTemplates:
                    goToDeatails(data);
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Puts 34 under "fragment" and the whole edge as a Gson JSON string under "document", so the
     * receiving screen must parse it back as the same Edge type.
     */
    private void goToDeatails(FetchDocumentTemplatesQuery.Edge data) {
        Intent mIntent = new Intent(context, FragmentContainerActivity.class);
        mIntent.putExtra("fragment", 34);
        Gson gson = new Gson();
        mIntent.putExtra("document", gson.toJson(data));
        context.startActivity(mIntent);
    }

    /**
     * Clears and then adds all items. If the argument is the held list itself, clear empties it
     * first, nothing is added back, and the adapter ends up empty. notifyDataSetChanged then
     * rebinds every row.
     */
    public void setDocuments(List<FetchDocumentTemplatesQuery.Edge> documentList) {
        this.documentList.clear();
        this.documentList.addAll(documentList);
        notifyDataSetChanged();
    }

}
