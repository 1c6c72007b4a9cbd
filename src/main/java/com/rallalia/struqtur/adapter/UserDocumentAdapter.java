/*
 * Lists a user's documents from a FetchUserDocumentsQuery.Documents result, one row per edge,
 * showing the template name and a creation-date label. Tapping a row opens the document's PDF URL
 * through an ACTION_VIEW intent; tapping the edit icon starts FragmentContainerActivity for a
 * result, passing the document id, the project and a fragment code. Clicks read the row index back
 * from a view tag set at bind time.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import src.FetchUserDocumentsQuery;

public class UserDocumentAdapter extends RecyclerView.Adapter<UserDocumentAdapter.ViewHolder> implements KeyInterface {

    FetchUserDocumentsQuery.Documents userDocuments;
    Context context;
    /**
     * Passed to startActivityForResult so the hosting activity can recognise the edit screen's
     * result.
     */
    public static final int REQUEST_CODE =145;
    ClsProjectResult clsProjectResult;
    /**
     * context must be an Activity, because openEditDocument casts it to start the edit screen for
     * a result.
     */
    public UserDocumentAdapter(Context context, FetchUserDocumentsQuery.Documents userDocuments,ClsProjectResult clsProjectResult) {
        this.context = context;
        this.userDocuments = userDocuments;
        this.clsProjectResult=clsProjectResult;
    }

    @Override
    public UserDocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_document, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserDocumentAdapter.ViewHolder holder, final int position) {
        FetchUserDocumentsQuery.Node e = userDocuments.edges().get(position).node();
        holder.txtDocument.setText(e.templateName());
        holder.txtDate.setText(holder.txtDate.getContext().getString(R.string.label_skapad) + e.date());
        // The tag is rewritten on every bind, so after recycling a click resolves to the row
        // currently shown, not the one the listener was first made for.
        holder.linContainer.setTag(position);
        holder.linContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                // Builds the PDF address from the server base URL, the document node id and query
                // parameters that include the key from Utility.getApiKey.
                String finalURL = Utility.serverUrl("https://api.builder-app.example/document/") + userDocuments.edges().get(position).node().id() + "?type=getPDF&mode=1&apiKey=" + Utility.getApiKey();
                downloadDocument(v.getContext(), finalURL);
            }
        });
        holder.imgEdit.setTag(position);
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                FetchUserDocumentsQuery.Node e = userDocuments.edges().get(position).node();
                openEditDocument(e);
            }
        });
    }

    public void downloadDocument(Context context, String url) {
        // The URL goes to whichever installed app handles it; with no such app, startActivity
        // throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }

    private void openEditDocument(FetchUserDocumentsQuery.Node node) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("new_document_id", node.id());
        intent.putExtra("project",clsProjectResult);
        // The receiving activity reads these three extras: document id, project and the fragment
        // code 35.
        intent.putExtra("fragment", 35);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getItemCount() {
        // One row per edge of the current documents result.
        return userDocuments.edges().size();
    }

    public FetchUserDocumentsQuery.Documents getDocumentList() {
        return userDocuments;
    }

    /**
     * Replaces the result only; callers refresh the list themselves.
     */
    public void setList(FetchUserDocumentsQuery.Documents userDocuments) {
        this.userDocuments = userDocuments;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtLabel;

        public TextView txtDocument;

        public LinearLayout linContainer;

        public TextView txtDate;

        public ImageView imgEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
