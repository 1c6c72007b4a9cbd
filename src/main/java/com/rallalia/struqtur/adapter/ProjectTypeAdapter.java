/*
 * Lists project types in a RecyclerView, with an extra first row for the ingen_projekttyp string:
 * an entry with id "-1" and an empty prefix. Row text comes from Utility.getProjectTypeName. A tap
 * passes that row's ClsProjectType to the OnClickChild listener, if one is set. The constructor
 * copies the given list before inserting that entry, whereas setProjectType inserts it into the
 * list it is given.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.modelclass.projecttype.ClsProjectType;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class ProjectTypeAdapter extends RecyclerView.Adapter<ProjectTypeAdapter.Holder>
implements KeyInterface{

    /**
     * After the constructor or setProjectType, index 0 holds the "-1" entry and the real types
     * start at index 1.
     */
    private ArrayList<ClsProjectType> projectTypeArrayList = null;
    private OnClickChild onClickChild;
    private final Activity activity;

    public ProjectTypeAdapter(Activity activity,ArrayList<ClsProjectType> projectTypeArrayList) {
        // The copy leaves the caller's list as it was. For example, input [A, B] becomes [entry
        // "-1", A, B], so getItemCount returns 3.
        this.projectTypeArrayList = new ArrayList<>(projectTypeArrayList);
        this.activity=activity;
        ClsProjectType clsProjectType=new ClsProjectType();
        clsProjectType.setName(activity.getString(R.string.ingen_projekttyp));
        clsProjectType.setId("-1");
        clsProjectType.setPrefix("");
        this.projectTypeArrayList.add(0,clsProjectType);
    }


    public OnClickChild getOnClickChild() {
        return onClickChild;
    }

    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, null, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        ClsProjectType clsProjectType = projectTypeArrayList.get(i);
        holder.txtName.setText(Utility.getProjectTypeName(clsProjectType));
    }

    @Override
    public int getItemCount() {
        if (projectTypeArrayList == null) return 0;
        return projectTypeArrayList.size();
    }

    /**
     * Adds the "-1" entry to arrayList itself, so the caller's list grows by one; passing the same
     * list twice gives two such entries. No notify is sent here.
     */
    public void setProjectType(ArrayList<ClsProjectType> arrayList) {

        projectTypeArrayList = arrayList;
        ClsProjectType clsProjectType=new ClsProjectType();
        clsProjectType.setName(activity.getString(R.string.ingen_projekttyp));
        clsProjectType.setId("-1");
        clsProjectType.setPrefix("");
        projectTypeArrayList.add(0,clsProjectType);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.txtProjectName)
        TextView txtName;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is clickable, with the holder as its listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time; tapping the first row delivers the id "-1" entry
            // to the listener.
            ClsProjectType clsProjectType = projectTypeArrayList.get(getAdapterPosition());
            if (onClickChild != null) {
                onClickChild.onClickChild(clsProjectType);
            }
        }
    }
}
