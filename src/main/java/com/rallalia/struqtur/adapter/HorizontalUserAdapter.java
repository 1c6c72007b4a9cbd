/*
 * Feeds an AdapterView with one row per company user, reusing the project row layout and its
 * txtDate field to show the user's name. The first getView call for a row inflates it and stores
 * its child views in a Holder set as the row's tag. Later calls for recycled rows reuse that
 * Holder and only rebind the text and the position tag.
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
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class HorizontalUserAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<ClsCompanyUser> dateList;

    public HorizontalUserAdapter(Context context, ArrayList<ClsCompanyUser> dateList)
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


        // This is set on every bind, because a recycled row still holds the position tag of
        // whatever it showed before.
        holder.linDateTempContainer.setTag(position);

        // The displayed name comes entirely from Utility.getUserNameClsCompanyUser applied to the
        // user at this position.
        holder.txtDate.setText(Utility.getUserNameClsCompanyUser(dateList.get(position)));

        return view;
    }

    public class Holder
    {
        TextView txtDate;
        LinearLayout linDateTempContainer;
    }
}
