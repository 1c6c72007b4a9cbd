/*
 * Each row finds its project in clsProjectLogs by project id, and shows its two buttons only when
 * this entry is that project's last log. The buttons carry the entry and the project as view tags.
 * A click builds a new log, and setLog saves it to the database, appends it to both lists, redraws
 * all rows and tells onClickView. The same ClsLog object goes into clsLogs and into its project's
 * list, which the last-entry test depends on.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.modelclass.activitylog.ClsLog;
import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

/**
 * Shows activity log entries; the latest entry of a running project
 * can be paused, resumed or stopped from its row.
 */
public class CopyReportAdapter extends RecyclerView.Adapter<CopyReportAdapter.ViewHolder> implements KeyInterface {

    /**
     * Rows in display order. setLog appends to this list itself, so the list passed in grows.
     */
    ArrayList<ClsLog> clsLogs;
    /**
     * Project groups searched by getProject. The last item of each group's log list marks the
     * entry that gets the buttons.
     */
    ArrayList<ClsProjectLog> clsProjectLogs;

    OnClickView onClickView;

    public CopyReportAdapter(ArrayList<ClsLog> clsLogs, ArrayList<ClsProjectLog> clsProjectLogs) {
        this.clsProjectLogs = clsProjectLogs;
        this.clsLogs = clsLogs;
        setLogs();
    }

    /**
     * Neither this setter nor the two-list overload makes a notify call, so the view keeps its old
     * rows until one is made.
     */
    public void setClsProjectLogs(ArrayList<ClsProjectLog> clsProjectLogs) {
        this.clsProjectLogs = clsProjectLogs;
    }

    public ArrayList<ClsLog> getClsLogs() {
        return clsLogs;
    }

    public void setClsLogs(ArrayList<ClsLog> clsLogs) {
        this.clsLogs = clsLogs;
    }

    public OnClickView getOnClickView() {
        return onClickView;
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    @Override
    public CopyReportAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // inflate the item layout
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_copy_project, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ClsLog clsLog = clsLogs.get(i);
        viewHolder.txtActivity.setText(clsLog.getActivity());
        viewHolder.txtProjectName.setText(clsLog.getProjectName());
        viewHolder.txtStartTime.setText(Utility.getDateYYYYMMDDHHMMSS(clsLog.getStartTime()));


        final ClsProjectLog clsProjectLog = getProject(clsLog);
        // The buttons are hidden when no project matches or the project has no logs. The else-if
        // branch shows them only when this entry is the very object at the end of the project's
        // list (== compares references) and its activity is not "stopp".
        if (clsProjectLog == null || clsProjectLog.getClsLogs() == null || clsProjectLog.getClsLogs().size() < 1) {
            viewHolder.imgStop.setVisibility(View.GONE);
            viewHolder.imgPlayOrPause.setVisibility(View.GONE);
        } else if (clsProjectLog.getClsLogs().get(clsProjectLog.getClsLogs().size() - 1) == clsLog && !clsLog.getActivity().equals("stopp")) {

            // A "start" entry offers pause, and any other activity offers play.
            if (clsLog.getActivity().equals("start")) {
                viewHolder.imgPlayOrPause.setImageResource(R.drawable.ic_pause);
            } else {
                viewHolder.imgPlayOrPause.setImageResource(R.drawable.ic_play);
            }
            // Both buttons get both tags, keyed by the two view ids, so either handler can read
            // the entry and the project. Tags are set only in this visible branch.
            viewHolder.imgPlayOrPause.setTag(R.id.imgPlayOrPause, clsLog);
            viewHolder.imgPlayOrPause.setTag(R.id.imgStop, clsProjectLog);

            viewHolder.imgStop.setTag(R.id.imgStop, clsProjectLog);
            viewHolder.imgStop.setTag(R.id.imgPlayOrPause, clsLog);
            viewHolder.imgPlayOrPause.setVisibility(View.VISIBLE);
            viewHolder.imgStop.setVisibility(View.VISIBLE);

        } else {
            viewHolder.imgStop.setVisibility(View.GONE);
            viewHolder.imgPlayOrPause.setVisibility(View.GONE);
        }
        // The listeners read the tags at click time instead of capturing clsLog, so a click acts
        // on the entry last bound with visible buttons.
        viewHolder.imgPlayOrPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClsProjectLog clsProjectLogInner = (ClsProjectLog) view.getTag(R.id.imgStop);
                ClsLog clsLogInner = (ClsLog) view.getTag(R.id.imgPlayOrPause);

                ClsLog clsLog1 = new ClsLog();
                // The new log takes the project name and id from the project result, not from the
                // clicked entry.
                clsLog1.setProjectName(Utility.getProjectName(clsProjectLogInner.getClsProjectResult()));
                clsLog1.setProjectId(clsProjectLogInner.getClsProjectResult().getId());


                clsLog1.setStartTime(System.currentTimeMillis());
                // The activity toggles: after "paus" the new log is "start", after anything else
                // it is "paus". Its start time is the current time.
                if (clsLogInner.getActivity().equals("paus")) {
                    clsLog1.setActivity("start");
                } else {
                    clsLog1.setActivity("paus");
                }
                setLog(clsLog1, clsProjectLogInner);
            }
        });

        viewHolder.imgStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClsProjectLog clsProjectLogInner = (ClsProjectLog) view.getTag(R.id.imgStop);
                ClsLog clsLogInner = (ClsLog) view.getTag(R.id.imgPlayOrPause);

                ClsLog clsLog1 = new ClsLog();
                clsLog1.setProjectName(Utility.getProjectName(clsProjectLogInner.getClsProjectResult()));
                clsLog1.setProjectId(clsProjectLogInner.getClsProjectResult().getId());


                // Stopping a paused entry reuses the pause entry's start time. Otherwise the stop
                // is timed now.
                if (clsLogInner.getActivity().equals("paus")) {
                    clsLog1.setStartTime(clsLogInner.getStartTime());
                } else {
                    clsLog1.setStartTime(System.currentTimeMillis());
                }
                clsLog1.setActivity("stopp");

                setLog(clsLog1, clsProjectLogInner);
            }
        });
    }

    private void setLog(ClsLog clsLog1, ClsProjectLog clsProjectLogInner) {
        // The id returned by insertLog is set before the log joins the lists, so the listed object
        // carries its database id.
        clsLog1.setId(StruqturApp.database.insertLog(clsLog1));
        this.clsLogs.add(clsLog1);
        clsProjectLogInner.getClsLogs().add(clsLog1);
        // A new log changes which entry is last for its project, so the earlier row must lose its
        // buttons. A full refresh redraws every row.
        notifyDataSetChanged();
        if (onClickView != null) {
            onClickView.onClick(0);
        }
    }

    private ClsProjectLog getProject(ClsLog clsLog) {
        if (clsProjectLogs == null || clsLog == null) {
            return null;
        }
        for (ClsProjectLog clsProjectLog : clsProjectLogs) {
            // The first project with an equal id wins. getProjectId must not return null, or
            // equals throws.
            if (clsLog.getProjectId().equals(clsProjectLog.getClsProjectResult().getId())) {
                return clsProjectLog;
            }
        }
        return null;
    }

    public ArrayList<ClsProjectLog> getClsProjectLogs() {
        return clsProjectLogs;
    }

    public void setClsProjectLogs(ArrayList<ClsLog> clsLogs, ArrayList<ClsProjectLog> clsProjectLogs) {
        this.clsProjectLogs = clsProjectLogs;
        this.clsLogs = clsLogs;
    }

    @Override
    public int getItemCount() {
        if (this.clsLogs == null) {
            return 0;
        }
        return this.clsLogs.size();
    }

    private void setLogs() {

    }

    /**
     * A static holder whose protected fields ButterKnife.bind fills by resource id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        @Bind(R.id.linContainer)
        protected LinearLayout linContainer;
        @Bind(R.id.cv)
        protected CardView cv;
        @Bind(R.id.cv1)
        protected CardView cv1;
        @Bind(R.id.cv2)
        protected CardView cv2;

        @Bind(R.id.txtStartTime)
        protected TextView txtStartTime;
        @Bind(R.id.txtActivity)
        protected TextView txtActivity;
        @Bind(R.id.txtProjectName)
        protected TextView txtProjectName;
        @Bind(R.id.imgPlayOrPause)
        protected ImageView imgPlayOrPause;
        @Bind(R.id.imgStop)
        protected ImageView imgStop;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
