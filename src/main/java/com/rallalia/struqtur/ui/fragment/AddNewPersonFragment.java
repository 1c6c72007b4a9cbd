/*
 * Screen that either adds a new contact or edits an existing one, chosen by the "isFromEdit" extra
 * on the host activity's intent. In edit mode, init fills the form from the contact's map and
 * hides the role selector. The create button then runs updateContact, which sends a GraphQL
 * mutation through Retrofit, or createContact, which runs a PostObject upload on a new thread and
 * gets its result through the OnObjectUpload callbacks. Both paths validate the form, lock the
 * fields and show progress before the request, and finish the activity on success. The isOnDestory
 * flag makes every late callback return before it touches views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsContact;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateUserResponse;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddNewPersonFragment extends BaseFragment implements OnObjectUpload {

    private View view;
    /**
     * Set in onDestroy and checked first in every asynchronous callback, so a response that
     * arrives after the fragment is gone does not touch its views or activity.
     */
    private boolean isOnDestory;
    protected RelativeLayout frmProjectSelect;
    protected TextView edtMedarbetare;
    protected EditText edtFirstName;
    protected EditText edtLastName;
    protected EditText edtEmail;
    protected EditText edtPhoneNumber;
    protected TextInputLayout txtPhoneNumber;
    protected EditText edtPhone;
    protected TextInputLayout txtPhone;
    protected EditText edtPersonalNumber;
    protected TextInputLayout txtPersonalNumber;
    protected TextView txtCreate;
    protected ProgressBar progressBar;

    /**
     * Both values come from the activity's intent in onCreate, not from fragment arguments. When
     * the extras are absent they stay false and null.
     */
    private boolean isFromEdit;
    private Contact contact;

    /**
     * The arguments Bundle is empty; the mode and contact to edit are read from the activity's
     * intent instead.
     */
    public static AddNewPersonFragment newInstance() {
        AddNewPersonFragment fragment = new AddNewPersonFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edit mode depends on the "contact" extra being present, because setContact,
        // updateContact and getContactMap all read contact.getMap().
        if (getActivity() != null && getActivity().getIntent() != null) {
            if (getActivity().getIntent().hasExtra("isFromEdit"))
                isFromEdit = getActivity().getIntent().getBooleanExtra("isFromEdit", false);
            if (getActivity().getIntent().hasExtra("contact"))
                contact = (Contact) getActivity().getIntent().getSerializableExtra("contact");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_new_person, container, false);
        // Binding has to happen before init, because init and setContact write into the bound
        // views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFromEdit)
            StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_update_contact));
        else
            StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_add_new_contact));
    }

    private void init() {

        Utility.setProgressStyle(getActivity(), progressBar);
        if (isFromEdit) {
            txtCreate.setText(getString(R.string.label_save));
            setContact();
        }
    }

    /**
     * Fills the form from the contact's map; the string "null" is treated the same as a missing
     * value. The name is split on whitespace: the last word becomes the last name, and the earlier
     * words, each followed by a space, become the first name. For example, "Anna Maria Svensson"
     * gives last name "Svensson" and first name "Anna Maria ". A single word fills only the last
     * name.
     */
    private void setContact() {
        Map<String, Object> map = contact.getMap();

        if (map.containsKey("name") && map.get("name") != null && !map.get("name").equals("null")) {
            String[] name = map.get("name").toString().split("\\s+");
            edtLastName.setText(name[name.length - 1]);//set last name
            if (name.length >= 2) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < name.length - 1; i++) {
                    if (i != name.length - 1)
                        stringBuilder.append(name[i] + " ");
                    else
                        stringBuilder.append(name[i]);
                }
                edtFirstName.setText(stringBuilder);
            }
        }
        if (map.containsKey("mail") && map.get("mail") != null && !map.get("mail").equals("null")) {
            edtEmail.setText(map.get("mail").toString());

        }
        // The optional fields' input layouts are made visible only when the map holds a value for
        // them.
        if (map.containsKey("personalNumber") && Utility.checkNullValue(map.get("personalNumber"))) {
            txtPersonalNumber.setVisibility(View.VISIBLE);
            edtPersonalNumber.setText(map.get("personalNumber").toString());
        }

        if (map.containsKey("phone") && Utility.checkNullValue(map.get("phone"))) {
            txtPhone.setVisibility(View.VISIBLE);
            edtPhone.setText(map.get("phone").toString());
            Log.e("phoneNumber", "" + map.get("phone").toString());
        }

        if (map.containsKey("mobilePhone") && Utility.checkNullValue(map.get("mobilePhone"))) {
            txtPhoneNumber.setVisibility(View.VISIBLE);
            edtPhoneNumber.setText(map.get("mobilePhone").toString());
        }

        // Hidden in edit mode, so the role popup cannot be opened while editing.
        frmProjectSelect.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Receives the clicks forwarded by the view binder. The create button picks update or create
     * by mode, and both selector views open the same role popup.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relCreateButton:
                if (isFromEdit)
                    updateContact();
                else
                    createContact();
                break;
            case R.id.frmProjectSelect:
            case R.id.edtMedarbetare:
                showPopup(view);
                break;
        }
    }

    /**
     * Checks run in a fixed order: connectivity, then first name, last name and email. The first
     * one that fails shows a dialog and stops before any request is made.
     */
    private void updateContact() {
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }
        if (Utility.isValueNull(edtFirstName.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_enter_user_name);
            return;
        }
        if (Utility.isValueNull(edtLastName.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_enter_surname);
            return;
        }
        if (Utility.isValueNull(edtEmail.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_enter_email);
            return;
        }
        Log.e("updateContact: ", "called");
        progressBar.setVisibility(View.VISIBLE);
        setEditTextFoccausable(false);
        // Snapshot of the form taken before the request. It replaces the contact's map only when
        // the mutation succeeds, so the contact returned to the caller matches what was sent.
        final Map map = getContactMap();
        JsonObject entity = new JsonObject();
        entity.addProperty("firstName", edtFirstName.getText().toString().trim());
        entity.addProperty("lastName", edtLastName.getText().toString().trim());
        entity.addProperty("email", edtEmail.getText().toString().trim());
        entity.addProperty("mobilePhone", edtPhoneNumber.getText().toString().trim());
        entity.addProperty("personalNumber", edtPersonalNumber.getText().toString().trim());
        entity.addProperty("phone", edtPhone.getText().toString().trim());
        // Copies the existing id so the mutation targets that record. Without an id in the map, no
        // id property is sent.
        Map<String, Object> map1 = contact.getMap();
        if (map1.containsKey("id"))
            entity.addProperty("id", map1.get("id").toString());
        JsonObject jsonObject = Utility.constructQueryAndExecuteMutation("update", "User", true, entity, new ArrayList());
        RetrofitInterface.getGraphQLRestMethods().updateUser(jsonObject, new Callback<UpdateUserResponse>() {
            @Override
            public void success(UpdateUserResponse updateUserResponse, Response response) {
                if (isOnDestory)
                    return;
                Utility.log(updateUserResponse.toString());
                progressBar.setVisibility(View.GONE);
                setEditTextFoccausable(true);
                // The update counts as failed only when the first mutation detail carries a
                // non-empty error list, in which case its message is shown. A null mutation result
                // falls into the else branch and is treated as success.
                if (updateUserResponse.getData().getUserTypeHyperionMutation() != null &&
                        updateUserResponse.getData().getUserTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs() != null &&
                        updateUserResponse.getData().getUserTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().size() > 0) {
                    Utility.openAlertDialog(getActivity(), updateUserResponse.getData().getUserTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                } else {
                    contact.setMap(map);
                    Intent intent = new Intent();
                    intent.putExtra("contact", contact);
                    // Returns the edited contact under "contact" with RESULT_OK, so the calling
                    // activity can refresh its copy.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isOnDestory)
                    return;
                progressBar.setVisibility(View.GONE);
                setEditTextFoccausable(true);
                Utility.openAlertDialog(getActivity(), error.getMessage());
            }
        });
    }

    /**
     * Builds the map in the same key layout setContact reads ("name", "mail", "phone",
     * "mobilePhone", "personalNumber"), plus id and type. The name is joined with one space, so
     * "Anna" and "Svensson" become "Anna Svensson", which setContact splits back the same way. The
     * type here is the selector's visible text, not its tag.
     */
    private Map getContactMap() {
        Map map = new HashMap();
        Map<String, Object> map1 = contact.getMap();
        if (map1.containsKey("id"))
            map.put("id", map1.get("id").toString());
        map.put("name", edtFirstName.getText().toString().trim() + " " + edtLastName.getText().toString().trim());
        map.put("mail", edtEmail.getText().toString().trim());
        map.put("type", edtMedarbetare.getText().toString().trim());
        map.put("mobilePhone", edtPhoneNumber.getText().toString().trim());
        map.put("personalNumber", edtPersonalNumber.getText().toString().trim());
        map.put("phone", edtPhone.getText().toString().trim());
        return map;
    }

    /**
     * Shows the role menu anchored to the clicked view and recolours every item title over its
     * full length with a span. Picking an item copies its title into edtMedarbetare and stores the
     * tag "1", "3" or "2" by item id; getContact sends that tag as the contact type.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.inflate(R.menu.popup_medarbetare);

        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Only marks the first item as checked. It does not set the tag, so the tag stays
            // whatever it was until the user picks an item.
            if (i == 0)
                item.setChecked(true);

            SpannableString spannableString = new SpannableString(item.getTitle().toString());
            spannableString.setSpan(new ForegroundColorSpan(Utility.getColor(getActivity(), R.color.app_font_color)), 0, spannableString.length(), 0);

            item.setTitle(spannableString);

        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                edtMedarbetare.setText(item.getTitle());
                if (item.getItemId() == R.id.medarbetare)
                    edtMedarbetare.setTag("1");
                else if (item.getItemId() == R.id.admin)
                    edtMedarbetare.setTag("3");
                else
                    edtMedarbetare.setTag("2");
                return false;
            }
        });
        popup.show();
    }

    /**
     * Runs the same validation as updateContact, then starts the upload on a new thread. This
     * fragment is registered as the listener, so the result arrives in onUploadSuccess or
     * onUploadFail, which undo the locked state set just below.
     */
    public void createContact() {
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }
        if (Utility.isValueNull(edtFirstName.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_enter_user_name);
            return;
        }
        if (Utility.isValueNull(edtLastName.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_enter_surname);
            return;
        }
        if (Utility.isValueNull(edtEmail.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_enter_email);
            return;
        }
        final PostObject upload = new PostObject(getActivity(), getContact(), null);
        upload.setType(21);
        upload.setOnObjectUpload(this);
        new Thread(upload).start();
        setEditTextFoccausable(false);
        txtCreate.setText(R.string.progress_loading);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles editability of five fields. edtPhone is not among them and stays editable while a
     * request runs.
     */
    private void setEditTextFoccausable(boolean isActive) {
        if (!isActive) {
            Utility.setEditTextEditable(edtFirstName, false);
            Utility.setEditTextEditable(edtLastName, false);
            Utility.setEditTextEditable(edtEmail, false);
            Utility.setEditTextEditable(edtPersonalNumber, false);
            Utility.setEditTextEditable(edtPhoneNumber, false);
        } else {
            Utility.setEditTextEditable(edtFirstName, true);
            Utility.setEditTextEditable(edtLastName, true);
            Utility.setEditTextEditable(edtEmail, true);
            Utility.setEditTextEditable(edtPersonalNumber, true);
            Utility.setEditTextEditable(edtPhoneNumber, true);
        }
    }

    /**
     * Request object for the create path; the type is taken from the selector's tag set in
     * showPopup, not from its text.
     */
    private ClsContact getContact() {
        ClsContact clsContact = new ClsContact();
        clsContact.setFirstName(edtFirstName.getText().toString().trim());
        clsContact.setLastName(edtLastName.getText().toString().trim());
        clsContact.setEmail(edtEmail.getText().toString().trim());
        clsContact.setType((String) edtMedarbetare.getTag());
        clsContact.setMobileNo(edtPhoneNumber.getText().toString().trim());
        clsContact.setPersonalNumber(edtPersonalNumber.getText().toString().trim());//set personal number
        clsContact.setPhone(edtPhone.getText().toString().trim());//set phone
        return clsContact;
    }

    /**
     * Shows the server's message as a toast when one comes back, resets the button and progress
     * bar, then finishes the activity without setting a result.
     */
    @Override
    public void onUploadSuccess(View view, Object requestObject, Object responseObject, int contextObject) {
        if (isOnDestory)
            return;
        if (responseObject != null && responseObject instanceof ClsPostObjectResponse)
            Toast.makeText(getActivity(), ((ClsPostObjectResponse) responseObject).getMsg(), Toast.LENGTH_LONG).show();
        setEditTextFoccausable(true);
        txtCreate.setText(R.string.label_add_new_contact);
        progressBar.setVisibility(View.INVISIBLE);
        getActivity().finish();
    }

    /**
     * A String error is shown as is; any other error shows a generic server message. The fields
     * are unlocked and the button label restored, so the user can retry without leaving the
     * screen.
     */
    @Override
    public void onUploadFail(View view, Object error, int contextObject) {
        if (isOnDestory)
            return;
        if (error instanceof String) {
            Utility.openAlertDialog(getActivity(), (String) error);
        } else {
            Utility.openAlertDialog(getActivity(), R.string.msg_server_error_something_went_wrong);
        }
        setEditTextFoccausable(true);
        txtCreate.setText(R.string.label_add_new_contact);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
