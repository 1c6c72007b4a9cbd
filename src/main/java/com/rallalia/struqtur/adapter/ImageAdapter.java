/*
 * Shows a project's pictures in a RecyclerView, in the reverse of the order it was given, with a
 * thumbnail, comment and creation date per row. Each picture's image address is built from its
 * file name and a scaled project id with a random four-digit suffix, then cached on the picture.
 * Later binds therefore load the same address. Tapping a row opens a full-image screen with the
 * whole list and the tapped index. The delete controls report the row position to an OnDeleteItem
 * listener set by the caller.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.modelclass.projectresponse.ClsPictures;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> implements KeyInterface {

    private Activity activity;
    private OnDeleteItem onDeleteItem;

    public OnDeleteItem getOnDeleteItem() {
        return onDeleteItem;
    }

    public void setOnDeleteItem(OnDeleteItem onDeleteItem) {
        this.onDeleteItem = onDeleteItem;
    }

    /**
     * The list is shared with the caller, not copied, so reversing it here also reorders the
     * caller's list.
     */
    private List<ClsPictures> clsPictureList;

    public List<ClsPictures> getClsPictureList() {
        return clsPictureList;
    }

    public void setClsPictureList(List<ClsPictures> clsPictureList) {
        this.clsPictureList = clsPictureList;
    }

    public ImageAdapter(Activity activity, List<ClsPictures> clsPictureList) {
        this.clsPictureList = clsPictureList;
        this.activity = activity;
        // Runs in place on the caller's list, so the first item given is shown last.
        Collections.reverse(clsPictureList);
    }

    private void setImageUrl() {
        String url = Utility.serverUrl("https://api.projectsite.example/privateCostumer/getImagePublic/file/");
        String compIdAndProjId = "/projectId/";
        if (clsPictureList != null && clsPictureList.size() >= 1) {
            for (int i = 0; i < clsPictureList.size(); i++) {
                ClsPictures clsPictures = clsPictureList.get(i);
                // random four-digit number appended after the scaled project id
                long id = (long) Math.floor(Math.random() * 9000L + 1000L);
                long proId = (Long.parseLong(clsPictures.getProjectId()) * 4);
                String imageURL = url + clsPictures.getPicture() + compIdAndProjId + proId + id;
                clsPictureList.get(i).setImageUrl(imageURL);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ClsPictures clsPictures = clsPictureList.get(position);
        holder.txtComments.setSingleLine(true);
        holder.txtComments.setText(clsPictures.getCommnet());
        holder.txtCreatedDate.setText(clsPictures.getCreated());
        String imageURL;
        // The address is built only once per picture and then reused, so rebinding a recycled row
        // keeps loading the same address. For a project id of "25" and a random suffix of 4321,
        // the tail reads "/projectId/" + 100 + 4321, which gives "/projectId/1004321".
        if(clsPictures.getImageUrl() == null){
            // floor(random * 9000 + 1000) always lies between 1000 and 9999, so the suffix is
            // exactly four digits.
            long id = (long) Math.floor(Math.random() * 9000L + 1000L);
            long proId = (Long.parseLong(clsPictures.getProjectId()) * 4);
            imageURL = Utility.serverUrl("https://api.projectsite.example/privateCostumer/getImagePublic/file/") + clsPictures.getPicture() + "/projectId/" + proId + id;
            // The tag is only set on the bind that builds the address, so rows whose picture
            // already had an address keep any tag left from earlier use.
            holder.txtComments.setTag(imageURL);
            clsPictures.setImageUrl(imageURL);
        } else {
            imageURL = clsPictures.getImageUrl();
        }
        // Glide takes the context from the image view, so the load follows that view's lifecycle.
        Glide.with(holder.circleImageView.getContext()).load(imageURL).into(holder.circleImageView);
    }

    @Override
    public int getItemCount() {
        return clsPictureList.size();
    }

    /**
     * The new list is reversed in place and no change is notified, so the caller must call a
     * notify method afterwards.
     */
    public void setList(List<ClsPictures> list){
        clsPictureList = list;
        Collections.reverse(clsPictureList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CircleImageView circleImageView;

        TextView txtComments;

        TextView txtCreatedDate;

        ImageView imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * getAdapterPosition can return RecyclerView.NO_POSITION while a layout update is pending,
         * and that value is passed on as is.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cv:
                    // Nothing happens on a tap unless the host is itself a
                    // FragmentContainerActivity.
                    if(activity instanceof FragmentContainerActivity){

                        Intent intent = new Intent(activity , FragmentContainerActivity.class);
                        intent.putExtra("fragment",1);
                        // The list is passed already reversed, so the "image" index matches the
                        // row the user tapped.
                        intent.putExtra("image_list",(ArrayList) clsPictureList);
                        intent.putExtra("image",getAdapterPosition());
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.imgDelete:
                case R.id.relDelete:
                    // Taps on either delete view are ignored until setOnDeleteItem has been
                    // called.
                    if (onDeleteItem != null){
                        onDeleteItem.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }

}
