/*
 * Shows a list of documents from a query result in a RecyclerView, one row per edge, with the
 * template name and a created-date line. Tapping a row opens the document's PDF address through an
 * ACTION_VIEW intent. Tapping the edit icon starts FragmentContainerActivity for a result, passing
 * the document id and the project. The constructor's context must be an Activity for the edit
 * path, since it is cast before startActivityForResult.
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

import src.FetchUserDocumentsIndexQuery;

public class MyDocumentAdapter extends RecyclerView.Adapter<MyDocumentAdapter.ViewHolder> implements KeyInterface {
    Context context;
    FetchUserDocumentsIndexQuery.Documents myDocuments;
    ClsProjectResult clsProjectResult;
    /**
     * Request code passed with the edit activity, so the caller's result handler can match on it.
     */
    public static final int REQUEST_CODE=145 ;



    public MyDocumentAdapter(Context context, FetchUserDocumentsIndexQuery.Documents myDocuments, ClsProjectResult clsProjectResult) {
        this.context=context;
        this.myDocuments=myDocuments;
        this.clsProjectResult=clsProjectResult;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_document, null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        FetchUserDocumentsIndexQuery.Node  mDocument =myDocuments.edges().get(i).node();

        viewHolder.txtDocument.setText(mDocument.templateName());
        viewHolder.txtDate.setText(viewHolder.txtDate.getContext().getString(R.string.label_skapad)+mDocument.date());

        // The tag holds the bound position. The listener looks the edge up in myDocuments when
        // clicked, so after setList it reads the new list.
        viewHolder.linContainer.setTag(i);
        viewHolder.linContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos= (int) v.getTag();
                // Built from the server base, the document id, query parameters and the api key.
                String url=Utility.serverUrl("https://api.docsvc.example/document/")+myDocuments.edges().get(pos).node().id()+"?type=getPDF&mode=1&apiKey="+Utility.getApiKey();
                downloadDocument(v.getContext(),url);

            }
        });
        viewHolder.imgEdit.setTag(i);
        viewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos= (int) v.getTag();
                FetchUserDocumentsIndexQuery.Node  mDocumentId =myDocuments.edges().get(pos).node();
                openEditDocument(mDocumentId);

            }
        });



    }

    public void downloadDocument(Context context,String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)));
    }
    /**
     * The project is added as an extra, so ClsProjectResult must be Serializable or Parcelable.
     */
    private void openEditDocument(FetchUserDocumentsIndexQuery.Node mDocumentId) {
        Intent intent=new Intent(context,FragmentContainerActivity.class);
        intent.putExtra("new_document_id",mDocumentId.id());
        intent.putExtra("project",clsProjectResult);
        intent.putExtra("fragment",35);
        ((Activity)context).startActivityForResult(intent,REQUEST_CODE);
    }


    @Override
    public int getItemCount() {
        return myDocuments.edges().size();
    }
    /**
     * Replaces the list without notifying observers, so the caller must call a notify method for
     * rows to refresh.
     */
    public void setList(FetchUserDocumentsIndexQuery.Documents mList) {
        this.myDocuments=mList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLabel;
        public TextView txtDocument;
        public LinearLayout linContainer;
        public TextView txtDate;
        public ImageView imgEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the public fields through the generated ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
