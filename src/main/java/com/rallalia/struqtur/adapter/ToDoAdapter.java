/*
 * Shows to-do groups in a RecyclerView. Each row is a topic title followed by one inflated line
 * per entry in the group. The holder's container is rebuilt on each bind from the group's list,
 * and a separator line is shown only under the last entry.
 */
package com.rallalia.struqtur.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoItems;

import java.util.ArrayList;

public class ToDoAdapter extends RecyclerView.Adapter<ToDoAdapter.ViewHolder> {

    /**
     * Kept as passed, not copied. getItemCount and binding read it directly, so it must not be
     * null.
     */
    ArrayList<ClsToDoItems> listItems;

    public ToDoAdapter(ArrayList<ClsToDoItems> listItems) {
        this.listItems = listItems;
        // Logs the item count when the adapter is created.
        Log.i("Itm Sixe",""+listItems.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_to_do,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClsToDoItems item=listItems.get(position);
        holder.txtToDoTitle.setText(item.getTopicName());
        // recycled holders still carry the rows of their previous item
        holder.linContainer.removeAllViews();
        // Adds one inflated description view per entry, in list order.
        for (int i=0;i<item.getListItems().size();i++){
            View view= LayoutInflater.from(holder.txtToDoTitle.getContext()).inflate(R.layout.layout_to_do_list_item,null,false);
            TextView txtDes=view.findViewById(R.id.txtDescription);
            TextView txtLine=view.findViewById(R.id.txtLine);
            txtDes.setText(item.getListItems().get(i).getDescription());
            // With three entries, only index 2 gets the visible line. Indexes 0 and 1 use GONE, so
            // the hidden lines take no space.
            if (i==item.getListItems().size()-1){
                txtLine.setVisibility(View.VISIBLE);
            }else{
                txtLine.setVisibility(View.GONE);
            }
            holder.linContainer.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Swaps the list reference only. The RecyclerView is not notified here.
     */
    public void setList(ArrayList<ClsToDoItems> listItems0){
        listItems=listItems0;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtToDoTitle;
        public LinearLayout linContainer;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
