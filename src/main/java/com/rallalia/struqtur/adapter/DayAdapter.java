/*
 * Shows Day time reports in a RecyclerView, one list_item_project_report row per day, with
 * optional group headers. The constructor reads three cached lookups from Utility: overtime codes,
 * company cost types and project settings. The settings object decides which detail lines each row
 * shows, so it must be present before any bind. onBindViewHolder fills the row through setDay and
 * then calls setUserName, which compares each day with the one before it. The list must therefore
 * already be ordered by the field that sortBy groups on. Edit and delete taps are passed to
 * listeners that the owner sets.
 */
package com.rallalia.struqtur.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnDeleteObject;
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.customview.TextFontAwsome;
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostTypeResponse;
import com.rallalia.struqtur.modelclass.days.Day;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.Holder> {

    private ArrayList<Day> arrayList;
    /**
     * Projects used to fill in a day that arrives without its own project; setDay matches them
     * against the day by project id.
     */
    private ArrayList<ClsProjectResult> extraProject;
    private OnDeleteObject onDeleteObject;
    private OnObjectSelect onObjectSelect;
    /**
     * Selects which id setUserName groups on. Any value other than these two shows no header and
     * hides the per-row user line.
     */
    public static final int SORT_BY_USER = 627;
    public static final int SORT_BY_PROJECT = 628;
    private int sortBy = SORT_BY_USER;


    public void setOnDeleteObject(OnDeleteObject onDeleteObject) {
        this.onDeleteObject = onDeleteObject;
    }

    /**
     * The value is only stored and takes effect on the next bind, so rows already on screen keep
     * their old grouping until the list is refreshed.
     */
    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public ArrayList<Day> getArrayList() {
        return arrayList;
    }

    /**
     * Unlike setDayList, this replaces the list without notifying the RecyclerView, so the caller
     * must trigger the redraw.
     */
    public void setArrayList(ArrayList<Day> arrayList) {
        this.arrayList = arrayList;
    }

    public void setDayList(ArrayList<Day> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public OnObjectSelect getOnObjectSelect() {
        return onObjectSelect;
    }

    public void setOnObjectSelect(OnObjectSelect onObjectSelect) {
        this.onObjectSelect = onObjectSelect;
    }

    public ArrayList<ClsProjectResult> getExtraProject() {
        return extraProject;
    }

    public void setExtraProject(ArrayList<ClsProjectResult> extraProject) {
        this.extraProject = extraProject;
    }

    /**
     * These three are filled once in the constructor. They serve the lookups in
     * setOverTimeHardcoaded and setCostType and the visibility switches in setDay and setUserName.
     */
    private ArrayList<ClsOverTime> clsOverTimeArrayList;
    private final ClsCompanyCostTypeResponse clsCompanyCostTypeResponse;
    private ClsInitApp clsInitApp;

    public DayAdapter(ArrayList<Day> arrayList,ArrayList<ClsProjectResult> extraProject) {
        this.arrayList = arrayList;
        this.extraProject=extraProject;
        clsOverTimeArrayList = Utility.getOverTime();
        clsCompanyCostTypeResponse = Utility.getCacheProductFromLocal();
        clsInitApp = Utility.getProjectSettingObject();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout's root layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_project_report, null,
                false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // A row is bound in two steps: setDay fills the detail lines, then setUserName decides
        // whether this row opens a new group.
        Day day = arrayList.get(position);
        setDay(day, holder);

        setUserName(position, holder);

        // Each listener keeps the position from bind time and reads the list again on click, so it
        // acts on whatever day is at that index when the tap happens.
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An edit tap does nothing when no select listener has been set.
                if (onObjectSelect != null) {
                    onObjectSelect.onObjectClick(arrayList.get(position));
                }
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This call has no null check, so setOnDeleteObject must be called before any
                // delete button is tapped.
                onDeleteObject.deleteObject(arrayList.get(position));
            }
        });
    }

    private void setDay(Day day, Holder holder) {

        // set missing project details
        if(day.getProject()==null)
        {
            // The day is changed in place: it takes the project from the first non-null
            // extraProject entry whose id matches. Later binds of the same day then skip the
            // search. A null extraProject ends the loop at once.
            for(int i = 0; extraProject!=null && i < extraProject.size(); i++)
            {
                ClsProjectResult project = extraProject.get(i);
                if(project!=null && project.getId().equals(day.getProjectId()))
                {
                    day.setProject(project.getProjectForDay());
                    break;
                }

            }
        }

        // s is used again further down to build the extra-work line.
        String s = "";
        // If either time is missing or equals the all-zero timestamp text, only the plain date is
        // shown. Otherwise both times are parsed to timestamps and shown as a start line and a
        // stop line, each with its date and time.
        if (Utility.isValueNull(day.getStartTime()) || Utility.isValueNull(day.getStopTime()) ||
                day.getStopTime().equals("0000-00-00 00:00:00") ||
                day.getStartTime().equals("0000-00-00 00:00:00")) {
            holder.txtReportDate.setText(holder.txtReportDate.getContext().getString(R.string.label_date) + ": " + day.getDate());
        } else {
            long setSTart = Utility.getTimeStamp(day.getStartTime());
            long setStop = Utility.getTimeStamp(day.getStopTime());
            s = holder.txtReportDate.getContext().getString(R.string.label_start) + ": " +
                       Utility.getDateYYYYMMDD(setSTart) + " " +Utility.getDateHHMMSS(setSTart);
            s += "\n" + holder.txtReportDate.getContext().getString(R.string.label_stopp) + ": " +
                    Utility.getDateYYYYMMDD(setStop) + " " +Utility.getDateHHMMSS(setStop);
            holder.txtReportDate.setText(s);
        }

        holder.txtTime.setText(holder.txtTime.getContext().getString(R.string.label_timmar) + ": " + day.getHours());

        // The mile and private-mile lines follow the project settings flags. Hidden lines use
        // GONE, so they take no space in the row.
        if (clsInitApp.getResult().getSetMile()) {
            holder.txtMil.setText(holder.txtTime.getContext().getString(R.string.label_minute_short) + ": " +
                    day.getMile());
            holder.txtMil.setVisibility(View.VISIBLE);
        } else {
            holder.txtMil.setVisibility(View.GONE);
        }

        if (clsInitApp.getResult().getSetPrivMile()) {
            holder.txtPrivateMil.setText(holder.txtTime.getContext().getString(R.string.label_privata_mil) +
                    ": " + day.getPrivMile());
            holder.txtPrivateMil.setVisibility(View.VISIBLE);
        } else {
            holder.txtPrivateMil.setVisibility(View.GONE);
        }

        holder.txtDescription.setText(holder.txtTime.getContext().getString(R.string.label_work_performed) + ": " +
                day.getDoneWork());

        if (day.getTodos() != null && day.getTodos().size()>0) {
            String desc = day.getTodos().get(0).getDescription();
            if (desc.length() > 40) {
                desc = desc.substring(0, 40) + "...";
            }
            holder.txtTodo.setText(holder.txtTodo.getContext().getString(R.string.label_arbetsmoment_day) + desc);
            holder.txtTodo.setVisibility(View.VISIBLE);
        } else {
            holder.txtTodo.setVisibility(View.GONE);
        }


        setOverTimeHardcoaded(day, holder.txtNarovarType);

        // The cost type line needs both this setting and a match in setCostType.
        if (clsInitApp.getResult().getUsePickUserCostTypeOnTimereport()) {
            setCostType(day, holder.txtCostType);
        } else {
            holder.txtCostType.setVisibility(View.GONE);
        }


        // Leave days hide the extra line. Other days always show the extra-work answer, which is
        // yes only for "1". When subsistence display is on, the night-subsistence answer follows
        // after four spaces; it is no for null or for any value other than "1".
        if (day.isLeaveDay()) {
            holder.txtExtra.setVisibility(View.GONE);
        } else {

            s = "";

            if (day.getExtra().equals("1")) {
                s += holder.txtExtra.getContext().getString(R.string.label_extra_arbete) + ": " +
                        holder.txtExtra.getContext().getString(R.string.label_yes);
            } else {
                s += holder.txtExtra.getContext().getString(R.string.label_extra_arbete) + ": " +
                        holder.txtExtra.getContext().getString(R.string.label_no);
            }

            if (clsInitApp.getResult().isShowSubsistenceOnTimereport()) {

                if (day.getSubsistenceNight() != null && day.getSubsistenceNight().equals("1")) {
                    s += "    " + holder.txtExtra.getContext().getString(R.string.label_natt_traktamente) + ": " +
                            holder.txtExtra.getContext().getString(R.string.label_yes);
                } else {
                    s += "    " + holder.txtExtra.getContext().getString(R.string.label_natt_traktamente) + ": " +
                            holder.txtExtra.getContext().getString(R.string.label_no);
                }
            }

            holder.txtExtra.setText(s);
            holder.txtExtra.setVisibility(View.VISIBLE);

        }

        // The project label runs last, so it can use a project that was filled in from
        // extraProject above.
        setProjectInitial(day,holder);

    }

    /**
     * A header is shown on row 0 and on every row whose grouping id differs from the previous
     * row's id, ignoring case. For example, under SORT_BY_USER with user ids a, a, b, rows 0 and 2
     * get headers.
     */
    private void setUserName(int position, Holder holder) {
        Day day = arrayList.get(position);
        if(sortBy== DayAdapter.SORT_BY_USER && (position == 0 || !day.getUserId()
                .equalsIgnoreCase(arrayList.get(position - 1).getUserId())))
        {
            holder.linUser.setVisibility(View.VISIBLE);
            // Under user grouping, the name is written only for user type "3"; other types get an
            // empty name but still see the total hours.
            if (clsInitApp.getResult().getUser().getType().equalsIgnoreCase("3")) {
                holder.txtUserName.setText(day.getUserName());
            } else {
                holder.txtUserName.setText("");
            }

            // The total is converted with Double.valueOf and formatted to one decimal in the
            // default locale, so 7.25 shows as 7.3, or 7,3 in a locale that uses a comma.
            holder.txtUserHours.setText(holder.txtUserHours.getContext().getString(R.string.totalt_) +
                    " " + String.format("%.1f", Double.valueOf(day.getTotalHours())));
            holder.txtUser.setVisibility(View.GONE);
        }
        else if (sortBy== DayAdapter.SORT_BY_PROJECT && (position == 0 || !day.getProjectId()
                .equalsIgnoreCase(arrayList.get(position - 1).getProjectId())))
        {
            // A project header shows the project's true id and mark, and also shows the user line
            // for the day.
            holder.linUser.setVisibility(View.VISIBLE);
            holder.txtUserName.setText(day.getProject().getTrueId() + ", " + day.getProject().getMark());
            holder.txtUserHours.setText(holder.txtUserHours.getContext().getString(R.string.totalt_) +
                    " " + String.format("%.1f", Double.valueOf(day.getTotalHours())));
            String userName = holder.txtUser.getContext().getResources().getString(R.string.label_user) + ": " + day.getUserName();
            holder.txtUser.setText(userName);
            holder.txtUser.setVisibility(View.VISIBLE);
        }
        else {
            // Rows inside a group hide the header. Under project grouping, user type "3" still
            // gets a user line on each row.
            holder.linUser.setVisibility(View.GONE);
            if (clsInitApp.getResult().getUser().getType().equalsIgnoreCase("3") &&  sortBy== DayAdapter.SORT_BY_PROJECT) {
                Log.d("username set","Asdsadsa");
                String userName = holder.txtUser.getContext().getResources().getString(R.string.label_user) + ": " + day.getUserName();
                holder.txtUser.setText(userName);
                holder.txtUser.setVisibility(View.VISIBLE);
            } else {
                holder.txtUser.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks for the day's overtime code in the cached overtime list and shows the name of the
     * first match. A null code, "0", an unknown code, a missing list or a match with an empty name
     * all hide the view.
     */
    public void setOverTimeHardcoaded(Day clsDay, TextView textView) {
        String remove = "";

        if (!Utility.isValueNull(clsDay.getOvertimeHardCoded()) && !clsDay.getOvertimeHardCoded().equals("0")) {
            if (clsOverTimeArrayList != null) {
                for (int j = 0; j < clsOverTimeArrayList.size(); j++) {
                    if (clsDay.getOvertimeHardCoded().equals(clsOverTimeArrayList.get(j).getCode())) {
                        remove = clsOverTimeArrayList.get(j).getName();
                        break;
                    }
                }

                if (remove.equals("")) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(textView.getResources().getString(R.string.label_hardcoaded) + remove);
                }

            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * getCostTypeId only gates the search; the actual match uses the id in the day's embedded cost
     * type object. The search runs only if the cached response reports success and has at least
     * one result. Any failed condition, or no match, hides the view.
     */
    public void setCostType(Day clsDay, TextView textView) {
        ClsCompanyCostResult costType = null;
        if (!Utility.isValueNull(clsDay.getCostTypeId()) && !clsDay.getCostTypeId().equals("0")
                && clsCompanyCostTypeResponse != null && clsCompanyCostTypeResponse.getSuccess() &&
                clsCompanyCostTypeResponse.getResult() != null && clsCompanyCostTypeResponse.getResult().size() > 0) {
            List<ClsCompanyCostResult> list = clsCompanyCostTypeResponse.getResult();
            for (int i = 0; i < list.size(); i++) {
                if (clsDay.getClsCompanyCostType().getCompanyCostTypeId().equals(list.get(i).getId())) {
                    costType = list.get(i);
                    break;
                }
            }

        }

        if (costType != null) {
            textView.setText(textView.getContext().getString(R.string.label_cost_type) + costType.getName());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception while building the label is caught and ignored, so the text view keeps
     * whatever it held before.
     */
    public void setProjectInitial(Day clsDay, DayAdapter.Holder holder) {
        try {
            holder.txtProjectName.setText(holder.txtProjectName.getContext().getString(R.string.label_project)
                    + ": " + clsDay.getProject().getTrueId() + ", " + clsDay.getProject().getMark());

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data arrives.
        return arrayList == null ? 0 : arrayList.size();
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through
     * DayAdapter$Holder$$ViewBinder, which needs package access to them.
     */
    public class Holder extends RecyclerView.ViewHolder {

        protected TextView txtTime;
        protected ImageView imgEdit;
        protected ImageView imgDelete;
        protected TextView txtReportDate;
        protected TextView txtProjectName;
        protected TextView txtMil;
        protected TextView txtPrivateMil;
        protected TextView txtExtra;
        protected TextView txtDescription;
        protected TextView txtUserName;
        protected TextView txtUserHours;
        protected LinearLayout linUser;
        TextFontAwsome txtNarovarType,txtCostType,txtTodo, txtUser;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
