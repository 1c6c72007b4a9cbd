/*
 * Shows one contact, passed as a serialized Contact plus a label, by reading values out of the
 * contact's map into text rows and hiding rows whose value is empty. onCreate reads the arguments,
 * onCreateView binds the views, and init applies the label and the user type from the project
 * settings to decide whether edit and delete are offered. Row clicks come through onClick and lead
 * to a call, an email chooser, a map search, an edit screen or a delete confirmation. An edit
 * screen returns the changed contact through onActivityResult, which resets the accumulated
 * address fields and runs init again. A confirmed delete sends a GraphQL mutation and, on success,
 * finishes the host activity with RESULT_OK.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.customview.TextOpenSansBold;
import com.rallalia.struqtur.customview.TextOpenSansLight;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.modelclass.mutationsresponse.DeleteContactResponse;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * FragmentContactDetail is use for view details of contact
 */
public class FragmentContactDetail extends BaseFragment {

    /**
     * Passed to the host activity when the call permission is missing. performCall checks for this
     * same value.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 2002;

    /**
     * These fields and those below are assigned by the view binder. Clickable rows are told apart
     * in onClick by their resource ids.
     */
    protected TextView txtName, txtOrderBussinessName, txtAddress, txtCity, txtPhone, txtMobileNo, txtEmail, txtPersonalNumber;
    protected RelativeLayout relLocation, relMobile, relPhone, relEmail, relDeleteContact, relEditContact, relPersonalNumber;

    RelativeLayout relName;
    RelativeLayout relName2;
    RelativeLayout relOther1;
    RelativeLayout relOther2;
    RelativeLayout relPhone1;
    RelativeLayout relPhone2;

    TextOpenSansLight txtRelName1;

    TextOpenSansLight txtRelName2;
    TextOpenSansLight txtRelOther1;
    TextOpenSansLight txtOther2;
    TextOpenSansLight txtRelPhone1;
    TextOpenSansLight txtRelPhone2;

    TextOpenSansBold txtRelativeName1;
    TextOpenSansBold txtRelativeName2;

    ImageView imgRelPhone1;
    ImageView imgRelPhone2;

    LinearLayout linContact;
    LinearLayout rel1;
    LinearLayout rel2;

    CardView cv;
    CardView cv3;
    CardView cv1;
    CardView cvPersonalNumber;

    CardView cv5;
    CardView cvRelatveName1;
    CardView cvRelativeOther1;
    CardView cvRelatvePhone1;
    CardView cvRelatvePhone2;

    CardView cvRelatveName2;
    CardView cvOther2;

    protected ImageView imgEmail, imgPhone, imgMobile, imgLocation;

    /**
     * Comes from the arguments in onCreate and is replaced by the edit screen's result in
     * onActivityResult. All display, map and delete logic reads it through getMap.
     */
    private Contact contact;
    private View view;
    /**
     * Compared case-insensitively with "kunder" in init to choose between the contact view and the
     * user view.
     */
    private String label;
    /**
     * False only when the label is "kunder". It chooses which edit screen opens and feeds the
     * edit/delete visibility rules in init.
     */
    private boolean isUserView;
    /**
     * Filled by setContact and read by onClick to decide whether a row acts. address and city are
     * built with +=, so they must be emptied before setContact runs again. The other values are
     * assigned only when their map key exists, otherwise they keep their previous content.
     */
    String address = "", city = "", mobileNo = "", phone = "", email = "", phone1 = "", phone2 = "", personalNumber;
    private boolean isOnDestory;

    /**
     * Used for the two edit screens. onActivityResult does not compare request codes, so any
     * RESULT_OK result with data reloads the contact.
     */
    private final int CONTACT_CREATE_REQUEST_CODE = 100;
    private final int CONTACT_EDIT_REQUEST_CODE = 101;

    public FragmentContactDetail() {
        // Required empty public constructor
    }

    /**
     * The label decides the view type in init: "kunder" gives the contact view with a delete row.
     * Contact is stored with putSerializable, so it must be Serializable.
     */
    public static FragmentContactDetail newInstance(Contact object, String label) {
        Bundle args = new Bundle();
        args.putSerializable("param", object);
        args.putString("label", label);
        FragmentContactDetail fragment = new FragmentContactDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, contact and label stay null.
        if (getArguments() != null) {
            contact = (Contact) getArguments().getSerializable("param");
            label = getArguments().getString("label");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes before init because init and setContact read the bound fields.
        view = inflater.inflate(R.layout.fragment_contact_detail, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casts the host to FragmentContainerActivity, so this fragment has to be hosted there.
        if (getActivity() != null) {
            ((FragmentContainerActivity) getActivity()).setCurrentTopFragment("FragmentContactDetail");
        }
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.track_contact_detail));
    }

    /**
     * init is use to set up the views depending on label and user type.
     */
    private void init() {
        // Uses toLowerCase, so "Kunder" or "KUNDER" also selects the contact view with delete
        // shown.
        if (label.toLowerCase().equals("kunder")) {
            isUserView = false;
            relDeleteContact.setVisibility(View.VISIBLE);
        } else {
            isUserView = true;
            relDeleteContact.setVisibility(View.GONE);
        }
        // All four row icons get the same dark-yellow tint from the app colours.
        Utility.giveTintEffect(imgEmail, Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        Utility.giveTintEffect(imgLocation, Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        Utility.giveTintEffect(imgMobile, Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        Utility.giveTintEffect(imgPhone, Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        // setContact runs before the role checks below, and those checks can still override the
        // delete visibility set by the label.
        setContact();

        // Example: user type "1" hides both edit and delete. Type "2" in the user view hides edit.
        // Any other user-view case shows edit. With label "kunder" under type "2", isUserView is
        // false, so the last branch shows both. If the settings or their result are missing, edit
        // keeps its layout visibility and delete keeps what the label chose.
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp != null && clsInitApp.getResult() != null) {
            User user = clsInitApp.getResult().getUser();
            if (user != null && user.getType().equals("1")) {
                relDeleteContact.setVisibility(View.GONE);
                relEditContact.setVisibility(View.GONE);
            } else if (user != null && user.getType().equals("2") && isUserView) {
                relEditContact.setVisibility(View.GONE);
            } else if (isUserView) {
                relEditContact.setVisibility(View.VISIBLE);
            } else {
                relEditContact.setVisibility(View.VISIBLE);
                relDeleteContact.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for either edit screen. A cancelled result or a result without data leaves the
        // screen as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            contact = (Contact) data.getSerializableExtra("contact");
            // Needed because setContact appends to address and city. Without the reset, an address
            // of "Storgatan 1 " would become "Storgatan 1 Storgatan 1 " after re-running.
            address = "";
            city = "";
            // setContact sets txtCity only when city is non-empty, so clearing it here keeps an
            // old city from staying on screen.
            txtAddress.setText("");
            txtCity.setText("");
            init();
        }
    }

    /**
     * onClick is use to handle click listener
     *
     * @param view
     */
    public void onClick(View view) {

        // Each branch acts only when its stored value is non-empty; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.relDeleteContact:
                showDialogForDeleteContact();
                break;
            case R.id.relMobile:
                if (!Utility.isValueNull(mobileNo)) {

                    showDialogForCall(mobileNo);

                }
                break;
            case R.id.relPhone:
                if (!Utility.isValueNull(phone)) {


                    showDialogForCall(phone);

                }
                break;
            case R.id.relPhone1:
                if (!Utility.isValueNull(phone1)) {


                    showDialogForCall(phone1);

                }
                break;
            case R.id.relPhone2:
                if (!Utility.isValueNull(phone2)) {


                    showDialogForCall(phone2);

                }
                break;
            case R.id.relEmail:
                if (!Utility.isValueNull(email)) {

                    sentEmail(email);
                }
                break;
            case R.id.relLocation:
                // Returns without opening the map when there is neither an address nor a city;
                // setContact also hides this row in that case.
                if (Utility.isValueNull(address) && Utility.isValueNull(city))
                    return;
                openMap();
                break;
            case R.id.relEditContact:
                // The user view opens the user edit screen and the contact view opens the contact
                // edit screen. Both return through onActivityResult.
                if (isUserView) {
                    openEditUserScreen();
                } else {
                    openEditContactScreen();
                }
                break;
        }
    }

    /**
     * The host activity receives a "fragment" number, the current contact and an edit flag. The
     * result comes back under CONTACT_EDIT_REQUEST_CODE.
     */
    private void openEditUserScreen() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 38);
        intent.putExtra("contact", contact);
        intent.putExtra("isFromEdit", true);
        startActivityForResult(intent, CONTACT_EDIT_REQUEST_CODE);
    }

    private void showDialogForDeleteContact() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The message is built from the msg_delete string, the name currently shown in txtName,
        // and a closing "?".
        builder.setMessage(String.format("%s %s%s", getString(R.string.msg_delete), txtName.getText(), "?"));
        builder.setTitle(R.string.app_name);

        // The buttons are added with null listeners. Their real handlers are attached in onShow,
        // because AlertDialog creates its buttons only when the dialog is shown.
        builder.setPositiveButton(R.string.label_yes, null);
        builder.setNegativeButton(R.string.label_no, null);

        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // Replacing the button's own listener removes the dialog's automatic dismiss, so
                // both handlers call dismiss themselves.
                Button button = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteContact();
                        mAlertDialog.dismiss();

                    }
                });
                Button button2 = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // close
                        mAlertDialog.dismiss();

                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /**
     * Shows a progress indicator, then builds a delete mutation for "Contact" from the contact's
     * id. selectedValues stays an empty list.
     */
    private void deleteContact() {
        Utility.showProgress(null, getActivity());

        ArrayList<String> selectedValues = new ArrayList<>();
        JsonObject inner = new JsonObject();
        Map<String, String> map = contact.getMap();
        if (map.containsKey("id")) {
            // A missing id value becomes the text "null" through String.valueOf, and replaceAll
            // turns that into "". If the map has no id key, inner stays empty.
            inner.addProperty("id", String.valueOf(map.get("id")).replaceAll("null", ""));
        }
        JsonObject jsonObject = Utility.constructQueryAndExecuteMutation("delete", "Contact", true, inner, selectedValues);

        RetrofitInterface.getGraphQLRestMethods().deleteContact(jsonObject, new Callback<DeleteContactResponse>() {
            @Override
            public void success(DeleteContactResponse addContactResponse, Response response) {
                Utility.cancelProgress();
                Utility.log(addContactResponse.toString());

                // Only the first mutation detail is read. A failed mutation shows the first error
                // message and leaves the screen open.
                DeleteContactResponse.MutationDetail mutationDetail = addContactResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0);
                if (!mutationDetail.getMutationSucceeded()) {
                    Utility.toast(getActivity(), mutationDetail.getErrorsMsgs().get(0));
                } else {
                    // The success toast and the finish both depend on checkNullValue accepting the
                    // returned message.
                    if (Utility.checkNullValue(mutationDetail.getMsg())) {

                        Utility.toast(getActivity(), mutationDetail.getMsg());
                        // The callback can arrive after the fragment has left its activity.
                        // Without this check, setResult and finish would run on null.
                        if (getActivity() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("response", addContactResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                            // Returns the server message under "response" with RESULT_OK so the
                            // caller can react, then closes the host activity.
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion errors cancel the progress indicator and show the error
                // text as a toast.
                Utility.cancelProgress();
                Utility.toast(getActivity(), error.getMessage());
            }
        });
    }

    /**
     * setContact use to set contact data
     */
    private void setContact() {
        // Without a contact or a map, the else branch shows a toast and closes the host activity.
        if (contact != null && contact.getMap() != null) {
            Map map = contact.getMap();
            if (map.containsKey("name")) {
                // A key whose value is null turns into "null" through String.valueOf, and
                // replaceAll reduces that to an empty name.
                txtName.setText(String.valueOf(map.get("name")).replaceAll("null", ""));
            }
            if (map.containsKey("orderBuisnessName") &&
                    !Utility.isValueNull(String.valueOf(map.get("orderBuisnessName")))) {
                txtOrderBussinessName.setVisibility(View.VISIBLE);
                txtOrderBussinessName.setText(String.valueOf(map.get("orderBuisnessName")).
                        replaceAll("null", ""));
            } else {
                txtOrderBussinessName.setVisibility(View.GONE);
            }
            if (map.containsKey("address")) {
                // The address always gets a trailing space. Example: "Storgatan 1" and address2
                // "B" give "Storgatan 1 " and then "Storgatan 1 , B".
                address += String.valueOf(map.get("address")).replaceAll("null", "") + " ";
            }
            if (map.containsKey("address2")) {
                if (Utility.isValueNull(address)) {
                    address += String.valueOf(map.get("address2")).replaceAll("null", "");
                } else {
                    address += ", " + String.valueOf(map.get("address2")).replaceAll("null", "");
                }
            }
            if (map.containsKey("cityCode")) {
                // cityCode is assigned, not appended, and city is joined after it. Example:
                // "12345" and "Town" give "12345, Town".
                city = String.valueOf(map.get("cityCode")).replaceAll("null", "");
            }
            if (map.containsKey(("city"))) {
                if (Utility.isValueNull(city)) {
                    city += String.valueOf(map.get(("city"))).replaceAll("null", "");
                } else {
                    city += ", " + String.valueOf(map.get(("city"))).replaceAll("null", "");
                }
            }
            // The location icon and row are hidden together when both the built address and city
            // are empty.
            if (Utility.isValueNull(address) && Utility.isValueNull(city)) {
                imgLocation.setVisibility(View.GONE);
                relLocation.setVisibility(View.GONE);
            } else {
                imgLocation.setVisibility(View.VISIBLE);
                relLocation.setVisibility(View.VISIBLE);
            }
            txtAddress.setText(address);

            if (!Utility.isValueNull(city)) {
                // Only a non-empty city is written, with the "Ort: " prefix.
                txtCity.setText("Ort: " + city);
            }

            // Each value is taken only when its key exists, with the same "null" stripping as the
            // name.
            if (map.containsKey("mobilePhone")) {
                mobileNo = String.valueOf(map.get("mobilePhone")).replaceAll("null", "");
            }
            if (map.containsKey("phone")) {
                phone = String.valueOf(map.get("phone")).replaceAll("null", "");
            }
            if (map.containsKey("personalNumber")) {
                personalNumber = String.valueOf(map.get("personalNumber")).replaceAll("null", "");
            }
            if (map.containsKey("mail")) {
                email = String.valueOf(map.get("mail")).replaceAll("null", "");
            }

            // Each contact row is shown with its label string and value, or hidden when the value
            // is empty.
            if (!Utility.isValueNull(mobileNo)) {
                relMobile.setVisibility(View.VISIBLE);
                txtMobileNo.setText(getString(R.string.label_mobilephone_number) + " " + mobileNo);
            } else {
                relMobile.setVisibility(View.GONE);
            }

            if (!Utility.isValueNull(phone)) {
                relPhone.setVisibility(View.VISIBLE);
                txtPhone.setText(getString(R.string.label_telephone_short) + " " + phone);
            } else {
                relPhone.setVisibility(View.GONE);
            }
            if (!Utility.isValueNull(personalNumber)) {
                relPersonalNumber.setVisibility(View.VISIBLE);
                txtPersonalNumber.setText(getString(R.string.label_personalphone_number) + " " + personalNumber);
            } else {
                relPersonalNumber.setVisibility(View.GONE);
            }

            if (!Utility.isValueNull(email)) {
                relEmail.setVisibility(View.VISIBLE);
                txtEmail.setText(getString(R.string.label_e_post_small) + " " + email);
            } else {
                relEmail.setVisibility(View.GONE);
            }

            // relatives are only shown for user type "3"
            boolean isChildShow = false;
            // The user type is looked up again here, separately from init's own lookup.
            ClsInitApp clsInitApp = Utility.getProjectSettingObject();
            if (clsInitApp != null && clsInitApp.getResult() != null && clsInitApp.getResult().getUser() != null) {
                if (clsInitApp.getResult().getUser().getType().equals("3")) {
                    isChildShow = true;
                }
            }

            // Relative values are cast to String, so those keys must hold String or null. A slot
            // appears only when its name is non-empty.
            if (isChildShow && contact.getMap().containsKey("relative1name") &&
                    !Utility.isValueNull((String) contact.getMap().get("relative1name"))) {
                rel1.setVisibility(View.VISIBLE);
                txtRelativeName1.setText(R.string.label_anhorig_1);
                txtRelName1.setText(getString(R.string.label_name) + " " + (String) contact.getMap().get("relative1name"));


                if (contact.getMap().containsKey("relative1phone") &&
                        !Utility.isValueNull((String) contact.getMap().get("relative1phone"))) {
                    cvRelatvePhone1.setVisibility(View.VISIBLE);
                    txtRelPhone1.setText(getString(R.string.label_telephone_short) + " " + (String) contact.getMap().get("relative1phone"));
                    // Stored so that a click on relPhone1 in onClick dials this number.
                    phone1 = (String) contact.getMap().get("relative1phone");
                } else {
                    cvRelatvePhone1.setVisibility(View.GONE);
                }

                if (contact.getMap().containsKey("relative1other") &&
                        !Utility.isValueNull((String) contact.getMap().get("relative1other"))) {
                    cvRelativeOther1.setVisibility(View.VISIBLE);
                    txtRelOther1.setText(getString(R.string.label_ovrigt) + ": " + (String) contact.getMap().get("relative1other"));
                } else {
                    cvRelativeOther1.setVisibility(View.GONE);
                }
            } else {
                rel1.setVisibility(View.GONE);
            }

            if (isChildShow && contact.getMap().containsKey("relative2name") &&
                    !Utility.isValueNull((String) contact.getMap().get("relative2name"))) {
                txtRelativeName2.setText(R.string.label_anhorig_2);
                rel2.setVisibility(View.VISIBLE);

                txtRelName2.setText(getString(R.string.label_name) + " " + (String) contact.getMap().get("relative2name"));

                if (contact.getMap().containsKey("relative2phone") &&
                        !Utility.isValueNull((String) contact.getMap().get("relative2phone"))) {
                    txtRelPhone2.setText(getString(R.string.label_telephone_short) + " " + (String) contact.getMap().get("relative2phone"));
                    cvRelatvePhone2.setVisibility(View.VISIBLE);
                    // Stored so that a click on relPhone2 in onClick dials this number.
                    phone2 = (String) contact.getMap().get("relative2phone");
                } else {
                    cvRelatvePhone2.setVisibility(View.GONE);
                }

                if (contact.getMap().containsKey("relative2other") &&
                        !Utility.isValueNull((String) contact.getMap().get("relative2other"))) {
                    txtOther2.setText(getString(R.string.label_ovrigt) + ": " + (String) contact.getMap().get("relative2other"));
                    cvOther2.setVisibility(View.VISIBLE);
                } else {
                    cvOther2.setVisibility(View.GONE);
                }
            } else {
                rel2.setVisibility(View.GONE);
            }

        } else {
            // finish is called on getActivity without a null check, so this branch expects the
            // fragment to be attached.
            Toast.makeText(getContext(), R.string.msg_no_contact_data_found, Toast.LENGTH_LONG).show();
            getActivity().finish();
        }
    }

    /**
     * openEditContactScreen use to open the edit screen for the contact.
     */
    private void openEditContactScreen() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 37);
        intent.putExtra("contact", contact);
        intent.putExtra("isFromEdit", true);
        startActivityForResult(intent, CONTACT_CREATE_REQUEST_CODE);
    }

    /**
     * showDialogForCall use to request the call permission if missing, otherwise execute call at device.
     */
    private void showDialogForCall(String no) {

        // On API 23 and above without CALL_PHONE, this asks the host activity for permissions and
        // places no call. The number is not kept, so the user has to tap again once permission is
        // granted.
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(getActivity(),
                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            if (getActivity() instanceof FragmentContainerActivity) {
                ((FragmentContainerActivity) getActivity()).requestMultiplePermissions(REQUEST_CODE_CALL_PHONE);
            }

        } else {
            call(no);
        }

    }

    /**
     * sentEmail use to open email client
     *
     * @param to
     */
    public void sentEmail(String to) {

        // Uses a mailto URI, the app name as subject and an empty body, and always shows a chooser
        // titled "Send email...".
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }


    /**
     * openMap use to open google map.
     */
    public void openMap() {
        try {
            // Rebuilds the query from the map instead of using the address and city fields. Parts
            // are joined with spaces and cityCode is left out. Example: "Storgatan 1", "B", "Town"
            // gives "Storgatan 1  B,Town".
            String address = "";
            String cityName = "";
            Map map = contact.getMap();

            if (map.containsKey("address")) {
                address += String.valueOf(map.get("address")).replaceAll("null", "") + " ";
            }
            if (map.containsKey("address2")) {
                if (Utility.isValueNull(address)) {
                    address += String.valueOf(map.get("address2")).replaceAll("null", "");
                } else {
                    address += " " + String.valueOf(map.get("address2")).replaceAll("null", "");
                }
            }
            if (map.containsKey("city")) {
                cityName = String.valueOf(map.get("city")).replaceAll("null", "");
            }


            // A geo URI with 0,0 coordinates and a percent-encoded q parameter asks the map app to
            // search for the text.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address + "," + cityName, "utf-8"));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limited to the Google Maps package. If it is not installed, startActivity throws and
            // the catch block only prints the stack trace.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * call use to execute call on device.
     *
     * @param no
     */
    public void call(String no) {


        // Checks the permission again, so a direct call to call still cannot start ACTION_CALL
        // without CALL_PHONE.
        if (Build.VERSION.SDK_INT >= 23 &&
                getActivity().checkSelfPermission(
                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            if (getActivity() instanceof FragmentContainerActivity) {
                ((FragmentContainerActivity) getActivity()).requestMultiplePermissions(REQUEST_CODE_CALL_PHONE);
            }

        } else {
            // The number is trimmed and used as a tel: URI. ACTION_CALL starts the call directly,
            // without showing a dialer.
            String uri = "tel:" + no.trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields through the view binder's unbind. After this, a click or
        // network callback that reads a view field gets null.
        ButterKnife.unbind(this);
    }

    /**
     * Only logs when given REQUEST_CODE_CALL_PHONE; it places no call.
     */
    public void performCall(int requestCode) {

        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            Utility.log("call perform");
        }
    }
}
