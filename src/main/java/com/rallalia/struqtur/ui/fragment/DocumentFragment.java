/*
 * Shows one project's uploaded files and document forms, and lets the user add a file.
 * onCreateView fills both lists through setDocuments. Choosing a file goes through the system
 * picker and onActivityResult to copyFile, which keeps the copy's path in filePath; uploadDocument
 * turns that into a document row and, when online, a PostObject on its own thread. Upload and
 * delete callbacks release the UI and call refreshDocuments, which fetches the projects again and
 * replaces clsProjectResult before redrawing. isOnDestory guards every asynchronous callback, and
 * uiHandler carries the eight-second upload timeout that stopUpload and onDestroy cancel.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.DocumentAdapter;
import com.rallalia.struqtur.adapter.UserDocumentAdapter;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.modelclass.ClsDeleteDocument;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.projectresponse.ClsDocuments;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import src.FetchUserDocumentsQuery;

/**
 * The documents of one project: the uploaded files (DocumentAdapter, deletable through
 * /DeleteDocument) and the filled-in document forms (UserDocumentAdapter). A file picked from the
 * device is copied into the app's files and uploaded with PostObject type 17 (/UploadDocument);
 * offline it waits in the document table.
 */
public class DocumentFragment extends BaseFragment implements OnDeleteItem, OnObjectUpload {

    /**
     * Request code for the system file picker; onActivityResult acts on it only with RESULT_OK and
     * a non-null Uri.
     */
    private static final int REQUEST_CODE_FILE = 1004;

    protected TextView txtProjectSelect;
    protected RecyclerView recyclerView;
    protected RecyclerView recyclerViewUserDocument;
    protected TextView txtNoDocument;
    protected TextView txtFileName;
    protected EditText edtComment;
    protected TextView txtUploadDocument;
    protected ProgressBar progressBar;

    /**
     * Read from the arguments in onCreate and replaced by refreshDocuments with the project's
     * freshly loaded entry. While it is null, upload is refused and the refresh and the form query
     * do nothing.
     */
    private ClsProjectResult clsProjectResult;
    /**
     * Not Serializable, so it is handed over by newInstance instead of the arguments.
     */
    private FetchUserDocumentsQuery.Documents userDocuments;
    private DocumentAdapter adapter;
    private UserDocumentAdapter userDocumentAdapter;
    /**
     * The copied file that is chosen but not uploaded yet.
     */
    private String filePath;
    /**
     * Set in onDestroy; the network callbacks check it before touching views or the activity.
     */
    private boolean isOnDestory;
    /**
     * Bound to the main looper, so the timeout runnable and the Apollo callbacks run on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * PostObject stops reporting an upload after eight seconds and finishes it in the background,
     * so the button is released then.
     */
    private Runnable uploadInBackground = () -> {
        // Resets only the button and the progress bar; nothing here stops the upload thread, which
        // keeps running.
        stopUpload();
        Utility.toast(getActivity(), R.string.msg_uploading_in_background);
    };

    public static DocumentFragment newInstance(ClsProjectResult clsProjectResult, FetchUserDocumentsQuery.Documents documents) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", clsProjectResult);
        fragment.setArguments(args);
        // Set directly on the instance, so a fragment the system recreates from its arguments
        // starts with no user documents until getUserDocuments loads them.
        fragment.userDocuments = documents;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clsProjectResult = (ClsProjectResult) getArguments().getSerializable("param");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document, container, false);
        // Binding must come before anything below touches the view fields, which stay null until
        // DocumentFragment$$ViewBinder fills them.
        ButterKnife.bind(this, view);
        Utility.setProgressStyle(getActivity(), progressBar);
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        // Both lists sit in one scroll view, so they size to their content and do not scroll.
        for (RecyclerView list : new RecyclerView[]{recyclerView, recyclerViewUserDocument}) {
            list.setLayoutManager(new WrappingLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            list.setNestedScrollingEnabled(false);
        }
        // The fragment can outlive its view, so both adapters are dropped here. setDocuments then
        // creates new ones and attaches them to the new lists, instead of only notifying old
        // adapters still tied to the old views.
        adapter = null;
        userDocumentAdapter = null;
        setDocuments();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
        // A pending timeout would otherwise call stopUpload on the views of a fragment that is
        // gone.
        uiHandler.removeCallbacks(uploadInBackground);
    }

    private void setDocuments() {
        // A missing project or missing project data gives an empty list, so the adapter and the
        // isEmpty test below never see null.
        List<ClsDocuments> list = null;
        if (clsProjectResult != null && clsProjectResult.getClsProjectData() != null)
            list = clsProjectResult.getClsProjectData().getDocumentsList();
        if (list == null)
            list = new ArrayList<>();
        if (adapter == null) {
            adapter = new DocumentAdapter(list);
            adapter.setOnDeleteItem(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }

        // The form list counts only when it has at least one edge; an empty or missing result
        // hides it.
        boolean hasUserDocuments = userDocuments != null && userDocuments.edges() != null && userDocuments.edges().size() > 0;
        if (hasUserDocuments) {
            if (userDocumentAdapter == null) {
                userDocumentAdapter = new UserDocumentAdapter(getActivity(), userDocuments, clsProjectResult);
                recyclerViewUserDocument.setAdapter(userDocumentAdapter);
            } else {
                userDocumentAdapter.setList(userDocuments);
                userDocumentAdapter.notifyDataSetChanged();
            }
        }
        recyclerViewUserDocument.setVisibility(hasUserDocuments ? View.VISIBLE : View.GONE);
        // The empty text shows only when both lists are empty. Two files and no forms, or no files
        // and one form, both hide it.
        txtNoDocument.setVisibility(list.isEmpty() && !hasUserDocuments ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        // While an upload runs, the progress bar is visible and both rows ignore taps, so neither
        // a second upload nor a new file pick can start.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (view.getId()) {
            case R.id.relChooseFile:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type is accepted; CATEGORY_OPENABLE asks for a Uri that copyFile can
                // open as a stream.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Started from the activity: FragmentContainerActivity forwards its results here.
                getActivity().startActivityForResult(intent, REQUEST_CODE_FILE);
                break;
            case R.id.relUploadDocument:
                uploadDocument();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a Uri, leaves the earlier choice in filePath unchanged.
        if (requestCode == REQUEST_CODE_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            copyFile(data.getData());
        } else if (requestCode == UserDocumentAdapter.REQUEST_CODE) {
            // A document form was edited, so its list is fetched again.
            getUserDocuments();
        }
    }

    /**
     * The upload and the offline queue need a file path, so the picked content is copied to
     * files/documents/&lt;time&gt;/&lt;name&gt;; the folder keeps the original file name for the server.
     */
    private void copyFile(Uri uri) {
        String name = null;
        // DISPLAY_NAME is the name the providing app shows for the content; try-with-resources
        // closes the cursor.
        try (Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                name = cursor.getString(0);
        }
        // Without a display name, the Uri's last path segment is used.
        if (Utility.isValueNull(name))
            name = uri.getLastPathSegment();
        // getName keeps only the part after the last separator, so a name like a/b.pdf becomes
        // b.pdf and the copy stays inside dir.
        name = new File(name).getName();
        // The millisecond folder keeps two picks with the same file name from overwriting each
        // other.
        File dir = new File(getActivity().getFilesDir(), "documents/" + System.currentTimeMillis());
        File file = new File(dir, name);
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            // mkdirs runs only after the source has opened. Any failure while opening or copying
            // shows the error toast and keeps the previous filePath.
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the count bytes it just read.
                while ((count = in.read(buffer)) > 0)
                    out.write(buffer, 0, count);
            }
        } catch (Exception e) {
            Utility.toast(getActivity(), R.string.msg_server_error_something_went_wrong);
            return;
        }
        // Only a finished copy sets filePath and the label, which allows the upload and makes
        // isPendingToSave ask before leaving.
        filePath = file.getAbsolutePath();
        txtFileName.setText(name);
    }

    private void uploadDocument() {
        if (clsProjectResult == null) {
            Utility.openAlertDialog(getActivity(), R.string.msg_choose_project);
            return;
        }
        if (filePath == null) {
            Utility.openAlertDialog(getActivity(), R.string.doc_msg_choose_file);
            return;
        }
        Utility.hideKeyboard(getActivity(), edtComment);
        // The document is stored before the connection is checked, so an offline upload stays in
        // the table with status 0.
        ClsDatabseDocument document = new ClsDatabseDocument();
        document.setFilePath(filePath);
        document.setProjectId(String.valueOf(clsProjectResult.getId()));
        document.setComment(edtComment.getText().toString().trim());
        document.setCreated(Utility.getDate());
        document.setProjectName(Utility.getProjectName(clsProjectResult));
        document.setCurrentStatus(0);
        // The returned row id is cast to int and kept on the document, so the second insert call
        // and PostObject refer to the same row.
        document.setId((int) StruqturApp.database.insertDocumentDataTable(document));

        // The form is cleared before the network check, so both paths end with no pending file and
        // isPendingToSave no longer warns.
        filePath = null;
        txtFileName.setText("");
        edtComment.setText("");

        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            // The toast names the document through getMessageTitle, and the method returns without
            // starting an upload.
            Toast.makeText(getActivity(), Utility.getMessageTitle(document, 0) + " " + getString(R.string.msg_stored_to_offline), Toast.LENGTH_LONG).show();
            return;
        }

        // When online, the status becomes 2 and the row is written again with its id before the
        // upload thread starts.
        document.setCurrentStatus(2);
        StruqturApp.database.insertDocumentDataTable(document);
        // The upload runs on its own thread; its result comes back to this fragment through
        // onUploadSuccess or onUploadFail.
        PostObject postObject = new PostObject(getActivity(), document, null);
        postObject.setType(17);
        postObject.setOnObjectUpload(this);
        new Thread(postObject).start();

        txtUploadDocument.setText(R.string.msg_uploading);
        progressBar.setVisibility(View.VISIBLE);
        // The 8000 ms delay matches uploadInBackground; a callback that arrives earlier calls
        // stopUpload, which removes this timeout.
        uiHandler.postDelayed(uploadInBackground, 8000);
    }

    private void stopUpload() {
        // Removing the timeout first keeps a late run of uploadInBackground from showing its toast
        // after the upload has finished.
        uiHandler.removeCallbacks(uploadInBackground);
        txtUploadDocument.setText(R.string.doc_upload);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUploadSuccess(View view, Object object, Object response, int type) {
        // The upload can end after the user has left the screen, so nothing is done without a live
        // fragment and activity.
        if (isOnDestory || getActivity() == null) {
            return;
        }
        stopUpload();
        if (response instanceof ClsPostObjectResponse) {
            Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
        }
        // The new file appears only after the project list is reloaded, because the file list is
        // read from clsProjectResult.
        refreshDocuments();
    }

    /**
     * Type 1: offline or the file is gone (PostObject has told the user). Type 2: it is retried in
     * the background. Type 3: the server's message is in object.
     */
    @Override
    public void onUploadFail(View view, Object object, int type) {
        if (isOnDestory || getActivity() == null) {
            return;
        }
        stopUpload();
        if (type == 3) {
            // In this case object holds the server's message, which is shown as text.
            Utility.toast(getActivity(), String.valueOf(object));
        } else if (type == 2) {
            Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " "
                    + Utility.getMessageTitle(object, 0) + " " + getString(R.string.msg_for_this_moment));
        }
    }

    @Override
    public void onDelete(final int position) {
        // The dialog cannot be cancelled, so only OK or Cancel closes it; OK deletes the row at
        // the position passed in.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(R.string.doc_msg_delete)
                .setCancelable(false)
                .setPositiveButton(R.string.label_ok, (dialog, which) -> {
                    dialog.dismiss();
                    deleteDocument(position);
                })
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The row is removed at once; a failed delete is undone by the refresh that follows.
     */
    private void deleteDocument(int position) {
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }
        // The entry is read before it is removed, because position refers to the list as it is
        // now.
        ClsDocuments clsDocuments = adapter.getDocumentList().get(position);
        ClsDeleteDocument clsDeleteDocument = new ClsDeleteDocument();
        clsDeleteDocument.setFileName(clsDocuments.getFile());
        // The request carries the stored file name and the project id; clsProjectResult must be
        // non-null here.
        clsDeleteDocument.setProjectId(String.valueOf(clsProjectResult.getId()));
        adapter.getDocumentList().remove(position);
        adapter.notifyDataSetChanged();
        // A blocking progress dialog covers the screen until one of the callbacks below cancels
        // it.
        Utility.showProgress(getString(R.string.progress_loading), getActivity());

        PostObject postObject = new PostObject(getActivity(), clsDeleteDocument, null);
        postObject.setType(18);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object response, int type) {
                // The dialog is cancelled before the destroyed check, so it never stays up after
                // the fragment is gone.
                Utility.cancelProgress();
                if (isOnDestory) {
                    return;
                }
                if (response instanceof ClsPostObjectResponse) {
                    Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
                }
                // A successful delete reloads the projects so the list matches the server.
                refreshDocuments();
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
                Utility.cancelProgress();
                if (isOnDestory) {
                    return;
                }
                if (type == 3) {
                    Utility.toast(getActivity(), String.valueOf(object));
                }
                // Every failure also reloads, which brings back the row removed above if the
                // server still has the file.
                refreshDocuments();
            }
        });
        new Thread(postObject).start();
    }

    /**
     * Reloads the project list and shows this project's documents from it.
     */
    private void refreshDocuments() {
        // Offline, nothing is fetched and the shown lists stay as they are.
        if (clsProjectResult == null || !Utility.isInternetConnectionAvailable(getActivity())) {
            return;
        }
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setParam("getProjects");
        postObject.setType(4);
        // The API key is read at call time and added to the query string.
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object response, int type) {
                if (isOnDestory || getActivity() == null) {
                    return;
                }
                // The reply itself is not parsed; the project list is read from Utility's cache
                // and parsed with Gson.
                ClsProjectListResponse list = new Gson().fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
                if (list == null || list.getResultList() == null) {
                    return;
                }
                for (ClsProjectResult project : list.getResultList()) {
                    // Projects are matched by id with equals. When nothing matches,
                    // clsProjectResult and the lists stay unchanged.
                    if (project != null && clsProjectResult.getId().equals(project.getId())) {
                        clsProjectResult = project;
                        setDocuments();
                        return;
                    }
                }
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
            }
        });
        new Thread(postObject).start();
    }

    private void getUserDocuments() {
        if (clsProjectResult == null) {
            return;
        }
        // The project id goes through Integer.parseInt, so it must be a decimal integer string.
        // ApolloCallback with uiHandler delivers the answer on the main thread.
        ApolloInterface.getApolloApiMethods(getActivity(), false)
                .query(FetchUserDocumentsQuery.builder().projectId(Integer.parseInt(clsProjectResult.getId())).build())
                .enqueue(new ApolloCallback<>(new ApolloCall.Callback<FetchUserDocumentsQuery.Data>() {
                    @Override
                    public void onResponse(Response<FetchUserDocumentsQuery.Data> response) {
                        // A reply without data or without a company is ignored, and the previous
                        // forms are kept.
                        if (isOnDestory || getActivity() == null || response.data() == null || response.data().company() == null) {
                            return;
                        }
                        userDocuments = response.data().company().documents();
                        setDocuments();
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // A failed query is only logged; the forms already shown stay.
                        Utility.log("failure Exception in Data callback " + e.getMessage());
                    }
                }, uiHandler));
    }

    /**
     * Returns true and asks before leaving while a chosen file has not been uploaded.
     */
    public boolean isPendingToSave() {
        // With no chosen file there is nothing to lose, so the caller may leave at once.
        if (filePath == null) {
            return false;
        }
        // The positive button is labelled no and only closes the dialog; the negative button is
        // labelled yes and finishes the activity, which drops the chosen file.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
        // true is returned at once, before the user answers, so the caller must not leave on its
        // own.
        return true;
    }
}
