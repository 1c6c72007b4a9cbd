/*
 * A vertical list of image rows, each built from a content Uri: a circular thumbnail loaded by
 * Picasso, a comment field and a delete button inside a swipe layout. A removed row first fades
 * out, then is taken out of the layout, and then onDeleteView is posted with the new child count.
 * getListData turns each remaining row into a ClsDatabseImage record from the row's Uri tag, its
 * typed comment, its position and one shared date. Each row view's tag holds its Uri and the
 * delete button's tag holds its row view, so the click handlers can find their row through these
 * tags.
 */
package com.rallalia.struqtur.customview;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnDeleteView;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyListLayout extends LinearLayout {
/**
 * Receives the child count after each removal; when it is null, removals happen without notice.
 */
private OnDeleteView onDeleteView=null;

    public MyListLayout(Context context) {
        super(context);
        init();
    }

    public MyListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public OnDeleteView getOnDeleteView() {
        return onDeleteView;
    }

    public void setOnDeleteView(OnDeleteView onDeleteView) {
        this.onDeleteView = onDeleteView;
    }

    private void init() {
        this.setOrientation(VERTICAL);
    }

    public void setView(Uri uri) {
        // Inflated without a parent, so addView later applies this layout's default params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_with_image, null);
        CircleImageView imgImage = v.findViewById(R.id.imgImage);
        TextView txtDelete = v.findViewById(R.id.txtDelete);
        // The button's tag links it to its row; in onClick the parameter v is the button, and
        // v.getTag() is the row.
        txtDelete.setTag(v);
        txtDelete.setOnClickListener(new OnClickListener() {
            // Closes the swipe panel, fades the row from opaque to transparent over 500 ms, then
            // removes it.
            @Override
            public void onClick(final View v) {
                final AlphaAnimation fadeIn = new AlphaAnimation(1.0f, 0.0f);
                ((SwipeLayout) ((View) v.getTag()).findViewById(R.id.swipe)).close(true);
                fadeIn.setDuration(500);
                // fillAfter keeps the row transparent after the fade until removeView takes it
                // out.
                fadeIn.setFillAfter(true);
                ((View) v.getTag()).startAnimation(fadeIn);
                fadeIn.setAnimationListener(new AlphaAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The row is removed first and the callback is posted to a later pass of
                        // the UI thread, so getSize already excludes this row.
                        removeView((View) v.getTag());
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if(onDeleteView!=null){
                                    onDeleteView.onDeleteView(getSize());
                                }
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        // Picasso loads the Uri into the thumbnail asynchronously; the row is added before the
        // image arrives.
        Picasso.with(getContext()).load(uri).into(imgImage);
        // getImage reads this Uri back from the row when building records.
        v.setTag(uri);
        this.addView(v);
    }
    /**
     * Does nothing for a null view. With animation true, it shows the row's upload message overlay
     * before a 1700 ms fade, then removes the row and posts the size callback. A
     * NullPointerException, for example from a missing overlay view, is caught, and the row then
     * stays.
     */
    public void removeItem( final View view,boolean animation){
        try {
            if(view==null){
                return;
            }
            if(animation) {
                RelativeLayout relUploadBildMsg = view.findViewById(R.id.relUploadBildMsg);
                relUploadBildMsg.setVisibility(VISIBLE);
            }
            final AlphaAnimation fadeIn = new AlphaAnimation(1.0f, 0.0f);
            fadeIn.setDuration(1700);
            fadeIn.setFillAfter(true);
            view.startAnimation(fadeIn);
            fadeIn.setAnimationListener(new AlphaAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeView(view);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if(onDeleteView!=null){
                                onDeleteView.onDeleteView(getSize());
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }catch (NullPointerException e){

        }
    }
    /**
     * Follows the same steps as removeItem. With animation true, it first sets the overlay text to
     * the background-upload message on a gray background.
     */
    public void removeItemForBackground( final View view,boolean animation){
        try {
            if(view==null){
                return;
            }
            if(animation) {
                RelativeLayout relUploadBildMsg = view.findViewById(R.id.relUploadBildMsg);
                TextView txtMsg=relUploadBildMsg.findViewById(R.id.txtMsg);
                txtMsg.setText(R.string.msg_uploading_in_background);
                txtMsg.setBackgroundColor(Utility.getColor(getContext(),R.color.app_default_gray));
                relUploadBildMsg.setVisibility(VISIBLE);
            }
            final AlphaAnimation fadeIn = new AlphaAnimation(1.0f, 0.0f);
            fadeIn.setDuration(1700);
            fadeIn.setFillAfter(true);
            view.startAnimation(fadeIn);
            fadeIn.setAnimationListener(new AlphaAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeView(view);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if(onDeleteView!=null){
                                onDeleteView.onDeleteView(getSize());
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }catch (NullPointerException e){

        }
    }
/**
 * The number of rows still in the list, which is the value passed to onDeleteView.
 */
public int getSize(){
    return getChildCount();
}

    /**
     * The date is read once, so every record from one call shares the same created value. Each
     * record's index is its row's current position.
     */
    public ArrayList<ClsDatabseImage> getListData(String projectId, String projectName) {
        ArrayList<ClsDatabseImage> images = new ArrayList<>();
        final String date = Utility.getDate();
        for (int i = 0; i < getChildCount(); i++) {
            images.add(getImage(getChildAt(i), i, projectName, projectId, date));
        }
        return images;
    }


    /**
     * Builds one record from a row. Each record starts with current status 0, and the comment is
     * the trimmed text of the row's edtProjectName field.
     */
    private ClsDatabseImage getImage(View childAt, int index, String projectName, String projectId, String created) {
        Uri uri = (Uri) childAt.getTag();
        EditText edtProjectName = childAt.findViewById(R.id.edtProjectName);
        ClsDatabseImage clsDatabseImage = new ClsDatabseImage();
        // Falls back to the Uri path when the resolver returns no cursor. On any exception it
        // returns "". A missing DATA column also falls back to the Uri path.
        clsDatabseImage.setImagePath(getRealPathFromURI(uri));
        clsDatabseImage.setProjectId(projectId);
        clsDatabseImage.setComment(edtProjectName.getText().toString().trim());
        clsDatabseImage.setCreated(created);
        clsDatabseImage.setProjectName(projectName);
        clsDatabseImage.setIndex(index);
        clsDatabseImage.setCurrentStatus(0);
        return clsDatabseImage;
    }
    private String getRealPathFromURI(Uri contentUri) {
        String realPath = "";
        try {
            // A null projection asks for all columns, so the DATA column can be looked up by name
            // below.
            Cursor cursor = getContext().getContentResolver().query(contentUri, null, null, null, null);
            if (cursor == null) {
                realPath = contentUri.getPath();
            } else {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                realPath = idx >= 0 ? cursor.getString(idx) : contentUri.getPath();
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realPath;

    }

    /**
     * Returns the row at a position, or null when no row is there.
     */
    public View getView(int position) {
        try {
            return this.getChildAt(position);
        } catch (Exception e) {
            return null;
        }
    }

}
