/*
 * Builds and sends a mail request for one project to a comma-separated list of addresses, with a
 * message body. newInstance stores a ClsProjectResult as a serializable argument, and onCreate
 * reads it back; it supplies the site number for the confirmation text and the project id for the
 * request. While the user types, textChanged keeps the address field in comma-separated form.
 * sendEmail checks the input, and showDialog asks for confirmation. Its Yes button posts a ClsMail
 * through PostObject on a new thread and locks editing until onUploadSuccess or onUploadFail
 * unlocks it. isPendingToSave warns about unsent input.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsMail;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

public class MailFragment extends BaseFragment implements OnObjectUpload {


    protected EditText edtEmail;

    protected TextView txtSend;
    protected ProgressBar progressBar;
    protected EditText edtDescription;
    private boolean isOnDestory;
    private View view;
    private ClsProjectResult result;
    /**
     * The address length seen by the last textChanged call. It lets the method tell deletions
     * apart from growth, so formatting runs only when the text gets longer.
     */
    private int previousLength;

    /**
     * The project is stored under "param". Without it, result stays null, and showDialog and
     * getMail both dereference it.
     */
    public static MailFragment newInstance(ClsProjectResult result) {
        MailFragment fragment = new MailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", result);

        fragment.setArguments(bundle);
        return fragment;
    }

    public MailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            result = (ClsProjectResult) getArguments().getSerializable("param");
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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_mail, container, false);
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_maila_xml));
    }

    private void init() {
        // The only setup step is styling the progress bar.
        Utility.setProgressStyle(getActivity(), progressBar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void textChanged(CharSequence s) {

        if (Utility.isValueNull(s.toString())) {
            previousLength = 0;
            return;
        } else if (previousLength > s.length()) {
            previousLength = s.length();
            return;
        }

        previousLength = s.length();

        String value = s.toString();
        char ch = value.charAt(value.length() - 1);

        if (value.length() > 1 && value.charAt(value.length() - 2) == ',' && ch == ',') {
            value = value.substring(0, value.length() - 2);
            edtEmail.setText(value);
            edtEmail.setSelection(edtEmail.getText().length());
            return;
        }

        // A leading comma clears the field; the nested call then resets previousLength to 0.
        if (value.charAt(0) == ',') {
            edtEmail.setText("");
        }

        if (ch == ' ') {
            value = value + ",";
            edtEmail.setText(value);
        }
        // After any rewrite, keeps the cursor at the end of the text.
        edtEmail.setSelection(edtEmail.getText().length());
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relSend:
                sendEmail();
                break;
            case R.id.imgAdd:
                addEmail();
                break;
        }
    }

    public void sendEmail() {

        if (!(Utility.isInternetConnectionAvailable(getActivity()))) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        String email = edtEmail.getText().toString().trim();

        if (!Utility.isValueNull(email) && email.charAt(email.length() - 1) == ',') {
            email = email.substring(0, email.length() - 1);
        }

        Log.d("Mail ", email);
        if (Utility.isValueNull(email)) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_enter_mail));
            return;
        }

        showDialog(email);
    }

    /**
     * The confirmation text joins a fixed string, the project's site number, a label and the
     * address list. Yes builds the request first, so the body is read before the fields are
     * locked. It then starts the thread and shows progress until a callback restores the controls.
     */
    public void showDialog(final String msg) {

        final String message = getString(R.string.msg_send_XML_Export) + " "
                + result.getConstructionSiteNumber() + " "
                + getString(R.string.label_To) + " " + msg + "?";

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        PostObject postObject = new PostObject(getActivity(), getMail(msg), null);
                        postObject.setType(22);
                        postObject.setOnObjectUpload(MailFragment.this);

                        Thread thread = new Thread(postObject);
                        thread.start();

                        setEditTextFoccausable(false);

                        txtSend.setText(R.string.progress_loading);
                        progressBar.setVisibility(View.VISIBLE);

                        dialog.dismiss();

                    }
                })
                .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Switches both text fields between editable and locked together.
     */
    private void setEditTextFoccausable(boolean focusable) {
        if (!focusable) {
            Utility.setEditTextEditable(edtDescription, false);
            Utility.setEditTextEditable(edtEmail, false);
        } else {
            Utility.setEditTextEditable(edtDescription, true);
            Utility.setEditTextEditable(edtEmail, true);
        }
    }

    /**
     * The address string is sent as typed, including any spaces; the body is trimmed.
     */
    private ClsMail getMail(String email) {

        ClsMail mail = new ClsMail();
        mail.setEmails(email);
        mail.setProjectId(result.getId());
        mail.setBody(edtDescription.getText().toString().trim());
        return mail;
    }


    public void addEmail() {
        String email = edtEmail.getText().toString().trim();

        if (Utility.isValueNull(email)) {

            return;
        }

        if (email.charAt(email.length() - 1) != ',') {
            email += " ";
            edtEmail.setText(email);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Setting the address to "" also makes textChanged reset previousLength to 0.
     */
    private void reset() {
        edtEmail.setText("");
        edtDescription.setText("");
    }

    /**
     * Shows a toast only when the second argument is a ClsPostObjectResponse, then unlocks the
     * fields, restores the send label and clears the form.
     */
    @Override
    public void onUploadSuccess(View v, Object postedObject, Object response, int id) {

        if (isOnDestory)
            return;
        if (response != null && response instanceof ClsPostObjectResponse) {
            Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
        }

        setEditTextFoccausable(true);

        txtSend.setText(R.string.label_skicka);
        progressBar.setVisibility(View.INVISIBLE);
        reset();
    }

    /**
     * Unlike success, this keeps the typed addresses and body, so the user can send again.
     */
    @Override
    public void onUploadFail(View v, Object postedObject, int id) {
        if (isOnDestory)
            return;

        if (postedObject instanceof String) {
            Utility.openAlertDialog(getActivity(), (String) postedObject);
        } else {
            Utility.openAlertDialog(getActivity(), R.string.msg_server_error_something_went_wrong);
        }

        setEditTextFoccausable(true);

        txtSend.setText(R.string.label_skicka);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true and shows the alert when either field holds non-blank text; otherwise returns
     * false and shows no dialog.
     */
    public boolean isPendingToSave() {

        if (!Utility.isValueNull(edtEmail.getText().toString().trim())) {
            showAlert();
            return true;
        }

        if (!Utility.isValueNull(edtDescription.getText().toString().trim())) {
            showAlert();
            return true;
        }
        return false;
    }

    /**
     * The buttons only exist once the dialog is shown, so their listeners are replaced in onShow.
     * Yes only dismisses the dialog; No finishes the host activity. The one-element array lets the
     * anonymous listener store the button, since it can only capture effectively final locals.
     */
    public void showAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_send_mail);
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton(R.string.label_yes, null);
        builder.setNegativeButton(R.string.label_no, null);

        final AlertDialog mAlertDialog = builder.create();
        final Button[] ok = new Button[1];
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                ok[0] = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ok[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });

                mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        getActivity().finish();
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }

}
