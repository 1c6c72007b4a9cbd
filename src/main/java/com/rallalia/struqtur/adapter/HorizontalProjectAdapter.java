/*
 * Feeds an AdapterView with rows built from a list of project results, each row showing two fields
 * of one project joined by a comma. The first getView call for a row inflates it and keeps its two
 * child views in a Holder stored as the row's tag. Later calls for a recycled row take that Holder
 * back and only rebind the text and the position tag.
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
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

import java.util.ArrayList;

public class HorizontalProjectAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<ClsProjectResult> dateList;

    public HorizontalProjectAdapter(Context context, ArrayList<ClsProjectResult> dateList)
    {
        this.context = context;
        this.dateList = dateList;
    }


    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so the host view asks getView for no positions.
        return (null == dateList)?0:dateList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent)
    {
        final Holder holder;

        if(view == null)
        {
            holder = new Holder();

            view = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);

            holder.txtDate = (TextView) view.findViewById(R.id.txtDate);

            holder.linDateTempContainer = (LinearLayout) view.findViewById(R.id.linDateTempContainer);

            view.setTag(holder);
        }
        else
            holder = (Holder) view.getTag();


        // This is set on every bind, not only at inflation, because a recycled row still carries
        // the position it showed before.
        holder.linDateTempContainer.setTag(position);

        // For a trueId of "12" and a mark of "B", the row reads "12,B".
        holder.txtDate.setText(String.format("%s,%s",dateList.get(position).getTrueId(),dateList.get(position).getMark()));

        return view;
    }

    public class Holder
    {
        TextView txtDate;
        LinearLayout linDateTempContainer;
    }
}
