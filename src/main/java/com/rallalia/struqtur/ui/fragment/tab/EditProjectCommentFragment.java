/*
 * Screen for editing or deleting one existing comment. The host must call setProjectCommentResult
 * before the view is created, because init reads that comment to fill the form. It may also call
 * setProjectID, and a projectId that passes the check sends save and delete to the "Comment"
 * mutations; otherwise they go to the "CompanyNoticeboard" mutations. Each action first builds a
 * typed input object, which only decides whether to go on. It then sends a separate JsonObject of
 * variables through Retrofit and finishes the hosting activity with RESULT_OK when the reply
 * reports success with a message.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeletePostResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteProjectCommentResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdatePostResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateProjectCommentResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectComment;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.text.ParseException;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import type.CommentTypeHyperionMutationInput;
import type.CompanyNoticeboardTypeHyperionMutationInput;

public class EditProjectCommentFragment extends BaseFragment {

    private static final int REQUEST_CODE_PROJECT_TYPE = 1234;
    /**
     * The trimmed text of this field becomes the "comment" or "text" variable on save.
     */
    @Bind(R.id.edtPost)
    protected EditText edtPost = null;

    @Bind(R.id.txtDay)
    protected TextView txtDay = null;

    @Bind(R.id.txtMonth)
    protected TextView txtMonth = null;

    @Bind(R.id.txtDate)
    protected TextView txtDate = null;

    @Bind(R.id.txtDeleteComment)
    protected TextView txtDeleteComment = null;

    @Bind(R.id.txtSave)
    protected TextView txtSave = null;

    @Bind(R.id.txtCancel)
    protected TextView txtCancel = null;
    /**
     * Root of the inflated layout, which is kept for the life of the view.
     */
    private View view = null;
    /**
     * Supplies the current text, the id sent in every mutation, the author name and the creation
     * date. It must be set before onCreateView, and before any save or delete, because those paths
     * read its id without a null check.
     */
    private ClsProjectComment clsProjectComment;
    /**
     * Path selector: a value that passes Utility.checkNullValue picks the Comment mutations, and
     * anything else picks the CompanyNoticeboard ones.
     */
    private String projectId;

    /**
     * The bundle carries nothing. All data reaches the fragment through setProjectCommentResult
     * and setProjectID.
     */
    public static EditProjectCommentFragment newInstance() {
        Bundle args = new Bundle();
        EditProjectCommentFragment fragment = new EditProjectCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_project_comment, container, false);
        // Binding must come before init, because setData writes into the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records a screen view under the label_project string on every resume, not only the
        // first.
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_project));

    }

    /**
     * All Initialization Code goes here
     */
    private void init() {
        // With no comment supplied, the views keep whatever the layout defines.
        if (clsProjectComment != null)
            setData();
    }

    private void setData() {
        edtPost.setText(clsProjectComment.getComment().getComment());
        // Puts the cursor after the last character so the user continues typing at the end.
        edtPost.setSelection(edtPost.getText().length());
        // Shows the av_ label, the author's full name and the raw created string. For example,
        // with the name Ann and created "2020-01-05", the text reads label, space, "Ann:
        // 2020-01-05".
        txtDate.setText(getString(R.string.av_) + " " + clsProjectComment.getUserFullName() + ": " + clsProjectComment.getComment().getCreated());
        try {
            // Utility.parseDate returns an array whose index 0 feeds the month view and index 1
            // the day view.
            String arrDate[] = Utility.parseDate(clsProjectComment.getComment().getCreated());
            txtMonth.setText(arrDate[0]);
            txtDay.setText(arrDate[1]);
        } catch (ParseException e) {
            e.printStackTrace();
            // When the date cannot be parsed, the month view shows "0" and the day view shows
            // "null", and the rest of the form still fills in.
            txtMonth.setText("0");
            txtDay.setText("null");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * All click event goes here
     */
    @OnClick({R.id.txtDeleteComment, R.id.txtSave, R.id.txtCancel})
    public void onClick(View view) {
        // One handler serves all three clickable views and dispatches on the id of the view that
        // was clicked.
        switch (view.getId()) {
            case R.id.txtDeleteComment:
                Utility.hideKeyboard(getContext(), view);
                showDialogForDeleteComment();
                break;

            case R.id.txtSave:
                Utility.hideKeyboard(getActivity(), view);
                // Nothing is sent when the trimmed text fails Utility.checkNullValue. When it
                // passes, projectId chooses the mutation family, in the same way as the delete
                // dialog.
                if (Utility.checkNullValue(edtPost.getText().toString().trim())) {
                    if (Utility.checkNullValue(projectId))
                        editProjectComment(editCommentObject());
                    else
                        editPost(editPostObject());
                } else {
                    // The message is a fixed English string, not a resource.
                    Utility.toast(getActivity(), "Please provide all the details");
                }
                break;
            case R.id.txtCancel:
                Utility.hideKeyboard(getContext(), view);
                // Closes the hosting activity without setting a result, so the caller gets the
                // default result rather than RESULT_OK.
                getActivity().finish();
                break;
        }
    }

    /**
     * Listeners are given as null at build time and then replaced in onShow, because the dialog's
     * buttons exist only after it has been shown. Both replacement listeners then dismiss the
     * dialog explicitly.
     */
    private void showDialogForDeleteComment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.msg_delete_History));
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton(R.string.label_yes, null);
        builder.setNegativeButton(R.string.label_no, null);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveBtn = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice between project comment and post mirrors the save branch. The
                        // dialog is dismissed right after the request starts, and also when the
                        // input object is null and only an alert is shown.
                        if (Utility.checkNullValue(projectId))
                            deleteProjectComment(editCommentObject());
                        else
                            deletePost(editPostObject());

                        mAlertDialog.dismiss();
                    }
                });
                Button negativeBtn = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /*
    * Set project comment result
    * */
    public void setProjectCommentResult(ClsProjectComment clsProjectComment) {
        // Must be called before the view is created for the form to be filled in. A later call
        // still affects save and delete, but the views are not refreshed.
        this.clsProjectComment = clsProjectComment;
    }

    public void setProjectID(String projectId) {
        // Leaving this unset, or passing a value that fails checkNullValue, sends all actions to
        // the noticeboard mutations.
        this.projectId = projectId;
    }

    /**
     * The input object is only checked for null, and the request is built from actualVariableJson
     * instead. For comment id "42" and text "  hi  ", the variables are
     * {"id":42,"comment":"hi","validateOnHyperionMutation":false}.
     */
    private void editProjectComment(final CommentTypeHyperionMutationInput commentTypeHyperionMutationInput) {
        // A null input means no user id was found, so an alert is shown and no request is sent.
        if (commentTypeHyperionMutationInput == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_enter_header));
        } else {
            // The progress indicator is cancelled first thing in both callbacks, so it closes on
            // success and on failure.
            Utility.showProgress(null, getActivity());
            Utility.log("createTask");
            ArrayList<String> optionalArrayList = new ArrayList<>();

            optionalArrayList.add("id");
            optionalArrayList.add("comment");

            JsonObject actualVariableJson = new JsonObject();
            // Integer.valueOf throws NumberFormatException when the comment id is not numeric, and
            // this happens before any request is sent.
            actualVariableJson.addProperty("id", Integer.valueOf(clsProjectComment.getComment().getId()));
            actualVariableJson.addProperty("comment", edtPost.getText().toString().trim());
            actualVariableJson.addProperty("validateOnHyperionMutation", false);
            // Sends the operation "update", the entity name "Comment", the variables and the field
            // names "id" and "comment" to the shared mutation builder.
            JsonObject jsonObject =
                    Utility.constructQueryAndExecuteMutation("update", "Comment", true, actualVariableJson, optionalArrayList);
            RetrofitInterface.getGraphQLRestMethods().updateProjectComment(jsonObject, new Callback<UpdateProjectCommentResponse>() {
                @Override
                public void success(UpdateProjectCommentResponse updateProjectCommentResponse, Response response) {
                    Utility.cancelProgress();
                    // Stops after hiding progress if the fragment is no longer attached, since the
                    // steps below need the activity.
                    if (getActivity() == null)
                        return;
                    Utility.log(String.valueOf(updateProjectCommentResponse));
                    if (updateProjectCommentResponse != null) {
                        // Only the first entry of getMutationDetails decides success or failure.
                        if (updateProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).isMutationSucceeded()){
                            // On success, the activity finishes only when the reply carries a
                            // message that passes checkNullValue. Without one, the screen stays
                            // open and shows nothing.
                            if (Utility.checkNullValue(updateProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).getMsg())) {
                                Utility.toast(getActivity(), updateProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                                Intent returnIntent = new Intent();
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            }
                        } else {
                            // A failed mutation shows only the first error message of the first
                            // detail entry.
                            Utility.toast(getActivity(), updateProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().get(0));
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Utility.cancelProgress();
                    // Transport or HTTP errors show the Retrofit error message, and the screen
                    // stays open so the user can retry.
                    Utility.toast(getActivity(), error.getMessage());
                }
            });
        }
    }

    /**
     * Same flow as editProjectComment, but it sends the "delete" operation with only the numeric
     * id and an empty field list.
     */
    private void deleteProjectComment(final CommentTypeHyperionMutationInput commentTypeHyperionMutationInput) {
        if (commentTypeHyperionMutationInput == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_enter_header));
        } else {
            Utility.showProgress(null, getActivity());
            Utility.log("createTask");
            ArrayList<String> optionalArrayList = new ArrayList<>();

            JsonObject actualVariableJson = new JsonObject();
            // The edited text is not sent here. Only the comment's id identifies what to delete.
            actualVariableJson.addProperty("id", Integer.valueOf(clsProjectComment.getComment().getId()));

            JsonObject jsonObject =
                    Utility.constructQueryAndExecuteMutation("delete", "Comment", true, actualVariableJson, optionalArrayList);
            RetrofitInterface.getGraphQLRestMethods().deleteProjectComment(jsonObject, new Callback<DeleteProjectCommentResponse>() {
                @Override
                public void success(DeleteProjectCommentResponse deleteProjectCommentResponse, Response response) {
                    Utility.cancelProgress();
                    if (getActivity() == null)
                        return;
                    Utility.log(String.valueOf(deleteProjectCommentResponse));
                    if (deleteProjectCommentResponse != null) {
                        // The reply is handled the same way as an update, with success and error
                        // read from the first mutation detail entry.
                        if (deleteProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).isMutationSucceeded()){
                            if (Utility.checkNullValue(deleteProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).getMsg())) {
                                Utility.toast(getActivity(), deleteProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                                Intent returnIntent = new Intent();
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            }
                        } else {
                            Utility.toast(getActivity(), deleteProjectCommentResponse.getData().getCommentTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().get(0));
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Utility.cancelProgress();
                    Utility.toast(getActivity(), error.getMessage());
                }
            });
        }
    }

    /**
     * Builds the input used as a non-null gate for the comment requests. If no user is loaded,
     * userId stays "" and null is returned, so the request is never sent.
     */
    private CommentTypeHyperionMutationInput editCommentObject() {
        // The empty string is the "no user" marker that the check below turns into a null return.
        String userId = "";

        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        // Each link of the settings chain is checked, so a missing settings object, result or user
        // all leave userId empty.
        if (clsInitApp != null && clsInitApp.getResult() != null && clsInitApp.getResult().getUser() != null) {

            User user = clsInitApp.getResult().getUser();
            if (user != null)
                userId = user.getId();
        }
        if (!Utility.checkNullValue(userId))
            return null;
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric. For
        // example, "17" becomes 17.
        CommentTypeHyperionMutationInput commentTypeHyperionMutationInput = CommentTypeHyperionMutationInput.builder()
                .comment(edtPost.getText().toString().trim())
                .id(clsProjectComment.getComment().getId())
                .userId(Integer.parseInt(userId))
                .validateOnHyperionMutation(false)
                .build();
        return commentTypeHyperionMutationInput;
    }

    /**
     * Noticeboard counterpart of editProjectComment. It sends the entity "CompanyNoticeboard" and
     * stores the trimmed text under "text" instead of "comment", with the field names "id" and
     * "text".
     */
    private void editPost(final CompanyNoticeboardTypeHyperionMutationInput companyNoticeboardTypeHyperionMutationInput) {
        if (companyNoticeboardTypeHyperionMutationInput == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_enter_header));
        } else {
            Utility.showProgress(null, getActivity());
            Utility.log("createTask");
            ArrayList<String> optionalArrayList = new ArrayList<>();

            optionalArrayList.add("id");
            optionalArrayList.add("text");

            JsonObject actualVariableJson = new JsonObject();
            // The id still comes from clsProjectComment, so a noticeboard post must arrive through
            // setProjectCommentResult as well.
            actualVariableJson.addProperty("id", Integer.valueOf(clsProjectComment.getComment().getId()));
            actualVariableJson.addProperty("text", edtPost.getText().toString().trim());
            actualVariableJson.addProperty("validateOnHyperionMutation", false);
            JsonObject jsonObject =
                    Utility.constructQueryAndExecuteMutation("update", "CompanyNoticeboard", true, actualVariableJson, optionalArrayList);
            RetrofitInterface.getGraphQLRestMethods().updatePost(jsonObject, new Callback<UpdatePostResponse>() {
                @Override
                public void success(UpdatePostResponse updatePostResponse, Response response) {
                    Utility.cancelProgress();
                    if (getActivity() == null)
                        return;
                    Utility.log(String.valueOf(updatePostResponse));
                    if (updatePostResponse != null) {
                        // The result is read from getCompanyNoticeboardTypeHyperionMutation rather
                        // than the comment mutation, but the handling matches the comment path.
                        if (updatePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).isMutationSucceeded()){
                            if (Utility.checkNullValue(updatePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).getMsg())) {
                                Utility.toast(getActivity(), updatePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                                Intent returnIntent = new Intent();
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            }
                        } else {
                            Utility.toast(getActivity(), updatePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().get(0));
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Utility.cancelProgress();
                    Utility.toast(getActivity(), error.getMessage());
                }
            });
        }
    }

    /**
     * Noticeboard counterpart of deleteProjectComment. It sends only the numeric id with an empty
     * field list.
     */
    private void deletePost(final CompanyNoticeboardTypeHyperionMutationInput companyNoticeboardTypeHyperionMutationInput) {
        if (companyNoticeboardTypeHyperionMutationInput == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_enter_header));
        } else {
            Utility.showProgress(null, getActivity());
            Utility.log("createTask");
            ArrayList<String> optionalArrayList = new ArrayList<>();

            JsonObject actualVariableJson = new JsonObject();
            actualVariableJson.addProperty("id", Integer.valueOf(clsProjectComment.getComment().getId()));


            JsonObject jsonObject =
                    Utility.constructQueryAndExecuteMutation("delete", "CompanyNoticeboard", true, actualVariableJson, optionalArrayList);
            RetrofitInterface.getGraphQLRestMethods().deletePost(jsonObject, new Callback<DeletePostResponse>() {
                @Override
                public void success(DeletePostResponse deletePostResponse, Response response) {
                    Utility.cancelProgress();
                    if (getActivity() == null)
                        return;
                    Utility.log(String.valueOf(deletePostResponse));
                    if (deletePostResponse != null) {
                        // As in the other callbacks, the first detail entry decides the outcome,
                        // and the activity finishes only on success with a message.
                        if (deletePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).isMutationSucceeded()){
                            if (Utility.checkNullValue(deletePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).getMsg())) {
                                Utility.toast(getActivity(), deletePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                                Intent returnIntent = new Intent();
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            }
                        } else {
                            Utility.toast(getActivity(), deletePostResponse.getData().getCompanyNoticeboardTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().get(0));
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Utility.cancelProgress();
                    Utility.toast(getActivity(), error.getMessage());
                }
            });
        }
    }

    /**
     * The noticeboard version of editCommentObject. The same empty-userId case returns null.
     */
    private CompanyNoticeboardTypeHyperionMutationInput editPostObject() {
        String userId = "";

        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp != null && clsInitApp.getResult() != null && clsInitApp.getResult().getUser() != null) {

            User user = clsInitApp.getResult().getUser();
            if (user != null)
                userId = user.getId();
        }
        if (!Utility.checkNullValue(userId))
            return null;
        // Uses .text rather than .comment. The id and user id are handled the same way as in
        // editCommentObject, including the NumberFormatException on a non-numeric user id.
        CompanyNoticeboardTypeHyperionMutationInput companyNoticeboardTypeHyperionMutationInput = CompanyNoticeboardTypeHyperionMutationInput.builder()
                .text(edtPost.getText().toString().trim())
                .id(clsProjectComment.getComment().getId())
                .userId(Integer.parseInt(userId))
                .validateOnHyperionMutation(false)
                .build();
        return companyNoticeboardTypeHyperionMutationInput;
    }
}
