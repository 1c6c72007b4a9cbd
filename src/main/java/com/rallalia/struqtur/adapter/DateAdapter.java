/*
 * Shows each ClsDate as a checkbox row and writes the user's tick back into that ClsDate, so
 * getDateList returns the current selection. The row position is stored on the checkbox as its tag
 * at bind time and read back on click. A click anywhere in the row is forwarded to the checkbox.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.ClsDate;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Shows a list of selectable dates with weekday and week number.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.Holder> {

    private ArrayList<ClsDate> dateList = null;


    public DateAdapter(ArrayList<ClsDate> dateList) {
        this.dateList = dateList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_date, null, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClsDate clsDate = dateList.get(position);
        String date = clsDate.getDate();
        // If the text does not parse to a DateTime, it is shown alone. Otherwise the lower-cased
        // weekday name and the week of the weekyear are appended. In week 7, for example, the text
        // ends with " v.7 )".
        DateTime dateTime = Utility.getDateTime(date);
        if (dateTime != null) {
            String weekName = Utility.getWeekDaysName(holder.chkSelected.getContext(), dateTime.getDayOfWeek());
            date += " (" + weekName.toLowerCase() + " v." + dateTime.getWeekOfWeekyear() + " )";
        }
        holder.txtDate.setText(date);
        if (clsDate.isSelected()) {
            holder.chkSelected.setChecked(true);
        } else {
            holder.chkSelected.setChecked(false);
        }
        // setChecked does not fire the click listener, so binding never writes back into the list.
        // Only a user click does.
        holder.chkSelected.setTag(position);
        holder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // returns the new state.
                CheckBox checkBox = (CheckBox) view;
                int position = (Integer) checkBox.getTag();
                ClsDate clsDate = dateList.get(position);
                clsDate.setSelected(checkBox.isChecked());
            }
        });

        holder.linContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findViewById searches only the container's own subtree, so the checkbox must sit
                // inside linContainer. performClick toggles it and runs the listener above.
                view.findViewById(R.id.chkSelected).performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.dateList == null) {
            return 0;
        }
        return this.dateList.size();
    }

    public ArrayList<ClsDate> getDateList() {
        return dateList;
    }

    /**
     * Replaces the list without a notify call.
     */
    public void setDateList(ArrayList<ClsDate> dateList) {
        this.dateList = dateList;
    }

    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.chkSelected)
        CheckBox chkSelected;
        @Bind(R.id.txtDate)
        TextView txtDate;
        @Bind(R.id.linContainer)
        LinearLayout linContainer;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
