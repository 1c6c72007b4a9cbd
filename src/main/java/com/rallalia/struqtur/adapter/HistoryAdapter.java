/*
 * Shows a list of stored entries (comments, images, project and product creations, time reports
 * and documents), each in one row with a date header and an upload status. onBindViewHolder reads
 * the entry's numeric type, makes one of seven sections visible and hands off to a matching
 * setDataFor method. That method fills the section and decides whether the date header shows by
 * comparing the entry's date with the entry at position minus one. Product, time report and
 * document rows load extra detail from StruqturApp.database by the entry's id. Deleting goes
 * through a confirmation dialog to the OnDeleteItem callback, and the refresh icon passes the
 * entry to OnClickChild; the adapter itself never adds or removes entries.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * All per-row state lives in the holder's views, and each bind rewrites the parts its entry type
 * uses, because RecyclerView hands reused holders back to onBindViewHolder.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> implements KeyInterface {
    /**
     * Entries in display order, read directly by getItem and getItemCount. setList only swaps the
     * reference and calls no notify method, so RecyclerView does not redraw until the caller
     * notifies the adapter.
     */
    private ArrayList<ClsStoredObject> list = null;
    /**
     * Receives the position after the user confirms a delete. While it is null, pressing OK only
     * closes the dialog.
     */
    private OnDeleteItem onDeleteItem = null;
    /**
     * Used for string lookups in setDataForTimeReport; the other sections take their strings from
     * a view's context.
     */
    private Activity activity;

    /**
     * Receives the entry whose refresh icon was tapped. It is read at tap time inside ViewHolder,
     * so setting it after holders exist still takes effect.
     */
    private OnClickChild onClickChild;

    public OnClickChild getOnClickChild() {
        return onClickChild;
    }

    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }

    public ArrayList<ClsStoredObject> getList() {
        return list;
    }

    public void setList(ArrayList<ClsStoredObject> list) {
        this.list = list;
    }

    public OnDeleteItem getOnDeleteItem() {
        return onDeleteItem;
    }

    public void setOnDeleteItem(OnDeleteItem onDeleteItem) {
        this.onDeleteItem = onDeleteItem;
    }

    /**
     * Keeps the given list by reference; later changes to it show up only after the caller
     * notifies the adapter.
     */
    public HistoryAdapter(Activity activity, ArrayList<ClsStoredObject> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the row layout's root are
        // not resolved against the RecyclerView, because LayoutInflater needs a parent to build
        // layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_list_item, null, false));
    }

    /**
     * Sets section visibility first, then fills the section, then the upload status, then the
     * delete listener. Each step writes different views, but all of them must run on every bind
     * because the holder may carry values from an earlier entry.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ClsStoredObject object = getItem(position);
        // previous entry decides whether the date header is repeated
        final ClsStoredObject previousOjbect = getItem(position - 1);
        // Each branch shows one section and hides the six others, since a reused holder may still
        // show the section of its earlier entry. Type 5 is the comment section, 0 image, 6 project
        // comment, 7 project created, 8 product created, 10 time report and 17 document. Any other
        // type changes no section and calls no setDataFor method, so the row keeps what its
        // earlier bind left.
        if (object.getType() == 5) {
            holder.layoutDocument.setVisibility(View.GONE);
            holder.layoutImage.setVisibility(View.GONE);
            holder.layoutComments.setVisibility(View.VISIBLE);
            holder.layoutProjectComments.setVisibility(View.GONE);
            holder.layoutProjectCreated.setVisibility(View.GONE);
            holder.layoutProductCreated.setVisibility(View.GONE);
            holder.relTimeReport.setVisibility(View.GONE);
            setDataForComments(holder, object, previousOjbect);
        } else if (object.getType() == 0) {
            holder.layoutDocument.setVisibility(View.GONE);
            holder.layoutImage.setVisibility(View.VISIBLE);
            holder.layoutComments.setVisibility(View.GONE);
            holder.layoutProjectComments.setVisibility(View.GONE);
            holder.layoutProjectCreated.setVisibility(View.GONE);
            holder.layoutProductCreated.setVisibility(View.GONE);
            holder.relTimeReport.setVisibility(View.GONE);
            setDataForImage(holder, object, previousOjbect);
        } else if (object.getType() == 6) {
            holder.layoutDocument.setVisibility(View.GONE);
            holder.layoutImage.setVisibility(View.GONE);
            holder.layoutComments.setVisibility(View.GONE);
            holder.layoutProductCreated.setVisibility(View.GONE);
            holder.layoutProjectComments.setVisibility(View.VISIBLE);
            holder.layoutProjectCreated.setVisibility(View.GONE);
            holder.relTimeReport.setVisibility(View.GONE);
            setDataForProjectComments(holder, object, previousOjbect);
        } else if (object.getType() == 7) {
            holder.layoutDocument.setVisibility(View.GONE);
            holder.layoutImage.setVisibility(View.GONE);
            holder.layoutComments.setVisibility(View.GONE);
            holder.layoutProjectComments.setVisibility(View.GONE);
            holder.layoutProductCreated.setVisibility(View.GONE);
            holder.layoutProjectCreated.setVisibility(View.VISIBLE);
            holder.relTimeReport.setVisibility(View.GONE);
            setDataForProjectCreated(holder, object, previousOjbect);
        } else if (object.getType() == 8) {
            holder.layoutDocument.setVisibility(View.GONE);
            holder.layoutImage.setVisibility(View.GONE);
            holder.layoutComments.setVisibility(View.GONE);
            holder.layoutProjectComments.setVisibility(View.GONE);
            holder.layoutProjectCreated.setVisibility(View.GONE);
            holder.layoutProductCreated.setVisibility(View.VISIBLE);
            holder.relTimeReport.setVisibility(View.GONE);
            setDataForProductCreated(holder, object, previousOjbect);
        } else if (object.getType() == 10) {
            holder.layoutDocument.setVisibility(View.GONE);
            holder.layoutImage.setVisibility(View.GONE);
            holder.layoutComments.setVisibility(View.GONE);
            holder.layoutProjectComments.setVisibility(View.GONE);
            holder.layoutProjectCreated.setVisibility(View.GONE);
            holder.layoutProductCreated.setVisibility(View.GONE);
            holder.relTimeReport.setVisibility(View.VISIBLE);
            setDataForTimeReport(holder, object, previousOjbect);
        } else if (object.getType() == 17) {
            holder.layoutDocument.setVisibility(View.VISIBLE);
            holder.layoutImage.setVisibility(View.GONE);
            holder.layoutComments.setVisibility(View.GONE);
            holder.layoutProjectComments.setVisibility(View.GONE);
            holder.layoutProjectCreated.setVisibility(View.GONE);
            holder.layoutProductCreated.setVisibility(View.GONE);
            holder.relTimeReport.setVisibility(View.GONE);
            setDataForDocument(holder, object, previousOjbect);
        }

        // Status 2 shows fixed uploading text and hides the refresh icon. Status 0 and 1 show the
        // pending label with the refresh icon, which the user can tap to reach OnClickChild. Every
        // other value, for example 3, counts as uploaded.
        if (object.getStatus() == 2) {
            holder.txtStatus.setText("Laddas upp..");
            holder.imgRefresh.setVisibility(View.GONE);
            holder.txtStatus.setTextColor(Utility.getColor(holder.txtStatus.getContext(), R.color.status_uploading));
        } else if (object.getStatus() == 0 || object.getStatus() == 1) {
            holder.txtStatus.setText(R.string.label_Pending);
            holder.imgRefresh.setVisibility(View.VISIBLE);
            holder.txtStatus.setTextColor(Utility.getColor(holder.txtStatus.getContext(), R.color.status_pending));
        } else {
            holder.txtStatus.setText(R.string.label_Uploaded);
            holder.imgRefresh.setVisibility(View.GONE);
            holder.txtStatus.setTextColor(Utility.getColor(holder.txtStatus.getContext(), R.color.status_uploaded));
        }

        // The tag carries the bind-time position to the click handler. position is also captured
        // directly, so both hold the same value.
        holder.txtDelete.setTag(position);
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the entry at that index when tapped, so an entry whose status has
                // become 2 since binding still cannot be deleted.
                ClsStoredObject clsStoredObject = getItem(position);
                if (clsStoredObject.getStatus() == 2) {
                    Utility.toast(StruqturApp.APPLICATION_CONTEXT, Utility.getMessageTitle(clsStoredObject.getType(), 0) + " " + holder.txtDelete.getContext().getString(R.string.msg_image_is_uploading));
                } else {
                    Integer pos = (Integer) v.getTag();
                    deleteRecord(holder.txtDelete.getContext(), pos);
                }
            }
        });
    }

    /**
     * Shows the project name and the raw creation value, then the month and day from
     * Utility.parseDate, whose array is read as month at index 0 and day at index 1. On a
     * ParseException the month shows "0" and the day "null".
     */
    private void setDataForProjectCreated(ViewHolder holder, ClsStoredObject object, ClsStoredObject previousOjbect) {

        holder.txtProjectMask.setText(object.getProjectName());
        holder.txtProjectCreatedDate.setText(object.getCreated() + "");

        try {
            String date[] = Utility.parseDate(object.getCreated());
            holder.txtProjectCreateMonth.setText(date[0]);
            holder.txtProjectCreatedDay.setText(date[1]);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtProjectCreateMonth.setText("0");
            holder.txtProjectCreatedDay.setText("null");
        }

        // Every setDataFor method repeats this header rule. The header shows this entry's
        // Utility.getDate text and stays visible only when that text differs from the previous
        // entry's. For example, if positions 3 and 4 give the same text, 3 shows the header and 4
        // hides it. Position 0 has no previous entry because getItem(-1) returns null, so it
        // always shows the header.
        final String preDate = Utility.getDate(object.getCreated());
        holder.txtHeader.setText(preDate);
        if (previousOjbect != null) {
            String previousDate = Utility.getDate(previousOjbect.getCreated());
            if (preDate.equals(previousDate)) {
                holder.txtHeader.setVisibility(View.GONE);
            } else {
                holder.txtHeader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }

        // isFirstObject overrides the header rule: it shows the header again and sets a type label
        // for the section. It must run after the date comparison, or that comparison would hide
        // the header again.
        if (object.isFirstObject()) {
            holder.txtType.setText(Utility.getMessageTitle("project", 1));
            holder.txtType.setVisibility(View.VISIBLE);
            holder.txtHeader.setVisibility(View.VISIBLE);
        } else {
            holder.txtType.setVisibility(View.GONE);
        }
    }

    private void setDataForProductCreated(ViewHolder holder, ClsStoredObject object, ClsStoredObject previousOjbect) {
        // The product record supplies only the extra flag; the name and project name come from the
        // stored entry.
        ClsProduct product = StruqturApp.database.getProduct(object.getId());
        if (product != null) {
            // Only the exact string "1" counts as yes; any other value shows no.
            if (product.getExtra().equals("1")) {
                holder.txtExtraProduct.setText(holder.txtExtraProduct.getContext().getString(R.string.label_extra) + " :" + holder.layoutImage.getResources().getString(R.string.label_yes));
            } else {
                holder.txtExtraProduct.setText(holder.txtExtraProduct.getContext().getString(R.string.label_extra) + " :" + holder.layoutImage.getResources().getString(R.string.label_no));
            }
        }

        holder.txtProductName.setText(object.getName());
        holder.txtProductProjectName.setText(object.getProjectName() + "");

        try {
            String date[] = Utility.parseDate(object.getCreated());
            holder.txtProductCreatedMonth.setText(date[0]);
            holder.txtProductCreatedDay.setText(date[1]);

        } catch (ParseException e) {
            // When parseDate rejects the creation value, parseDate2 tries it as a second format.
            // Only if that also throws do the fields show "0" and "null".
            try {
                String date[] = Utility.parseDate2(object.getCreated());
                holder.txtProductCreatedMonth.setText(date[0]);
                holder.txtProductCreatedDay.setText(date[1]);
            } catch (Exception e2) {
                e2.printStackTrace();
                holder.txtProductCreatedMonth.setText("0");
                holder.txtProductCreatedDay.setText("null");
            }
        }

        final String preDate = Utility.getDate(object.getCreated());
        holder.txtHeader.setText(preDate);
        if (previousOjbect != null) {
            String previousDate = Utility.getDate(previousOjbect.getCreated());
            if (preDate.equals(previousDate)) {
                holder.txtHeader.setVisibility(View.GONE);
            } else {
                holder.txtHeader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }

        if (object.isFirstObject()) {
            holder.txtType.setVisibility(View.VISIBLE);
            holder.txtType.setText(Utility.getMessageTitle("product", 1));
            holder.txtHeader.setVisibility(View.VISIBLE);
        } else {
            holder.txtType.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the project-comment section with the comment text, the raw creation value and the
     * project name, then month and day through the same parseDate split and fallback used
     * elsewhere.
     */
    private void setDataForProjectComments(ViewHolder holder, ClsStoredObject object, ClsStoredObject previousOjbect) {
        holder.txtProjectPost.setText(object.getComment());
        holder.txtProjectDate.setText(object.getCreated() + "");
        holder.txtProjectNameComments.setText(object.getProjectName() + "");

        try {
            String date[] = Utility.parseDate(object.getCreated());
            holder.txtProjectMonth.setText(date[0]);
            holder.txtProjectDay.setText(date[1]);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtProjectMonth.setText("0");
            holder.txtProjectDay.setText("null");
        }

        final String preDate = Utility.getDate(object.getCreated());
        holder.txtHeader.setText(preDate);
        if (previousOjbect != null) {
            String previousDate = Utility.getDate(previousOjbect.getCreated());
            if (preDate.equals(previousDate)) {
                holder.txtHeader.setVisibility(View.GONE);
            } else {
                holder.txtHeader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }

        if (object.isFirstObject()) {
            holder.txtType.setVisibility(View.VISIBLE);
            holder.txtType.setText(Utility.getMessageTitle("projectComment", 1));
            holder.txtHeader.setVisibility(View.VISIBLE);
        } else {
            holder.txtType.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the comment section with the comment text and raw creation value, and writes both to
     * the debug log under the tag "Title".
     */
    private void setDataForComments(ViewHolder holder, ClsStoredObject object, ClsStoredObject previousOjbect) {
        Log.d("Title", object.getComment() + "  " + object.getCreated());
        holder.txtPost.setText(object.getComment());
        holder.txtDate.setText(object.getCreated() + "");

        try {
            String date[] = Utility.parseDate(object.getCreated());
            holder.txtMonth.setText(date[0]);
            holder.txtDay.setText(date[1]);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtMonth.setText("0");
            holder.txtDay.setText("null");
        }

        final String preDate = Utility.getDate(object.getCreated());
        holder.txtHeader.setText(preDate);
        if (previousOjbect != null) {
            String previousDate = Utility.getDate(previousOjbect.getCreated());
            if (preDate.equals(previousDate)) {
                holder.txtHeader.setVisibility(View.GONE);
            } else {
                holder.txtHeader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }

        if (object.isFirstObject()) {
            holder.txtType.setVisibility(View.VISIBLE);
            holder.txtType.setText(Utility.getMessageTitle("comment", 1));
            holder.txtHeader.setVisibility(View.VISIBLE);
        } else {
            holder.txtType.setVisibility(View.GONE);
        }
    }

    /**
     * Glide loads the picture in the background from the local file at getImagePath into the round
     * CircleImageView.
     */
    private void setDataForImage(ViewHolder holder, final ClsStoredObject object, ClsStoredObject previousOjbect) {
        Glide.with(holder.imageView.getContext())
                .load(Uri.fromFile(new File(object.getImagePath())))
                .into(holder.imageView);


        // The header first gets the raw creation value and is then overwritten with the getDate
        // text a few lines below.
        holder.txtHeader.setText(object.getCreated());
        holder.txtProjectname.setText(object.getProjectName());
        holder.txtComments.setText(object.getComment());

        final String preDate = Utility.getDate(object.getCreated());
        holder.txtHeader.setText(preDate);

        if (previousOjbect != null) {
            String previousDate = Utility.getDate(previousOjbect.getCreated());
            if (preDate.equals(previousDate)) {
                holder.txtHeader.setVisibility(View.GONE);
            } else {
                holder.txtHeader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }
        if (object.isFirstObject()) {
            holder.txtType.setVisibility(View.VISIBLE);
            holder.txtType.setText(Utility.getMessageTitle("image", 1));
            holder.txtHeader.setVisibility(View.VISIBLE);
        } else {
            holder.txtType.setVisibility(View.GONE);
        }
    }

    private void setDataForTimeReport(ViewHolder holder, ClsStoredObject object, ClsStoredObject previousOjbect) {
        // The full time report is loaded by the entry's id, and the project settings from
        // Utility.getProjectSettingObject decide which mileage lines appear.
        ClsDbTimeReport clsDbTimeReport = StruqturApp.database.getTimeReport(object.getId());

        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        String text = "";
        Log.d("Title", object.getProjectName() + "  " + object.getCreated());

        // A report whose isTimeStamp is exactly "true" shows start and stop times on separate
        // lines. Any other value, including null, shows the report as hours.
        if (clsDbTimeReport.getIsTimeStamp() != null && clsDbTimeReport.getIsTimeStamp().equals("true")) {
            holder.txtTimeReportName.setText(clsDbTimeReport.getProjectName());

            text = holder.txtTimeReportTimmer.getContext().getString(R.string.label_start) + ": " + clsDbTimeReport.getStartDate() + "\n" + holder.txtTimeReportTimmer.getContext().getString(R.string.label_stopp) + clsDbTimeReport.getEndDate();


            // With settings present, each mileage line appears only when its flag is Boolean true,
            // and a null flag counts as off. Without settings, a line appears whenever its value
            // is not an empty string.
            if (clsInitApp != null && clsInitApp.getResult() != null) {
                if (clsInitApp.getResult().getSetMile() != null && clsInitApp.getResult().getSetMile()) {
                    text += "\n" + activity.getString(R.string.label_minute_short) + ": " + clsDbTimeReport.getMile();
                }
                if (clsInitApp.getResult().getSetPrivMile() != null && clsInitApp.getResult().getSetPrivMile()) {
                    text += "\n" + activity.getString(R.string.label_privata_mil) + ": " + clsDbTimeReport.getPrivMile();
                }
            } else {
                if (!clsDbTimeReport.getMile().equals("")) {
                    text += "\n" + activity.getString(R.string.label_minute_short) + ": " + clsDbTimeReport.getMile();
                }
                if (!clsDbTimeReport.getPrivMile().equals("")) {
                    text += "\n" + activity.getString(R.string.label_privata_mil) + ": " + clsDbTimeReport.getPrivMile();
                }
            }
            holder.txtTimeReportTimmer.setText(text);

        } else {
            // In hours mode, for example with setMile true, setPrivMile false, 8 hours and mile
            // 12, the text is the label_timmar string, ": 8 ", then the label_minute_short string
            // and ": 12 ". Without settings, the private mileage is always appended.
            if (clsInitApp != null && clsInitApp.getResult() != null) {
                holder.txtTimeReportName.setText("(" + clsDbTimeReport.getDate() + ")" + clsDbTimeReport.getProjectName());
                text = activity.getString(R.string.label_timmar) + ": " + clsDbTimeReport.getHours() + " ";

                if (clsInitApp.getResult().getSetMile() != null && clsInitApp.getResult().getSetMile()) {
                    text += activity.getString(R.string.label_minute_short) + ": " + clsDbTimeReport.getMile() + " ";
                }
                if (clsInitApp.getResult().getSetPrivMile() != null && clsInitApp.getResult().getSetPrivMile()) {
                    text += activity.getString(R.string.label_privata_mil) + ": " + clsDbTimeReport.getPrivMile();
                }
                holder.txtTimeReportTimmer.setText(text);
            } else {
                holder.txtTimeReportName.setText("(" + clsDbTimeReport.getDate() + ")" + clsDbTimeReport.getProjectName());
                holder.txtTimeReportTimmer.setText(activity.getString(R.string.label_timmar) + ": " + clsDbTimeReport.getHours() + " " + activity.getString(R.string.label_privata_mil) + ": " + clsDbTimeReport.getPrivMile());
            }
        }

        // Same rule as for products: only the exact string "1" shows yes.
        if (clsDbTimeReport.getExtra().equals("1")) {
            holder.txtExtra.setText(holder.txtExtra.getContext().getString(R.string.label_extra_arbete) + " :" + holder.txtExtra.getResources().getString(R.string.label_yes));
        } else {
            holder.txtExtra.setText(holder.txtExtra.getContext().getString(R.string.label_extra_arbete) + " :" + holder.txtExtra.getResources().getString(R.string.label_no));

        }

        // Splits the creation value into month and day as in the other sections, with "0" and
        // "null" shown on a ParseException.
        try {
            String date[] = Utility.parseDate(object.getCreated());
            holder.txtTimeReportCreatedMonth.setText(date[0]);
            holder.txtTimeReportCreatedDay.setText(date[1]);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtTimeReportCreatedMonth.setText("0");
            holder.txtTimeReportCreatedDay.setText("null");
        }

        final String preDate = Utility.getDate(object.getCreated());
        holder.txtHeader.setText(preDate);
        if (previousOjbect != null) {
            String previousDate = Utility.getDate(previousOjbect.getCreated());
            if (preDate.equals(previousDate)) {
                holder.txtHeader.setVisibility(View.GONE);
            } else {
                holder.txtHeader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }

        if (object.isFirstObject()) {
            holder.txtType.setVisibility(View.VISIBLE);
            holder.txtType.setText(Utility.getMessageTitle("timeReport", 1));
            holder.txtHeader.setVisibility(View.VISIBLE);
        } else {
            holder.txtType.setVisibility(View.GONE);
        }

    }

    private void setDataForDocument(ViewHolder holder, ClsStoredObject object, ClsStoredObject previousOjbect) {
        // Document rows take the name, project, date and comment from the document record, not
        // from the stored entry; only the header date comes from the entry.
        ClsDatabseDocument clsDatabseDocument = StruqturApp.database.getDocument(object.getId());

        String filePath = clsDatabseDocument.getFilePath();
        // Keeps the text after the last slash, so "/a/b/plan.pdf" gives "plan.pdf". A path with no
        // slash is kept whole, since lastIndexOf returns -1 and the substring starts at 0.
        String fileName = filePath.substring(clsDatabseDocument.getFilePath().lastIndexOf("/") + 1);
        holder.txtDocumentName.setText(fileName);
        holder.txtDocumentProjectName.setText(clsDatabseDocument.getProjectName());
        holder.txtDocumentDate.setText(clsDatabseDocument.getCreated());

        // Hides the comment line when Utility.isValueNull reports no comment, so an empty comment
        // leaves no blank line.
        if (Utility.isValueNull(clsDatabseDocument.getComment())) {
            holder.txtDocumentComments.setVisibility(View.GONE);
        } else {
            holder.txtDocumentComments.setVisibility(View.VISIBLE);
            holder.txtDocumentComments.setText(clsDatabseDocument.getComment());
        }

        try {
            // Takes everything after the first dot, so "plan.v2.pdf" gives "v2.pdf". A name
            // without a dot gives the whole name, because indexOf returns -1 and the substring
            // starts at 0.
            String ext = fileName.substring(fileName.indexOf(".") + 1);
            holder.txtFileExtention.setText(ext);
        } catch (Exception e) {
            holder.txtFileExtention.setText(R.string.label_no);
        }

        final String preDate = Utility.getDate(object.getCreated());
        holder.txtHeader.setText(preDate);

        if (previousOjbect != null) {
            String previousDate = Utility.getDate(previousOjbect.getCreated());
            if (preDate.equals(previousDate)) {
                holder.txtHeader.setVisibility(View.GONE);
            } else {
                holder.txtHeader.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }
        if (object.isFirstObject()) {
            holder.txtType.setVisibility(View.VISIBLE);
            // Unlike the other sections, the type label here is derived from the document record
            // rather than a fixed key string.
            holder.txtType.setText(Utility.getMessageTitle(clsDatabseDocument, 1));
            holder.txtHeader.setVisibility(View.VISIBLE);
        } else {
            holder.txtType.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for confirmation in a dialog that back or an outside tap cannot dismiss, so the user
     * must choose OK or cancel. position is fixed when the dialog is built, not when OK is
     * pressed.
     */
    private void deleteRecord(Context context, final int position) {
        new AlertDialog.Builder(context).setTitle(R.string.app_name)
                .setMessage(R.string.msg_delete_record)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only reports the position; removing the entry from list and notifying
                        // the adapter happens outside this class.
                        if (onDeleteItem != null) {
                            onDeleteItem.onDelete(position);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * -1 is the one out-of-range index handled, so position 0 can ask for its previous entry and
     * get null. Any other index outside the list makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public ClsStoredObject getItem(int position) {
        if (position == -1) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner rather than static so the refresh listener can read the adapter's onClickChild and
     * list. The fields are filled by HistoryAdapter$ViewHolder$$ViewBinder, which needs every id
     * in the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgRefresh;
        RelativeLayout layoutProjectCreated;
        LinearLayout layoutImage;
        RelativeLayout layoutComments;
        RelativeLayout layoutProjectComments;
        CircleImageView imageView = null;
        TextView txtProjectname = null;
        ImageView txtDelete = null;
        TextView txtHeader = null;
        TextView txtComments = null;
        RelativeLayout relMainContainer = null;

        public TextView txtDay;
        public TextView txtMonth;
        public TextView txtPost;
        public TextView txtDate;
        public TextView txtStatus;
        public TextView txtType;

        public TextView txtProjectDay;
        public TextView txtProjectMonth;
        public TextView txtProjectNameComments;
        public TextView txtProjectPost;
        public TextView txtProjectDate;

        public TextView txtProjectCreatedDay;
        public TextView txtProjectCreateMonth;
        public TextView txtProjectMask;
        public TextView txtProjectCreatedDate;

        public RelativeLayout layoutProductCreated;
        public TextView txtProductCreatedDay;
        public TextView txtProductCreatedMonth;
        public TextView txtProductName;
        public TextView txtProductProjectName;
        public TextView txtExtraProduct;

        public LinearLayout linTimeReportCreatedDate;
        public RelativeLayout relTimeReport;
        public TextView txtTimeReportCreatedDay;
        public TextView txtTimeReportCreatedMonth;
        public TextView txtTimeReportName;
        public TextView txtTimeReportTimmer;
        public TextView txtExtra;

        public RelativeLayout layoutDocument;
        public TextView txtFileExtention;
        public TextView txtDocumentName;
        public TextView txtDocumentProjectName;
        public TextView txtDocumentComments;
        public TextView txtDocumentDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener is set, because imgRefresh stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            imgRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 while the list is changing; the tap is ignored then.
                    if (onClickChild != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Looks up the entry by the holder's current adapter position at tap time,
                        // not by the position from its last bind.
                        onClickChild.onClickChild(list.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
