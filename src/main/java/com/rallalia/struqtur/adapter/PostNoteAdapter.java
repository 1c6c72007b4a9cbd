/*
 * Lists ClsDocuments post notes, each with an optional heading, the text, an author-and-date line
 * and a day and month badge parsed from the creation date. The edit icon repacks the note as a
 * ClsProjectComment and hands it, with the note's project id, to HomeFragment.onClickOfEdit. The
 * list reference can be swapped through setResults or setList, but neither notifies the
 * RecyclerView.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.postnote.ClsDocuments;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectComment;
import com.rallalia.struqtur.modelclass.projectresponse.Comment;
import com.rallalia.struqtur.ui.fragment.tab.HomeFragment;
import com.rallalia.struqtur.utility.Utility;

import java.text.ParseException;
import java.util.ArrayList;

public class PostNoteAdapter extends RecyclerView.Adapter<PostNoteAdapter.ViewHolder> {

    ArrayList<ClsDocuments> results;
    private final Activity activity;
    private HomeFragment fragment;

    public PostNoteAdapter(Activity activity, HomeFragment fragment, ArrayList<ClsDocuments> results) {
        this.results = results;
        this.activity = activity;
        this.fragment = fragment;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_post_notes, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holders, final int position) {
        final ClsDocuments clsDocuments = results.get(position);

        // Recycled holders may carry GONE from an earlier row, so a present heading sets VISIBLE
        // again before its text.
        if (Utility.isValueNull(clsDocuments.getHead())) {
            holders.txtHead.setVisibility(View.GONE);
        } else {
            holders.txtHead.setVisibility(View.VISIBLE);
            holders.txtHead.setText(clsDocuments.getHead());
        }
        holders.txtPost.setText(clsDocuments.getText());
        // The author-and-date line joins a localized prefix, the user, ": " and the raw created
        // value.
        holders.txtDate.setText(activity.getString(R.string.av_) + " " + clsDocuments.getUser() + ": " + clsDocuments.getCreated());
        try {
            // Index 0 fills the month view and index 1 fills the day view.
            String[] days = Utility.parseDate(clsDocuments.getCreated());
            holders.txtMonth.setText(days[0]);
            holders.txtDay.setText(days[1]);
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the badge shows "0" for the month and "null" for the day.
            holders.txtMonth.setText("0");
            holders.txtDay.setText("null");
        }

        // Set on every bind so the listener captures this row's note; a recycled holder gets its
        // listener replaced.
        holders.imgEditComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the note's text, creation date and id into a Comment, and its user into
                // the wrapper's full-name field.
                ClsProjectComment mClsProjectComment = new ClsProjectComment();
                Comment mComment = new Comment();
                mComment.setComment(clsDocuments.getText());
                mComment.setCreated(clsDocuments.getCreated());
                mComment.setId(clsDocuments.getId());
                mClsProjectComment.setUserFullName(clsDocuments.getUser());
                mClsProjectComment.setComment(mComment);
                fragment.onClickOfEdit(mClsProjectComment,clsDocuments.getProjectId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // results must be non-null here, unlike in OverTimeAdapter.
        return results.size();
    }

    public ArrayList<ClsDocuments> getResults() {
        return results;
    }

    public void setResults(ArrayList<ClsDocuments> results) {
        this.results = results;
    }

    /**
     * Does the same as setResults; rows update only after a notify call.
     */
    public void setList(ArrayList<ClsDocuments> clsDocumentsArrayList) {
        this.results = clsDocumentsArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHead;
        public TextView txtDay;
        public TextView txtMonth;
        public TextView txtPost;
        public TextView txtDate;
        public ImageView imgEditComment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
