/*
 * Builds a vertical list of to-do topics, each with its items, and lets the user mark items done
 * or not done. setList inflates one block per topic and one row per item, tints each item's check
 * icon from its user flag and keeps that state as the icon's "1" or "0" tag. Tapping a row opens a
 * yes/no dialog in showPopup; on yes the icon flips at once and postToDoStatus sends the new
 * status on a new thread, flipping the icon back if the upload fails. Users of type "2" or "3"
 * also get an edit icon that starts FragmentContainerActivity for a result through the given
 * ProjectVisaFragment.
 */
package com.rallalia.struqtur.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoItems;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.tab.project.ProjectVisaFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class MyToDoList extends LinearLayout {

    public MyToDoList(Context context) {
        super(context);
        init();
    }

    public MyToDoList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyToDoList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyToDoList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Clears and rebuilds every block; list and each topic's item list are iterated without null
     * checks, so both must be non-null. projectResult and projectVisaFragment are used only by the
     * edit icons.
     */
    public void setList(ArrayList<ClsToDoItems> list,
                        final ClsProjectResult projectResult,
                        final ProjectVisaFragment projectVisaFragment) {

        removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_to_do, null);


            TextView txtToDoTitle =
                    (TextView) v.findViewById(R.id.txtToDoTitle);
            LinearLayout linContainer = v.findViewById(R.id.linContainer);

            ClsToDoItems itemsgg = list.get(i);
            txtToDoTitle.setText(itemsgg.getTopicName());

            for (int j = 0; j < itemsgg.getListItems().size(); j++) {
                View listItem = LayoutInflater.from(getContext()).inflate
                        (R.layout.layout_to_do_list_item, null);

                TextView txtDescription = listItem.findViewById(R.id.txtDescription);
                TextView txtLine = listItem.findViewById(R.id.txtLine);


                final ClsToDoListItem clsToDoListItem = itemsgg.getListItems().get(j);
                txtDescription.setText(clsToDoListItem.getDescription());
                // The row's click listener reads the item back from this tag.
                listItem.setTag(clsToDoListItem);

                ImageView imgCheck = listItem.findViewById(R.id.imgCheck);
                ImageView imgEdit = listItem.findViewById(R.id.imgEdit);


                // The settings object is read once per item; if it or its result is missing, the
                // edit icon stays hidden for everyone.
                ClsInitApp clsInitApp = Utility.getProjectSettingObject();
                if(clsInitApp != null && clsInitApp.getResult() != null)
                {
                    User user = clsInitApp.getResult().getUser();
                    // Only user types 2 and 3 may edit to-do items
                    if(user != null && (user.getType().equals("2")|| user.getType().equals("3")))
                    {
                        imgEdit.setVisibility(VISIBLE);
                        imgEdit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openEditWorkTaskFragment(clsToDoListItem, projectResult, projectVisaFragment);
                            }
                        });
                    }
                    else
                        imgEdit.setVisibility(GONE);

                }
                else{
                    imgEdit.setVisibility(GONE);
                }


                // The icon's tag mirrors the item's flag as text: any positive user flag counts as
                // done ("1", yellow), zero or less as not done ("0", gray). showPopup and the
                // upload callback read and write this tag, not the item.
                if (clsToDoListItem.getUserFlag() > 0) {
                    imgCheck.setTag("1");
                    Utility.giveTintEffect(imgCheck, Utility.getColor(getContext(), R.color.app_default_yellow));
                } else {
                    imgCheck.setTag("0");
                    Utility.giveTintEffect(imgCheck, Utility.getColor(getContext(), R.color.app_default_gray));
                }

                listItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The icon is found inside the tapped row, so the dialog acts on that
                        // row's icon.
                        ImageView imgCheck = view.findViewById(R.id.imgCheck);
                        ClsToDoListItem clsToDoListItem = (ClsToDoListItem) view.getTag();
                        showPopup(imgCheck, clsToDoListItem);
                    }
                });

                // Only the last item of each topic hides its divider, so a topic with one item
                // shows none.
                if (j == itemsgg.getListItems().size() - 1)
                    txtLine.setVisibility(GONE);
                else
                    txtLine.setVisibility(VISIBLE);

                linContainer.addView(listItem);
            }

            addView(v);
        }

    }

    /**
     * Starts FragmentContainerActivity with the item and project as extras "param1" and "param2"
     * and fragment code 31, launched through the fragment so that its onActivityResult receives
     * request code 100.
     */
    private void openEditWorkTaskFragment(ClsToDoListItem clsToDoListItem,
                                          ClsProjectResult result,
                                          ProjectVisaFragment projectVisaFragment){

        Intent mIntent = new Intent(getContext(), FragmentContainerActivity.class);
        mIntent.putExtra("param1", clsToDoListItem);
        mIntent.putExtra("param2", result);

        mIntent.putExtra("fragment", 31);

        projectVisaFragment.startActivityForResult(mIntent, 100);
    }


    /**
     * Asks the user to confirm toggling the item, wording the question from the icon's current
     * tag. A description longer than 50 characters is cut to its first 50 followed by five dots,
     * so a 70-character text shows 50 characters and "....."; a null description is joined into
     * the message as the text "null".
     */
    private void showPopup(final ImageView imageView, final ClsToDoListItem clsToDoListItem) {

        String description = clsToDoListItem.getDescription();


        if (clsToDoListItem.getDescription() != null && clsToDoListItem.getDescription().length() > 50) {
            description = clsToDoListItem.getDescription().substring(0, 50) + ".....";
        }


        // The tag is read once when the dialog opens, and the yes button toggles away from that
        // captured value.
        final String tag = (String) imageView.getTag();
        String message = "";


        if (tag.equals("0")) {
            message = getContext().getString(R.string.msg_mark_todo) + " " + description + " " + getContext().getString(R.string.msg_mark_done);
        } else {
            message = getContext().getString(R.string.msg_mark_todo) + " " + description + " " + getContext().getString(R.string.msg_mark_notdone);
        }


        // Not cancelable, so the dialog closes only through yes or no.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        // With no connection nothing is sent and the icon keeps its state.
                        if (!Utility.isInternetConnectionAvailable(getContext())) {
                            Utility.openAlertDialog(getContext(), R.string.msg_internet_connection_not_available);
                            return;
                        }

                        // The icon and tag flip at once, before the server answers; a failed
                        // upload flips them back.
                        if (tag.equals("0")) {
                            postToDoStatus(clsToDoListItem.getId(), "1", imageView);
                            imageView.setTag("1");
                            Utility.giveTintEffect(imageView, Utility.getColor(getContext(), R.color.app_default_yellow));
                        } else {
                            postToDoStatus(clsToDoListItem.getId(), "0", imageView);
                            imageView.setTag("0");
                            Utility.giveTintEffect(imageView, Utility.getColor(getContext(), R.color.app_default_gray));
                        }
                    }
                })
                .setNegativeButton(R.string.label_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Sends the SetTodoStatus request with the api key, item id and new status as query
     * parameters, with at most 3 tries set on PostObject, and runs it on a new thread so the
     * network call stays off the UI thread. The context is cast to Activity, so this view must
     * live in an Activity or the cast throws ClassCastException.
     */
    private void postToDoStatus(String topId, String status, final ImageView imageView) {

        PostObject postObject = new PostObject((Activity) getContext(), null, null);
        postObject.setMaxTryOuts(3);
        postObject.setParam("SetTodoStatus");
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey() + "&id=" + topId + "&status=" + status);
        postObject.setType(4);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadFail(View view, Object object, int i) {
                // Restores the state from before the toggle: sending "1" means the icon had been
                // "0" and gray, and sending "0" means it had been "1" and yellow.
                imageView.setTag(status.equals("1") ? "0" : "1");
                Utility.giveTintEffect(imageView, Utility.getColor(getContext(), status.equals("1") ? R.color.app_default_gray : R.color.app_default_yellow));
            }

            @Override
            public void onUploadSuccess(View view, Object object, Object result, int i) {
            }
        });

        Thread downloadThread = new Thread(postObject);
        downloadThread.start();
    }


}
