/*
 * Edits a copy of a document: it loads the copy's header and rows, records row drags as pending
 * changes, and sends them to the server on save. onCreate either fetches a given copy at once or
 * first asks the server to copy the source document. A GraphQL query fills the header, then a REST
 * call loads the row formats into the static rowColFormats list that the drag list shows. Each
 * drag queues a RowReorder entry in the static changes list. Save sends the header and all queued
 * changes, drops the ones the server marks completed, and reloads the rows.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.adapter.TepmlateListAdapter;
import com.rallalia.struqtur.modelclass.ClsDocRowColFormat;
import com.rallalia.struqtur.modelclass.editdocument.ChangesBean;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;

import src.FetchDocumentQuery;

/**
 * Hosted by FragmentContainerActivity: onResume, init and the leave dialog cast getActivity() to
 * that class, so it must be attached to one.
 */
public class EditDocumentFragment extends BaseFragment {

  // bound by EditDocumentFragment$$ViewBinder
  LinearLayout linContainer;
  EditText txtTemplateName;
  TextView txtAddLog;
  TextView txtTemplateDesc;
  DragListView listTemplate;
  TextView txtViewPdf;
  TextView txtReadMore;
  TextView txtProjectSelect;

  /**
   * documentId is the source document; newDocumentId is the copy that the fetches, the save
   * request and the PDF link all use.
   */
  String documentId;
  String newDocumentId;
  private static final String TAG = "FragmentCreateEditWorkT";
  private View rootView;
  /**
   * Request code for the project picker; onActivityResult matches on it before reading the chosen
   * project.
   */
  private static final int REQUEST_CODE = 169;
  private ClsProjectResult clsProjectResult;
  /**
   * Shared as statics across instances: rowColFormats holds the rows loaded by rowColCallback, and
   * changes holds edits the server has not yet confirmed. changes is cleared on attach, and both
   * lists are cleared on destroy.
   */
  public static List<ClsDocRowColFormat> rowColFormats;
  public static List<ChangesBean> changes = new ArrayList<>();
  /**
   * Name last confirmed by the server, from the fetch or the save response; it is compared with
   * the edit field to detect an unsaved rename.
   */
  private String templateName;
  /**
   * Becomes true after a successful save and goes back to the calling activity as any_changes_done
   * when leaving.
   */
  private boolean anyChangesDone = false;
  /**
   * Main-thread handler given to ApolloCallback, so the document response is delivered on the main
   * thread.
   */
  private Handler uiHandler = new Handler(Looper.getMainLooper());
  private TepmlateListAdapter listAdapter;

  /**
   * Static Fragment creator, useful for passing arguments.
   */
  public static EditDocumentFragment newInstance(String documentId, String newDocId) {
    // onCreate reads these arguments. When newDocId fails Utility.checkNullValue, documentId is
    // copied on the server first.
    EditDocumentFragment fragment = new EditDocumentFragment();
    Bundle bundle = new Bundle();
    bundle.putString("id", documentId);
    bundle.putString("new_document_id", newDocId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Network requests start here, before any view exists. Their callbacks check rootView before
    // touching views, and init and onResume render whatever has already arrived.
    if (getArguments() != null && getArguments().containsKey("id")) {
      documentId = getArguments().getString("id");
      newDocumentId = getArguments().getString("new_document_id");
      // With a copy id present, its data is fetched directly. Otherwise a copy of documentId is
      // requested, and that request's callback starts the fetch.
      if (Utility.checkNullValue(newDocumentId)) {
        // make request for document data
        gettemplateData();
      } else {
        if (Utility.checkNullValue(documentId)) {
          // make copydocument request to get document id
          getNewDocumentId();
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_edit_document, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Enter or D-pad center on the name field moves focus to the container and hides the keyboard.
    // Returning true consumes the key, so no newline or other action follows.
    txtTemplateName.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int i, KeyEvent keyEvent) {
        //If the keyevent is a key-down event on the "enter" button
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN)
            && ((i == KeyEvent.KEYCODE_DPAD_CENTER) || (i == KeyEvent.KEYCODE_ENTER))) {
          // clear focus and hide keyboard on Done click
          linContainer.requestFocus();
          Utility.hideKeyboard(getActivity(), txtTemplateName);
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The queue is static, so it is emptied here to start this attach without edits left from an
    // earlier instance.
    changes.clear();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the bound views exist. setHeader inside init shows data only if
    // the query answered before the view was built.
    init();
  }

  @Override
  public void onResume() {
    // The adapter is rebuilt from rowColFormats on each resume, so rows loaded while the fragment
    // was paused appear.
    super.onResume();
    ((FragmentContainerActivity) getActivity()).setCurrentTopFragment("EditDocumentFragment");
    // set template table data
    setTempmlateData();
  }

  /**
   * Initialization
   */
  private void init() {
    setHeader();
    ((FragmentContainerActivity) getActivity()).setTxtTitle(
        getResources().getString(R.string.document_header));
    listTemplate.getRecyclerView().setNestedScrollingEnabled(false);
    listTemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
    listTemplate.setDisableReorderWhenDragging(false);
    // Only onItemDragEnded acts; the start and dragging callbacks are left empty.
    listTemplate.setDragListListener(new DragListView.DragListListener() {
      @Override
      public void onItemDragStarted(int i) {

      }

      @Override
      public void onItemDragging(int i, float v, float v1) {

      }

      @Override
      public void onItemDragEnded(int i, int i1) {

        if (i != i1) {
          // The change is recorded before the list is mutated. It reads the row at from and its
          // new upper neighbour in the old order: to - 1 when moving up, to when moving down.
          // Example: dragging from 4 to 1 stores row 4 as placed below row 0.
          addRowSetChangedHeaderDataToCanges(i, i1);
          // rowColFormats is then moved the same way, so later drags and setRealId index the new
          // order.
          ClsDocRowColFormat val = rowColFormats.remove(i);
          rowColFormats.add(i1, val);
        }
      }
    });
  }

  // make copy document request to get new document id
  private void getNewDocumentId() {
    // The progress indicator stays up on success, because gettemplateData shows it again and the
    // callback chain cancels it.
    Utility.showProgress(getString(R.string.progress_please_wait_), getActivity());
    RetrofitInterface.getRestApiMethods()
        .getCopiedDoc(Utility.getApiKey(), documentId, new Callback<JsonElement>() {
      @Override
      public void success(JsonElement jsonElement, retrofit.client.Response response) {
        // The id element's JSON text is used with its quotes stripped, so both "42" and 42 give
        // the string 42.
        newDocumentId =
            jsonElement.getAsJsonObject().get("id").toString().replace("\"", "");
        gettemplateData();
      }

      @Override
      public void failure(RetrofitError error) {
        // On failure only the body is logged. newDocumentId stays unset, and no fetch follows.
        if (error != null && error.getBody() != null) {
          Utility.log(error.getBody().toString());
        }
        Utility.cancelProgress();
      }
    });
  }

  // make request to get document data
  private void gettemplateData() {
    Utility.showProgress(getString(R.string.progress_please_wait_), getActivity());
    new ApolloInterface();
    // newDocumentId must hold an integer string, since Integer.parseInt throws otherwise. The
    // response arrives in apolloCallbackDoc.
    ApolloInterface.getApolloApiMethods(getActivity(), false)
        .query(FetchDocumentQuery.builder().id(Integer.parseInt(newDocumentId)).build())
        .enqueue(apolloCallbackDoc);
  }

  private void setHeader() {
    // Runs from init and from the query callback; each part is guarded, so whichever of the two
    // runs last with data present fills the header.
    if (tempmlateData != null) {
      txtTemplateName.setText(
          Utility.checkNullValue(tempmlateData.templateName()) ? tempmlateData.templateName() : "");
      txtTemplateDesc.setText(Utility.checkNullValue(tempmlateData.templateExplanation())
          ? tempmlateData.templateExplanation() : "");
      // A description starts collapsed to two lines with the toggle showing Show more. onClick
      // flips between the two states by reading the toggle's label.
      if (Utility.checkNullValue(tempmlateData.templateExplanation())) {
        txtTemplateDesc.setMaxLines(2);
        txtTemplateDesc.setEllipsize(TextUtils.TruncateAt.END);
        txtReadMore.setVisibility(View.VISIBLE);
        txtReadMore.setText(getActivity().getResources().getString(R.string.show_more));
      } else {
        txtReadMore.setVisibility(View.GONE);
      }
    }
    if (clsProjectResult != null) {
      txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
    }
  }

  /**
   * Builds a fresh adapter over the shared list. With no rows, the previous adapter, if any, stays
   * in place.
   */
  private void setTempmlateData() {
    if (rowColFormats != null && rowColFormats.size() > 0) {
      listAdapter = new TepmlateListAdapter(getActivity(), rowColFormats);
      listTemplate.setAdapter(listAdapter, false);
      listTemplate.setCanDragHorizontally(false);
    }
  }

  // changed row reassigned, store to changes
  private void addRowSetChangedHeaderDataToCanges(int from, int to) {
    // The row is read at its old index, before the caller moves it in the list.
    ClsDocRowColFormat row = rowColFormats.get(from);

    ClsDocRowColFormat replacementRow = null;
    // A move to index 0 makes the row first, so it has no row above and its belowId ends up null.
    // Moving down, for example from 1 to 3, reads index 3, which is the row just above it after
    // the move.
    if (to != 0) {
      replacementRow = rowColFormats.get(from < to ? to : to - 1);
    }
    // check if changes contains the object with same serverMapId(backup id) and id for create or
    // update the data
    int index = getChangeFromData(row.getRow().getId(), row.getRow().getGeneratedId(), "RowReorder");
    if (index == -1) {
      ChangesBean item = new ChangesBean();
      // A row without a generated id gets a random one, stored on the row, so the next drag of the
      // same row finds this entry.
      if (!Utility.checkNullValue(row.getRow().getGeneratedId())) {
        row.getRow().setGeneratedId(Utility.getRandomId());
      }
      item.setId(row.getRow().getGeneratedId());
      item.setType("RowReorder");
      item.setCompleted(false);
      item.setErrorMsg("null");
      item.setEnable(row.isSelected());
      setRowAbove(item, row, replacementRow);

      // serverMapId keeps the row's server id, the other key getChangeFromData matches on.
      item.setServerMapId(row.getRow().getId());
      changes.add(item);
    } else {
      // The index is looked up again for both get and set. Nothing in between changes the list, so
      // all three lookups return the same position.
      ChangesBean item =
          changes.get(getChangeFromData(row.getRow().getId(), row.getRow().getGeneratedId(), "RowReorder"));
      item.setEnable(row.isSelected());
      setRowAbove(item, row, replacementRow);
      changes.set(getChangeFromData(row.getRow().getId(), row.getRow().getGeneratedId(), "RowReorder"),
          item);
    }
  }

  /**
   * Points a RowReorder change at the row now above it, or at none when the row moved first, and
   * maps both generated ids back to their server row ids. A row above without a generated id
   * gets a random one.
   */
  private void setRowAbove(ChangesBean item, ClsDocRowColFormat row, ClsDocRowColFormat replacementRow) {
    HashMap<String, JsonObject> idValues = new HashMap<>();
    JsonObject obj = new JsonObject();
    obj.addProperty("id", row.getRow().getId());
    obj.addProperty("type", "row");
    // Keyed by generated id, so createRequest can copy each generated-id-to-server-row mapping
    // into the request's serverIdMap.
    idValues.put(item.getId(), obj);
    if (replacementRow != null) {
      if (!Utility.checkNullValue(replacementRow.getRow().getGeneratedId())) {
        replacementRow.getRow().setGeneratedId(Utility.getRandomId());
      }
      item.setBelowId(replacementRow.getRow().getGeneratedId());
      obj = new JsonObject();
      obj.addProperty("id", replacementRow.getRow().getId());
      obj.addProperty("type", "row");
      idValues.put(item.getBelowId(), obj);
    } else {
      item.setBelowId(null);
    }
    item.setIdValues(idValues);
  }

  // check change is in changes list if change is available return index of change
  private int getChangeFromData(String serverMapId, String id, String type) {
    // Linear scan that returns the first entry matching all three keys, or -1 when none matches or
    // the list is empty.
    if (changes != null && changes.size() > 0) {
      for (int i = 0; i < changes.size(); i++) {
        if (changes.get(i).getServerMapId().equals(serverMapId)
            && changes.get(i).getId().equals(id)
            && changes.get(i).getType().equals(type)) {
          return i;
        }
      }
    }
    return -1;
  }

  public void onClick(View view) {
    // Single handler for every click wired in the view binder, switched on view id.
    switch (view.getId()) {
      case R.id.frmProjectSelect:
        getProjectName(true);
        break;

      case R.id.txtAddLog:
        // && binds tighter than ||, so this tests three alternatives: any queued change, or a name
        // field that differs from the confirmed name either way. For example, a typed name while
        // templateName is still null passes the third test.
        if (changes != null && changes.size() > 0 || Utility.checkNullValue(templateName)
            && !templateName.equals(txtTemplateName.getText().toString())
            || Utility.checkNullValue(txtTemplateName.getText().toString())
            && !txtTemplateName.getText().toString().equals(templateName)) {
          callEditDocWS();
        } else {
          Utility.toast(getActivity(),
              getActivity().getResources().getString(R.string.no_changes_detected));
        }
        break;
      case R.id.txtReadMore:
        // The toggle's current label decides the action. Show more expands to unlimited lines with
        // no ellipsis; any other label collapses back to two lines.
        if (txtReadMore.getText()
            .toString()
            .trim()
            .equals(getActivity().getResources().getString(R.string.show_more))) {
          txtTemplateDesc.setMaxLines(Integer.MAX_VALUE);
          txtTemplateDesc.setEllipsize(null);
          txtReadMore.setText(getActivity().getResources().getString(R.string.show_less));
        } else {
          txtTemplateDesc.setMaxLines(2);
          txtTemplateDesc.setEllipsize(TextUtils.TruncateAt.END);
          txtReadMore.setText(getActivity().getResources().getString(R.string.show_more));
        }
        break;
      case R.id.txtViewPdf:
        // PDF link for the copy, carrying the API key as a query parameter, opened through
        // downloadDocument.
        downloadDocument(Utility.serverUrl("https://api.docs-service.example/document/")
            + newDocumentId
            + "?type=getPDF&mode=1&apiKey="
            + Utility.getApiKey());
        break;
      default:
        break;
    }
  }

  /**
   * For Open Project List Activity
   */
  public void getProjectName(boolean isVisa) {
    // is_visa is passed through to the picker, and its result comes back to onActivityResult under
    // REQUEST_CODE.
    Intent info = new Intent(getActivity(), ProjectListActivity.class);
    info.putExtra("is_visa", isVisa);
    startActivityForResult(info, REQUEST_CODE);
  }

  public void downloadDocument(String url){
    // ACTION_VIEW hands the URL to whichever app handles it. startActivity throws
    // ActivityNotFoundException if no app does.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    getActivity().startActivity(intent);

  }

  // make change document call to server
  private void callEditDocWS() {
    // createRequest is built twice, once for the log and once for the call. It only reads state,
    // so both produce the same JSON.
    Utility.log("Request: " + createRequest().toString());
    Utility.showProgress(getString(R.string.progress_please_wait_), getActivity());
    RetrofitInterface.getRestApiMethods()
        .editDocument(Utility.getApiKey(), createRequest(), new Callback<JsonObject>() {
      @Override
      public void success(JsonObject jsonObject, retrofit.client.Response response) {
        anyChangesDone = true;
        Utility.cancelProgress();
        Utility.log("Response: " + jsonObject.toString());
        // The server's name becomes the confirmed templateName, so the name checks in onClick and
        // isPendingToSave see no difference afterwards.
        txtTemplateName.setText(jsonObject.get("templateName").getAsString());
        templateName = jsonObject.get("templateName").getAsString();

        JsonArray changeList = jsonObject.getAsJsonArray("changes");
        JsonObject change;

        // Only entries flagged completed leave the queue; the rest stay and are sent again with
        // the next save. A completed RowCopy first has its server ids written back by setRealId.
        if (changeList != null && changeList.size() > 0) {
          for (int i = 0; i < changeList.size(); i++) {
            change = (JsonObject) changeList.get(i);
            if (change.get("completed").getAsBoolean()) {
              if (change.get("type").getAsString().equals("RowCopy")) {
                // set real id from changes server response (id map)
                setRealId(jsonObject.getAsJsonObject("serverIdMap"),
                    change.get("id").getAsString());
              }
              // remove success change from changes
              removeFromChanges(change.get("id").getAsString());
            }
          }
        }

        // refresh data after changes
        RetrofitInterface.getRestMethods()
            .getRowColFormat(Utility.getApiKey(), newDocumentId, rowColCallback);
      }

      @Override
      public void failure(RetrofitError error) {
        // On failure the queue is left untouched, so every change is sent again on the next save.
        Utility.cancelProgress();
        error.printStackTrace();
      }
    });
  }

  // remove change data from changes
  private void removeFromChanges(String id) {
    // Removes only the first entry with that id. The break also stops the loop before it would
    // skip the element that shifts into slot i.
    if (changes != null && changes.size() > 0) {
      for (int i = 0; i < changes.size(); i++) {
        if (changes.get(i).getId().equals(id)) {
          changes.remove(i);
          break;
        }
      }
    }
  }

  // create change document request
  private JsonObject createRequest() {
    // The save body holds the header fields, a changes array with one object per queued change,
    // and one shared serverIdMap from generated ids to the type and id of server rows.
    JsonObject mApiJson = new JsonObject();
    ClsProjectResult clsProjectResult = this.clsProjectResult;
    String projectId = null;
    if (clsProjectResult != null) {
      projectId = clsProjectResult.getId();
    }
    mApiJson.addProperty("templateName", txtTemplateName.getText().toString());
    mApiJson.addProperty("id", newDocumentId);
    mApiJson.addProperty("overrideWithProjectData", true);
    mApiJson.addProperty("title", templateName);
    mApiJson.addProperty("copy", false);
    // With no project chosen, projectId is written as JSON null.
    mApiJson.addProperty("projectId", projectId);
    //add changes list
    JsonArray changesArray = new JsonArray();
    JsonObject serverIdMap = new JsonObject();
    JsonObject obj;
    JsonObject objNew;
    if (changes != null && changes.size() > 0) {
      ChangesBean item;
      for (int i = 0; i < changes.size(); i++) {
        item = changes.get(i);
        obj = new JsonObject();
        obj.addProperty("id", item.getId());
        obj.addProperty("type", item.getType());
        obj.addProperty("completed", item.isCompleted());
        obj.addProperty("errorMsg", item.getErrorMsg());
        changesArray.add(obj);

        HashMap<String, JsonObject> idValues = item.getIdValues();
        for (String k : idValues.keySet()) {
          // Each key enters serverIdMap once, from the first change that lists it. Unless this
          // change is a RowCopy, a key that appears as a value in any change's idMaps is left out.
          if (!serverIdMap.has(k) && !isInIdMap(k, item.getType())) {
            serverIdMap.add(k, idValues.get(k));
          }
        }

        // A change without idMaps carries one field for its type: value for CellEdit and
        // RowEditHeader, enable for RowSetUsed, and belowId for RowReorder, where a null belowId
        // means the row is first.
        if (item.getIdMaps() == null) {
          if (item.getType().equals("CellEdit") || item.getType().equals("RowEditHeader")) {
            obj.addProperty("value", item.getValue());
          }
          if (item.getType().equals("RowSetUsed")) {
            obj.addProperty("enable", item.isEnable());
          }
          if (item.getType().equals("RowReorder")) {
            obj.addProperty("belowId", item.getBelowId());
          }
        } else {
          // A change with idMaps sends idMap instead, mapping each of its idValues keys to that
          // key's idMaps entry.
          objNew = new JsonObject();
          HashMap<String, String> idMaps = item.getIdMaps();
          for (String k : idValues.keySet()) {
            objNew.addProperty(k, idMaps.get(k));
          }
          obj.add("idMap", objNew);
        }
      }
    }
    mApiJson.add("serverIdMap", serverIdMap);
    mApiJson.add("changes", changesArray);
    return mApiJson;
  }

  // check is id in idmap list
  private boolean isInIdMap(String key, String type) {
    if (type.equals("RowCopy")) {
      return false;
    }
    // Scans every queued change, including the one being serialized.
    for (int i = 0; i < changes.size(); i++) {
      if (changes.get(i).getIdMaps() != null) {
        for (String k : changes.get(i).getIdMaps().keySet()) {
          if (changes.get(i).getIdMaps().get(k).equals(key)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  // store real id from changes response
  private void setRealId(JsonObject serverIdMap, String changeId) {
    if (changes != null && changes.size() > 0) {
      for (int i = 0; i < changes.size(); i++) {
        ChangesBean item = changes.get(i);
        if (item.getId().equals(changeId)) {
          String
              copyTo =
              item.getCopiedTo();// it have three value  1. row position 2. col position 3. row position
          // copiedTo is split on commas into indexes into rowColFormats. For example, "2,0,1"
          // reads rowColFormats[2], then column 0, then row 1.
          String[] values = copyTo.split(",");
          try {
            ClsDocRowColFormat.ColsBeanX.RowsBean
                row =
                rowColFormats.get(Integer.parseInt(values[0]))
                    .getCols()
                    .get(Integer.parseInt(values[1]))
                    .getRows()
                    .get(Integer.parseInt(values[2]));
            // row col data
            if (row != null
                && row.getRow() != null
                && serverIdMap.getAsJsonObject(row.getRow().getGeneratedId()) != null) {
              row.getRow()
                  .setId(
                      serverIdMap.getAsJsonObject(row.getRow().getGeneratedId()).get("id").getAsString());
              row.getRow().setGeneratedId(null);
            }
            if (row.getCols() != null && row.getCols().size() > 0) {
              for (int j = 0; j < row.getCols().size(); j++) {
                ClsDocRowColFormat.ColsBeanX.RowsBean.ColsBean col = row.getCols().get(j);
                if (col != null
                    && col.getCol() != null
                    && serverIdMap.getAsJsonObject(col.getCol().getGeneratedId()) != null) {
                  col.getCol()
                      .setId(
                          serverIdMap.getAsJsonObject(col.getCol().getGeneratedId())
                              .get("id")
                              .getAsString());
                  col.getCol().setGeneratedId(null);
                  // Each remapped col also gets the parent row's id, which is the server id by now
                  // if the row was remapped above.
                  col.getCol().setDocumentRowId(row.getRow().getId());
                  row.getCols().set(j, col);
                }
              }
            }
          } catch (IndexOutOfBoundsException e) {
            Log.e("Error update document :", e.getLocalizedMessage());
          }
        }
      }
    }
  }

  //Check if any changes are there or not on the documents.
  public boolean isPendingToSave() {
    // Uses the same test as the save button. It returns true after showing the leave alert;
    // otherwise it sets RESULT_OK with any_changes_done and returns false.
    if (changes != null && changes.size() > 0 || Utility.checkNullValue(templateName)
        && !templateName.equals(txtTemplateName.getText().toString())
        || Utility.checkNullValue(txtTemplateName.getText().toString())
        && !txtTemplateName.getText().toString().equals(templateName)) {
      // Display alert to user for unsaved changes
      showAlert();
      return true;
    } else {
      if (getActivity().getIntent() != null) {
        Intent intent = new Intent();
        intent.putExtra("any_changes_done", anyChangesDone);
        getActivity().setResult(Activity.RESULT_OK, intent);
      }
      return false;
    }
  }

  // Dialog Box to show message regarding changes done with document.
  public void showAlert() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(getActivity().getResources().getString(R.string.leave_whitout_save));
    builder.setTitle(R.string.app_name);
    builder.setPositiveButton(R.string.label_yes, null);
    builder.setNegativeButton(R.string.label_no, null);
    final AlertDialog mAlertDialog = builder.create();
    // Button listeners are attached in onShow, because getButton returns the buttons only once the
    // dialog is showing. The builder's null listeners leave the button actions to these handlers.
    final Button[] positiveButtonHolder = new Button[1];
    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

      @Override
      public void onShow(DialogInterface dialog) {

        positiveButtonHolder[0] = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        positiveButtonHolder[0].setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (getActivity().getIntent() != null) {
              Intent intent = new Intent();
              intent.putExtra("any_changes_done", anyChangesDone);
              // Leaving uses the code extra from the launching intent as the result code, with 150
              // as the default. It then pops this fragment and discards the queued edits.
              getActivity().setResult(getActivity().getIntent().getIntExtra("code", 150), intent);
            }
            ((FragmentContainerActivity) getActivity()).popBack();
            mAlertDialog.dismiss();
          }
        });

        Button negativeButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mAlertDialog.dismiss();
          }
        });
      }
    });
    mAlertDialog.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result that carries data updates the project; the chosen ClsProjectResult is read
    // from the MESSAGE extra.
    if (data != null && requestCode == REQUEST_CODE) {
      ClsProjectResult object = (ClsProjectResult) data.getSerializableExtra("MESSAGE");
      clsProjectResult = object;
      txtProjectSelect.setText(Utility.getProjectName(object));
      showProjectAlert(object);
    }
  }

  // Dialog Box to show the text regarding update in project data and same will be visible on the document.
  public void showProjectAlert(final ClsProjectResult obj) {
    // Confirm saves right away through callEditDocWS, which sends projectId with
    // overrideWithProjectData set to true. Cancel keeps the selection shown and stored for the
    // next save.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(
        getActivity().getResources().getString(R.string.uppdate_document_project_data));
    builder.setTitle(R.string.app_name);
    builder.setPositiveButton(
        getActivity().getResources().getString(R.string.confirm), null);
    builder.setNegativeButton(
        getActivity().getResources().getString(R.string.label_avbryt), null);

    final AlertDialog mAlertDialog = builder.create();
    final Button[] positiveButtonHolder = new Button[1];
    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

      @Override
      public void onShow(DialogInterface dialog) {

        positiveButtonHolder[0] = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButtonHolder[0].setAllCaps(false);
        positiveButtonHolder[0].setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mAlertDialog.dismiss();
            callEditDocWS();
          }
        });

        Button negativeButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setAllCaps(false);
        negativeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mAlertDialog.dismiss();
          }
        });
      }
    });
    mAlertDialog.show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the static lists, so the next instance starts with no rows and no queued changes.
    if (rowColFormats != null) {
      rowColFormats.clear();
    }
    if (changes != null) {
      changes.clear();
    }
  }

  /**
   * Setter Method
   */
  public void setClsProjectResult(ClsProjectResult clsProjectResult) {
    // Lets the host set a project before the view exists; setHeader then shows its name.
    this.clsProjectResult = clsProjectResult;
  }

  // Callback from apollo web service to set the document data.
  private FetchDocumentQuery.DocumentGlobal tempmlateData;
  /**
   * Wrapped with uiHandler, so onResponse runs on the main thread. It stores the header and the
   * confirmed name, shows them if the view exists, then starts the REST row load with the progress
   * indicator still up.
   */
  ApolloCall.Callback<FetchDocumentQuery.Data> apolloCallbackDoc = new ApolloCallback<>(
      new ApolloCall.Callback<FetchDocumentQuery.Data>() {
        @Override
        public void onResponse(Response<FetchDocumentQuery.Data> response) {
          tempmlateData = response.data().documentGlobal();
          templateName = tempmlateData.templateName();
          if (rootView != null) {
            setHeader();
          }

          // for get rest doc data
          RetrofitInterface.getRestMethods()
              .getRowColFormat(Utility.getApiKey(), newDocumentId, rowColCallback);
        }

        @Override
        public void onFailure(ApolloException e) {
          Utility.cancelProgress();
          Utility.log("failure Exception in Data callback " + e.getMessage());
        }
      }, uiHandler);

  /**
   * Used by both the first load and the refresh after a save. The parameter shadows the static
   * field, hence the class-qualified name. The existing static list is refilled in place, and the
   * adapter is rebuilt only if the view exists.
   */
  Callback<List<ClsDocRowColFormat>> rowColCallback = new Callback<List<ClsDocRowColFormat>>() {
    @Override
    public void success(List<ClsDocRowColFormat> rowColFormats, retrofit.client.Response response) {
      Utility.cancelProgress();
      if (EditDocumentFragment.rowColFormats == null) {
        EditDocumentFragment.rowColFormats = new ArrayList<>();
      }
      EditDocumentFragment.rowColFormats.clear();
      EditDocumentFragment.rowColFormats.addAll(rowColFormats);
      if (rootView != null) {
        setTempmlateData();
      }
    }

    @Override
    public void failure(RetrofitError error) {
      Utility.cancelProgress();
      if (error != null && error.getBody() != null) {
        Utility.log(error.getBody().toString());
      }
    }
  };
}
