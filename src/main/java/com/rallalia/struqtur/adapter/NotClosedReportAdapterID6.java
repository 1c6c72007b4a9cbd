/*
 * Feeds a RecyclerView with one row per ResultID6, using the same row layout as
 * NotClosedReportAdapter. Each row shows the real user's initials, full name and the report's
 * start time. Here the rows are display only: the close area is hidden, so the stored OnClickChild
 * is never called. The list can be replaced through setList, which calls no notify method.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.modelclass.freeuser.notclosedreportid6.ResultID6;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class NotClosedReportAdapterID6 extends RecyclerView.Adapter<NotClosedReportAdapterID6.Holder> implements KeyInterface {

    public class Holder extends RecyclerView.ViewHolder {

        TextView txtUserShortname;
        TextView txtPersonName;
        TextView txtStartDate;

        RelativeLayout relClose;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null when the constructor gets a null list; getItemCount then returns 0, so binding
     * never reads it.
     */
    private ArrayList<ResultID6> reprtList = null;
    private OnClickChild onClickChild;

    public NotClosedReportAdapterID6(ArrayList<ResultID6> contactList) {
        if (contactList != null) {
            reprtList=contactList;
        }
    }

    public OnClickChild getOnClickChild() {
        return onClickChild;
    }
    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_not_closed_report, null, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // position comes from RecyclerView and is always below getItemCount.
        final ResultID6 clsReport = reprtList.get(position);

        // Initials of first and last name
        String name = "";


        // Initials from the first character of each name part that passes Utility.isValueNull. For
        // "ana" and "bo" this gives "a b", and with only a last name it gives " b".
        if (!Utility.isValueNull(clsReport.getRealUser().getFirstName())) {
            name = name + clsReport.getRealUser().getFirstName().charAt(0);
        }
        if (!Utility.isValueNull(clsReport.getRealUser().getLastName())) {
            name = name +" "+ clsReport.getRealUser().getLastName().charAt(0);
        }

        // Shown without upper-casing, so initials keep the case of the stored names.
        holder.txtUserShortname.setText(name);
        holder.txtPersonName.setText(clsReport.getRealUser().getFirstName() + " " + clsReport.getRealUser().getLastName());
        holder.txtStartDate.setText("Start: " + clsReport.getReport().getStartTime());




       // Hidden on every bind, which also hides it on recycled holders, so no close action is
       // offered for these rows.
       holder.relClose.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Guards the case where the constructor received a null list.
        if (reprtList == null) {
            return 0;
        }
        return reprtList.size();
    }

    /**
     * Returns the list object the adapter reads from, not a copy.
     */
    public ArrayList<ResultID6> getContactList() {
        return reprtList;
    }
    public void setList(ArrayList<ResultID6> dataList) {
        this.reprtList = dataList;
    }

}
