/*
 * Collects a person's subcontractor name, first name, surname and a number, then uploads them as a
 * ClsFreeUser through PostObject on a background thread. The isInPager argument picks one of two
 * layouts of the same form. In a pager the contact-style fields are shown and the number is read
 * from the phone field; otherwise those fields are hidden and the number comes from edtCivic.
 * While an upload runs the main inputs are locked and a progress bar shows. The OnObjectUpload
 * callbacks unlock them, and outside a pager a success finishes the host activity.
 */
package com.rallalia.struqtur.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUser;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

public class FragmentAddPerson extends BaseFragment implements OnObjectUpload {

    /**
     * Bundle key for isInPager; the flag stays false when no arguments are set.
     */
    private static final String ARG_IS_IN_PAGER = "param";
    protected EditText edtCompanyName;
    protected EditText edtPhoneNumber;
    protected EditText edtGiltg;
    protected EditText edtContactUppgigter;
    /**
     * Holds the subcontractor name: getUser stores it with setSubcontractorName, and an empty
     * value triggers the contractor-name alert.
     */
    protected EditText edtOrganationNumber;
    protected EditText edtFirstName;
    protected EditText edtSurname;
    protected EditText edtCivic;
    protected TextView txtAddPerson;
    protected ProgressBar progressBar;
    private boolean isInPager;
    private View view;
    /**
     * Set in onDestroy so upload callbacks that arrive afterwards return without touching the
     * views.
     */
    private boolean isOnDestory;

    public FragmentAddPerson() {

    }

    public static FragmentAddPerson newInstance(boolean isInPager) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_IN_PAGER, isInPager);
        FragmentAddPerson fragmentAddPerson = new FragmentAddPerson();
        fragmentAddPerson.setArguments(bundle);
        return fragmentAddPerson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isInPager = getArguments().getBoolean(ARG_IS_IN_PAGER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_add_person, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_add_contact_small));
    }

    /**
     * When this page is coming from pager (contacts)
     * fields are not same as new page
     */
    private void init() {
        Utility.setProgressStyle(getActivity(), progressBar); //To change animation style
        // Outside a pager, the company, phone, giltg and contact fields are hidden and only
        // edtCivic carries the number; in a pager edtCivic is hidden instead.
        if (!isInPager) {
            this.edtCompanyName.setVisibility(View.GONE);
            this.edtPhoneNumber.setVisibility(View.GONE);
            this.edtGiltg.setVisibility(View.GONE);
            this.edtContactUppgigter.setVisibility(View.GONE);
            txtAddPerson.setText(R.string.label_add_person_btn);
        } else {
            this.edtCivic.setVisibility(View.GONE);
            txtAddPerson.setText(R.string.label_add_contact);

        }

        // These four fields are cleared in both modes, but the name and organization fields are
        // not, so reset keeps what the user typed there.
        this.edtCivic.setText("");
        this.edtPhoneNumber.setText("");
        this.edtGiltg.setText("");
        this.edtContactUppgigter.setText("");

    }

    /**
     * to reset view.
     */
    public void reset() {
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * Checks the details from the fields and sends the person to the server
     */
    public void onClick() {
        // in pager mode the number is entered in the phone number field
        EditText edtNumber = isInPager ? this.edtPhoneNumber : this.edtCivic;
        // Checks run in this order and stop at the first empty value, so the user sees one alert
        // at a time; the connectivity check comes only after all fields pass.
        if (Utility.isValueNull(this.edtOrganationNumber.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_contractor_name));
        } else if (Utility.isValueNull(edtFirstName.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_add_firstname));
        } else if (Utility.isValueNull(edtSurname.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_add_last_name));
        } else if (Utility.isValueNull(edtNumber.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_add_number));
        } else if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
        } else {
            postPerson(getUser());
        }
    }

    /**
     * Set method object with details
     *
     * @return an object with detials
     */
    private ClsFreeUser getUser() {
        ClsFreeUser user = new ClsFreeUser();
        user.setSubcontractorName(this.edtOrganationNumber.getText().toString().trim());
        user.setLastName(this.edtSurname.getText().toString().trim());
        user.setFirstName(edtFirstName.getText().toString().trim());

        if (isInPager) {
            user.setPersonalNumber(this.edtPhoneNumber.getText().toString().trim());
        } else {
            user.setPersonalNumber(this.edtCivic.getText().toString().trim());
        }

        return user;
    }

    /**
     * Send the request to the server
     *
     * @param user the person to upload
     */
    private void postPerson(ClsFreeUser user) {
        // The listener is set before the thread starts, so it is in place before the upload can
        // finish; the UI is switched to the loading state right after start, without waiting for
        // the upload.
        PostObject postPerson = new PostObject(getActivity(), user, null);
        postPerson.setType(13);
        postPerson.setOnObjectUpload(this);
        new Thread(postPerson).start();
        setEditTextFoccausable(false);
        txtAddPerson.setText(R.string.progress_loading);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * User entering data in edittext should be made focus less.
     *
     * @param isFocussable True - edittext set to focussable
     *                     False- edittext are set to NOT focussable
     */
    private void setEditTextFoccausable(boolean isFocussable) {
        // Only edtCivic, edtOrganationNumber, edtFirstName and edtSurname are toggled; the other
        // fields keep their state.
        if (!isFocussable) {
            Utility.setEditTextEditable(edtCivic, false);
            Utility.setEditTextEditable(edtOrganationNumber, false);
            Utility.setEditTextEditable(edtFirstName, false);
            Utility.setEditTextEditable(edtSurname, false);
        } else {
            Utility.setEditTextEditable(edtCivic, true);
            Utility.setEditTextEditable(edtOrganationNumber, true);
            Utility.setEditTextEditable(edtFirstName, true);
            Utility.setEditTextEditable(edtSurname, true);
        }
    }

    @Override
    public void onUploadSuccess(View callerView, Object objClass, Object response, int statusCode) {
        if (isOnDestory) {
            return;//return if fragment is being destroyed
        }
        // A toast appears only for a ClsPostObjectResponse; the form is unlocked and the button
        // label restored in every case.
        if (response != null && response instanceof ClsPostObjectResponse) {
            Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
        }
        setEditTextFoccausable(true);
        if (!isInPager) {
            txtAddPerson.setText(R.string.label_add_person_btn);
        } else {
            txtAddPerson.setText(R.string.label_add_contact);
        }

        progressBar.setVisibility(View.INVISIBLE);
        // In a pager the form stays open; otherwise the host activity is closed when one is
        // attached.
        if (!isInPager) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onUploadFail(View callerView, Object response, int statusCode) {
        if (isOnDestory) {
            return;//return if fragment is being destroyed
        }
        // A String response is shown as an alert; otherwise a toast appears only when statusCode
        // is 2, and any other code shows no message.
        if (response != null && response instanceof String) {
            Utility.openAlertDialog(getActivity(), (String) response);
        } else {
            if (statusCode == 2) {
                Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " " + Utility.getMessageTitle(response, 0) + " " + getString(R.string.msg_for_this_moment));
            }
        }
        setEditTextFoccausable(true);
        if (!isInPager) {
            txtAddPerson.setText(R.string.label_add_person_btn);
        } else {
            txtAddPerson.setText(R.string.label_add_contact);
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Always returns false, whatever tab and flag are passed.
     */
    public boolean isPendingToSave(TabLayout.Tab tab, boolean pendingToSave) {
        return false;
    }

}
