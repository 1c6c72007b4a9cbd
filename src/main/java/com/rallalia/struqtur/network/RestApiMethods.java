/*
 * Declares the REST endpoints as a Retrofit interface. An adapter builds the implementation and
 * supplies the base URL. Every method is asynchronous: it returns void and hands the parsed
 * response, or the failure, to its `Callback`, whose type argument picks the class the converter
 * parses into. Most endpoints pass the API key as an "apiKey" query parameter and send a
 * form-encoded field map. Uploads use multipart parts. The GraphQL mutations at the end all post a
 * JSON body to one "/GraphQl" path and differ only in response type.
 */
package com.rallalia.struqtur.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsDeleteTimeReportResponse;
import com.rallalia.struqtur.modelclass.ClsDocRowColFormat;
import com.rallalia.struqtur.modelclass.ClsLoginResponse;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.EditUploadedImageCommentResponse;
import com.rallalia.struqtur.modelclass.days.ClsDaysResponse;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateContactResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateToDoResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateTodotopicResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateUserToDoRelationResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteContactResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeletePostResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteProjectCommentResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteToDoResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteUserToDoRelationResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateContactResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdatePostResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateProjectCommentResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateProjectResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateToDoResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateUserResponse;
import com.rallalia.struqtur.modelclass.postproject.ClsPostObjectResponseWithResult;
import com.rallalia.struqtur.modelclass.product.ClsProductDetails;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public interface RestApiMethods {

    @FormUrlEncoded
    @POST("/CreateUser")
    void createUser(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);


    //create Account
    @FormUrlEncoded
    @POST("/CreateAccount")
    void createAccount(@FieldMap Map<String, Object> map, Callback<ClsCommonResponse> callback);



    /**
     * The whole path is the `urlName` argument, so one method serves any GET endpoint that returns
     * a project list. The value is URL-encoded by default, so it must not contain slashes.
     */
    @GET("/{projects}")
    void getProjects(@Path("projects") String urlName, @Query("apiKey") String key, Callback<ClsProjectListResponse> callback);

    @GET("/categories?consumer_key=YOUR_CONSUMER_KEY&consumer_secret=YOUR_CONSUMER_SECRET&signature_method=HMAC-SHA1&timestamp=1475150983&nonce=79ec95dfbb")
    void get(Callback<ClsPostObjectResponse> callback);

    /**
     * Login posts to the base path itself with string-only fields and takes no apiKey parameter.
     */
    @FormUrlEncoded
    @POST("/")
    void login(@FieldMap Map<String, String> params, Callback<ClsLoginResponse> callback);

    @FormUrlEncoded
    @POST("/NotarizeDay")
    void makeNotarize(@Query("apiKey") String key, @Field("Days") JsonObject data, Callback<ClsPostObjectResponse> callback);

    @FormUrlEncoded
    @POST("/SetReport")
    void setReport(@Query("apiKey") String key, @Field("Days") JsonObject data, Callback<ClsPostObjectResponse> callback);

    @FormUrlEncoded
    @POST("/SetLeaveReport")
    void setLeaveReport(@Query("apiKey") String key, @Field("Days") JsonObject data, Callback<ClsPostObjectResponse> callback);

    /**
     * Every argument goes into the query string of a GET, so nothing is sent in a body.
     */
    @GET("/InitApp")
    void initApp(@Query("version") String version, @Query("apiKey") String key, @Query("os") String os, Callback<ClsInitApp> callback);

    //postProject
    @FormUrlEncoded
    @POST("/PostProject")
    void postProject(@Query("apiKey") String key, @FieldMap Map<String, Object> data, Callback<ClsPostObjectResponseWithResult> callback);

    //logout
    @FormUrlEncoded
    @POST("/logout")
    void logout(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);

    //post attendance report
    @FormUrlEncoded
    @POST("/PostAttendanceReport")
    void postAttendanceReport(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);

    @FormUrlEncoded
    @POST("/PostAttendanceFreeUser")
    void postAttendanceFreeUser(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);

    //postTimeReport
    @FormUrlEncoded
    @POST("/postReport")
    void postTimeReport(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);

    /**
     * Like the other form posts, this one takes the item to act on from the field map, so the map
     * must carry the fields the server expects.
     */
    @FormUrlEncoded
    @POST("/DeletePicture")
    void deleteImage(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);


    @FormUrlEncoded
    @POST("/SendAttendanceToMail")
    void sendAttendanceToMail(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);


    @FormUrlEncoded
    @POST("/PostNotice")
    void postNotice(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);

    /**
     * The method name differs from its path, so search by path when tracing a server endpoint back
     * to this interface.
     */
    @FormUrlEncoded
    @POST("/postCommentToProject")
    void postCommentToProjectURL(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);


    @FormUrlEncoded
    @POST("/postProductToProject")
    void postProductToProject(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);

    /**
     * Multipart sends the file and three text parts in one request. A `CopyTypedFile` can be
     * passed as the file part to get byte-count progress while the body is written.
     */
    @Multipart
    @POST("/UploadDocument")
    void postDocument(@Query("apiKey") String key,
                      @Part("document") TypedFile image,
                      @Part("projectId") TypedString projectId,
                      @Part("comment") TypedString comment,
                      @Part("created") TypedString created,
                      Callback<ClsPostObjectResponse> callback);


    /**
     * Only a single "errorString" field is sent, and the reply is parsed into `ClsCommonResponse`
     * rather than `ClsPostObjectResponse`.
     */
    @FormUrlEncoded
    @POST("/postError")
    void postError(@Query("apiKey") String key, @Field("errorString") String errorString, Callback<ClsCommonResponse> callback);

    /**
     * The callback takes a raw `JsonElement`, so the caller must inspect the JSON shape itself
     * instead of getting a model class.
     */
    @GET("/copyDocument/id/{id}/status/-3")
    void getCopiedDoc(@Query("apiKey") String key, @Path("id") String id, Callback<JsonElement> callback);

    @FormUrlEncoded
    @POST("/DeleteDocument")
    void deleteDocument(@Query("apiKey") String key, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> callback);


    /**
     * With encode=false the service name is inserted verbatim, so it may contain slashes or query
     * text. This GET overload and the form-POST overload below both parse into
     * `ClsCommonResponse`.
     */
    @GET("/{servicename}")
    void getData(@Path(value = "servicename", encode = false) String servicename, Callback<ClsCommonResponse> callback);

    @FormUrlEncoded
    @POST("/{servicename}")
    void getData(@Path(value = "servicename", encode = false) String servicename, @FieldMap Map<String, Object> params, Callback<ClsCommonResponse> callback);

    /**
     * Same parts as `postDocument`, except that the file part is named "picture" and the path
     * differs.
     */
    @Multipart
    @POST("/postImage")
    void postImage(@Query("apiKey") String key,
                   @Part("picture") TypedFile image,
                   @Part("projectId") TypedString projectId,
                   @Part("comment") TypedString comment,
                   @Part("created") TypedString created,
                   Callback<ClsPostObjectResponse> cls);

    /**
     * The callback type is a list, so the converter expects a JSON array at the top level.
     */
    @GET("/document/getJson/{id}")
    void getRowColFormat(@Query("apiKey") String apiKey, @Path("id") String id, Callback<List<ClsDocRowColFormat>> response);

    /**
     * "source" and "id" fill path segments, while "quantity" and "projectId" go into the query
     * string alongside the key.
     */
    @GET("/productDetails/{source}/{id}")
    void getProductDetails(@Query("apiKey") String apiKey,
                           @Query("quantity") String quantity,
                           @Query("projectId") String projectId,
                           @Path("source") String source,
                           @Path("id") String id,
                           Callback<ClsProductDetails> response);

    @POST("/HandleDocumentChanges")
    void editDocument(@Query("apiKey") String apiKey, @Body JsonObject body, Callback<JsonObject> response);

    @FormUrlEncoded
    @POST("/SetProjectProduct")
    void setProjectProduct(@Query("apiKey") String apiKey, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> response);

    @FormUrlEncoded
    @POST("/DeleteProjectProduct")
    void deleteProduct(@Query("apiKey") String apiKey, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> response);


    @FormUrlEncoded
    @POST("/refreshFireBaseToken")
    void refreshToken(@Query("apiKey") String apiKey, @FieldMap Map<String, Object> params, Callback<ClsPostObjectResponse> response);


    /**
     * Although named as a getter, this is a form POST; the parameters go in the body rather than
     * the query string.
     */
    @FormUrlEncoded
    @POST("/getDays")
    void getDaysFromServer(@Query("apiKey") String apiKey, @FieldMap Map<String, Object> params, Callback<ClsDaysResponse> response);

    /**
     * As with "Days" above, the JSON object is sent as text inside one "EdiOrders" form field.
     */
    @FormUrlEncoded
    @POST("/SetEDIOrder")
    void setEdiProduct(@Query("apiKey") String apiKey, @Field("EdiOrders") JsonObject data, Callback<ClsPostObjectResponse> callback);

    /**
     * From here on, every method posts the caller-built `JsonObject` as the JSON body to
     * "/GraphQl", and none adds an apiKey parameter. The caller must place the GraphQL document
     * and variables in the map. Choosing the wrong method still reaches the same endpoint but
     * parses the reply into the wrong response class.
     */
    @POST("/GraphQl")
    void deletePost(@Body JsonObject map, Callback<DeletePostResponse> callback);



    @POST("/GraphQl")
    void updateProject(@Body JsonObject map, Callback<UpdateProjectResponse> callback);


    @POST("/GraphQl")
    void updatePost(@Body JsonObject map, Callback<UpdatePostResponse> callback);


    @POST("/GraphQl")
    void deleteUserTodoRelation(@Body JsonObject map, Callback<DeleteUserToDoRelationResponse> callback);


    @POST("/GraphQl")
    void createUserTodoRelation(@Body JsonObject map, Callback<CreateUserToDoRelationResponse> callback);

    @POST("/GraphQl")
    void deleteTodo(@Body JsonObject map, Callback<DeleteToDoResponse> callback);


    @POST("/GraphQl")
    void updateTodo(@Body JsonObject map, Callback<UpdateToDoResponse> callback);


    @POST("/GraphQl")
    void createTodo(@Body JsonObject map, Callback<CreateToDoResponse> callback);

    @POST("/GraphQl")
    void createTodotopic(@Body JsonObject map, Callback<CreateTodotopicResponse> callback);


    @POST("/GraphQl")
    void createContact(@Body JsonObject map, Callback<CreateContactResponse> callback);


    @POST("/GraphQl")
    void updateContact(@Body JsonObject map, Callback<UpdateContactResponse> callback);


    @POST("/GraphQl")
    void deleteContact(@Body JsonObject map, Callback<DeleteContactResponse> callback);


    /**
     * Same body form as the others; the mutation text in the map decides which user fields change.
     */
    @POST("/GraphQl")
    void updateUser(@Body JsonObject map, Callback<UpdateUserResponse> callback);


    @POST("/GraphQl")
    void deleteProjectComment(@Body JsonObject map, Callback<DeleteProjectCommentResponse> callback);


    @POST("/GraphQl")
    void updateProjectComment(@Body JsonObject map, Callback<UpdateProjectCommentResponse> callback);


    @POST("/GraphQl")
    void editUploadedImageComment(@Body JsonObject map, Callback<EditUploadedImageCommentResponse> callback);


    /**
     * The response class comes from the model package root, not the mutations-response package
     * used by the methods above, so look for it there when changing parsing.
     */
    @POST("/GraphQl")
    void deleteTimeReport(@Body JsonObject map, Callback<ClsDeleteTimeReportResponse> callback);

}
