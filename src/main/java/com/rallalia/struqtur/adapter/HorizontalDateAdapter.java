/*
 * Shows a list of date strings, one item_date view per entry, for a list-based widget. getView
 * inflates a view only when no convertView is given. It caches the two child views in a Holder
 * kept as the view's tag and reuses them when the view is recycled. The container is tagged with
 * its position on every call.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalia.struqtur.R;

import java.util.ArrayList;

public class HorizontalDateAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<String> dateList;


    public HorizontalDateAdapter(Context context, ArrayList<String> dateList) {
        this.context = context;
        this.dateList = dateList;
    }


    @Override
    public int getCount() {
        // A null date list counts as zero entries.
        return dateList == null ? 0 : dateList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View view;

        // Inflation and findViewById run only for a new view. A recycled view gets its Holder back
        // from the tag set here.
        if (convertView == null) {
            holder = new Holder();
            int layoutId;
            layoutId = R.layout.item_date ;

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutId, parent,false);
            holder.txtDate =  view.findViewById(R.id.txtDate);
            holder.linDateTempContainer =   view.findViewById(R.id.linDateTempContainer);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        // The tag is rewritten on each call, because a recycled view still carries the position it
        // showed before. Anything reading it then gets the current index.
        holder.linDateTempContainer.setTag(Integer.valueOf(position));
        holder.txtDate.setText(dateList.get(position));




        return view;
    }

    /**
     * Caches the date text and its container, so each inflated view is searched only once.
     */
    public class Holder {
        TextView txtDate;
        LinearLayout linDateTempContainer;
    }
}
