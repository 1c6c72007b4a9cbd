/*
 * Looks up each widget of the contact form by resource id inside a given source, casts it to the
 * field's widget type and stores it on the target fragment. Six of these widgets also get a click
 * listener that forwards to the fragment's single onClick, which tells them apart by view id. bind
 * must run before any code reads those fields, and unbind sets them back to null. The two methods
 * cover the same forty-two fields, so a field added to one has to be added to the other as well.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * The type bound lets T be FragmentContactCreate or any subclass of it. Every field written here
 * is declared without an access modifier in that class, so this binder has to stay in the same
 * package to reach them.
 */
public class FragmentContactCreate$$ViewBinder<T extends FragmentContactCreate> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills the target's fields from source, which is handed unchanged to each finder call; for
     * this fragment it is the inflated root view passed in by onCreateView. Every lookup is
     * required: a missing id fails at once with an error carrying the quoted description. castView
     * fails the same way when the widget found has a type other than the field's, so the layout
     * and the field types must agree.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the found widget only for the six clickable entries, where the same view is both
        // stored on the target and given a listener; plain fields are looked up and cast in one
        // expression.
        View view;
        // The description names both the field and onClick, so a failure message shows that this
        // id backs a field and a click handler at once.
        view = finder.findRequiredView(source, R.id.relContactType, "field 'relContactType' and method 'onClick'");
        target.relContactType = finder.castView(view, R.id.relContactType, "field 'relContactType'");
        // The debouncing base class drops clicks that arrive before it re-enables itself, and
        // passes the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is captured as a final parameter, so the listener always calls onClick on
                // the same fragment instance this bind call filled.
                target.onClick(clicked);
            }
        });
        target.txtContactType = finder.castView(finder.findRequiredView(source, R.id.txtContactType, "field 'txtContactType'"), R.id.txtContactType, "field 'txtContactType'");
        target.relReversedTax = finder.castView(finder.findRequiredView(source, R.id.relReversedTax, "field 'relReversedTax'"), R.id.relReversedTax, "field 'relReversedTax'");
        // Only the label beside the checkbox gets a listener here, not the row around it; the
        // fragment's onClick flips the checkbox when this label is clicked.
        view = finder.findRequiredView(source, R.id.txtReversedTax, "field 'txtReversedTax' and method 'onClick'");
        target.txtReversedTax = finder.castView(view, R.id.txtReversedTax, "field 'txtReversedTax'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.chkReversedTax = finder.castView(finder.findRequiredView(source, R.id.chkReversedTax, "field 'chkReversedTax'"), R.id.chkReversedTax, "field 'chkReversedTax'");
        target.edtCompanyName = finder.castView(finder.findRequiredView(source, R.id.edtCompanyName, "field 'edtCompanyName'"), R.id.edtCompanyName, "field 'edtCompanyName'");
        target.edtContactName = finder.castView(finder.findRequiredView(source, R.id.edtContactName, "field 'edtContactName'"), R.id.edtContactName, "field 'edtContactName'");
        target.edtOrgNr = finder.castView(finder.findRequiredView(source, R.id.edtOrgNr, "field 'edtOrgNr'"), R.id.edtOrgNr, "field 'edtOrgNr'");
        // The whole terms row is the click target; onClick opens the payment-terms menu anchored
        // to this row.
        view = finder.findRequiredView(source, R.id.relTermsOfPayment, "field 'relTermsOfPayment' and method 'onClick'");
        target.relTermsOfPayment = finder.castView(view, R.id.relTermsOfPayment, "field 'relTermsOfPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtTermsOfPayment = finder.castView(finder.findRequiredView(source, R.id.txtTermsOfPayment, "field 'txtTermsOfPayment'"), R.id.txtTermsOfPayment, "field 'txtTermsOfPayment'");
        target.edtHourlyRate = finder.castView(finder.findRequiredView(source, R.id.edtHourlyRate, "field 'edtHourlyRate'"), R.id.edtHourlyRate, "field 'edtHourlyRate'");
        target.edtMaterialMarkup = finder.castView(finder.findRequiredView(source, R.id.edtMaterialMarkup, "field 'edtMaterialMarkup'"), R.id.edtMaterialMarkup, "field 'edtMaterialMarkup'");
        target.edtAddress = finder.castView(finder.findRequiredView(source, R.id.edtAddress, "field 'edtAddress'"), R.id.edtAddress, "field 'edtAddress'");
        target.edtAddress2 = finder.castView(finder.findRequiredView(source, R.id.edtAddress2, "field 'edtAddress2'"), R.id.edtAddress2, "field 'edtAddress2'");
        target.edtCityCode = finder.castView(finder.findRequiredView(source, R.id.edtCityCode, "field 'edtCityCode'"), R.id.edtCityCode, "field 'edtCityCode'");
        target.edtCity = finder.castView(finder.findRequiredView(source, R.id.edtCity, "field 'edtCity'"), R.id.edtCity, "field 'edtCity'");
        target.edtPropertyName = finder.castView(finder.findRequiredView(source, R.id.edtPropertyName, "field 'edtPropertyName'"), R.id.edtPropertyName, "field 'edtPropertyName'");
        target.edtPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'"), R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
        target.edtMobileNumber = finder.castView(finder.findRequiredView(source, R.id.edtMobileNumber, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'");
        target.edtEmail = finder.castView(finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'");
        target.edtContactNote = finder.castView(finder.findRequiredView(source, R.id.edtContactNote, "field 'edtContactNote'"), R.id.edtContactNote, "field 'edtContactNote'");
        // Clicks on this row make onClick show or hide linAddDeliveryAddress, and the text field
        // bound next is relabelled to match.
        view = finder.findRequiredView(source, R.id.relAddDeliveryAddress, "field 'relAddDeliveryAddress' and method 'onClick'");
        target.relAddDeliveryAddress = finder.castView(view, R.id.relAddDeliveryAddress, "field 'relAddDeliveryAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtAddDeliveryAddress = finder.castView(finder.findRequiredView(source, R.id.txtAddDeliveryAddress, "field 'txtAddDeliveryAddress'"), R.id.txtAddDeliveryAddress, "field 'txtAddDeliveryAddress'");
        target.linAddDeliveryAddress = finder.castView(finder.findRequiredView(source, R.id.linAddDeliveryAddress, "field 'linAddDeliveryAddress'"), R.id.linAddDeliveryAddress, "field 'linAddDeliveryAddress'");
        target.edtDeliveryAddress = finder.castView(finder.findRequiredView(source, R.id.edtDeliveryAddress, "field 'edtDeliveryAddress'"), R.id.edtDeliveryAddress, "field 'edtDeliveryAddress'");
        target.edtDeliveryAddress2 = finder.castView(finder.findRequiredView(source, R.id.edtDeliveryAddress2, "field 'edtDeliveryAddress2'"), R.id.edtDeliveryAddress2, "field 'edtDeliveryAddress2'");
        target.edtDeliveryCity = finder.castView(finder.findRequiredView(source, R.id.edtDeliveryCity, "field 'edtDeliveryCity'"), R.id.edtDeliveryCity, "field 'edtDeliveryCity'");
        target.edtDeliveryCityCode = finder.castView(finder.findRequiredView(source, R.id.edtDeliveryCityCode, "field 'edtDeliveryCityCode'"), R.id.edtDeliveryCityCode, "field 'edtDeliveryCityCode'");
        target.edtDeliveryPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.edtDeliveryPhoneNumber, "field 'edtDeliveryPhoneNumber'"), R.id.edtDeliveryPhoneNumber, "field 'edtDeliveryPhoneNumber'");
        // Works like the delivery row above, for the visiting-address group linAddVisitingAddress.
        view = finder.findRequiredView(source, R.id.relAddVisitingAddress, "field 'relAddVisitingAddress' and method 'onClick'");
        target.relAddVisitingAddress = finder.castView(view, R.id.relAddVisitingAddress, "field 'relAddVisitingAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtAddVisitingAddress = finder.castView(finder.findRequiredView(source, R.id.txtAddVisitingAddress, "field 'txtAddVisitingAddress'"), R.id.txtAddVisitingAddress, "field 'txtAddVisitingAddress'");
        target.linAddVisitingAddress = finder.castView(finder.findRequiredView(source, R.id.linAddVisitingAddress, "field 'linAddVisitingAddress'"), R.id.linAddVisitingAddress, "field 'linAddVisitingAddress'");
        target.edtVisitingAddress = finder.castView(finder.findRequiredView(source, R.id.edtVisitingAddress, "field 'edtVisitingAddress'"), R.id.edtVisitingAddress, "field 'edtVisitingAddress'");
        target.edtVisitingAddress2 = finder.castView(finder.findRequiredView(source, R.id.edtVisitingAddress2, "field 'edtVisitingAddress2'"), R.id.edtVisitingAddress2, "field 'edtVisitingAddress2'");
        target.edtVisitingCity = finder.castView(finder.findRequiredView(source, R.id.edtVisitingCity, "field 'edtVisitingCity'"), R.id.edtVisitingCity, "field 'edtVisitingCity'");
        target.edtVisitingCityCode = finder.castView(finder.findRequiredView(source, R.id.edtVisitingCityCode, "field 'edtVisitingCityCode'"), R.id.edtVisitingCityCode, "field 'edtVisitingCityCode'");
        target.edtVisitingPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.edtVisitingPhoneNumber, "field 'edtVisitingPhoneNumber'"), R.id.edtVisitingPhoneNumber, "field 'edtVisitingPhoneNumber'");
        // The create row, not the txtCreate label inside it, receives the clicks; onClick then
        // sends either a create or an update, depending on how the fragment was opened.
        view = finder.findRequiredView(source, R.id.relCreateButton, "field 'relCreateButton' and method 'onClick'");
        target.relCreateButton = finder.castView(view, R.id.relCreateButton, "field 'relCreateButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtCreate = finder.castView(finder.findRequiredView(source, R.id.txtCreate, "field 'txtCreate'"), R.id.txtCreate, "field 'txtCreate'");
        // The progress bar is bound here so the fragment's request methods can show it while a
        // call is pending and hide it in their callbacks.
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        // These two fields are shown only for private contacts, but they are bound on every call,
        // so the layout has to contain them in both modes.
        target.edtHousingAssociationOrgNumber = finder.castView(finder.findRequiredView(source, R.id.edtHousingAssociationOrgNumber, "field 'edtHousingAssociationOrgNumber'"), R.id.edtHousingAssociationOrgNumber, "field 'edtHousingAssociationOrgNumber'");
        target.edtApartmentDesignation = finder.castView(finder.findRequiredView(source, R.id.edtApartmentDesignation, "field 'edtApartmentDesignation'"), R.id.edtApartmentDesignation, "field 'edtApartmentDesignation'");
    }

    /**
     * Clears each of the forty-two fields that bind set, by the same names. The click listeners
     * stay on the views themselves; only the target's references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.relContactType = null;
        target.txtContactType = null;
        target.relReversedTax = null;
        target.txtReversedTax = null;
        target.chkReversedTax = null;
        target.edtCompanyName = null;
        target.edtContactName = null;
        target.edtOrgNr = null;
        target.relTermsOfPayment = null;
        target.txtTermsOfPayment = null;
        target.edtHourlyRate = null;
        target.edtMaterialMarkup = null;
        target.edtAddress = null;
        target.edtAddress2 = null;
        target.edtCityCode = null;
        target.edtCity = null;
        target.edtPropertyName = null;
        target.edtPhoneNumber = null;
        target.edtMobileNumber = null;
        target.edtEmail = null;
        target.edtContactNote = null;
        target.relAddDeliveryAddress = null;
        target.txtAddDeliveryAddress = null;
        target.linAddDeliveryAddress = null;
        target.edtDeliveryAddress = null;
        target.edtDeliveryAddress2 = null;
        target.edtDeliveryCity = null;
        target.edtDeliveryCityCode = null;
        target.edtDeliveryPhoneNumber = null;
        target.relAddVisitingAddress = null;
        target.txtAddVisitingAddress = null;
        target.linAddVisitingAddress = null;
        target.edtVisitingAddress = null;
        target.edtVisitingAddress2 = null;
        target.edtVisitingCity = null;
        target.edtVisitingCityCode = null;
        target.edtVisitingPhoneNumber = null;
        target.relCreateButton = null;
        target.txtCreate = null;
        target.progressBar = null;
        target.edtHousingAssociationOrgNumber = null;
        target.edtApartmentDesignation = null;
    }
}
