/*
 * Takes one queued offline item, turns it into the matching REST request through Retrofit, and
 * settles the stored record from the server's answer. run() first builds an error report
 * describing the request, then uploadBuildOnServer picks a builder method by the item's runtime
 * type and sends it with one of two shared callbacks. On success the callbacks set the stored
 * record to status 3, notify the static listener and delete the record, or each product of the
 * batch. On failure, handleFailer or handleFailerWithResult counts the attempt, logs it, and
 * schedules another upload a minute later; once MAX_FAIL_COUNT is passed, the accumulated report
 * is posted and the record deleted.
 */
package com.rallalia.struqtur.network;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.database.Database;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsDeleteDocument;
import com.rallalia.struqtur.modelclass.ClsDeleteImage;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.ClsRefreshToken;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProject;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.errorobject.ClsCommonErrorObject;
import com.rallalia.struqtur.modelclass.errorobject.CommonErrorData;
import com.rallalia.struqtur.modelclass.errorobject.CommonErrorLog;
import com.rallalia.struqtur.modelclass.errorobject.CommonExtraParams;
import com.rallalia.struqtur.modelclass.freeuser.ClsCloseReport;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUser;
import com.rallalia.struqtur.modelclass.postproject.ClsPostObjectResponseWithResult;
import com.rallalia.struqtur.modelclass.product.ClsDeleteProduct;
import com.rallalia.struqtur.modelclass.product.ClsEdiEditProduct;
import com.rallalia.struqtur.modelclass.product.ClsEditProduct;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.product.Row;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.modelclass.timereport.ClsEditLeaveTimeReport;
import com.rallalia.struqtur.modelclass.timereport.ClsEditTimeReport;
import com.rallalia.struqtur.utility.PreferenceData;
import com.rallalia.struqtur.utility.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * Being a Runnable, an instance can be handed to a thread or executor, and run() starts the first
 * attempt. The Handler objects created in the retry paths take the Looper of the thread that
 * creates them, so those paths must run on a thread that has one. Retrofit 1 on Android delivers
 * callbacks on the main thread by default.
 */
public class PostOffLineObject implements Runnable, KeyInterface
{

    /**
     * The queued item. Its runtime type selects both the request that uploadBuildOnServer sends
     * and the error report that initErrorObject builds. When it is null, uploadBuildOnServer
     * returns at once, so no request is made and no callback ever fires.
     */
    private Object              object                = null;

    /**
     * One listener shared by every instance, so replacing it redirects notifications for uploads
     * already in flight. Each notification in this class checks it for null first. The last
     * argument passed is 1 on every failure path and 3 on success.
     */
    public static OnObjectUpload onObjectUpload;
    /**
     * Incremented once per failed attempt by handleFailer or handleFailerWithResult, including
     * attempts made while offline. Nothing in this class resets it on success. The setter lets a
     * caller carry a count over into a new instance.
     */
    private int                   failCount;
    /**
     * Retries are scheduled while failCount <= MAX_FAIL_COUNT. With 12, failures 1 through 12 each
     * schedule another attempt, and the 13th failure (failCount 13) ends the item: 13 attempts in
     * all. Being static and not final, a change affects every instance at once.
     */
    public  static int            MAX_FAIL_COUNT        = 12;
    /**
     * Built lazily by initErrorObject on the first run() unless a caller has already set one, in
     * which case it is kept as given. It collects one CommonErrorLog per logged failure and is
     * sent by postAnError when the item is given up.
     */
    private  ClsCommonErrorObject clsCommonErrorObject  = null;

    /**
     * Used only when object is a ClsProduct: the whole list is sent in one request and then marked
     * and deleted item by item. It must be set, and non-empty, before run() for such objects,
     * because initErrorObject, postProductOnServer and setObjectStatus all read it, two of them
     * through get(0).
     */
    private  ArrayList<ClsProduct> clsProducts           = null;
    /**
     * Read only by uploadImageOnServer for the "apiKey" value. Every other request builder takes
     * its key from Utility.getApiKey() instead.
     */
    private  PreferenceData        preferenceData        = null;
    /**
     * Used to check connectivity in the failure handlers before deciding whether to retry.
     */
    private Context                context;
    /**
     * Shared by all instances and assigned only by setDataBase. Success handling, setObjectStatus
     * for non-product items and the missing-file paths use it, while the give-up paths and the
     * product branch of setObjectStatus use StruqturApp.database instead.
     */
    public  static Database        database              = null;

    public int getFailCount() {
        return failCount;
    }

    /**
     * Setting a value above MAX_FAIL_COUNT makes the next online failure the final one: the item
     * is reported and deleted instead of retried.
     */
    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public ArrayList<ClsProduct> getClsProducts() {
        return clsProducts;
    }

    public void setClsProducts(ArrayList<ClsProduct> clsProducts) {
        this.clsProducts = clsProducts;
    }

    /**
     * Only stores state; nothing is sent until run() is called. clsProducts and
     * clsCommonErrorObject stay null until they are set or built.
     */
    public PostOffLineObject(Context context, Object object)
    {
        this.object = object;
        this.preferenceData = new PreferenceData(context);
        this.context = context;
    }

    /**
     * Replaces the shared database for every instance with the result of openDatabase(). It must
     * be called before any upload reaches a success, status or missing-file path, because those
     * dereference this field.
     */
    public static void setDataBase(Context context) {
        database = new Database(context);
        database = database.openDatabase();
    }

    public ClsCommonErrorObject getClsCommonErrorObject() {
        return clsCommonErrorObject;
    }

    public void setClsCommonErrorObject(ClsCommonErrorObject clsCommonErrorObject) {
        this.clsCommonErrorObject = clsCommonErrorObject;
    }

    public static OnObjectUpload getOnObjectUpload() {
        return onObjectUpload;
    }

    /**
     * Replaces the listener globally. Passing null silences notifications, since every caller
     * checks for null.
     */
    public static void setOnObjectUpload(OnObjectUpload onObjectUpload) {
        PostOffLineObject.onObjectUpload = onObjectUpload;
    }

    /**
     * Decides what happens after a failed attempt made with genereCallBack, or after any Retrofit
     * transport failure. The order is: count the attempt, stop without retry when offline,
     * otherwise log and retry in a minute, or give up once the budget is spent. For example, a
     * server answering success=false three times while online leaves failCount at 3, three entries
     * in the error log, and a fourth attempt pending.
     */
    private void handleFailer(ClsPostObjectResponse clsPostObjectResponse, String error)
    {

        // The counter rises before the connectivity check, so offline failures also use up the
        // retry budget.
        failCount++;
        // Without a connection the record is set to status 0, the listener is told, and no retry
        // is scheduled here. The record is not deleted, so it stays available for a later upload.
        if(!Utility.isInternetConnectionAvailable(this.context))
        {
            setObjectStatus(0);
            if(onObjectUpload != null)
                onObjectUpload.onUploadFail(null,this.object,1);
            return;

        }
        if(failCount <= MAX_FAIL_COUNT)
        {

            // The parsed server response is preferred for the log entry because it carries the
            // server's own error details. Otherwise the error text is used, and a fixed message
            // when both are null.
            if(clsPostObjectResponse != null)
                setErrorLog(clsPostObjectResponse);
            else
            {
                if(error != null)
                    setErrorLog(error);
                else
                   setErrorLog("Retrofit return null");
            }

            // The retry calls uploadBuildOnServer rather than run(), so the error object is not
            // rebuilt and the log keeps growing across attempts. The delay is 60000 ms, one
            // minute.
            Handler handler = new Handler();
            Runnable r    = new Runnable() {
                @Override
                public void run() {
                    uploadBuildOnServer();
                }
            };
            handler.postDelayed(r, 60000L);

        }
        else
        {
            // Budget exhausted: the listener is told, the accumulated report is posted, and only
            // then is the record removed from the store.
            if(onObjectUpload != null)
                onObjectUpload.onUploadFail(null,this.object, 1);

            postAnError();
            StruqturApp.database.delete(this.object);

        }

    }

    /**
     * Same flow and counter as handleFailer, used when a project upload returns a response that is
     * null or not successful. It differs only in logging a non-null response through
     * setErrorLogWithResult.
     */
    private void handleFailerWithResult(ClsPostObjectResponseWithResult clsPostObjectResponse, String error)
    {

        failCount++;
        if(!Utility.isInternetConnectionAvailable(this.context))
        {
            setObjectStatus(0);
            if(onObjectUpload != null)
                onObjectUpload.onUploadFail(null,this.object,1);
            return;

        }
        if(failCount <= MAX_FAIL_COUNT)
        {

            if(clsPostObjectResponse != null)
                setErrorLogWithResult(clsPostObjectResponse);
            else
            {
                if(error != null)
                    setErrorLog(error);
                else
                    setErrorLog("Retrofit return null");
            }

            Handler handler = new Handler();
            Runnable r    = new Runnable() {
                @Override
                public void run() {
                    uploadBuildOnServer();
                }
            };
            handler.postDelayed(r, 60000L);

        }
        else
        {
            if(onObjectUpload != null)
                onObjectUpload.onUploadFail(null,this.object, 1);

            postAnError();
            StruqturApp.database.delete(this.object);

        }

    }

    /**
     * Values written by this class are 0 when offline and 3 after success; the missing-file paths
     * write 1 directly. For a product batch each product is updated through StruqturApp.database;
     * any other item goes through the shared static database.
     */
    private void setObjectStatus(int offLineReady)
    {
        if(this.object instanceof ClsProduct)
        {

            for (ClsProduct clsProduct : clsProducts)
            {
                StruqturApp.database.setCurrentStatus(clsProduct,offLineReady);
            }

        }
        else
        {
            database.setCurrentStatus(this.object, offLineReady);
        }

    }

/**
 * Shared by every request builder except postProject. An answer counts as success only when it is
 * non-null and getSuccess() is true; anything else goes to handleFailer together with the parsed
 * response.
 */
Callback<ClsPostObjectResponse> genereCallBack = new Callback<ClsPostObjectResponse>()
    {

        @Override
        public void success(ClsPostObjectResponse clsPostObjectResponse, Response response)
        {
            if(clsPostObjectResponse!= null && clsPostObjectResponse.getSuccess())
            {
                // Status 3 is written and the listener is notified before the record is deleted.
                setObjectStatus(3);
                if(onObjectUpload != null)
                    onObjectUpload.onUploadSuccess(null,object,clsPostObjectResponse,3);

               // The batch was sent as one request, so each product row is deleted separately on
               // success.
               if(object instanceof ClsProduct)
               {

                   for (ClsProduct clsProduct : clsProducts)
                   {
                       database.delete(clsProduct);
                   }

               }
               else
               {
                    database.delete(object);
               }


            }
            else
            {
                // For a null response, handleFailer logs this message. For a response with success
                // false, the response itself is logged instead, because handleFailer prefers it
                // whenever it is non-null.
                handleFailer(clsPostObjectResponse,"Getting no response from server.Response is blank");
            }


        }
        // Transport errors are handled one second later. RetrofitInterface.handleRetrofitError
        // turns the error into the text handed to handleFailer as the log message.
        @Override
        public void failure(final RetrofitError retrofitError)
        {
            Handler handler = new Handler();
            Runnable r    = new Runnable() {
                @Override
                public void run() {
                    handleFailer(null,RetrofitInterface.handleRetrofitError(retrofitError));
                }
            };
            handler.postDelayed(r, 1000L);

        }
    };


/**
 * Used only by postProject, so the listener receives a ClsPostObjectResponseWithResult on success.
 * The success rules match genereCallBack, and its failure branch also delegates to handleFailer.
 */
Callback<ClsPostObjectResponseWithResult> genereCallBackWithResult = new Callback<ClsPostObjectResponseWithResult>()
    {

        @Override
        public void success(ClsPostObjectResponseWithResult clsPostObjectResponse, Response response)
        {
            if(clsPostObjectResponse!= null && clsPostObjectResponse.getSuccess())
            {
                setObjectStatus(3);
                if(onObjectUpload != null)
                    onObjectUpload.onUploadSuccess(null,object,clsPostObjectResponse,3);

                if(object instanceof ClsProduct)
                {

                    for (ClsProduct clsProduct : clsProducts)
                    {
                        database.delete(clsProduct);
                    }

                }
                else
                {
                    database.delete(object);
                }


            }
            else
            {
                handleFailerWithResult(clsPostObjectResponse,"Getting no response from server.Response is blank");
            }


        }
        @Override
        public void failure(final RetrofitError retrofitError)
        {
            Handler handler = new Handler();
            Runnable r    = new Runnable() {
                @Override
                public void run() {
                    handleFailer(null,RetrofitInterface.handleRetrofitError(retrofitError));
                }
            };
            handler.postDelayed(r, 1000L);

        }
    };


    /**
     * Builds {"EdiOrders": {"projectId", "headId", "rows": [{"id", "antal"}, ...]}} with one row
     * object per Row; an empty row list yields an empty array. Any exception while building is
     * printed, the request is not sent, and no callback runs for that attempt.
     */
    public void editEdiReport(Callback<ClsPostObjectResponse> callback)
    {

        ClsEdiEditProduct clsEdiEditSupplyReport = (ClsEdiEditProduct) this.object;
        JsonObject baseObject = new JsonObject();
        try {
            baseObject.addProperty("projectId",clsEdiEditSupplyReport.getProjectId());
            baseObject.addProperty("headId",clsEdiEditSupplyReport.getHeadId());
            JsonArray  jsArray = new JsonArray();
            JsonObject jsObj   = null;

            for (Row row : clsEdiEditSupplyReport.getRows())
            {
                jsObj = new JsonObject();
                jsObj.addProperty("id",row.getId());
                jsObj.addProperty("antal",row.getAntal());
                jsArray.add(jsObj);
            }


            baseObject.add("rows",jsArray);

            JsonObject jsonObject = new JsonObject();
            jsonObject.add("EdiOrders",baseObject);

            RetrofitInterface.getRestApiMethods().setEdiProduct(Utility.getApiKey(),jsonObject, callback);


        }
        catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the new and old token to refreshFireBaseToken.
     */
    private void postRefreshToken(Callback<ClsPostObjectResponse> callback)
    {

       // The cast assumes object is a ClsRefreshToken, which uploadBuildOnServer guarantees before
       // calling. Both tokens go in the body map under newToken and oldToken.
       ClsRefreshToken clsRefreshToken = (ClsRefreshToken)this.object;

       Map<String, Object> objectMap = new HashMap<>();

       objectMap.put("newToken",clsRefreshToken.getNewToken());
       objectMap.put("oldToken",clsRefreshToken.getOldToken());

        RetrofitInterface.getRestApiMethods().refreshToken(Utility.getApiKey(),objectMap, callback);

    }

    /**
     * Entry point for the first attempt (from run()) and for every scheduled retry. The first
     * instanceof branch that matches decides the request; a type matching no branch sends nothing,
     * so neither callback fires and the record keeps its current status.
     */
    private void uploadBuildOnServer()
    {

        if(this.object == null)
           return;

        if(this.object instanceof ClsDatabseImage)
        {

            uploadImageOnServer((ClsDatabseImage) this.object,genereCallBack);

        }
        else if(this.object instanceof ClsDatabseDocument)
        {

            uploadDocument((ClsDatabseDocument) this.object,genereCallBack);

        }
        else if(this.object instanceof ClsComment)
        {

            postComments(genereCallBack);

        }
        else if(this.object instanceof ClsProjectComment)
        {

            postProjectComments(genereCallBack);

        }

        else if(this.object instanceof ClsProject)
        {

            // The only branch that uses genereCallBackWithResult, so its failures with a response
            // go through handleFailerWithResult.
            postProject(genereCallBackWithResult);

        }

        else if(this.object instanceof ClsProduct)
        {
            // The request carries the whole clsProducts batch, not just object, so clsProducts
            // must be set for this branch.
            postProductOnServer(genereCallBack);
        }

        else if(this.object instanceof ClsEditProduct)
        {
            postEditProduct(genereCallBack);
        }

        else if(this.object instanceof ClsDbTimeReport)
        {
            postTimeReport(genereCallBack);

        }

        else if(this.object instanceof ClsEditTimeReport)
        {
            editTimeReport(genereCallBack);

        }

        else if(this.object instanceof ClsEditLeaveTimeReport)
        {
            editLeaveTimeReport(genereCallBack);

        }

        else if(this.object instanceof ClsFreeUser)
        {

            postAddPerson(genereCallBack);

        }

        else if(this.object instanceof ClsCloseReport)
        {

            postCloseAttendanceReport(genereCallBack);

        }

        else if(this.object instanceof ClsDeleteImage)
        {

            postDeleteImage(genereCallBack);

        }

        else if (this.object instanceof ClsDeleteDocument)
        {
            postDeleteDocument(genereCallBack);
        }

        else if(this.object instanceof ClsEdiEditProduct)
        {
           editEdiReport(genereCallBack);
        }

        else if(this.object instanceof ClsDeleteProduct)
        {
           postDeleteProduct(genereCallBack);
        }

        else if(this.object instanceof ClsRefreshToken)
        {
           postRefreshToken(genereCallBack);
        }

    }

    /**
     * Sends the image as multipart with projectId, comment and created as text parts. A missing
     * file sets status 1 and notifies failure without sending anything, so failCount does not
     * change and no retry is scheduled.
     */
    private void uploadImageOnServer(final ClsDatabseImage clsDatabseImage, Callback<ClsPostObjectResponse> callback)
    {

        TypedString comment   = new TypedString(clsDatabseImage.getComment());
        TypedString created   = new TypedString(clsDatabseImage.getCreated());
        TypedString projectId = new TypedString(clsDatabseImage.getProjectId());
        // This builder alone reads the key from preferences; the same key is also appended to the
        // URL recorded in the error report.
        String apiKey = this.preferenceData.getValueFromKey("apiKey");

        File file = new File(clsDatabseImage.getImagePath());

        if(!file.exists())
        {
            database.setCurrentStatus(clsDatabseImage, 1);
            if(onObjectUpload != null)
                onObjectUpload.onUploadFail(null, this.object,1);
            return;
        }

        TypedFile  typedFile = new TypedFile("\"image/*\"", file);

        RetrofitInterface.getRestApiMethods().postImage(apiKey, typedFile, projectId, comment, created ,callback);


    }

    /**
     * Same flow as uploadImageOnServer, including status 1 and no retry for a missing file. It
     * differs in taking the key from Utility.getApiKey() and in sending through
     * getRestApiMethodsWithoutLog().
     */
    private void uploadDocument(ClsDatabseDocument clsDatabseDocument, Callback<ClsPostObjectResponse> callback)
    {

        TypedString comment   = new TypedString(clsDatabseDocument.getComment());
        TypedString created   = new TypedString(clsDatabseDocument.getCreated());
        TypedString projectId = new TypedString(clsDatabseDocument.getProjectId());
        String apiKey = Utility.getApiKey();

        File file = new File(clsDatabseDocument.getFilePath());

        if(!file.exists())
        {
            database.setCurrentStatus(clsDatabseDocument, 1);
            if(onObjectUpload != null)
                onObjectUpload.onUploadFail(null, this.object,1);
            return;
        }

        TypedFile  typedFile = new TypedFile("\"*/*\"", file);

        RetrofitInterface.getRestApiMethodsWithoutLog().postDocument(apiKey,typedFile,projectId,comment,created,callback);

    }

    /**
     * The notice is sent as a plain map; the value from getHeading() goes under the key "head".
     */
    private void postComments(Callback<ClsPostObjectResponse> callback)
    {

        Map<String, Object> map = new HashMap<>();

        map.put("comment",((ClsComment)this.object).getComment());
        map.put("created",((ClsComment)this.object).getCreated());
        map.put("head",((ClsComment)this.object).getHeading());
        RetrofitInterface.getRestApiMethods().postNotice(Utility.getApiKey(), map, callback);

    }

    /**
     * Sends one project comment with its projectId and created values, using the key from
     * Utility.getApiKey().
     */
    private void postProjectComments(Callback<ClsPostObjectResponse> callback)
    {

        Map<String, Object> map = new HashMap<>();

        map.put("comment",((ClsProjectComment)this.object).getComment());
        map.put("projectId",((ClsProjectComment)this.object).getProjectId());
        map.put("created",((ClsProjectComment)this.object).getCreated());
        RetrofitInterface.getRestApiMethods().postCommentToProjectURL(Utility.getApiKey(), map, callback);

    }

    /**
     * The project fields are first serialized into a JSONObject, whose JSON text is sent as the
     * single map value "project". getCliendId fills "client" and getEstablishMentId fills
     * "establishment". A JSONException is printed, and the request is then not sent.
     */
    private void postProject(Callback<ClsPostObjectResponseWithResult> callback)
    {

        Map<String, Object> map = new HashMap<>();
        JSONObject project = new JSONObject();

        try {
            project.put("mark", ((ClsProject)this.object).getProjectName());
            project.put("startDate", ((ClsProject)this.object).getStartDate());
            project.put("endDate",((ClsProject)this.object).getEndDate());
            project.put("madeBy", ((ClsProject)this.object).getMadeBy());
            project.put("constructionSiteNumber", ((ClsProject)this.object).getConstructionSiteNumber());
            project.put("client", ((ClsProject)this.object).getCliendId());
            project.put("establishment", ((ClsProject)this.object).getEstablishMentId());
            map.put("project",project.toString());
            RetrofitInterface.getRestApiMethods().postProject(Utility.getApiKey(), map, callback);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Requires a non-empty clsProducts: get(0) supplies the projectId used for the whole batch,
     * and Utility.getProductsObject converts the full list.
     */
    private void postProductOnServer(Callback<ClsPostObjectResponse> callback)
    {

        Map<String, Object> map = new HashMap<>();

        map.put("projectId",this.clsProducts.get(0).getProjectId());
        map.put("products",Utility.getProductsObject(this.clsProducts));
        RetrofitInterface.getRestApiMethods().postProductToProject(Utility.getApiKey(), map, callback);

    }

    /**
     * The edited product is converted by Utility.getEditProducts and sent under the capitalized
     * key "Products".
     */
    private void postEditProduct(Callback<ClsPostObjectResponse> callback)
    {

        Map<String, Object> map = new HashMap<>();

        map.put("Products", Utility.getEditProducts((ClsEditProduct) this.object));
        RetrofitInterface.getRestApiMethods().setProjectProduct(Utility.getApiKey(), map, callback);

    }

    /**
     * The timing fields depend on getIsTimeStamp: exactly "true" sends startTime and stopTime,
     * while null or any other value (for example "TRUE" or "false", since equals is
     * case-sensitive) sends date and hours. The key is sent both in the body as apiKey and as the
     * call's first argument.
     */
    private void postTimeReport(Callback<ClsPostObjectResponse> callback)
    {

        ClsDbTimeReport clsDbTimeReport = (ClsDbTimeReport)this.object;

        Map<String, Object> objectMap = new HashMap<>();

        objectMap.put("apiKey",Utility.getApiKey());
        objectMap.put("userCostTypeId",clsDbTimeReport.getUserCostTypeId());
        objectMap.put("project",clsDbTimeReport.getProjectId());
        objectMap.put("extra",clsDbTimeReport.getExtra());
        if(clsDbTimeReport.getIsTimeStamp() != null &&  clsDbTimeReport.getIsTimeStamp().equals("true")) {
            objectMap.put("startTime", clsDbTimeReport.getStartDate());
            objectMap.put("stopTime", clsDbTimeReport.getEndDate());
        }
        else {
            objectMap.put("date", clsDbTimeReport.getDate());
            objectMap.put("hours", clsDbTimeReport.getHours());
        }

        objectMap.put("mile",clsDbTimeReport.getMile());
        objectMap.put("privMile",clsDbTimeReport.getPrivMile());
        objectMap.put("doneWork",clsDbTimeReport.getDoneWork());
        objectMap.put("subsistenceHalfDay",clsDbTimeReport.getSubsistenceHalfDay());
        objectMap.put("subsistenceDay",clsDbTimeReport.getSubsistenceDay());
        objectMap.put("subsistenceNight",clsDbTimeReport.getSubsistenceNight());
        objectMap.put("todoId",clsDbTimeReport.getTodoId());
        objectMap.put("created",clsDbTimeReport.getCreated());
        objectMap.put("overtime",clsDbTimeReport.getOverTime());
        objectMap.put("userId",clsDbTimeReport.getUserIdGraphQL());

        RetrofitInterface.getRestApiMethods().postTimeReport(Utility.getApiKey(), objectMap, callback);

    }

    /**
     * Builds one day entry and wraps it as {"Days": {...}}. isTimmer() chooses startTime/stopTime
     * or date, and hours is sent in both cases. The type id is sent under "newCostTypeId".
     */
    private void editTimeReport(Callback<ClsPostObjectResponse> callback)
    {
        ClsEditTimeReport clsEditTimeReport = (ClsEditTimeReport) this.object;

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("id",Long.valueOf(clsEditTimeReport.getId()));
            jsonObject.addProperty("apiKey",Utility.getApiKey());
            jsonObject.addProperty("projectId",clsEditTimeReport.getProjectId());
            jsonObject.addProperty("extra",clsEditTimeReport.getExtra());
            if(clsEditTimeReport.isTimmer()) {
                jsonObject.addProperty("startTime", clsEditTimeReport.getStartDate());
                jsonObject.addProperty("stopTime", clsEditTimeReport.getEndDate());
            }
            else
                jsonObject.addProperty("date",clsEditTimeReport.getDate());
            jsonObject.addProperty("hours",clsEditTimeReport.getHours());
            jsonObject.addProperty("mile",clsEditTimeReport.getMile());
            jsonObject.addProperty("privMile",clsEditTimeReport.getPrivMile());
            jsonObject.addProperty("doneWork",clsEditTimeReport.getDoneWork());
            jsonObject.addProperty("subsistenceHalfDay",clsEditTimeReport.getSubsistenceHalfDay());
            jsonObject.addProperty("subsistenceDay",clsEditTimeReport.getSubsistenceDay());
            jsonObject.addProperty("subsistenceNight",clsEditTimeReport.getSubsistenceNight());
            jsonObject.addProperty("todoId",clsEditTimeReport.getTodoId());
            jsonObject.addProperty("doneWork",clsEditTimeReport.getDoneWork());
            jsonObject.addProperty("overtime",clsEditTimeReport.getOverTime());
            jsonObject.addProperty("newCostTypeId",clsEditTimeReport.getUserCostTypeId());

            JsonObject report = new JsonObject();
            report.add("Days",jsonObject);

            RetrofitInterface.getRestApiMethods().setReport(Utility.getApiKey(),report, callback);

        }
        catch (Exception e){}

    }

    /**
     * Like editTimeReport but with a fixed, smaller field set: a date and hours are always sent,
     * with no start or stop times. The body is wrapped as {"Days": {...}}, and any exception while
     * building is printed and the request skipped.
     */
    private void editLeaveTimeReport(Callback<ClsPostObjectResponse> callback) {
        ClsEditLeaveTimeReport clsEditLeaveTimeReport = (ClsEditLeaveTimeReport) this.object;

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("id",Long.valueOf(clsEditLeaveTimeReport.getId()));
            jsonObject.addProperty("apiKey",Utility.getApiKey());
            jsonObject.addProperty("projectId",clsEditLeaveTimeReport.getProjectId());
            jsonObject.addProperty("date",clsEditLeaveTimeReport.getDate());
            jsonObject.addProperty("hours",clsEditLeaveTimeReport.getHours());
            jsonObject.addProperty("mile",clsEditLeaveTimeReport.getMile());
            jsonObject.addProperty("privMile",clsEditLeaveTimeReport.getPrivMile());
            jsonObject.addProperty("doneWork",clsEditLeaveTimeReport.getDoneWork());

            JsonObject report = new JsonObject();
            report.add("Days",jsonObject);

            RetrofitInterface.getRestApiMethods().setLeaveReport(Utility.getApiKey(),report, callback);

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The value from getSubcontractorName() is sent under the key "subCompanyOrgNr", alongside the
     * person's first name, last name and personal number.
     */
    private void postAddPerson(Callback<ClsPostObjectResponse> callback)
    {

        ClsFreeUser clsFreeUser = (ClsFreeUser)this.object;
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("subCompanyOrgNr", clsFreeUser.getSubcontractorName());
        objectMap.put("firstName", clsFreeUser.getFirstName());
        objectMap.put("lastName", clsFreeUser.getLastName());
        objectMap.put("personalNumber", clsFreeUser.getPersonalNumber());

        RetrofitInterface.getRestApiMethods().postAttendanceFreeUser(Utility.getApiKey(), objectMap, callback);

    }

    /**
     * doneWork is always sent as "-". Latitude and longitude are added only when isLocation() is
     * true, so the server receives either both or neither.
     */
    private void postCloseAttendanceReport(Callback<ClsPostObjectResponse> callback)
    {
        ClsCloseReport clsCloseReport = (ClsCloseReport)this.object;

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("apiKey", Utility.getApiKey());
        objectMap.put("stopTime", clsCloseReport.getStopTime());
        objectMap.put("attendanceId", clsCloseReport.getAttendanceId());
        objectMap.put("doneWork","-");

        if(clsCloseReport.isLocation()) {
            objectMap.put("latitude", clsCloseReport.getLatitude());
            objectMap.put("longitude", clsCloseReport.getLongitude());
        }

        RetrofitInterface.getRestApiMethods().postAttendanceReport(Utility.getApiKey(), objectMap, callback);
    }

    /**
     * Identifies the picture to delete by its name and project id.
     */
    private void postDeleteImage(Callback<ClsPostObjectResponse> callback)
    {

        ClsDeleteImage clsDeleteImage = (ClsDeleteImage)this.object;

        Map<String, Object> objectMap = new HashMap<>();

        objectMap.put("picture",clsDeleteImage.getImageName());
        objectMap.put("projectId",clsDeleteImage.getProjectId());

        RetrofitInterface.getRestApiMethods().deleteImage(Utility.getApiKey(),objectMap, callback);

    }

    /**
     * Identifies the product to delete by its id and project id.
     */
    private void postDeleteProduct(Callback<ClsPostObjectResponse> callback)
    {

        ClsDeleteProduct clsDeleteProduct = (ClsDeleteProduct)this.object;

        Map<String, Object> objectMap = new HashMap<>();

        objectMap.put("id",clsDeleteProduct.getId());
        objectMap.put("projectId",clsDeleteProduct.getProjectId());

        RetrofitInterface.getRestApiMethods().deleteProduct(Utility.getApiKey(),objectMap, callback);

    }

    /**
     * Identifies the document to delete by its file name and project id.
     */
    private void postDeleteDocument(Callback<ClsPostObjectResponse> callback)
    {

        ClsDeleteDocument clsDeleteDocument = (ClsDeleteDocument)this.object;

        Map<String, Object> objectMap = new HashMap<>();

        objectMap.put("file",clsDeleteDocument.getFileName());
        objectMap.put("projectId",clsDeleteDocument.getProjectId());

        RetrofitInterface.getRestApiMethods().deleteDocument(Utility.getApiKey(),objectMap,callback);

    }


    /**
     * Sends the accumulated error report without waiting: both callback methods are empty, so the
     * outcome of this request is never acted on.
     */
    private void postAnError()
    {

        Callback<ClsCommonResponse> callback = new  Callback<ClsCommonResponse>(){
            @Override
            public void success(ClsCommonResponse clsCommonResponse, Response response)
            {

            }
            @Override
            public void failure(RetrofitError retrofitError)
            {

            }

        };

        RetrofitInterface.getRestApiMethods().postError(Utility.getApiKey(),Utility.getErrorObject(clsCommonErrorObject),callback);

        // The log is cleared and its counter reset right after the request is issued.
        if(clsCommonErrorObject != null  && clsCommonErrorObject.getErrorLog() != null)
        {
            clsCommonErrorObject.getErrorLog().clear();
            clsCommonErrorObject.setErrorOnUnUpload(0);
        }

    }

    /**
     * initErrorObject must come first, because every failure path writes into the log it creates.
     */
    @Override
    public void run()
    {
        initErrorObject();
        uploadBuildOnServer();
    }

    /**
     * Fills the report with the method, URL, request data, extra params and title that match the
     * item's type, then applies shared defaults at the end. It returns at once when a report
     * already exists, so a second run() keeps the existing log. Types without a branch still
     * receive the defaults and an empty log.
     */
    private void initErrorObject()
    {
        if(clsCommonErrorObject != null )
            return;

        this.clsCommonErrorObject = new ClsCommonErrorObject();

        if(this.object instanceof ClsDatabseImage)
        {
           this.clsCommonErrorObject.setDataType("POST");
           // The recorded URL is the server URL with the API key appended. The picture field holds
           // the literal text "null" instead of image data.
           this.clsCommonErrorObject.setUrl(Utility.serverUrl("https://api.backend.example/appApi10/postImage?apikey=")+Utility.getApiKey());

           CommonErrorData data = new CommonErrorData();
           ClsDatabseImage clsDatabseImage = (ClsDatabseImage)this.object;
           String ph = "null";
           data.setPicture(ph);
           data.setProjectId(clsDatabseImage.getProjectId());
           data.setComment(clsDatabseImage.getComment());
           data.setCreated(clsDatabseImage.getCreated());
           this.clsCommonErrorObject.setData(data);

           CommonExtraParams params = new CommonExtraParams();
           params.setContentType("noExtraParams");
           params.setAsync(true);
           params.setShouldAuthenticate(false);
           this.clsCommonErrorObject.setExtraParams(params);
           this.clsCommonErrorObject.setErrorTitle("Bild");
        }

        else if(this.object instanceof ClsDatabseDocument)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.serverUrl("https://api.backend.example/appApi10/postDocument?apikey=")+Utility.getApiKey());

            CommonErrorData data = new CommonErrorData();
            ClsDatabseDocument clsDatabseDocument = (ClsDatabseDocument)this.object;
            String ph = "null";
            data.setPicture(ph);
            data.setProjectId(clsDatabseDocument.getProjectId());
            data.setComment(clsDatabseDocument.getComment());
            data.setCreated(clsDatabseDocument.getCreated());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("Document");
        }

        else if(this.object instanceof ClsDatabseDocument)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.serverUrl("https://api.backend.example/appApi10/postDocument?apikey=")+Utility.getApiKey());

            CommonErrorData data = new CommonErrorData();
            ClsDatabseDocument clsDatabseDocument = (ClsDatabseDocument)this.object;
            String ph = "null";
            data.setPicture(ph);
            data.setProjectId(clsDatabseDocument.getProjectId());
            data.setComment(clsDatabseDocument.getComment());
            data.setCreated(clsDatabseDocument.getCreated());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("Document");

        }

        else if(this.object instanceof ClsComment)
        {
            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForPostNotice());
            CommonErrorData data = new CommonErrorData();
            ClsComment clsComment = (ClsComment)this.object;
            String ph = "null";
            data.setPicture(ph);
            data.setProjectId(ph);
            data.setComment(clsComment.getComment());
            data.setCreated(ph);
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("PostNotice");
        }

        else if(this.object instanceof ClsEdiEditProduct)
        {
            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getEditEdiUrl());
            CommonErrorData data = new CommonErrorData();
            ClsEdiEditProduct clsEdiEditProduct = (ClsEdiEditProduct)this.object;
            String ph = "null";
            data.setPicture(ph);
            data.setProjectId(clsEdiEditProduct.getProjectId());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("SetEDIOrder");
        }

        else if(this.object instanceof ClsDeleteProduct)
        {
            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForDeleteProduct());

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("DeleteProjectProduct");
        }

        else if(this.object instanceof ClsProjectComment)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForPostProjectComments());

            CommonErrorData data = new CommonErrorData();
            ClsProjectComment clsProjectComment = (ClsProjectComment)this.object;
            data.setPicture("null");
            data.setProjectId(String.valueOf(clsProjectComment.getProjectId()));
            data.setComment(clsProjectComment.getComment());
            data.setCreated(clsProjectComment.getCreated());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("PostProjectComments");


        }

        else if(this.object instanceof ClsProject)
        {
            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForPostProject());

            CommonErrorData data = new CommonErrorData();
            ClsProject clsProject = (ClsProject)this.object;
            data.setPicture("null");
            data.setProjectId("null");
            data.setProjectId(String.valueOf(clsProject.getProjectName()));
            data.setCreated(clsProject.getCreated());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("PostNewProject");

        }

        else if(this.object instanceof ClsProduct)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForPostProduct());

            CommonErrorData data = new CommonErrorData();
            data.setPicture("null");
            data.setProjectId(this.clsProducts.get(0).getProjectId());
            data.setProjectId(this.clsProducts.get(0).getProjectName());
            data.setCreated(this.clsProducts.get(0).getCreated());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("postProductToProject");

        }

        else if(this.object instanceof ClsEditProduct)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForEditProduct());

            CommonErrorData data = new CommonErrorData();
            ClsEditProduct clsEditProduct = (ClsEditProduct)this.object;
            data.setPicture("null");
            data.setProjectId(clsEditProduct.getProjectId());
            data.setCreated(clsEditProduct.getCreated());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("SetProjectProduct");
        }

        else if(this.object instanceof ClsDbTimeReport)
        {
             this.clsCommonErrorObject.setDataType("POST");
             this.clsCommonErrorObject.setUrl(Utility.getUrlForPostReport());

             CommonErrorData data = new CommonErrorData();
             ClsDbTimeReport clsDbTimeReport = (ClsDbTimeReport)this.object;
             data.setPicture("null");
             data.setProjectId(clsDbTimeReport.getProjectId());
             data.setCreated(clsDbTimeReport.getCreated());
             this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();

            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);

            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("postReport");

        }

        else if(this.object instanceof ClsEditTimeReport)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForEditReport());

            CommonErrorData data = new CommonErrorData();
            ClsEditTimeReport clsEditTimeReport = (ClsEditTimeReport)this.object;
            data.setPicture("null");
            data.setProjectId(clsEditTimeReport.getProjectId());
            data.setCreated(clsEditTimeReport.getCreated());
            this.clsCommonErrorObject.setData(data);

            CommonExtraParams params = new CommonExtraParams();

            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);

            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("SetReport");

        }

        else if(this.object instanceof ClsEditLeaveTimeReport)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForEditLeaveReport());
            CommonErrorData data = new CommonErrorData();
            ClsEditLeaveTimeReport clsEditLeaveTimeReport = (ClsEditLeaveTimeReport)this.object;
            data.setPicture("null");
            data.setProjectId(clsEditLeaveTimeReport.getProjectId());
            data.setCreated(clsEditLeaveTimeReport.getCreated());
            this.clsCommonErrorObject.setData(data);
            CommonExtraParams params = new CommonExtraParams();

            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);

            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("SetLeaveReport");

        }

        else if(this.object instanceof ClsFreeUser)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForPostAttendanceFreeUser());

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("PostAttendanceFreeUser");

        }

        else if(this.object instanceof ClsCloseReport)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForPostAttendanceFreeUser());
            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("PostAttendanceFreeUser");

        }

        else if(this.object instanceof ClsDeleteImage)
        {

            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForDeletePicture());
            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("DeletePicture");
        }

        else if(this.object instanceof ClsDeleteDocument)
        {
            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getUrlForDeleteDocuemnt());
            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);
            this.clsCommonErrorObject.setErrorTitle("DeleteDocument");

        }

        else if(this.object instanceof ClsRefreshToken)
        {

            // This branch sets no error title.
            this.clsCommonErrorObject.setDataType("POST");
            this.clsCommonErrorObject.setUrl(Utility.getRefreshTokenURL());

            CommonExtraParams params = new CommonExtraParams();
            params.setContentType("noExtraParams");
            params.setAsync(true);
            params.setShouldAuthenticate(false);
            this.clsCommonErrorObject.setExtraParams(params);

        }

        // Applied to every report whatever the type. MaxTryOutsOnError is 12, equal to the default
        // MAX_FAIL_COUNT. The fresh empty log is what the setErrorLog methods append to.
        this.clsCommonErrorObject.setOfflineMode(false);
        this.clsCommonErrorObject.setIsInTempDB(false);
        this.clsCommonErrorObject.setMaxTryOuts(3);
        this.clsCommonErrorObject.setMaxTryOutsOnError(12);
        this.clsCommonErrorObject.setSaveResponseToDB(false);
        this.clsCommonErrorObject.setSaveToJSONOnNoConnection(true);
        ArrayList<CommonErrorLog> log = new ArrayList<>();
        this.clsCommonErrorObject.setErrorLog(log);
        this.clsCommonErrorObject.setSaveToJSONActive(false);
        this.clsCommonErrorObject.setImgSend(false);

    }

    /**
     * Converts the response into a log entry with Utility.getErrorLog and raises ErrorOnUnUpload
     * by one. It requires initErrorObject to have run, because it dereferences the report and its
     * log. A null response falls back to the string overload with a fixed message.
     */
    private void setErrorLog(ClsPostObjectResponse clsPostObjectResponse)
    {

        if(clsPostObjectResponse != null)
        {

            CommonErrorLog clsCommonErrorLog = Utility.getErrorLog(clsPostObjectResponse);
            this.clsCommonErrorObject.getErrorLog().add(clsCommonErrorLog);
            this.clsCommonErrorObject.setErrorOnUnUpload(this.clsCommonErrorObject.getErrorOnUnUpload()+1);

        }
        else {
           setErrorLog("Getting no response from server.Response is blank");
        }

    }

    /**
     * Same as the ClsPostObjectResponse overload, for project uploads; a null response is also
     * logged as the fixed message.
     */
    private void setErrorLogWithResult(ClsPostObjectResponseWithResult clsPostObjectResponse)
    {

        if(clsPostObjectResponse != null)
        {

            CommonErrorLog clsCommonErrorLog = Utility.getErrorLog(clsPostObjectResponse);
            this.clsCommonErrorObject.getErrorLog().add(clsCommonErrorLog);
            this.clsCommonErrorObject.setErrorOnUnUpload(this.clsCommonErrorObject.getErrorOnUnUpload()+1);

        }
        else {
            setErrorLog("Getting no response from server.Response is blank");
        }

    }

    /**
     * Unlike the response overloads, this sets ErrorOnUnUpload to failCount rather than adding
     * one. Example: a first failure logged from a response moves the counter 0→1, and a second
     * logged here with failCount 2 sets it to 2. A null message re-enters with a fixed non-null
     * text, so the recursion ends after one step.
     */
    private void setErrorLog(String error)
    {

       if(error != null)
       {
           CommonErrorLog clsCommonErrorLog = new CommonErrorLog();
           clsCommonErrorLog.setErrMsg(error);
           this.clsCommonErrorObject.getErrorLog().add(clsCommonErrorLog);
           this.clsCommonErrorObject.setErrorOnUnUpload(this.failCount);
       }
       else {
           setErrorLog("Getting no response from server.Response is blank");
       }

    }

}
