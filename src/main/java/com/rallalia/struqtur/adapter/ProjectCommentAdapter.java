/*
 * Shows a project's comments, each row with the comment text, an author-and-created line, and a
 * month and day split out of the created value by Utility.parseDate. Tapping a row's edit icon
 * passes that row's ClsProjectComment to ProjectVisaFragment.onClickOfEdit. The list comes from
 * the constructor and may be replaced with setList.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectComment;
import com.rallalia.struqtur.ui.fragment.tab.project.ProjectVisaFragment;
import com.rallalia.struqtur.utility.Utility;

import java.text.ParseException;
import java.util.List;

public class ProjectCommentAdapter extends RecyclerView.Adapter<ProjectCommentAdapter.ViewHolder> implements KeyInterface {

    List<ClsProjectComment> projectCommentsList;
    private ProjectVisaFragment fragment;
    private Activity activity;

    public ProjectCommentAdapter(Activity activity, ProjectVisaFragment fragment, List<ClsProjectComment> projectCommentsList) {
        this.projectCommentsList = projectCommentsList;
        this.fragment = fragment;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_post_notes, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClsProjectComment result = projectCommentsList.get(position);
        holder.txtPost.setText(result.getComment().getComment());
        // The created value is shown here as is; the month and day below come from parsing it.
        holder.txtDate.setText(activity.getString(R.string.av_) + " " + result.getUserFullName() + ": " + result.getComment().getCreated());
        try {
            // The month is taken from index 0 and the day from index 1; on ParseException the
            // month shows "0" and the day shows the text "null".
            String strings[] = Utility.parseDate(result.getComment().getCreated());
            holder.txtMonth.setText(strings[0]);
            holder.txtDay.setText(strings[1]);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtMonth.setText("0");
            holder.txtDay.setText("null");
        }
        // A new listener is set on each bind, so a recycled row edits the comment it now shows.
        holder.imgEditComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onClickOfEdit(result);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must be non-null.
        return projectCommentsList.size();
    }

    /**
     * Swaps the reference only; notify the adapter afterwards for the rows to redraw.
     */
    public void setList(List<ClsProjectComment> projectCommentsList) {
        this.projectCommentsList = projectCommentsList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDay;
        public TextView txtMonth;
        public TextView txtPost;
        public TextView txtDate;
        public ImageView imgEditComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
