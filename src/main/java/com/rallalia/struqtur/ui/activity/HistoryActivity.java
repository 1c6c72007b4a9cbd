/*
 * Shows the current user's locally stored items that are still waiting to upload: comments, time
 * reports (only when enabled), images, project comments, products and documents. From this list
 * the user can delete a row, tap a row to retry that one item, or pull to refresh to upload every
 * pending item. onResume registers a local broadcast receiver and calls init, which styles the
 * views and rebuilds the list through setAdapter; the same broadcast triggers a rebuild later.
 * Each upload runs a PostOffLineObject on its own thread and reports back through
 * PostOffLineObject's static listener. The static objectHashMap tracks the items of a
 * pull-to-refresh sync, and it is set to null once every tracked item has reported.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.HistoryAdapter;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.database.Database;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.network.PostOffLineObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Implementing these listener interfaces lets the adapter's delete and tap events, the refresh
 * gesture and the upload results all call back into this one instance.
 */
public class HistoryActivity extends BaseActivity implements OnDeleteItem, SwipeRefreshLayout.OnRefreshListener, OnObjectUpload, KeyInterface, OnClickChild {

    SwipeRefreshLayout refreshLayout = null;
    protected RecyclerView recyclerView = null;
    protected TextView txtNoData = null;
    /**
     * One list instance is reused by every rebuild, so the positions the adapter passes to
     * onDelete index into these same rows.
     */
    ArrayList<ClsStoredObject> list = null;
    HistoryAdapter adapter = null;
    /**
     * Non-null only while a sync started by startAutoSync has items that have not all reported
     * back. It maps each uploading object to whether its upload has finished. Because it is
     * static, it outlives this activity and stops another sync from starting until it is cleared.
     */
    public static HashMap<Object, Boolean> objectHashMap = null;

    /**
     * Rebuilds the list when a local broadcast with the action android.refresh.history.list
     * arrives; the receiver is registered in onResume.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init();
        }
    };
    private boolean isOnDestoryCal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class receives null instead of savedInstanceState, so no saved instance state
        // is passed up to it.
        super.onCreate(null);
        setContentView(R.layout.activity_history);
        // Runs the view binder, which fills refreshLayout, recyclerView and txtNoData; init and
        // setAdapter need these fields to be set first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnDestoryCal = true;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(listener);
    }

    /**
     * Runs on every resume and on every refresh broadcast, so the walkthrough call, the refresh
     * styling, the listener and a new layout manager are applied again each time before the list
     * is rebuilt.
     */
    private void init() {
        Utility.showWalkThrough(this, HistoryActivity.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(this) + 5);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
    }


    /**
     * Set history list
     */
    private void setAdapter() {

        // Each pending table is read for the current user, and a null result is treated as an
        // empty table.
        ArrayList<ClsStoredObject> timeReportStoredData = StruqturApp.database.getTimeReportStoredData(Utility.getUserName());
        ArrayList<ClsStoredObject> imageStoredData = StruqturApp.database.getImageStoredData(Utility.getUserName());
        ArrayList<ClsStoredObject> commentList = StruqturApp.database.getCommentsStoredData(Utility.getUserName());
        ArrayList<ClsStoredObject> projectCommentList = StruqturApp.database.getProjectCommentStoredData(Utility.getUserName());
        ArrayList<ClsStoredObject> productvoucher = StruqturApp.database.getProductStoredData(Utility.getUserName());
        ArrayList<ClsStoredObject> documentStoredList = StruqturApp.database.getDocumentStoredData(Utility.getUserName());

        // Reusing the same instance keeps the adapter's list and this activity's list in step.
        if (list == null)
            list = new ArrayList<ClsStoredObject>();
        else
            list.clear();

        // The order of these addAll calls sets the display order: comments, time reports, images,
        // project comments, products, then documents. Each type's rows therefore stay together,
        // which onDelete depends on when it passes on the first-object flag.
        if (commentList != null)
            list.addAll(commentList);

        ClsInitApp settingObject = Utility.getProjectSettingObject();
        // Time reports are shown only when a project settings object exists and turns them on; the
        // time report table is read above in either case.
        if (settingObject != null && settingObject.getResult().getTimeReport()) {
            if (timeReportStoredData != null)
                list.addAll(timeReportStoredData);
        }


        if (imageStoredData != null)
            list.addAll(imageStoredData);

        if (projectCommentList != null)
            list.addAll(projectCommentList);

        if (productvoucher != null)
            list.addAll(productvoucher);

        if (documentStoredList != null)
            list.addAll(documentStoredList);

        // With no rows, only the visibility changes: the RecyclerView is hidden and the adapter is
        // not notified.
        if (list != null && list.size() > 0) {
            if (adapter == null) {
                adapter = new HistoryAdapter(this, list);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }

            // Both listeners are set again on every non-empty rebuild, so delete and tap events
            // from the rows reach this activity.
            adapter.setOnDeleteItem(this);
            adapter.setOnClickChild(this);

            recyclerView.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        }

        // Stops any pull-to-refresh spinner whenever the list is rebuilt, including rebuilds
        // caused by upload callbacks.
        refreshLayout.setRefreshing(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("android.refresh.history.list");
        // Registering here together with the init call rebuilds the list every time the screen
        // comes back to the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(listener, intentFilter);
        init();
    }

    @Override
    public void onDelete(int position) {

        // The type code picks the table to delete from.
        ClsStoredObject storedObject = list.get(position);

        // For example, type 10 deletes from time_report, 8 from product and 17 from document. Any
        // other code deletes no row, but the item is still removed from the list below.
        if (storedObject.getType() == 0) {
            //Selected list contain images
            StruqturApp.database.deleteTableRaw("image", storedObject.getId());
        } else if (storedObject.getType() == 5) {
            //Selected list contain comments
            StruqturApp.database.deleteTableRaw("comment", storedObject.getId());
        } else if (storedObject.getType() == 6) {
            //Selected list contain project comments
            StruqturApp.database.deleteTableRaw("projectcomment", storedObject.getId());
        } else if (storedObject.getType() == 7) {
            //Selected list contain project data
            StruqturApp.database.deleteTableRaw("project", storedObject.getId());
        } else if (storedObject.getType() == 10) {
            StruqturApp.database.deleteTableRaw("time_report", storedObject.getId());
        } else if (storedObject.getType() == 8) {
            StruqturApp.database.deleteTableRaw("product", storedObject.getId());
        } else if (storedObject.getType() == 17) {
            StruqturApp.database.deleteTableRaw("document", storedObject.getId());
        }


        // When the deleted row was the first of its type group and the next row has the same type,
        // that next row becomes the first. For example, if position 3 is the first image and
        // position 4 is also an image, deleting position 3 marks position 4 as first. The index
        // check prevents reading past the end of the list.
        if (storedObject.isFirstObject()) {
            int index = position + 1;
            if (index < list.size()) {
                ClsStoredObject nextObject = list.get(index);
                if (storedObject.getType() == nextObject.getType()) {
                    nextObject.setFirstObject(true);
                }
            }
        }

        // The row is removed by object, so a later change in positions cannot remove the wrong
        // row.
        list.remove(storedObject);
        adapter.setList(list);
        // The adapter is notified twice: once on the next pass of the view's queue and once
        // immediately below.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

        adapter.notifyDataSetChanged();

        // Only the empty-state text is shown here; the RecyclerView stays visible, whereas
        // setAdapter hides it.
        if (list.size() < 1)
            txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Without a connection, an alert is shown, the spinner stops at once and no sync starts.
        boolean isInternetConnAvailable = Utility.isInternetConnectionAvailable(this);

        if (!isInternetConnAvailable) {
            Utility.openAlertDialog(this, R.string.msg_internet_connection_not_available);
            refreshLayout.setRefreshing(false);
            return;
        }
        // Returns without doing anything while objectHashMap is non-null, meaning an earlier sync
        // has not finished reporting.
        startAutoSync(this);

        // The spinner stops after a fixed 2000 ms whether or not the uploads have finished; a
        // rebuild from an upload callback can stop it sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop animation (This will be after 2 seconds)
                refreshLayout.setRefreshing(false);
            }
        }, 2000); // Delay in millis

    }

    /**
     * Retries one tapped row: loads its full pending record, marks it with status 2, rebuilds the
     * list and uploads the record on a new thread.
     */
    public void uploadObject(ClsStoredObject storedObject) {

        boolean isInternetConnAvailable = Utility.isInternetConnectionAvailable(this);

        if (!isInternetConnAvailable) {
            Utility.openAlertDialog(this, R.string.msg_internet_connection_not_available);
            return;
        }

        // Opens a new Database handle into the static PostOffLineObject.database, which the upload
        // threads and the callbacks in this class use; it replaces any handle set by an earlier
        // call.
        PostOffLineObject.database = new Database(this);
        PostOffLineObject.database = PostOffLineObject.database.openDatabase();
        ArrayList<ClsProduct> products = null;
        Object data = null;

        // Loads the pending record that matches the row's type code. Type 7 and any unknown code
        // leave data null, and a PostOffLineObject is still built with that null value.
        if (storedObject.getType() == 0) {
            data = PostOffLineObject.database.getPendingImage(storedObject.getId());
        } else if (storedObject.getType() == 5) {
            data = PostOffLineObject.database.getPendingComment(storedObject.getId());
        } else if (storedObject.getType() == 6) {
            data = PostOffLineObject.database.getPendingProjectComment(storedObject.getId());
        } else if (storedObject.getType() == 7) {
            //Nothing is loaded for project data
        } else if (storedObject.getType() == 8) {
            //Selected list contain products
            products = PostOffLineObject.database.getProductPendingData(storedObject.getId());
            // For products, the whole list is handed to the uploader and its first entry serves as
            // the data object.
            if (products != null) {
                data = products.get(0);
            }

        } else if (storedObject.getType() == 10) {
            data = PostOffLineObject.database.getTimeReportPendingData(storedObject.getId());
        } else if (storedObject.getType() == 17) {
            data = PostOffLineObject.database.getPendingDocument(storedObject.getId());
        }


        PostOffLineObject postOffLineObject = new PostOffLineObject(this, data);

        if (products != null) {
            postOffLineObject.setClsProducts(products);
        }

        // The listener is static, so this replaces the one set by any sync still running. While
        // that sync is running, this listener passes results on to the sync's handlers.
        PostOffLineObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object data, Object data2, int msgTitleId) {
                // When no sync is being tracked, a success only rebuilds the list, and a failure
                // does nothing.
                if (objectHashMap != null) {
                    HistoryActivity.this.onUploadSuccess(v, data, data2, msgTitleId);
                    return;
                }
                setAdapter();
            }

            @Override
            public void onUploadFail(View v, Object data, int msgTitleId) {
                if (objectHashMap != null) {
                    HistoryActivity.this.onUploadFail(v, data, msgTitleId);
                }
            }
        });

        //Update current status
        StruqturApp.database.setCurrentStatus(data, 2);
        // Rebuilding before the thread starts shows the row with the status that was just set.
        setAdapter();
        Thread thread = new Thread(postOffLineObject);
        thread.start();
    }


    public void startAutoSync(Context ctx) {

        // Only one tracked sync can run at a time, because every later call returns here until the
        // map is cleared.
        if (objectHashMap != null) {
            return;
        }

        try {

            Log.d("Network state change", "call");
            PostOffLineObject.database = new Database(ctx);
            PostOffLineObject.database = PostOffLineObject.database.openDatabase();

            // The sections run in this order: images, documents, comments, project comments,
            // products, time reports. Each section runs only when its table's pending count for
            // the current user is above zero.
            if (PostOffLineObject.database.getPendingCount("image", Utility.getUserName()) > 0) {

                ArrayList<ClsDatabseImage> imageList = PostOffLineObject.database.getImagePendingData(Utility.getUserName());
                // Unlike the later sections, this section creates a new map without checking,
                // because a sync only starts when no map exists.
                objectHashMap = new HashMap<>();

                //If image not uploaded then uploaded
                for (ClsDatabseImage clsDatabseImage : imageList) {
                    // Each object enters the map as false before its upload thread starts, and its
                    // callback later sets it to true.
                    objectHashMap.put(clsDatabseImage, false);
                    PostOffLineObject postOffLineObject = new PostOffLineObject(ctx, clsDatabseImage);
                    // This activity is set again as the shared static listener for every item;
                    // because the listener is static, the last call wins.
                    PostOffLineObject.setOnObjectUpload(this);

                    //Update current status
                    PostOffLineObject.database.setCurrentStatus(clsDatabseImage, 2);

                    Thread thread = new Thread(postOffLineObject);
                    thread.start();
                }
            }

            //Document upload
            if (PostOffLineObject.database.getPendingCount("document", Utility.getUserName()) > 0) {

                ArrayList<ClsDatabseDocument> documentList = PostOffLineObject.database.getDocumentPendingData(Utility.getUserName());
                if (objectHashMap == null) {
                    objectHashMap = new HashMap<>();
                }

                //If document not uploaded then uploaded
                for (ClsDatabseDocument clsDatabseImage : documentList) {
                    objectHashMap.put(clsDatabseImage, false);
                    PostOffLineObject postOffLineObject = new PostOffLineObject(ctx, clsDatabseImage);
                    PostOffLineObject.setOnObjectUpload(this);

                    //Update current status
                    PostOffLineObject.database.setCurrentStatus(clsDatabseImage, 2);

                    Thread thread = new Thread(postOffLineObject);
                    thread.start();
                }
            }


            if (PostOffLineObject.database.getPendingCount("comment", Utility.getUserName()) > 0) {

                ArrayList<ClsComment> commnetsPendingData = PostOffLineObject.database.getCommnetsPendingData(Utility.getUserName());
                if (objectHashMap == null) {
                    objectHashMap = new HashMap<>();
                }

                //If commnet not sent then send
                for (ClsComment commnet : commnetsPendingData) {
                    objectHashMap.put(commnet, false);
                    PostOffLineObject postOffLineObject = new PostOffLineObject(ctx, commnet);
                    PostOffLineObject.setOnObjectUpload(this);
                    //Update current status
                    PostOffLineObject.database.setCurrentStatus(commnet, 2);

                    Thread thread = new Thread(postOffLineObject);
                    thread.start();
                }

            }


            if (PostOffLineObject.database.getPendingCount("projectcomment", Utility.getUserName()) > 0) {

                ArrayList<ClsProjectComment> commnetsPendingData = PostOffLineObject.database.getProjectCommnetsPendingData(Utility.getUserName());
                if (objectHashMap == null) {
                    objectHashMap = new HashMap<>();
                }

                for (ClsProjectComment commnet : commnetsPendingData) {
                    objectHashMap.put(commnet, false);
                    PostOffLineObject postOffLineObject = new PostOffLineObject(ctx, commnet);
                    PostOffLineObject.setOnObjectUpload(this);

                    //Update current status
                    PostOffLineObject.database.setCurrentStatus(commnet, 2);

                    Thread thread = new Thread(postOffLineObject);
                    thread.start();
                }

            }


            // Products are grouped by project. Each project with products gets one thread that
            // uploads its whole list, and only the list's first product is tracked in the map, so
            // a single callback completes the whole group.
            if (PostOffLineObject.database.getPendingCount("product", Utility.getUserName()) > 0) {
                ArrayList<ClsProduct> productProjectLists = PostOffLineObject.database.getProductProjectList(Utility.getUserName());
                if (objectHashMap == null) {
                    objectHashMap = new HashMap<>();
                }
                for (int index = 0; index < productProjectLists.size(); index++) {
                    ArrayList<ClsProduct> products = PostOffLineObject.database.getProduct(Utility.getUserName(), productProjectLists.get(index).getProjectId());
                    if (products != null && products.size() > 0) {
                        ClsProduct object = products.get(0);
                        objectHashMap.put(object, false);
                        PostOffLineObject postOffLineObject = new PostOffLineObject(ctx, object);
                        PostOffLineObject.setOnObjectUpload(this);
                        postOffLineObject.setClsProducts(products);
                        // Every product in the group gets status 2, not just the tracked one.
                        for (ClsProduct product : products) {
                            //Update current status
                            PostOffLineObject.database.setCurrentStatus(product, 2);
                        }
                        Thread thread = new Thread(postOffLineObject);
                        thread.start();
                    }
                }

            }


            if (PostOffLineObject.database.getPendingCount("time_report", Utility.getUserName()) > 0) {

                ArrayList<ClsDbTimeReport> timeReportList = PostOffLineObject.database.getTimeReportPendingData(Utility.getUserName());
                if (objectHashMap == null) {
                    objectHashMap = new HashMap<>();
                }

                //If Time report not uploaded then uploaded
                for (ClsDbTimeReport timeReport : timeReportList) {
                    objectHashMap.put(timeReport, false);
                    PostOffLineObject postOffLineObject = new PostOffLineObject(ctx, timeReport);
                    PostOffLineObject.setOnObjectUpload(this);

                    //Update current status
                    PostOffLineObject.database.setCurrentStatus(timeReport, 2);

                    Thread thread = new Thread(postOffLineObject);
                    thread.start();
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Clears objectHashMap once every value in it is true. For example, {A:true, B:false} leaves
     * the map in place, while {A:true, B:true} sets it to null, which ends tracking and lets
     * startAutoSync run again.
     */
    private void checkAllUploaded() {

        Iterator<Object> iterator = objectHashMap.keySet().iterator();
        boolean isAllImageUploaded = true;

        while (iterator.hasNext()) {
            if (!objectHashMap.get(iterator.next())) {
                //A false value means this object is not done yet
                isAllImageUploaded = false;
            }
        }


        //If all objects are not done then return from here
        if (!isAllImageUploaded) {
            return;
        }

        //If the map contains only true values then every object has been handled
        objectHashMap = null;
    }

    @Override
    public void onUploadSuccess(View v, Object data, Object data2, int msgTitleId) {

        // Callbacks that arrive while nothing is tracked are ignored here; the listener set in
        // uploadObject handles that case.
        if (objectHashMap == null) {
            return;
        }

        try {
            // An object that was not already in the map is added as true, so it does not hold back
            // completion.
            objectHashMap.put(data, true);
            checkAllUploaded();
            // The list is rebuilt from the tables after every success.
            setAdapter();
        } catch (Exception e) {
        }
    }

    @Override
    public void onUploadFail(View v, Object data, int msgTitleId) {

        if (objectHashMap == null) {
            return;
        }

        try {
            // A failure also counts as finished, so a failed item does not keep the sync open.
            objectHashMap.put(data, true);
            checkAllUploaded();

            //Set pending status
            if (data == null || msgTitleId != 2) {
                PostOffLineObject.database.setCurrentStatus(data, 0);
                setAdapter();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onClickChild(Object objects) {
        // Tapping a row retries only that item; the cast expects the adapter to pass the row's
        // ClsStoredObject.
        ClsStoredObject storedObject = (ClsStoredObject) objects;
        uploadObject(storedObject);
    }

}
