/*
 * Feeds a RecyclerView with one row per ClsReport in the held list, showing the real user's
 * initials, full name and the report's start time. Tapping a row's close area passes that row's
 * report to the registered OnClickChild. The list and the listener can both be replaced through
 * setters. setList calls no notify method, so the caller decides when the view refreshes.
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
import com.rallalia.struqtur.modelclass.freeuser.notclosedreport.ClsReport;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class NotClosedReportAdapter extends RecyclerView.Adapter<NotClosedReportAdapter.Holder> implements KeyInterface {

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
     * Stays null when the constructor gets a null list; getItemCount then returns 0, so
     * onBindViewHolder never reads it.
     */
    private ArrayList<ClsReport> reprtList = null;
    /**
     * Optional; while it is null, taps on the close area do nothing.
     */
    private OnClickChild onClickChild;

    public NotClosedReportAdapter(ArrayList<ClsReport> contactList) {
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

        // position comes from RecyclerView and is always below getItemCount, so it indexes the
        // list directly.
        final ClsReport clsReport = reprtList.get(position);

        // Initials of first and last name
        String name = "";


        // Builds initials from the first character of each name part that passes
        // Utility.isValueNull. For "Ana" and "Bo" this gives "A B". With only the last name it
        // gives " B", because the space is added before the last initial.
        if (!Utility.isValueNull(clsReport.getRealUser().getFirstName())) {
            name = name + clsReport.getRealUser().getFirstName().charAt(0);
        }
        if (!Utility.isValueNull(clsReport.getRealUser().getLastName())) {
            name = name +" "+ clsReport.getRealUser().getLastName().charAt(0);
        }

        // Upper-cased here, so "ana bo" still shows as "A B".
        holder.txtUserShortname.setText(name.toUpperCase());
        holder.txtPersonName.setText(clsReport.getRealUser().getFirstName() + " " + clsReport.getRealUser().getLastName());
        holder.txtStartDate.setText("Start: " + clsReport.getReport().getStartTime());

        // The listener captures this row's clsReport. A recycled holder gets a fresh listener on
        // each bind, so it always delivers the report now shown.
        holder.relClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickChild != null){
                    onClickChild.onClickChild(clsReport);
                }
            }
        });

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
     * Returns the list object the adapter reads from, not a copy, so changes to it change the rows
     * shown.
     */
    public ArrayList<ClsReport> getContactList() {
        return reprtList;
    }
    /**
     * Accepts null, which makes getItemCount return 0.
     */
    public void setList(ArrayList<ClsReport> dataList) {
        this.reprtList = dataList;
    }

}
