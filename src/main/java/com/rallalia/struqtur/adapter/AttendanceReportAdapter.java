/*
 * Feeds attendance report entries into a RecyclerView, showing at most limit rows. Each bound row
 * shows the project name, the start and stop times, an open or closed status, the comment, and a
 * total duration that appears only when both times are present. Views are attached through
 * ButterKnife in the ViewHolder constructor. The list can be swapped through setResults or
 * setList, and callers decide when to refresh.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.modelclass.attendanceprojectresult.AttendanceReport;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

public class AttendanceReportAdapter extends RecyclerView.Adapter<AttendanceReportAdapter.ViewHolder> implements KeyInterface {

    private final Activity context;
    private int limit;

    public List<AttendanceReport> getResults() {
        return results;
    }

    public void setResults(List<AttendanceReport> results) {
        this.results = results;
    }

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<AttendanceReport> results;

    public AttendanceReportAdapter(Activity context, List<AttendanceReport> results, int limit) {
        this.context = context;
        this.results = results;
        this.limit = limit;
    }

    @NonNull
    @Override
    public AttendanceReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_attendance_report, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceReportAdapter.ViewHolder holder, int position) {
        // position is below getItemCount, which never exceeds results.size(), so this lookup stays
        // in range.
        AttendanceReport listData = results.get(position);
        holder.txtProjectName.setText(Utility.getProjectName(listData.getClsAttendanceProject()));
        holder.txtStartTime.setText(context.getString(R.string.label_start) + " : " + listData.getStartTime());
        holder.txtStopTime.setText(context.getString(R.string.label_stopp) + " : " + listData.getStartOrStopTime());
        // Only the exact value "closed" after trimming selects the Closed label; any other mode,
        // including "Closed" with a capital letter, shows Open.
        if (listData.getMode().trim().equals("closed")) {
            holder.txtMode.setText(context.getString(R.string.label_Status) + " : " + context.getString(R.string.label_Closed));
        } else {
            holder.txtMode.setText(context.getString(R.string.label_Status) + " : " + context.getString(R.string.label_Open));
        }
        // The total is the stop time minus the start time, both parsed by the same Utility helper
        // and then formatted as text. If either time is missing the view is hidden, so a recycled
        // row does not keep an old total.
        if (!Utility.isValueNull(listData.getStartTime()) && !Utility.isValueNull(listData.getStartOrStopTime())) {
            holder.txtTotalTime.setVisibility(View.VISIBLE);
            long diff = Utility.getTimeOfDateYYYYMMDDHHMMSS(listData.getStartOrStopTime()) - Utility.getTimeOfDateYYYYMMDDHHMMSS(listData.getStartTime());
            holder.txtTotalTime.setText(holder.txtComments.getResources().getString(R.string.label_total_tid) + " :" + Utility.getTimeAsString(holder.linContainer.getContext(), diff));
        } else {
            holder.txtTotalTime.setVisibility(View.GONE);
        }
        holder.txtComments.setText(holder.txtStopTime.getResources().getString(R.string.label_small_kommentar) + " :" + listData.getComment());
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of limit and the list size: limit 5 with 3 results gives 3, and
        // limit 2 with 10 results gives 2.
        if (results == null)
            return 0;
        else if (limit <= results.size()) {
            return limit;
        } else {
            return results.size();
        }
    }

    public void setList(List<AttendanceReport> attendanceReportList) {
        this.results = attendanceReportList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtProjectName;
        public LinearLayout linContainer;
        public TextView txtStartTime;
        public TextView txtMode;
        public TextView txtStopTime;
        public TextView txtComments;
        public TextView txtTotalTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the public view fields through the matching ViewBinder before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
