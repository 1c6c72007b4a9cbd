/*
 * Lists project documents in a RecyclerView, one list_item_document row each. Each row shows the
 * file name, the creation date and a short type label taken from the file name. A tap on the row
 * builds a document URL from the item's id and the stored API key, then hands it to whichever app
 * can view it. A tap on the delete icon reports the position to the OnDeleteItem listener, if one
 * is set.
 */
package com.rallalia.struqtur.adapter;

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
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.modelclass.projectresponse.ClsDocuments;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {

    List<ClsDocuments> results;
    private OnDeleteItem onDeleteItem;

    public DocumentAdapter(List<ClsDocuments> clsDocumentsList) {
        this.results = clsDocumentsList;
    }

    public OnDeleteItem getOnDeleteItem() {
        return onDeleteItem;
    }

    public void setOnDeleteItem(OnDeleteItem onDeleteItem) {
        this.onDeleteItem = onDeleteItem;
    }

    @Override
    public DocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_document, null,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentAdapter.ViewHolder holder, int position) {
        // results must not be null, since both binding and getItemCount read it directly.
        ClsDocuments clsDocuments = results.get(position);
        holder.txtDocument.setText(clsDocuments.getFile());
        holder.txtDate.setText(holder.txtDate.getContext().getString(R.string.label_skapad) + clsDocuments.getCreated());
        // The label is the part after the first dot, so report.final.pdf gives final, not pdf. A
        // name with no dot shows Txt.
        String[] test = clsDocuments.getFile().split("\\.");
        if (test.length > 1) {
            holder.txtLabel.setText(test[1]);
        } else {
            holder.txtLabel.setText("Txt");
        }

        // The position is stored as the view's tag, and the click handler reads it back from the
        // tapped view.
        holder.linContainer.setTag(position);

        holder.linContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                // The URL is the base string passed through Utility.serverUrl, followed by the
                // document id and then the API key as a query parameter.
                String path = Utility.serverUrl("https://api.timesheet-service.example/appApi10/getDocument/id/") + results.get(position).getId() + "?apiKey=" + Utility.getApiKey();
                downloadDocument(view.getContext(), path);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteItem != null) {
                    onDeleteItem.onDelete(position);
                }
            }
        });
    }

    public void downloadDocument(Context context, String fileDir) {
        // The system resolves this ACTION_VIEW intent; startActivity throws
        // ActivityNotFoundException if no installed app can handle the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileDir));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    public List<ClsDocuments> getDocumentList() {
        return results;
    }

    /**
     * This only swaps the reference, so the caller must notify the RecyclerView to redraw.
     */
    public void setList(List<ClsDocuments> documentList) {
        results = documentList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLabel;
        public TextView txtDocument;
        public LinearLayout linContainer;
        public TextView txtDate;
        public ImageView imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
