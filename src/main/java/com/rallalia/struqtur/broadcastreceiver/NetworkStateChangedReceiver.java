/*
 * When connectivity changes and a user is logged in, pushes every pending offline record (images,
 * documents, comments, project comments, products, time reports) to the server, each through a
 * PostOffLineObject running on its own thread. The static objectHashMap keys each started upload
 * to a done flag. While the map is non-null, a sync counts as running and startAutoSync returns at
 * once. The upload callbacks mark entries done under the same class lock, and checkAllUploaded
 * sets the map back to null once every flag is true, which lets the next network change start a
 * new sync.
 */
package com.rallalia.struqtur.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.database.Database;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.network.PostOffLineObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class NetworkStateChangedReceiver extends BroadcastReceiver implements OnObjectUpload, KeyInterface {
    private static String TAG = "NetworkStateChangedReceiver";
    /**
     * Static so the in-progress state outlives each receiver instance. It is changed from upload
     * callbacks on other threads, guarded by the class lock.
     */
    public static HashMap<Object, Boolean> objectHashMap;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            // Without a connection or a logged-in user there is nothing to push. Any exception
            // from these checks or from the sync is dropped inside onReceive.
            if (!Utility.isInternetConnectionAvailable(context))
                return;
            if (!Utility.isLogIn())
                return;

            startAutoSync(context);

        } catch (Exception e) {
        }
    }

    public void startAutoSync(Context context){
        // Upload threads start inside this block, and their callbacks wait on the same lock. A
        // fast callback therefore cannot see a half-filled map and reset it before every upload
        // has been added.
        synchronized (NetworkStateChangedReceiver.class) {
        // A non-null map means the previous sync still has outstanding uploads, so a second sync
        // is not started.
        if(objectHashMap!=null)
            return;
        try{

            Log.d("Network state change", "call");
            // The database handle is static on PostOffLineObject, so the upload threads share it;
            // the value returned by openDatabase replaces it.
            PostOffLineObject.database=new Database(context);
            PostOffLineObject.database= PostOffLineObject.database.openDatabase();
            PostOffLineObject object=null;
            if(PostOffLineObject.database.getPendingCount( "image", Utility.getUserName())>0) {
                ArrayList<ClsDatabseImage>imageList=  PostOffLineObject.database.getImagePendingData( Utility.getUserName());
                // A new map is created here. Later types reuse an existing map.
                objectHashMap=new HashMap<>();
                // Each record is added to the map as not done and marked status 2 before its
                // thread starts. It is therefore tracked before any callback for it can arrive.
                for (ClsDatabseImage image : imageList) {
                    objectHashMap.put(image, false );
                    object = new PostOffLineObject(context, image);
                    // The listener is static on PostOffLineObject, so callbacks go to the receiver
                    // registered last. The state they update is static, so any instance works.
                    PostOffLineObject.setOnObjectUpload(this);
                    PostOffLineObject.database.setCurrentStatus(image, 2);
                    new Thread(object).start();
                }
            }

            if(PostOffLineObject.database.getPendingCount( "document", Utility.getUserName())>0) {
                ArrayList<ClsDatabseDocument>imageList=  PostOffLineObject.database.getDocumentPendingData( Utility.getUserName());
                // The map is created only if an earlier type has not created it already, so all
                // types share one map per sync.
                if(objectHashMap==null)
                    objectHashMap=new HashMap<>();
                for (ClsDatabseDocument image : imageList) {
                    objectHashMap.put(image, false );
                    object = new PostOffLineObject(context, image);
                    PostOffLineObject.setOnObjectUpload(this);
                    PostOffLineObject.database.setCurrentStatus(image, 2);
                    new Thread(object).start();
                }
            }
            if(PostOffLineObject.database.getPendingCount( "comment", Utility.getUserName())>0) {
                ArrayList<ClsComment>imageList=  PostOffLineObject.database.getCommnetsPendingData( Utility.getUserName());
                if(objectHashMap==null)
                    objectHashMap=new HashMap<>();
                for (ClsComment image : imageList) {
                    objectHashMap.put(image, false );
                    object = new PostOffLineObject(context, image);
                    PostOffLineObject.setOnObjectUpload(this);
                    PostOffLineObject.database.setCurrentStatus(image, 2);
                    new Thread(object).start();
                }
            }

            if(PostOffLineObject.database.getPendingCount( "projectcomment", Utility.getUserName())>0) {
                ArrayList<ClsProjectComment>imageList=  PostOffLineObject.database.getProjectCommnetsPendingData( Utility.getUserName());
                if(objectHashMap==null)
                    objectHashMap=new HashMap<>();
                for (ClsProjectComment image : imageList) {
                    objectHashMap.put(image, false );
                    object = new PostOffLineObject(context, image);
                    PostOffLineObject.setOnObjectUpload(this);
                    PostOffLineObject.database.setCurrentStatus(image, 2);
                    new Thread(object).start();
                }
            }
            if(PostOffLineObject.database.getPendingCount( "product", Utility.getUserName())>0) {
                ArrayList<ClsProduct>clsProducts=  PostOffLineObject.database.getProductProjectList( Utility.getUserName() );
                if(objectHashMap==null)
                    objectHashMap=new HashMap<>();
                // Products are uploaded per project: the project ids come from
                // getProductProjectList, and each project's whole product list goes to one thread.
                // The first product is the map key. For example, a project with 3 products gives
                // one map entry, one thread and three status-2 writes.
                for (int i = 0; i <clsProducts.size() ; i++) {
                    ArrayList<ClsProduct>products= PostOffLineObject.database.getProduct(Utility.getUserName(),clsProducts.get(i).getProjectId());
                    if(products!=null&&products.size()>0){
                        ClsProduct classProduct= products.get(0);
                        objectHashMap.put(classProduct,false);
                        object=new PostOffLineObject(context,classProduct);
                        PostOffLineObject.setOnObjectUpload(this);
                        object.setClsProducts(products);

                        for (ClsProduct product : products) {
                            PostOffLineObject.database.setCurrentStatus(product, 2);
                        }
                        new Thread(object).start();
                    }
                }
            }
            if(PostOffLineObject.database.getPendingCount( "time_report", Utility.getUserName())>0) {
                ArrayList<ClsDbTimeReport>imageList=  PostOffLineObject.database.getTimeReportPendingData( Utility.getUserName());
                if(objectHashMap==null)
                    objectHashMap=new HashMap<>();
                for (ClsDbTimeReport image : imageList) {
                    objectHashMap.put(image, false );
                    object = new PostOffLineObject(context, image);
                    PostOffLineObject.setOnObjectUpload(this);
                    PostOffLineObject.database.setCurrentStatus(image, 2);
                    new Thread(object).start();
                }
            }

        }catch (Exception e){

        }
        }
    }

    /**
     * Runs only from the callbacks, while they hold the class lock. If any flag is still false the
     * map is kept; once all are true it becomes null. With 3 entries of which 2 are done, the
     * third callback clears it.
     */
    private void checkAllUploaded(){
        boolean isAllUploaded=true;
        for (Object object : objectHashMap.keySet()) {
            if(!objectHashMap.get(object))
                isAllUploaded=false;

        }
        if(!isAllUploaded)
            return;
        objectHashMap=null;

    }
    @Override
    public void onUploadSuccess(View view, Object object,Object object2,int status) {
        synchronized (NetworkStateChangedReceiver.class) {
        if(objectHashMap==null)
            return;
        try {
            // The callback's object must equal a key that was put in startAutoSync. Otherwise a
            // new done entry is added and the original entry stays false, which keeps the sync
            // open.
            objectHashMap.put(object, true);
            checkAllUploaded();
        }catch (Exception e){

        }
        }

    }

    @Override
    public void onUploadFail(View view, Object object,int status) {
        synchronized (NetworkStateChangedReceiver.class) {
        if(objectHashMap==null)
            return;
        try {
            // A failure also counts as finished, so the sync can close and a later network change
            // can retry.
            objectHashMap.put(object, true);
            checkAllUploaded();

            // When the status is 2 the record keeps its status; otherwise it is set back to 0.
            if(object==null||status!=2) {
                PostOffLineObject.database.setCurrentStatus(object, 0);
            }
        }catch (Exception e){

        }
        }

    }
}
