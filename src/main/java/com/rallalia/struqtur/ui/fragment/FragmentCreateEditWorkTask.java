package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import src.CreateTodotopicMutation;
import com.rallalia.struqtur.R;
import type.TodotopicTypeHyperionMutationInput;
import com.rallalia.struqtur.adapter.HorizontalUserAdapter;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateToDoResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateUserToDoRelationResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteToDoResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteUserToDoRelationResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateToDoResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TodoHeadingListActivity;
import com.rallalia.struqtur.ui.activity.UserListActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;

import src.FetchCompanyTodoTopicsQuery;
import src.FetchSpecificToDoFromProjectQuery;

import type.TodoTypeHyperionMutationInput;
import type.UserTodoRelationTypeHyperionMutationInput;

public class FragmentCreateEditWorkTask extends BaseFragment {

    private static final String TAG = "FragmentCreateEditWorkT";
    /**
     * Request code for the heading picker; it is also sent as the "code" extra, and
     * onActivityResult matches on it.
     */
    private static final int SELECT_HEADING=123;
    private View view;
    /**
     * These view fields are package-private so the view binder in this package can assign them;
     * they are null until onCreateView binds them.
     */
    RelativeLayout relWorkTaskHeading;
    TextView txtWorkTaskHeading;
    TextView txtSelectWorkTaskHeading;
    EditText edtWorkTaskDescription;
    RelativeLayout relUserPicker;
    ImageView imgAddUser;
    HorizontalScrollView horizontalUserListView;
    LinearLayout linUserContainer;
    RelativeLayout frmSelectUser;
    EditText edtOrder;
    EditText edtTime;
    RelativeLayout relCreateWorkTask;
    TextView txtCreateWorkTask;
    RelativeLayout relDeleteWorkTask;
    TextView txtDeleteWorkTask;

    /**
     * Main-thread handler passed to ApolloCallback so that the query callbacks run where they may
     * touch views.
     */
    private Handler uiHandler=new Handler(Looper.getMainLooper());
    private ClsProjectResult projectResult;
    private ClsToDoListItem toDoListItem;
    /**
     * Set only in onActivityResult; while it is null, createWorkTaskObject returns null and
     * createTask asks the user to pick a heading.
     */
    private FetchCompanyTodoTopicsQuery.Edge selectedHeading;
    private FetchSpecificToDoFromProjectQuery.Topic topic;
    private FetchSpecificToDoFromProjectQuery.UsersTodoRelation usersTodoRelation;
    ArrayList<ClsCompanyUser>selectedUserList;
    /**
     * Request code for the user picker, also sent as the "code" extra.
     */
    private static final int SELECT_USERS=996;


    public ClsProjectResult getProjectResult() {
        return projectResult;
    }

    /**
     * Must be called before onCreateView, because init reads this field to choose the mode and
     * createWorkTaskObject needs the project id even in create mode.
     */
    public void setProjectResult(ClsProjectResult projectResult) {
        this.projectResult = projectResult;
    }

    public ClsToDoListItem getToDoListItem() {
        return toDoListItem;
    }

    /**
     * Must be called before onCreateView; a non-null item together with a project switches the
     * form to edit mode.
     */
    public void setToDoListItem(ClsToDoListItem toDoListItem) {
        this.toDoListItem = toDoListItem;
    }

    public FragmentCreateEditWorkTask() {
    }

    public static FragmentCreateEditWorkTask newInstance() {
        Bundle args = new Bundle();
        FragmentCreateEditWorkTask fragment = new FragmentCreateEditWorkTask();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached and bound before init, because init writes text into the
        // bound views.
        view = inflater.inflate(R.layout.fragment_create_edit_worktask, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        getWorkTaskInfo();

    }

    private void getWorkTaskInfo() {
        if (projectResult == null || toDoListItem == null) {
            txtWorkTaskHeading.setText(String.format("%s %s",getString(R.string.label_select),getString(R.string.label_heading)));
            txtCreateWorkTask.setText(String.format("%s %s",getString(R.string.label_skapa),getString(R.string.label_arbetsmoment)));
            setWorkTaskData(null);
        } else {
            String txt=getString(R.string.label_save)+" "+getString(R.string.label_arbetsmoment);
            txtCreateWorkTask.setText(txt);
            txt=getString(R.string.label_Remove)+" "+getString(R.string.label_arbetsmoment);
            txtDeleteWorkTask.setText(txt);
            // The progress dialog opened here is cancelled in both onResponse and onFailure.
            Utility.showProgress(getString(R.string.progress_please_wait_), getActivity());
            ApolloInterface apolloInterface = new ApolloInterface();
            ApolloClient apolloClient = apolloInterface.getApolloApiMethods(getActivity(),false);
            // Both ids are parsed with Integer.parseInt, so they must be numeric strings or this
            // throws NumberFormatException.
            apolloClient.query(FetchSpecificToDoFromProjectQuery.builder()
                    .projectId(Integer.parseInt(projectResult.getId()))
                    .todoId(Integer.parseInt(toDoListItem.getId()))
                    .build())
                    .enqueue(apolloCallbackUsers);
        }
    }

    /**
     * Wrapped in ApolloCallback with uiHandler, so both callbacks run on the main thread.
     */
    ApolloCall.Callback<FetchSpecificToDoFromProjectQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<FetchSpecificToDoFromProjectQuery.Data>() {

        @Override
        public void onResponse(Response<FetchSpecificToDoFromProjectQuery.Data> response) {
            Utility.cancelProgress();

            try {
                FetchSpecificToDoFromProjectQuery.Node1 node1 = response.data().company().projects().edges().get(0).node().todos().edges().get(0).node();
                setWorkTaskData(node1);
            } catch (Exception e) {
                e.printStackTrace();
                relCreateWorkTask.setEnabled(false);
                relDeleteWorkTask.setEnabled(false);
                Utility.openAlertDialog(getActivity(),"Edit Work task not found");
            }

        }

        @Override
        public void onFailure(ApolloException e) {
            Utility.cancelProgress();
            Utility.log("failure Exception in Data callback " + e.getMessage());
        }
    }, uiHandler);

    private void setWorkTaskData(FetchSpecificToDoFromProjectQuery.Node1 node1){
        if(node1!=null){
            relUserPicker.setVisibility(View.VISIBLE);
            topic=node1.topic();
            usersTodoRelation=node1.usersTodoRelation();

            txtWorkTaskHeading.setText(node1.topic().Name());
            edtWorkTaskDescription.setText(node1.description());
            txtSelectWorkTaskHeading.setVisibility(View.GONE);
            // A non-null orderNr is written through %s, so 3 becomes "3".
            if(node1.orderNr()!=null){
                edtOrder.setText(String.format("%s",node1.orderNr()));
            }
            // A null, empty or "0" estimated time leaves the field empty, so its hint shows
            // instead.
            if(node1.estimatedTime()!=null&&!node1.estimatedTime().equals("")&&!node1.estimatedTime().equals("0")){
                edtTime.setText(node1.estimatedTime());
            }
            String txt=getString(R.string.label_save)+" "+getString(R.string.label_arbetsmoment);
            txtCreateWorkTask.setText(txt);
            txt=getString(R.string.label_Remove)+" "+getString(R.string.label_arbetsmoment);
            txtDeleteWorkTask.setText(txt);
            relDeleteWorkTask.setVisibility(View.VISIBLE);
            // The list is cleared before it is filled again, because this method runs again after
            // each user is added or removed, and appending would duplicate the chips.
            if(selectedUserList==null)
                selectedUserList=new ArrayList<>();
            selectedUserList.clear();
            ClsCompanyUser clsCompanyUser;
            if(node1.usersTodoRelation().edges()!=null&&node1.usersTodoRelation().edges().size()>0){
                for (int i=0;i<node1.usersTodoRelation().edges().size();i++){
                    FetchSpecificToDoFromProjectQuery.User user=node1.usersTodoRelation().edges().get(i).node().user();
                    clsCompanyUser=new ClsCompanyUser(user.id(),user.firstName(),user.lastName());
                    // Keeps the relation's own id next to the user id; removing a user deletes
                    // this relation record, not the user.
                    clsCompanyUser.setUserRelationId(node1.usersTodoRelation().edges().get(i).node().id());
                    selectedUserList.add(clsCompanyUser);
                }
            }
            setUserList();
        }else {
            // The hint is built as the time label followed by the hours unit in brackets.
            relUserPicker.setVisibility(View.GONE);
            String hint=getString(R.string.label_Time)+" ("+getString(R.string.label_hours_one_char)+")";
            edtTime.setHint(hint);
            txtSelectWorkTaskHeading.setVisibility(View.VISIBLE);
            relDeleteWorkTask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Single handler for every click bound by the view binder; the three user-area views all open
     * the same picker.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgAddUser:
            case R.id.linUserContainer:
            case R.id.frmSelectUser:
                addUsers();
                break;
            case R.id.relWorkTaskHeading:
                if(topic!=null){
                    Utility.openAlertDialog(getActivity(), getString(R.string.msg_can_not_change));
                }else{
                    gotoWorkTaskHeadingSelection();
                }
                break;
            case R.id.txtSelectWorkTaskHeading:
                gotoCreateNewHeading();
                break;
            case R.id.relCreateWorkTask:
                if(toDoListItem==null||projectResult==null){
                    createTask(createWorkTaskObject());
                }else{
                    saveTask(updateWorkTaskObject());
                }
                break;
            case R.id.relDeleteWorkTask:
                showAlertForDelete();
                break;
        }
    }

    private void addUsers() {

        Intent intent=new Intent(getActivity(),UserListActivity.class);
        intent.putExtra("code",SELECT_USERS);
        intent.putExtra("multiselect",true);
        // Sends the current selection as comma-separated ids so the picker can mark them.
        intent.putExtra("selectedIds",getSelectedUserIds());
        startActivityForResult(intent,SELECT_USERS);

    }

    /**
     * Joins the ids of selectedUserList with commas and removes the trailing comma: users 4 and 9
     * give "4,9," and then "4,9". An empty or null list gives "".
     */
    private String getSelectedUserIds(){
        StringBuilder selectedIds=new StringBuilder();
        if(selectedUserList!=null&&selectedUserList.size()>0){
            for (int i=0;i<selectedUserList.size();i++){
                selectedIds.append(selectedUserList.get(i).getId());
                selectedIds.append(",");
            }
        }
        if (selectedIds.toString().length() > 0)
            return selectedIds.toString().substring(0, selectedIds.toString().length() - 1);
        else
            return selectedIds.toString();
    }

    /**
     * The buttons are given null listeners here and real ones in onShow, because getButton returns
     * them only once the dialog is shown. Setting a listener on the button itself replaces the
     * dialog's own click handling, so each handler closes the dialog with its own dismiss call.
     */
    private void showAlertForDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_delete_History);
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton(R.string.label_yes, null);

        builder.setNegativeButton(R.string.label_no, null);
        final AlertDialog mAlertDialog = builder.create();
        // A one-element array lets the inner class assign the button, since a captured local must
        // be effectively final.
        final Button[] ok = new Button[1];
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                ok[0] = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                ok[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The update input is built here only so deleteTask can check it for null;
                        // deleteTask then builds its own variables from the form fields.
                        TodoTypeHyperionMutationInput input = updateWorkTaskObject();
                        deleteTask(input);
                        mAlertDialog.dismiss();
                    }
                });
                Button cancel = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /**
     * Returns null when no heading has been chosen. An order text that Utility.isValueNull accepts
     * is sent as a null orderNr; any other text goes through Float.parseFloat and is cast down, so
     * "2.7" becomes 2, and text that is not a number throws NumberFormatException.
     */
    private TodoTypeHyperionMutationInput createWorkTaskObject() {
        if(selectedHeading==null){
            return  null;
        }else if(Utility.isValueNull(edtOrder.getText().toString().trim())){
            return TodoTypeHyperionMutationInput.builder()
                    .projectId(Integer.parseInt(projectResult.getId()))
                    .description(edtWorkTaskDescription.getText().toString().trim())
                    .orderNr(null)
                    .type(Integer.parseInt(selectedHeading.node().id()))
                    .estimatedTime(edtTime.getText().toString().trim())
                    .build();
        }

        return TodoTypeHyperionMutationInput.builder()
                .projectId(Integer.parseInt(projectResult.getId()))
                .description(edtWorkTaskDescription.getText().toString().trim())
                .orderNr((int)Float.parseFloat(edtOrder.getText().toString().trim()))
                .estimatedTime(edtTime.getText().toString().trim())
                .type(Integer.parseInt(selectedHeading.node().id()))
                .build();
    }

    private TodoTypeHyperionMutationInput updateWorkTaskObject() {
        if(Utility.isValueNull(edtOrder.getText().toString().trim())){
            return TodoTypeHyperionMutationInput.builder()
                    .id(Integer.parseInt(toDoListItem.getId()))
                    .type(Integer.parseInt(topic.id()))
                    .projectId(Integer.parseInt(projectResult.getId()))
                    .orderNr(null)
                    .description(edtWorkTaskDescription.getText().toString().trim())
                    .estimatedTime(edtTime.getText().toString().trim())
                    .build();
        }
        return TodoTypeHyperionMutationInput.builder()
                .id(Integer.parseInt(toDoListItem.getId()))
                .type(Integer.parseInt(topic.id()))
                .projectId(Integer.parseInt(projectResult.getId()))
                .description(edtWorkTaskDescription.getText().toString().trim())
                .orderNr((int)Float.parseFloat(edtOrder.getText().toString().trim()))
                .estimatedTime(edtTime.getText().toString().trim())
                .build();
    }

    /**
     * The value 32 is sent as the "fragment" extra and also used as the request code, and
     * onActivityResult matches 32 to read the new heading.
     */
    private void gotoCreateNewHeading() {
        Intent intent=new Intent(getActivity(),FragmentContainerActivity.class);
        intent.putExtra("fragment", 32);
        startActivityForResult(intent, 32);
    }

    private void deleteTask(TodoTypeHyperionMutationInput input){
        if (input == null) {
            Utility.openAlertDialog(getActivity(),"Delete work task not found");
            return;
        }else {
            showProgress2(true);
            // Locks the form and both buttons so no second request can start while this one is
            // running.
            setEditTextFoccausable(false);
            Utility.log("deleteTask");
            // Left empty, so the delete mutation asks for no fields back.
            ArrayList<String> returnedItems=new ArrayList<>();

            JsonObject variables = new JsonObject();
            variables.addProperty("id",Integer.parseInt(toDoListItem.getId()));
            variables.addProperty("type",Integer.parseInt(topic.id()));
            variables.addProperty("projectId", Integer.parseInt(projectResult.getId()));
            // orderNr is left out of the variables when the order field is empty, rather than sent
            // as null.
            if (!Utility.isValueNull(edtOrder.getText().toString().trim())){
                variables.addProperty("orderNr",(int)Float.parseFloat(edtOrder.getText().toString().trim()));
            }
            variables.addProperty("description",edtWorkTaskDescription.getText().toString().trim());
            variables.addProperty("estimatedTime",edtTime.getText().toString().trim());

            JsonObject object= Utility.constructQueryAndExecuteMutation("delete", "Todo", true, variables, returnedItems);

            RetrofitInterface.getGraphQLRestMethods().deleteTodo(object, new Callback<DeleteToDoResponse>() {

                @Override
                public void success(DeleteToDoResponse deleteToDoResponse, retrofit.client.Response response) {
                    Utility.log(deleteToDoResponse.toString());
                    showProgress2(false);
                    setEditTextFoccausable(true);
                    // Only the first mutation detail is checked. If it has any error messages, its
                    // message is shown and the form stays open; otherwise that message goes back
                    // to the calling activity with RESULT_OK and the activity finishes.
                    if (deleteToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs() != null && deleteToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().size() > 0) {
                        Utility.openAlertDialog(getActivity(),deleteToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                    } else {
                        Intent intent=new Intent();
                        intent.putExtra("response",deleteToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    // On a network or HTTP failure the form is unlocked again so the user can
                    // retry.
                    showProgress2(false);
                    setEditTextFoccausable(true);
                    Utility.openAlertDialog(getActivity(),error.getMessage());
                }
            });
        }
    }

    private void createTask(TodoTypeHyperionMutationInput input) {
        if (input==null){
            Utility.openAlertDialog(getActivity(),getString(R.string.msg_enter_header));
        }else {
            showProgress(true);
            setEditTextFoccausable(false);
            // Fields the create mutation asks the server to return.
            ArrayList<String> returnedItems=new ArrayList<>();
            returnedItems.add("id");
            returnedItems.add("type");
            returnedItems.add("orderNr");
            returnedItems.add("description");
            returnedItems.add("estimatedTime");

            JsonObject variables = new JsonObject();
            variables.addProperty("projectId",Integer.parseInt(projectResult.getId()));
            variables.addProperty("description",edtWorkTaskDescription.getText().toString().trim());
            if (!Utility.isValueNull(edtOrder.getText().toString().trim())){
                variables.addProperty("orderNr",(int)Float.parseFloat(edtOrder.getText().toString().trim()));
            }
            // The type sent is the id of the chosen heading, which can come from the heading list
            // or from a heading created in the screen opened by gotoCreateNewHeading.
            variables.addProperty("type",Integer.parseInt(selectedHeading.node().id()));
            variables.addProperty("estimatedTime",edtTime.getText().toString().trim());

            JsonObject object= Utility.constructQueryAndExecuteMutation("create", "Todo", true, variables, returnedItems);

            RetrofitInterface.getGraphQLRestMethods().createTodo(object, new Callback<CreateToDoResponse>() {

                @Override
                public void success(CreateToDoResponse createToDoResponse, retrofit.client.Response response) {
                    Utility.log(createToDoResponse.toString());
                    showProgress(false);
                    setEditTextFoccausable(true);
                    if (createToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs() != null && createToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().size() > 0) {
                        Utility.openAlertDialog(getActivity(),createToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                    } else {
                        Intent intent=new Intent();
                        intent.putExtra("response",createToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    showProgress(false);
                    setEditTextFoccausable(true);
                    Utility.openAlertDialog(getActivity(),error.getMessage());
                }
            });
        }
    }

    /**
     * Swaps the create button's label for a loading text while a request runs, and puts back the
     * create label when it ends.
     */
    private void showProgress(boolean isProgress){
        if(isProgress){
            txtCreateWorkTask.setText(R.string.progress_loading);
            progressBar.setVisibility(View.VISIBLE);
        }else{
            txtCreateWorkTask.setText(String.format("%s %s", getString(R.string.label_skapa), getString(R.string.label_arbetsmoment)));
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showProgress, but for the delete button and its own progress bar.
     */
    private void showProgress2(boolean isProgress){
        if(isProgress){
            txtDeleteWorkTask.setText(R.string.progress_loading);
            progressBar2.setVisibility(View.VISIBLE);
        }else{
            txtDeleteWorkTask.setText(String.format("%s %s", getString(R.string.label_Remove), getString(R.string.label_arbetsmoment)));
            progressBar2.setVisibility(View.GONE);
        }
    }

    /**
     * Turns editing of the three text fields on or off together with the buttons and the heading
     * controls, so the form cannot change during a request.
     */
    private void setEditTextFoccausable(boolean isFocus){
        Utility.setEditTextEditable(edtOrder,isFocus);
        Utility.setEditTextEditable(edtTime,isFocus);
        Utility.setEditTextEditable(edtWorkTaskDescription,isFocus);
        relCreateWorkTask.setEnabled(isFocus);
        relDeleteWorkTask.setEnabled(isFocus);
        txtSelectWorkTaskHeading.setEnabled(isFocus);
        relWorkTaskHeading.setEnabled(isFocus);

    }

    /**
     * Bound by the view binder like the fields above.
     */
    ProgressBar progressBar;
    ProgressBar progressBar2;

    /**
     * The update asks only for id and description back; success and failure are handled the same
     * way as in createTask.
     */
    private void saveTask(TodoTypeHyperionMutationInput input) {
        if (input == null) {
            Utility.openAlertDialog(getActivity(),"Edit Work task not found");
            return;
        } else {
            showProgress(true);
            setEditTextFoccausable(false);
            Utility.log("saveTask");
            ArrayList<String> returnedItems=new ArrayList<>();
            returnedItems.add("id");
            returnedItems.add("description");

            JsonObject variables = new JsonObject();
            variables.addProperty("id",Integer.parseInt(toDoListItem.getId()));
            variables.addProperty("type",Integer.parseInt(topic.id()));
            variables.addProperty("projectId",Integer.parseInt(projectResult.getId()));
            if (!Utility.isValueNull(edtOrder.getText().toString().trim())){
                variables.addProperty("orderNr",(int)Float.parseFloat(edtOrder.getText().toString().trim()));
            }
            variables.addProperty("description",edtWorkTaskDescription.getText().toString().trim());
            variables.addProperty("estimatedTime",edtTime.getText().toString().trim());

            JsonObject object= Utility.constructQueryAndExecuteMutation("update", "Todo", true, variables, returnedItems);

            RetrofitInterface.getGraphQLRestMethods().updateTodo(object, new Callback<UpdateToDoResponse>() {

                @Override
                public void success(UpdateToDoResponse updateToDoResponse, retrofit.client.Response response) {
                    Utility.log(updateToDoResponse.toString());
                    showProgress(false);
                    setEditTextFoccausable(true);
                    if (updateToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs() != null && updateToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().size() > 0) {
                        Utility.openAlertDialog(getActivity(),updateToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                    } else {
                        Intent intent=new Intent();
                        intent.putExtra("response",updateToDoResponse.getData().getTodoTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    showProgress(false);
                    setEditTextFoccausable(true);
                    Utility.openAlertDialog(getActivity(),error.getMessage());
                }
            });
        }
    }

    /**
     * Opens the heading list; its pick comes back as the "HEADING" extra under SELECT_HEADING.
     */
    private void gotoWorkTaskHeadingSelection(){
        Intent intent=new Intent(getActivity(), TodoHeadingListActivity.class);
        intent.putExtra("code",SELECT_HEADING);
        startActivityForResult(intent,SELECT_HEADING);
    }

    /**
     * A result is processed whenever data is non-null, whatever its resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null&&requestCode==SELECT_HEADING){
            // The "HEADING" extra is Gson JSON for a heading edge; its node's name is shown as the
            // heading.
            selectedHeading=new Gson().fromJson(data.getStringExtra("HEADING"), FetchCompanyTodoTopicsQuery.Edge.class);
            txtWorkTaskHeading.setText(selectedHeading.node().Name());
        }else if(data!=null&&requestCode==32){
            // A newly created heading: build the selected edge from the mutation input and its returned id
            TodotopicTypeHyperionMutationInput input = new Gson().fromJson(data.getStringExtra("response"), TodotopicTypeHyperionMutationInput.class);
            CreateTodotopicMutation.TodotopicTypeHyperionMutation todotopicTypeHyperionMutation=new Gson().fromJson(data.getStringExtra("response2"), CreateTodotopicMutation.TodotopicTypeHyperionMutation.class);
            // Only the node's id and Name are read later: createWorkTaskObject and createTask use
            // the id, and the label uses Name.
            selectedHeading=new FetchCompanyTodoTopicsQuery.Edge("",new FetchCompanyTodoTopicsQuery.Node("",todotopicTypeHyperionMutation.id().toString(),input.name(),null));
            txtWorkTaskHeading.setText(selectedHeading.node().Name());
        }else if(data!=null&&requestCode==SELECT_USERS){
            // Reads one user from the "MESSAGE" extra and sends the new relation to the server
            // right away; the list is redrawn now and rebuilt from the server once the add
            // succeeds.
            ClsCompanyUser clsCompanyUser= (ClsCompanyUser) data.getSerializableExtra("MESSAGE");
            UserTodoRelationTypeHyperionMutationInput userTodoRelationTypeHyperionMutationInput =getUserTodoRelationObject(clsCompanyUser,false);
            addPersonToToDo(userTodoRelationTypeHyperionMutationInput,clsCompanyUser);
            setUserList();
        }
    }

    /**
     * With no users it shows the empty picker. Otherwise it builds one chip per user by calling
     * the adapter's getView directly and adding the result to linUserContainer, after first
     * removing any old chips.
     */
    private void setUserList(){

        if(selectedUserList==null||selectedUserList.size()<1){
            frmSelectUser.setVisibility(View.VISIBLE);
            horizontalUserListView.setVisibility(View.GONE);
        }else{
            frmSelectUser.setVisibility(View.GONE);
            horizontalUserListView.setVisibility(View.VISIBLE);

            linUserContainer.removeAllViews();
            HorizontalUserAdapter horizontalUserAdapter=new HorizontalUserAdapter(getContext(),selectedUserList);
            View view;
            ImageView imgCancel;
            for(int i=0;i<horizontalUserAdapter.getCount();i++){
                view=horizontalUserAdapter.getView(i,null,null);
                imgCancel=(ImageView)view.findViewById(R.id.imgCancel);
                // The chip's remove icon carries its user as a tag, so one listener shape serves
                // every chip.
                imgCancel.setTag(selectedUserList.get(i));
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClsCompanyUser companyUser= (ClsCompanyUser) view.getTag();
                        showAlertForDeleteToDo(companyUser);
                        if(selectedUserList.size()<1){
                            frmSelectUser.setVisibility(View.VISIBLE);
                        }
                    }
                });
                linUserContainer.addView(view);
            }
            linUserContainer.postInvalidate();
        }

    }

    /**
     * Confirm dialog for removing one user, built the same way as showAlertForDelete; Yes deletes
     * that user's relation record.
     */
    private void showAlertForDeleteToDo(final ClsCompanyUser user) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_delete_History);
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton(R.string.label_yes, null);

        builder.setNegativeButton(R.string.label_no, null);
        final AlertDialog mAlertDialog = builder.create();
        final Button[] ok = new Button[1];
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                ok[0] = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                ok[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        UserTodoRelationTypeHyperionMutationInput input = getUserTodoRelationObject(user,true);
                        deletePersonFromToDo(input,user);
                        mAlertDialog.dismiss();
                    }
                });
                Button cancel = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    private void addPersonToToDo(UserTodoRelationTypeHyperionMutationInput input, ClsCompanyUser clsCompanyUser) {
        if (input==null){
            Utility.openAlertDialog(getActivity(),getString(R.string.msg_enter_header));
        }else {
            Utility.showProgress(null, getActivity());
            Utility.log("createTask");
            ArrayList<String> returnedItems=new ArrayList<>();
            returnedItems.add("id");
            returnedItems.add("userId");
            returnedItems.add("todoId");

            JsonObject variables = new JsonObject();
            variables.addProperty("todoId",Integer.parseInt(toDoListItem.getId()));
            variables.addProperty("userId",Integer.parseInt(clsCompanyUser.getId()));
            // Sent as false, matching the input built by getUserTodoRelationObject.
            variables.addProperty("validateOnHyperionMutation",false);

            JsonObject object= Utility.constructQueryAndExecuteMutation("create", "UserTodoRelation", true, variables, returnedItems);

            RetrofitInterface.getGraphQLRestMethods().createUserTodoRelation(object, new Callback<CreateUserToDoRelationResponse>() {

                @Override
                public void success(CreateUserToDoRelationResponse createUserToDoRelationResponse, retrofit.client.Response response) {
                    Utility.cancelProgress();
                    Utility.log(createUserToDoRelationResponse.toString());
                    // Only isMutationSucceeded of the first detail is checked; when it is false
                    // nothing is shown.
                    if (createUserToDoRelationResponse.getData().getUserTodoRelationTypeHyperionMutation().getMutationDetails().get(0).isMutationSucceeded()) {
                        getWorkTaskInfo();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    Utility.cancelProgress();

                    Utility.toast(getActivity(),error.getMessage());
                }
            });
        }
    }

    private void deletePersonFromToDo(UserTodoRelationTypeHyperionMutationInput input, ClsCompanyUser clsCompanyUser) {
        if (input==null){
            Utility.openAlertDialog(getActivity(),getString(R.string.msg_enter_header));
        }else {
            Utility.showProgress(null, getActivity());
            Utility.log("createTask");
            ArrayList<String> returnedItems=new ArrayList<>();

            JsonObject variables = new JsonObject();
            variables.addProperty("id",Integer.parseInt(clsCompanyUser.getUserRelationId()));

            JsonObject object= Utility.constructQueryAndExecuteMutation("delete", "UserTodoRelation", true, variables, returnedItems);

            RetrofitInterface.getGraphQLRestMethods().deleteUserTodoRelation(object, new Callback<DeleteUserToDoRelationResponse>() {

                @Override
                public void success(DeleteUserToDoRelationResponse deleteUserToDoRelationResponse, retrofit.client.Response response) {
                    Utility.cancelProgress();
                    Utility.log(deleteUserToDoRelationResponse.toString());
                    if (deleteUserToDoRelationResponse.getData().getUserTodoRelationTypeHyperionMutation().getMutationDetails().get(0).isMutationSucceeded()) {
                        getWorkTaskInfo();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    Utility.cancelProgress();

                    Utility.toast(getActivity(),error.getMessage());
                }
            });
        }
    }

    private UserTodoRelationTypeHyperionMutationInput getUserTodoRelationObject(ClsCompanyUser clsCompanyUser,boolean isDelete) {
        if(isDelete){
            return UserTodoRelationTypeHyperionMutationInput.builder()
                    .id(Integer.parseInt(clsCompanyUser.getUserRelationId()))
                    .build();

        }else {
            return UserTodoRelationTypeHyperionMutationInput.builder()
                    .todoId(Integer.parseInt(toDoListItem.getId()))
                    .userId(Integer.parseInt(clsCompanyUser.getId()))
                    .validateOnHyperionMutation(false)
                    .build();
        }

    }

}
