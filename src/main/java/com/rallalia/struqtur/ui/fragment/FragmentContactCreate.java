/*
 * Shows a form for creating a new contact or editing an existing one, and sends what was entered
 * as a create or update mutation. onCreate reads the edit flag and the Contact from the host
 * activity's intent. onCreateView inflates and binds the widgets, and init then either applies
 * company defaults or copies the contact's map into the fields through setContact. Popups and
 * toggle rows change the shared state contactType and termsPayment and the visibility of field
 * groups. The create row validates the two numbers and takes the create or update path, each of
 * which locks the fields during the request and, on success, returns a result and finishes the
 * activity.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateContactResponse;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateContactResponse;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FragmentContactCreate extends BaseFragment {

    /**
     * Fields marked with Bind are filled by the companion binder when onCreateView binds the
     * layout, so they are null before that point.
     */
    @Bind(R.id.relContactType)
    RelativeLayout relContactType;
    @Bind(R.id.txtContactType)
    TextView txtContactType;
    @Bind(R.id.relReversedTax)
    RelativeLayout relReversedTax;
    @Bind(R.id.txtReversedTax)
    TextView txtReversedTax;
    @Bind(R.id.chkReversedTax)
    CheckBox chkReversedTax;
    @Bind(R.id.edtCompanyName)
    EditText edtCompanyName;
    @Bind(R.id.edtContactName)
    EditText edtContactName;
    @Bind(R.id.edtOrgNr)
    EditText edtOrgNr;
    @Bind(R.id.relTermsOfPayment)
    RelativeLayout relTermsOfPayment;
    @Bind(R.id.txtTermsOfPayment)
    TextView txtTermsOfPayment;
    @Bind(R.id.edtHourlyRate)
    EditText edtHourlyRate;
    @Bind(R.id.edtMaterialMarkup)
    EditText edtMaterialMarkup;

    @Bind(R.id.edtAddress)
    EditText edtAddress;
    @Bind(R.id.edtAddress2)
    EditText edtAddress2;
    @Bind(R.id.edtCityCode)
    EditText edtCityCode;
    @Bind(R.id.edtCity)
    EditText edtCity;

    @Bind(R.id.edtPropertyName)
    EditText edtPropertyName;
    @Bind(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @Bind(R.id.edtMobileNumber)
    EditText edtMobileNumber;
    @Bind(R.id.edtEmail)
    EditText edtEmail;
    @Bind(R.id.edtContactNote)
    EditText edtContactNote;

    @Bind(R.id.relAddDeliveryAddress)
    RelativeLayout relAddDeliveryAddress;
    @Bind(R.id.txtAddDeliveryAddress)
    TextView txtAddDeliveryAddress;
    @Bind(R.id.linAddDeliveryAddress)
    LinearLayout linAddDeliveryAddress;
    @Bind(R.id.edtDeliveryAddress)
    EditText edtDeliveryAddress;
    @Bind(R.id.edtDeliveryAddress2)
    EditText edtDeliveryAddress2;
    @Bind(R.id.edtDeliveryCity)
    EditText edtDeliveryCity;
    @Bind(R.id.edtDeliveryCityCode)
    EditText edtDeliveryCityCode;
    @Bind(R.id.edtDeliveryPhoneNumber)
    EditText edtDeliveryPhoneNumber;

    @Bind(R.id.relAddVisitingAddress)
    RelativeLayout relAddVisitingAddress;
    @Bind(R.id.txtAddVisitingAddress)
    TextView txtAddVisitingAddress;
    @Bind(R.id.linAddVisitingAddress)
    LinearLayout linAddVisitingAddress;
    @Bind(R.id.edtVisitingAddress)
    EditText edtVisitingAddress;
    @Bind(R.id.edtVisitingAddress2)
    EditText edtVisitingAddress2;
    @Bind(R.id.edtVisitingCity)
    EditText edtVisitingCity;
    @Bind(R.id.edtVisitingCityCode)
    EditText edtVisitingCityCode;
    @Bind(R.id.edtVisitingPhoneNumber)
    EditText edtVisitingPhoneNumber;

    @Bind(R.id.relCreateButton)
    RelativeLayout relCreateButton;
    @Bind(R.id.txtCreate)
    TextView txtCreate;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.edtHousingAssociationOrgNumber)
    EditText edtHousingAssociationOrgNumber;
    @Bind(R.id.edtApartmentDesignation)
    EditText edtApartmentDesignation;

    /**
     * Root of the inflated layout, stored here as well as returned from onCreateView.
     */
    private View view;
    // flag that decide to create or edit contact
    private boolean isFromEdit;
    // handle destory
    private boolean isOnDestory;
    // contact data if user open fragment for update
    private Contact contact;
    /**
     * Category string sent as contactType. It starts as the text "null" and is replaced by init
     * for a new contact, by setContact when the map holds a type, or by the popup, which stores
     * "Privat" or "Företag". In edit mode with no type in the map it keeps "null".
     */
    private String contactType = "null";
    /**
     * Payment term in days, sent as betalningsvillkor; the popup only ever stores 0, 10, 15, 20 or
     * 30.
     */
    private int termsPayment = 0;
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Single click handler for the six widgets given listeners by the binder, chosen by view id;
     * any other id matches no case and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.relContactType:
                openPopupForContactType(view);
                break;
            case R.id.txtReversedTax:
                // Flips the box from its current state, so a click on the label acts like a click
                // on the checkbox itself.
                chkReversedTax.setChecked(!chkReversedTax.isChecked());
                break;
            case R.id.relTermsOfPayment:
                openPopupForTermsPayment(view);
                break;
            case R.id.relAddDeliveryAddress:
                // The section's visibility serves as the toggle state. A shown section is hidden
                // and its label offers to add it again; otherwise the section is shown and the
                // label offers to hide it. Hidden fields keep their text, and both request paths
                // still send it.
                if (linAddDeliveryAddress.getVisibility() == View.VISIBLE) {
                    linAddDeliveryAddress.setVisibility(View.GONE);
                    txtAddDeliveryAddress.setText(R.string.label_create_deliveryAddress);
                } else {
                    linAddDeliveryAddress.setVisibility(View.VISIBLE);
                    txtAddDeliveryAddress.setText(R.string.label_hide_deliveryAddress);
                }
                break;
            case R.id.relAddVisitingAddress:
                // Same toggle as the delivery section, for the visiting-address group and its
                // label.
                if (linAddVisitingAddress.getVisibility() == View.VISIBLE) {
                    linAddVisitingAddress.setVisibility(View.GONE);
                    txtAddVisitingAddress.setText(R.string.label_create_visitingAddress);
                } else {
                    linAddVisitingAddress.setVisibility(View.VISIBLE);
                    txtAddVisitingAddress.setText(R.string.label_hide_visitingAddress);
                }
                break;
            case R.id.relCreateButton:
                // An empty hourly rate or material markup is sent as 0. Text that is not a whole
                // number in int range is refused with an alert.
                int hourCost;
                int costProcent;
                try {
                    // Example: " 45 " trims to "45" and gives 45, and a blank field gives 0
                    // without calling parseInt. "12.5" or "abc" throws, the alert shows the
                    // exception message, and the break leaves the switch, so nothing is sent.
                    hourCost = (edtHourlyRate.getText().toString().trim().length() > 0 ? Integer.parseInt(edtHourlyRate.getText().toString().trim()) : 0);
                    costProcent = (edtMaterialMarkup.getText().toString().trim().length() > 0 ? Integer.parseInt(edtMaterialMarkup.getText().toString().trim()) : 0);
                } catch (NumberFormatException e) {
                    Utility.openAlertDialog(getActivity(), e.getMessage());
                    break;
                }
                // isFromEdit was set in onCreate, so the same row creates a contact or saves an
                // existing one.
                if (!isFromEdit) {
                    createContactAndSentToServer(hourCost, costProcent);
                } else {
                    updateContactAndSentToServer(hourCost, costProcent);

                }
                break;
        }
    }

    /**
     * Passes the same flag to Utility.setEditTextEditable for twenty-four text fields. Both
     * request paths call it with false before sending and with true in each callback. The
     * housing-association and apartment fields are not part of this group.
     */
    private void setEditTextFoccausable(boolean isFoccausable) {
        Utility.setEditTextEditable(edtCompanyName, isFoccausable);
        Utility.setEditTextEditable(edtContactName, isFoccausable);
        Utility.setEditTextEditable(edtOrgNr, isFoccausable);
        Utility.setEditTextEditable(edtHourlyRate, isFoccausable);
        Utility.setEditTextEditable(edtMaterialMarkup, isFoccausable);

        Utility.setEditTextEditable(edtAddress, isFoccausable);
        Utility.setEditTextEditable(edtAddress2, isFoccausable);
        Utility.setEditTextEditable(edtCityCode, isFoccausable);
        Utility.setEditTextEditable(edtCity, isFoccausable);

        Utility.setEditTextEditable(edtPropertyName, isFoccausable);
        Utility.setEditTextEditable(edtPhoneNumber, isFoccausable);
        Utility.setEditTextEditable(edtMobileNumber, isFoccausable);
        Utility.setEditTextEditable(edtEmail, isFoccausable);
        Utility.setEditTextEditable(edtContactNote, isFoccausable);

        Utility.setEditTextEditable(edtDeliveryAddress, isFoccausable);
        Utility.setEditTextEditable(edtDeliveryAddress2, isFoccausable);
        Utility.setEditTextEditable(edtDeliveryCity, isFoccausable);
        Utility.setEditTextEditable(edtDeliveryCityCode, isFoccausable);
        Utility.setEditTextEditable(edtDeliveryPhoneNumber, isFoccausable);

        Utility.setEditTextEditable(edtVisitingAddress, isFoccausable);
        Utility.setEditTextEditable(edtVisitingAddress2, isFoccausable);
        Utility.setEditTextEditable(edtVisitingCity, isFoccausable);
        Utility.setEditTextEditable(edtVisitingCityCode, isFoccausable);
        Utility.setEditTextEditable(edtVisitingPhoneNumber, isFoccausable);
    }

    /**
     * Item ids and order are the indexes into StruqturApp.termsPayment, which the click listener
     * below relies on to turn an id into a day count.
     */
    private void openPopupForTermsPayment(View view) {
        // popup to show the list of payment terms.
        PopupMenu popup = new PopupMenu(getActivity(), view);
        for (int i = 0; i < StruqturApp.termsPayment.length; i++) {
            popup.getMenu().add(1, i, i, StruqturApp.termsPayment[i]);
        }

        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Item 0 is marked checked each time the popup opens, whatever term is currently
            // selected.
            if (i == 0) {
                item.setChecked(true);
            }
            // Each title is rewrapped in a span covering its whole length, coloured with the app
            // font colour from Utility.getColor.
            SpannableString spanString = new SpannableString(item.getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(Utility.getColor(getActivity(), R.color.app_font_color)), 0, spanString.length(), 0);
            item.setTitle(spanString);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The label shows the item's title with the day suffix, while termsPayment takes
                // its day count from the item id: 0 gives 0, 1 gives 10, 2 gives 15, 3 gives 20
                // and 4 gives 30. Example: choosing the third item, id 2, stores 15. An id above 4
                // changes the label but leaves termsPayment as it was.
                txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), item.getTitle().toString(), getString(R.string.label_days)));
                if (item.getItemId() == 0) {
                    termsPayment = 0;
                } else if (item.getItemId() == 1) {
                    termsPayment = 10;
                } else if (item.getItemId() == 2) {
                    termsPayment = 15;
                } else if (item.getItemId() == 3) {
                    termsPayment = 20;
                } else if (item.getItemId() == 4) {
                    termsPayment = 30;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Builds the type popup from StruqturApp.contactType in the same way, with array indexes as
     * item ids and order.
     */
    private void openPopupForContactType(View view) {
        // popup to show the list of contact category.
        PopupMenu popup = new PopupMenu(getActivity(), view);
        for (int i = 0; i < StruqturApp.contactType.length; i++) {
            popup.getMenu().add(1, i, i, StruqturApp.contactType[i]);
        }
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Index 1 is marked checked on every opening, matching the company type that init
            // selects for a new contact.
            if (i == 1) {
                item.setChecked(true);
            }

            SpannableString spanString = new SpannableString(item.getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(Utility.getColor(getActivity(), R.color.app_font_color)), 0, spanString.length(), 0);
            item.setTitle(spanString);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The label becomes the type label, a colon and the chosen title, for example
                // "<type label>: <title>".
                txtContactType.setText(String.format("%s: %s", getString(R.string.label_type), item.getTitle().toString()));

                // Only ids 0 and 1 are handled: 0 stores "Privat" and shows the private fields,
                // and 1 stores "Företag" and shows the company fields. Any other id only changes
                // the label. The stored strings, not the menu titles, are what the server
                // receives.
                if (item.getItemId() == 0) {
                    contactType = "Privat";
                    handleViewsForPrivateContactType();
                } else if (item.getItemId() == 1) {
                    contactType = "Företag";
                    handleViewsForCompanyContactType();
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Shows the company name and the reversed-tax row, then clears and hides the three
     * private-only fields. Text typed while the private type was selected is therefore sent as
     * empty strings.
     */
    private void handleViewsForCompanyContactType() {
        edtCompanyName.setVisibility(View.VISIBLE);
        relReversedTax.setVisibility(View.VISIBLE);
        edtPropertyName.setText("");
        edtPropertyName.setVisibility(View.GONE);
        edtHousingAssociationOrgNumber.setText("");
        edtHousingAssociationOrgNumber.setVisibility(View.GONE);
        edtApartmentDesignation.setText("");
        edtApartmentDesignation.setVisibility(View.GONE);

    }

    /**
     * Reverses the company layout: clears and hides the company name, unchecks reversed tax before
     * hiding its row so reverseTax goes out as 0, and shows the three private-only fields without
     * clearing them.
     */
    private void handleViewsForPrivateContactType() {
        edtCompanyName.setText("");
        edtCompanyName.setVisibility(View.GONE);
        chkReversedTax.setChecked(false);
        relReversedTax.setVisibility(View.GONE);
        edtPropertyName.setVisibility(View.VISIBLE);
        edtHousingAssociationOrgNumber.setVisibility(View.VISIBLE);
        edtApartmentDesignation.setVisibility(View.VISIBLE);
    }

    /**
     * Attaches an empty argument bundle. The fragment reads its mode and contact from the
     * activity's intent in onCreate, not from these arguments.
     */
    public static FragmentContactCreate newInstance() {
        Bundle args = new Bundle();
        FragmentContactCreate fragmentContactCreate = new FragmentContactCreate();
        fragmentContactCreate.setArguments(args);
        return fragmentContactCreate;
    }

    /**
     * Reads the mode and the contact from the host activity's intent before any view exists, so
     * init can branch on them. A missing extra leaves isFromEdit false and contact null. The
     * serialized extra has to be a Contact, or the cast throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity().getIntent() != null) {
            if (getActivity().getIntent().hasExtra("isFromEdit")) {
                isFromEdit = getActivity().getIntent().getBooleanExtra("isFromEdit", false);
            }
            if (getActivity().getIntent().hasExtra("contact")) {
                contact = (Contact) getActivity().getIntent().getSerializableExtra("contact");
            }
        }
    }

    /**
     * Inflates without attaching to container, binds the fields, then runs init; init has to come
     * after binding because it writes to the bound widgets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_create, container, false);
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    /**
     * For a new contact, stores the company type and term 0 and builds both labels from
     * StruqturApp entries: index 1 for the type and index 0 for the term. In edit mode it relabels
     * the create button and both address toggles to their save and update texts, then fills the
     * form from contact.
     */
    private void init() {
        if (!isFromEdit) {
            contactType = "Företag";
            termsPayment = 0;
            txtContactType.setText(String.format("%s: %s", getString(R.string.label_type), StruqturApp.contactType[1]));
            txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), StruqturApp.termsPayment[0], getString(R.string.label_days)));
            handleViewsForCompanyContactType();
        } else {
            txtCreate.setText(getString(R.string.label_save));
            txtAddDeliveryAddress.setText(getString(R.string.label_update_deliveryAddress));
            txtAddVisitingAddress.setText(getString(R.string.label_update_visitingAddress));
            setContact();
        }
    }

    /**
     * Copies values from the contact's map into the form. A key is used only when it is present,
     * not null and not the text "null"; otherwise the field keeps its laid-out content. Values are
     * shown through toString, so numbers appear in their string form.
     */
    private void setContact() {
        Map map = contact.getMap();

        if (map.containsKey("orderBuisnessName") && map.get("orderBuisnessName") != null && !map.get("orderBuisnessName").equals("null")) {
            edtCompanyName.setText(map.get("orderBuisnessName").toString());
        }
        if (map.containsKey("contactType") && map.get("contactType") != null && !map.get("contactType").equals("null")) {
            contactType = map.get("contactType").toString();
            // Any type other than "Företag" selects the private layout and label, so an
            // unrecognised type is shown as private while contactType keeps the received text.
            if (contactType.equals("Företag")) {
                txtContactType.setText(String.format("%s: %s", getString(R.string.label_type), StruqturApp.contactType[1]));
                handleViewsForCompanyContactType();
            } else {
                txtContactType.setText(String.format("%s: %s", getString(R.string.label_type), StruqturApp.contactType[0]));
                handleViewsForPrivateContactType();
            }
        }
        if (map.containsKey("reverseTax") && map.get("reverseTax") != null && !map.get("reverseTax").equals("null")) {
            // Only the text "0" unchecks the box; any other value, such as "1", checks it.
            if (map.get("reverseTax").toString().equals("0")) {
                chkReversedTax.setChecked(false);
            } else {
                chkReversedTax.setChecked(true);
            }
        }
        if (map.containsKey("orderBuisnessName") && map.get("orderBuisnessName") != null && !map.get("orderBuisnessName").equals("null")) {
            edtCompanyName.setText(map.get("orderBuisnessName").toString());
        }

        if (map.containsKey("hourCost") && map.get("hourCost") != null && !map.get("hourCost").equals("null")) {
            edtHourlyRate.setText(map.get("hourCost").toString());
        }
        if (map.containsKey("costProcent") && map.get("costProcent") != null && !map.get("costProcent").equals("null")) {
            edtMaterialMarkup.setText(map.get("costProcent").toString());
        }

        if (map.containsKey("betalningsvillkor") && map.get("betalningsvillkor") != null && !map.get("betalningsvillkor").equals("null")) {
            // The text must parse as an int, since Integer.parseInt throws otherwise. The stored
            // days are matched back to a label index: 10 to 1, 15 to 2, 20 to 3, 30 to 4 and 0 to
            // 0. Example: "15" parses to 15 and shows termsPayment[2]. Any other number is kept in
            // termsPayment but leaves the label as laid out.
            termsPayment = Integer.parseInt(map.get("betalningsvillkor").toString());
            if (termsPayment != 0) {
                if (termsPayment == 10) {
                    txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), StruqturApp.termsPayment[1], getString(R.string.label_days)));

                } else if (termsPayment == 15) {
                    txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), StruqturApp.termsPayment[2], getString(R.string.label_days)));

                } else if (termsPayment == 20) {
                    txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), StruqturApp.termsPayment[3], getString(R.string.label_days)));

                } else if (termsPayment == 30) {
                    txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), StruqturApp.termsPayment[4], getString(R.string.label_days)));

                }
            } else {
                txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), StruqturApp.termsPayment[0], getString(R.string.label_days)));
            }
        } else {
            // Without a stored term, the new-contact default of 0 days and its label are used.
            termsPayment = 0;
            txtTermsOfPayment.setText(String.format("%s: %s %s", getString(R.string.label_termsOfPayment), StruqturApp.termsPayment[0], getString(R.string.label_days)));
        }

        if (map.containsKey("name") && map.get("name") != null && !map.get("name").equals("null")) {
            edtContactName.setText(map.get("name").toString());
        }
        if (map.containsKey("orgNr") && map.get("orgNr") != null && !map.get("orgNr").equals("null")) {
            edtOrgNr.setText(map.get("orgNr").toString());
        }
        if (map.containsKey("address") && map.get("address") != null && !map.get("address").equals("null")) {
            edtAddress.setText(map.get("address").toString());
        }
        if (map.containsKey("address2") && map.get("address2") != null && !map.get("address2").equals("null")) {
            edtAddress2.setText(map.get("address2").toString());
        }
        if (map.containsKey("cityCode") && map.get("cityCode") != null && !map.get("cityCode").equals("null")) {
            edtCityCode.setText(map.get("cityCode").toString());
        }
        if (map.containsKey("cityCode") && map.get("cityCode") != null && !map.get("cityCode").equals("null")) {
            edtCityCode.setText(map.get("cityCode").toString());
        }
        if (map.containsKey("city") && map.get("city") != null && !map.get("city").equals("null")) {
            edtCity.setText(map.get("city").toString());
        }
        if (map.containsKey("propertyName") && map.get("propertyName") != null && !map.get("propertyName").equals("null")) {
            edtPropertyName.setText(map.get("propertyName").toString());
        }
        if (map.containsKey("phone") && map.get("phone") != null && !map.get("phone").equals("null")) {
            edtPhoneNumber.setText(map.get("phone").toString());
        }
        if (map.containsKey("mobilePhone") && map.get("mobilePhone") != null && !map.get("mobilePhone").equals("null")) {
            edtMobileNumber.setText(map.get("mobilePhone").toString());
        }
        if (map.containsKey("note") && map.get("note") != null && !map.get("note").equals("null")) {
            edtContactNote.setText(map.get("note").toString());
        }
        if (map.containsKey("housingAssociationOrgNumber") && map.get("housingAssociationOrgNumber") != null && !map.get("housingAssociationOrgNumber").equals("null")) {
            edtHousingAssociationOrgNumber.setText(map.get("housingAssociationOrgNumber").toString());
        }
        if (map.containsKey("apartmentDesignation") && map.get("apartmentDesignation") != null && !map.get("apartmentDesignation").equals("null")) {
            edtApartmentDesignation.setText(map.get("apartmentDesignation").toString());
        }

        if (map.containsKey("deliveryAddress") && map.get("deliveryAddress") != null && !map.get("deliveryAddress").equals("null")) {
            edtDeliveryAddress.setText(map.get("deliveryAddress").toString());
        }
        if (map.containsKey("deliveryAddress2") && map.get("deliveryAddress2") != null && !map.get("deliveryAddress2").equals("null")) {
            edtDeliveryAddress2.setText(map.get("deliveryAddress2").toString());
        }
        if (map.containsKey("deliveryCity") && map.get("deliveryCity") != null && !map.get("deliveryCity").equals("null")) {
            edtDeliveryCity.setText(map.get("deliveryCity").toString());
        }

        if (map.containsKey("visitingAddress") && map.get("visitingAddress") != null && !map.get("visitingAddress").equals("null")) {
            edtVisitingAddress.setText(map.get("visitingAddress").toString());
        }


        if (map.containsKey("deliveryPhone") && map.get("deliveryPhone") != null && !map.get("deliveryPhone").equals("null")) {
            edtDeliveryPhoneNumber.setText(map.get("deliveryPhone").toString());
        }
        if (map.containsKey("deliveryCityCode") && map.get("deliveryCityCode") != null && !map.get("deliveryCityCode").equals("null")) {
            edtDeliveryCityCode.setText(map.get("deliveryCityCode").toString());
        }
        if (map.containsKey("visitingAddress2") && map.get("visitingAddress2") != null && !map.get("visitingAddress2").equals("null")) {
            edtVisitingAddress2.setText(map.get("visitingAddress2").toString());
        }
        if (map.containsKey("visitingCity") && map.get("visitingCity") != null && !map.get("visitingCity").equals("null")) {
            edtVisitingCity.setText(map.get("visitingCity").toString());
        }
        if (map.containsKey("visitingCityCode") && map.get("visitingCityCode") != null && !map.get("visitingCityCode").equals("null")) {
            edtVisitingCityCode.setText(map.get("visitingCityCode").toString());
        }
        if (map.containsKey("visitingPhone") && map.get("visitingPhone") != null && !map.get("visitingPhone").equals("null")) {
            edtVisitingPhoneNumber.setText(map.get("visitingPhone").toString());
        }
        // The email is read from the "mail" key, the same key that both request paths send.
        if (map.containsKey("mail") && map.get("mail") != null && !map.get("mail").equals("null")) {
            edtEmail.setText(map.get("mail").toString());
        }
    }

    /**
     * Shows progress and locks the fields, then builds a JSON object from every field's trimmed
     * text together with contactType, termsPayment and the two parsed numbers. It passes that
     * object and modelData to Utility.constructQueryAndExecuteMutation as a create on Contact and
     * sends the result through createContact.
     */
    private void createContactAndSentToServer(int hourCost, int costProcent) {
        progressBar.setVisibility(View.VISIBLE);
        setEditTextFoccausable(false);

        // modelData lists the names id, trueId, orderBuisnessName and name, and is handed to the
        // query builder together with the mutation.
        ArrayList<String> modelData = new ArrayList<>();
        modelData.add("id");
        modelData.add("trueId");
        modelData.add("orderBuisnessName");
        modelData.add("name");

        JsonObject contactJson = new JsonObject();
        contactJson.addProperty("contactType", contactType);
        // The checkbox is sent as the number 1 or 0, not as a boolean.
        contactJson.addProperty("reverseTax", (chkReversedTax.isChecked() ? 1 : 0));
        contactJson.addProperty("orderBuisnessName", edtCompanyName.getText().toString().trim());
        contactJson.addProperty("name", edtContactName.getText().toString().trim());
        contactJson.addProperty("orgNr", edtOrgNr.getText().toString().trim());
        contactJson.addProperty("betalningsvillkor", termsPayment);
        // An empty field is sent as 0. Text that is not a whole number in int range was refused
        // with an alert before this method was called.
        contactJson.addProperty("hourCost", hourCost);
        contactJson.addProperty("costProcent", costProcent);

        contactJson.addProperty("address", edtAddress.getText().toString().trim());
        contactJson.addProperty("address2", edtAddress2.getText().toString().trim());
        contactJson.addProperty("cityCode", edtCityCode.getText().toString().trim());
        contactJson.addProperty("mail", edtEmail.getText().toString().trim());

        contactJson.addProperty("city", edtCity.getText().toString().trim());
        contactJson.addProperty("propertyName", edtPropertyName.getText().toString().trim());
        contactJson.addProperty("phone", edtPhoneNumber.getText().toString().trim());
        contactJson.addProperty("mobilePhone", edtMobileNumber.getText().toString().trim());
        contactJson.addProperty("note", edtContactNote.getText().toString().trim());

        contactJson.addProperty("deliveryAddress", edtDeliveryAddress.getText().toString().trim());
        contactJson.addProperty("deliveryAddress2", edtDeliveryAddress2.getText().toString().trim());
        contactJson.addProperty("deliveryCity", edtDeliveryCity.getText().toString().trim());
        contactJson.addProperty("deliveryCityCode", edtDeliveryCityCode.getText().toString().trim());
        contactJson.addProperty("deliveryPhone", edtDeliveryPhoneNumber.getText().toString().trim());

        contactJson.addProperty("visitingAddress", edtVisitingAddress.getText().toString().trim());
        contactJson.addProperty("visitingAddress2", edtVisitingAddress2.getText().toString().trim());
        contactJson.addProperty("visitingCity", edtVisitingCity.getText().toString().trim());
        contactJson.addProperty("visitingCityCode", edtVisitingCityCode.getText().toString().trim());
        contactJson.addProperty("visitingPhone", edtVisitingPhoneNumber.getText().toString().trim());
        // contact is sent as the fixed value 1 in both request paths, and getContactMap stores it
        // the same way.
        contactJson.addProperty("contact", 1);
        // The two private-only fields are sent for a company too, where
        // handleViewsForCompanyContactType has already emptied them.
        contactJson.addProperty("housingAssociationOrgNumber", edtHousingAssociationOrgNumber.getText().toString().trim());
        contactJson.addProperty("apartmentDesignation", edtApartmentDesignation.getText().toString().trim());


        JsonObject job = Utility.constructQueryAndExecuteMutation("create",
                "Contact", true, contactJson, modelData);

        // Each callback hides progress and unlocks the fields before it looks at the result, so
        // the form is usable again after both success and failure.
        RetrofitInterface.getGraphQLRestMethods().createContact(job, new Callback<CreateContactResponse>() {
            @Override
            public void success(CreateContactResponse createContactResponse, Response response) {
                Utility.log(createContactResponse.toString());
                progressBar.setVisibility(View.GONE);
                setEditTextFoccausable(true);
                // Only the first mutation detail is examined. A non-empty error list shows that
                // detail's message in an alert and keeps the form open; otherwise the same message
                // is returned under "response" and the activity finishes.
                if (createContactResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs() != null && createContactResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().size() > 0) {
                    Utility.openAlertDialog(getActivity(), createContactResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                } else {

                    Intent intent = new Intent();
                    intent.putExtra("response", createContactResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                    // The fragment may be detached before the callback arrives, so the
                    // activity is checked first.
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressBar.setVisibility(View.GONE);
                setEditTextFoccausable(true);
                // The error message is shown in an alert, and the entered data stays in the fields
                // for another attempt.
                Utility.openAlertDialog(getActivity(), error.getMessage());
            }
        });
    }

    /**
     * Builds the same request as the create path, adds the contact's id when the map has one, and
     * sends it as an update mutation through updateContact. Before sending it also captures the
     * form values in updatingMap, so the contact returned on success holds the values that were
     * sent.
     */
    private void updateContactAndSentToServer(int hourCost, int costProcent) {
        Log.e("updateContact: ", "called");
        progressBar.setVisibility(View.VISIBLE);
        setEditTextFoccausable(false);
        ArrayList<String> modelData = new ArrayList<>();
        modelData.add("id");
        modelData.add("trueId");
        modelData.add("orderBuisnessName");
        modelData.add("name");


        // contact has to have been supplied in the intent. id stays empty when its map has no "id"
        // key, and the request then carries no id property.
        Map map = contact.getMap();
        String id="";
        if(map.containsKey("id")){
            id=map.get("id").toString();
        }

        // Built now, while the fields hold exactly the values being sent, and used only after a
        // successful response.
        Map updatingMap=getContactMap(id);

        JsonObject contactJson = new JsonObject();
        contactJson.addProperty("contactType", contactType);
        contactJson.addProperty("reverseTax", (chkReversedTax.isChecked() ? 1 : 0));
        contactJson.addProperty("orderBuisnessName", edtCompanyName.getText().toString().trim());
        contactJson.addProperty("name", edtContactName.getText().toString().trim());
        contactJson.addProperty("orgNr", edtOrgNr.getText().toString().trim());
        contactJson.addProperty("betalningsvillkor", termsPayment);
        contactJson.addProperty("hourCost", hourCost);
        contactJson.addProperty("costProcent", costProcent);
        contactJson.addProperty("address", edtAddress.getText().toString().trim());
        contactJson.addProperty("address2", edtAddress2.getText().toString().trim());
        contactJson.addProperty("cityCode", edtCityCode.getText().toString().trim());
        contactJson.addProperty("city", edtCity.getText().toString().trim());
        contactJson.addProperty("propertyName", edtPropertyName.getText().toString().trim());
        contactJson.addProperty("phone", edtPhoneNumber.getText().toString().trim());
        contactJson.addProperty("mobilePhone", edtMobileNumber.getText().toString().trim());
        contactJson.addProperty("note", edtContactNote.getText().toString().trim());
        contactJson.addProperty("mail", edtEmail.getText().toString().trim());
        if(map.containsKey("id")) {
            contactJson.addProperty("id", map.get("id").toString());
        }
        contactJson.addProperty("deliveryAddress", edtDeliveryAddress.getText().toString().trim());
        contactJson.addProperty("deliveryAddress2", edtDeliveryAddress2.getText().toString().trim());
        contactJson.addProperty("deliveryCity", edtDeliveryCity.getText().toString().trim());
        contactJson.addProperty("deliveryCityCode", edtDeliveryCityCode.getText().toString().trim());
        contactJson.addProperty("deliveryPhone", edtDeliveryPhoneNumber.getText().toString().trim());

        contactJson.addProperty("visitingAddress", edtVisitingAddress.getText().toString().trim());
        contactJson.addProperty("visitingAddress2", edtVisitingAddress2.getText().toString().trim());
        contactJson.addProperty("visitingCity", edtVisitingCity.getText().toString().trim());
        contactJson.addProperty("visitingCityCode", edtVisitingCityCode.getText().toString().trim());
        contactJson.addProperty("visitingPhone", edtVisitingPhoneNumber.getText().toString().trim());
        contactJson.addProperty("contact", 1);
        contactJson.addProperty("housingAssociationOrgNumber", edtHousingAssociationOrgNumber.getText().toString().trim());
        contactJson.addProperty("apartmentDesignation", edtApartmentDesignation.getText().toString().trim());


        JsonObject job = Utility.constructQueryAndExecuteMutation("update",
                "Contact", true, contactJson, modelData);

        RetrofitInterface.getGraphQLRestMethods().updateContact(job, new Callback<UpdateContactResponse>() {
            @Override
            public void success(UpdateContactResponse updateResponse, Response response) {
                Utility.log(updateResponse.toString());
                progressBar.setVisibility(View.GONE);
                setEditTextFoccausable(true);

                // A null mutation result falls through to the success branch; otherwise the first
                // detail's error list decides, as in the create path.
                if (updateResponse.getData().getContactTypeHyperionMutation() != null && updateResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs() != null && updateResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().size() > 0) {
                    Utility.openAlertDialog(getActivity(), updateResponse.getData().getContactTypeHyperionMutation().getMutationDetails().get(0).getMsg());

                } else {
                    // Replaces the contact's map with the form values and returns the whole
                    // contact in the result intent under "contact" before the activity finishes.
                    contact.setMap(updatingMap);
                    Intent intent = new Intent();
                    intent.putExtra("contact",contact);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressBar.setVisibility(View.GONE);
                setEditTextFoccausable(true);
                Utility.openAlertDialog(getActivity(), error.getMessage());
            }
        });
    }

    /**
     * Mirrors the update request as a plain map with the same keys plus id. Hour cost and markup
     * follow the same rule as onClick, where blank text gives 0. reverseTax, betalningsvillkor and
     * contact are stored as Integer and the rest as trimmed strings. Example: a checked box with
     * term 30 stores reverseTax 1 and betalningsvillkor 30.
     */
    private Map getContactMap(String id) {
        Map map=new HashMap();

        map.put("contactType",contactType);
        map.put("reverseTax", (chkReversedTax.isChecked() ? 1 : 0));
        map.put("orderBuisnessName", edtCompanyName.getText().toString().trim());
        map.put("name", edtContactName.getText().toString().trim());
        map.put("orgNr", edtOrgNr.getText().toString().trim());
        map.put("betalningsvillkor", termsPayment);
        map.put("hourCost", (edtHourlyRate.getText().toString().trim().length() > 0 ? Integer.parseInt(edtHourlyRate.getText().toString().trim()) : 0));
        map.put("costProcent", (edtMaterialMarkup.getText().toString().trim().length() > 0 ? Integer.parseInt(edtMaterialMarkup.getText().toString().trim()) : 0));
        map.put("address", edtAddress.getText().toString().trim());
        map.put("address2", edtAddress2.getText().toString().trim());
        map.put("cityCode", edtCityCode.getText().toString().trim());
        map.put("city", edtCity.getText().toString().trim());
        map.put("propertyName", edtPropertyName.getText().toString().trim());
        map.put("phone", edtPhoneNumber.getText().toString().trim());
        map.put("mobilePhone", edtMobileNumber.getText().toString().trim());
        map.put("note", edtContactNote.getText().toString().trim());
        map.put("deliveryAddress", edtDeliveryAddress.getText().toString().trim());
        map.put("deliveryAddress2", edtDeliveryAddress2.getText().toString().trim());
        map.put("deliveryCity", edtDeliveryCity.getText().toString().trim());
        map.put("deliveryCityCode", edtDeliveryCityCode.getText().toString().trim());
        map.put("deliveryPhone", edtDeliveryPhoneNumber.getText().toString().trim());
        map.put("visitingAddress", edtVisitingAddress.getText().toString().trim());
        map.put("visitingAddress2", edtVisitingAddress2.getText().toString().trim());
        map.put("visitingCity", edtVisitingCity.getText().toString().trim());
        map.put("visitingCityCode", edtVisitingCityCode.getText().toString().trim());
        map.put("mail",edtEmail.getText().toString().trim());
        map.put("visitingPhone", edtVisitingPhoneNumber.getText().toString().trim());
        map.put("contact", 1);
        map.put("id",id);
        map.put("housingAssociationOrgNumber", edtHousingAssociationOrgNumber.getText().toString().trim());
        map.put("apartmentDesignation", edtApartmentDesignation.getText().toString().trim());
        return map;
    }

    /**
     * Sets isOnDestory to true once the base class has handled destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }
}
