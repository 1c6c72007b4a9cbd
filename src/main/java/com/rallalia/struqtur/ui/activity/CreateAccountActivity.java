/*
 * Collects company and user details for a new account, checks them locally, and posts them to the
 * server. After the layout is inflated and the views are bound, init turns the tail of the terms
 * label into a link to another screen. A click on the create button reaches onCreate(View), which
 * runs createAccount's ordered checks. When all checks pass, getAccount snapshots the trimmed
 * inputs into clsCreateAccount, and postAccount sends the map built from that snapshot through
 * Retrofit. On a successful response the activity stores the password via Utility, returns the
 * parsed account response as its result and finishes; any other outcome shows an alert and keeps
 * the screen open.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsCreateAccount;
import com.rallalia.struqtur.modelclass.createaccountresponse.ClsCreateAccountResponse;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.utility.Utility;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateAccountActivity extends BaseActivity {

    /**
     * Set by createAccount just before postAccount, and read by getMap. It is null until the first
     * submit that passes validation.
     */
    private ClsCreateAccount clsCreateAccount;

    /**
     * These view fields are protected rather than private so the generated binder in this package
     * can assign and clear them.
     */
    protected EditText edtCompanyName;

    protected EditText edtCompanyNumber;

    protected EditText edtFirstName;

    protected EditText edtLastName;

    protected EditText edtEmail;

    protected EditText edtPhoneNumber;

    protected EditText edtPassword;

    protected EditText edtConfirmPassword;

    protected RelativeLayout relCreateButton;

    protected TextView txtCreate;

    protected ProgressBar progressBar;

    protected TextView txtLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        // Binding must happen before init, because init uses txtLink.
        ButterKnife.bind(this);
        init();

    }

    private void init() {

        // The label is assembled from four string resources, so its length varies by language;
        // only its final characters become clickable.
        SpannableString ss = new SpannableString(getString(R.string.label_Terms_Condition) + " " + getString(R.string.app_name) + "s " + getString(R.string.tearms_and_condition) + ".");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(CreateAccountActivity.this, FragmentContainerActivity.class);
                intent.putExtra("fragment", 28);
                startActivity(intent);
            }
        };
        // length of the clickable terms text at the end, per language
        int indexOfDot = 14;
        if (Utility.isLangEnglish())
            indexOfDot = 21;
        else if (Utility.isLangPolish()) {
            indexOfDot = 18;
        }
        // Example: for English, indexOfDot is 21, so the span runs from ss.length() - 21 to
        // ss.length(). That covers the last 21 characters, including the closing period. The span
        // always covers exactly the last indexOfDot characters, wherever the terms text actually
        // starts. setSpan throws if that start falls below zero.
        ss.setSpan(clickableSpan, ss.length() - indexOfDot, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        txtLink.setMovementMethod(LinkMovementMethod.getInstance());
        txtLink.setText(ss);

    }

    /**
     * Click handler attached by the generated binder. Only the create button's id starts
     * submission; any other id is ignored.
     */
    public void onCreate(final View view) {
        switch (view.getId()) {
            case R.id.relCreateButton:
                createAccount();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run top to bottom and stop at the first failure, so only one alert is shown per
     * attempt. Each value is trimmed before it is tested.
     */
    private void createAccount() {

        if (Utility.isValueNull(edtCompanyName.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_enter_company_name));
        } else if (Utility.isValueNull(edtCompanyNumber.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_company_number));
        } else if (Utility.isValueNull(edtFirstName.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_enter_user_name));
        } else if (Utility.isValueNull(edtLastName.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_enter_surname));
        } else if (Utility.isValueNull(edtEmail.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_enter_email));
        } else if (Utility.isValueNull(edtPhoneNumber.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_enter_phone_no));
        } else if (Utility.isValueNull(edtPassword.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_enter_password));
        } else if (edtPassword.getText().toString().trim().length() < 6) {
            Utility.openAlertDialog(this, getString(R.string.msg_six_character_in_password));
        } else if (Utility.isValueNull(edtConfirmPassword.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_enter_confirm_password));
        } else if (!edtPassword.getText().toString().trim().equals(edtConfirmPassword.getText().toString().trim())) {
            Utility.openAlertDialog(this, getString(R.string.msg_password_does_not_match));
        } else {
            // The snapshot is taken only after every check passes, so getMap sends only values
            // that passed them.
            clsCreateAccount = getAccount();
            postAccount();
        }
    }


    private void postAccount() {
        // Dismisses any progress dialog still showing before a new one is opened further down.
        Utility.cancelProgress();
        Callback<ClsCommonResponse> callback = new Callback<ClsCommonResponse>() {
            @Override
            public void failure(RetrofitError error) {
                Utility.cancelProgress();
                Utility.openAlertDialog(CreateAccountActivity.this, RetrofitInterface.handleRetrofitError(error));
            }

            @Override
            public void success(ClsCommonResponse clsResponse, Response response) {

                Utility.cancelProgress();
                Gson gson = new Gson();
                try {
                    // The body stream is read as raw text so it can be parsed a second time, into
                    // ClsCreateAccountResponse, alongside the ClsCommonResponse that Retrofit
                    // already built. A failure while reading the stream lands in the IOException
                    // branch.
                    String output = Utility.readStream(response.getBody().in());
                    // Outcomes are tried in this order: the success flag, then a missing parsed
                    // body, then the first entry of the response's list, then its message. Each
                    // non-success branch logs the same text it shows.
                    if (clsResponse != null && clsResponse.isSuccess()) {
                        StruqturApp.getInstance().trackEvent("sign_up_method", "New User Register", "Success");

                        ClsCreateAccountResponse clsCreateAccountResponse = gson.fromJson(output, ClsCreateAccountResponse.class);

                        Intent intent = new Intent();
                        // The password is read from the field again here, trimmed the same way as
                        // in getAccount.
                        Utility.setPassword(edtPassword.getText().toString().trim());
                        intent.putExtra("MESSAGE", clsCreateAccountResponse);
                        // The result code comes from the launching intent's "code" extra, and
                        // falls back to 150 when that extra is absent.
                        setResult(getIntent().getIntExtra("code", 150), intent);
                        finish();

                    } else if (clsResponse == null) {
                        StruqturApp.getInstance().trackEvent("sign_up_method", "New User Register", getString(R.string.msg_server_error_something_went_wrong));

                        Utility.openAlertDialog(CreateAccountActivity.this, getString(R.string.msg_server_error_something_went_wrong));
                    } else if (clsResponse.getArrayList() != null && clsResponse.getArrayList().size() > 0) {

                        // Only the first list entry is logged and shown, cast to String.
                        StruqturApp.getInstance().trackEvent("sign_up_method", "New User Register", (String) clsResponse.getArrayList().get(0));

                        Utility.openAlertDialog(CreateAccountActivity.this, (String) clsResponse.getArrayList().get(0));
                    } else {
                        StruqturApp.getInstance().trackEvent("sign_up_method", "New User Register", clsResponse.getMsg());

                        Utility.openAlertDialog(CreateAccountActivity.this, clsResponse.getMsg());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    StruqturApp.getInstance().trackEvent("sign_up_method", "New User Register", getString(R.string.msg_server_error_something_went_wrong));
                    Utility.openAlertDialog(CreateAccountActivity.this, getString(R.string.msg_server_error_something_went_wrong));
                }

            }
        };

        // The progress dialog and the keyboard are handled before the request is queued. Both
        // callback paths cancel the progress.
        Utility.showProgress(getString(R.string.label_login_progress), this);
        Utility.hideKeyboard(this, getCurrentFocus());
        RetrofitInterface.getRestApiMethods().createAccount(getMap(), callback);

    }

    /**
     * Maps the snapshot onto the request keys; for example, the organization number goes out as
     * "orgNr". clsCreateAccount must already be set.
     */
    private HashMap<String, Object> getMap() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("name", clsCreateAccount.getCompanyName());
        map.put("orgNr", clsCreateAccount.getOrganizationNumber());
        map.put("firstName", clsCreateAccount.getFirstName());
        map.put("lastName", clsCreateAccount.getLastName());
        map.put("email", clsCreateAccount.getEmail());
        map.put("phone", clsCreateAccount.getPhone());
        map.put("password", clsCreateAccount.getPassword());

        return map;
    }

    /**
     * Reads the views directly, so it must run after binding. Each value is trimmed, matching what
     * createAccount validated.
     */
    public ClsCreateAccount getAccount() {
        ClsCreateAccount clsCreateAccount = new ClsCreateAccount();
        clsCreateAccount.setCompanyName(edtCompanyName.getText().toString().trim());
        clsCreateAccount.setOrganizationNumber(edtCompanyNumber.getText().toString().trim());
        clsCreateAccount.setFirstName(edtFirstName.getText().toString().trim());
        clsCreateAccount.setLastName(edtLastName.getText().toString().trim());
        clsCreateAccount.setEmail(edtEmail.getText().toString().trim());
        clsCreateAccount.setPhone(edtPhoneNumber.getText().toString().trim());
        clsCreateAccount.setPassword(edtPassword.getText().toString().trim());

        return clsCreateAccount;
    }
}
