/*
 * Connects the contact-detail fragment's layout to its fields. bind looks up each required view by
 * resource id inside source, casts it to the field's declared type and stores it on the target.
 * For the clickable rows it also installs a debouncing listener that forwards the click to the
 * target's single onClick(View). unbind reverses the field part by nulling every reference that
 * bind set, so the fragment keeps no views once its view hierarchy is gone. bind must run after
 * the layout is inflated and before any field is read; the fragment calls ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * The type bound T ties the binder to the contact-detail fragment type, so a subclass of it reuses
 * these bindings. Every field written here is a protected or package-visible member of that
 * fragment, which is what lets this class assign them directly.
 */
public class FragmentContactDetail$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.FragmentContactDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each listener attaches to the view found just
        // before it, so a setOnClickListener call must stay right after its own findRequiredView
        // and castView pair.
        View view;
        view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
        // castView casts to the field's declared type. A layout element of a different class fails
        // at this point, and the error message names the field.
        target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.relLocation, "field 'relLocation' and method 'onClick'");
        target.relLocation = finder.castView(view, R.id.relLocation, "field 'relLocation'");
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been dispatched. A quick double tap on a row, such as delete or a phone row,
        // therefore reaches onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // target is captured as a final parameter, so clicks always reach the
                        // fragment instance that was bound. onClick tells the rows apart by view
                        // id.
                        target.onClick(p0);
                    }
                });
        // The delete and edit rows are always bound and given listeners here. Whether they are
        // visible is decided afterwards by the fragment's init.
        view = finder.findRequiredView(source, R.id.relDeleteContact, "field 'relDeleteContact' and method 'onClick'");
        target.relDeleteContact = finder.castView(view, R.id.relDeleteContact, "field 'relDeleteContact'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.relEditContact, "field 'relEditContact' and method 'onClick'");
        target.relEditContact = finder.castView(view, R.id.relEditContact, "field 'relEditContact'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
        target.txtOrderBussinessName = finder.castView(view, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
        view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
        view = finder.findRequiredView(source, R.id.txtCity, "field 'txtCity'");
        target.txtCity = finder.castView(view, R.id.txtCity, "field 'txtCity'");
        view = finder.findRequiredView(source, R.id.relMobile, "field 'relMobile' and method 'onClick'");
        target.relMobile = finder.castView(view, R.id.relMobile, "field 'relMobile'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.imgMobile, "field 'imgMobile'");
        target.imgMobile = finder.castView(view, R.id.imgMobile, "field 'imgMobile'");
        view = finder.findRequiredView(source, R.id.txtMobileNo, "field 'txtMobileNo'");
        target.txtMobileNo = finder.castView(view, R.id.txtMobileNo, "field 'txtMobileNo'");
        view = finder.findRequiredView(source, R.id.relPhone, "field 'relPhone' and method 'onClick'");
        target.relPhone = finder.castView(view, R.id.relPhone, "field 'relPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
        target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
        // relPersonalNumber is bound as a field only, with no listener. Tapping it does nothing,
        // and the fragment's onClick has no case for it.
        view = finder.findRequiredView(source, R.id.relPersonalNumber, "field 'relPersonalNumber'");
        target.relPersonalNumber = finder.castView(view, R.id.relPersonalNumber, "field 'relPersonalNumber'");
        view = finder.findRequiredView(source, R.id.txtPersonalNumber, "field 'txtPersonalNumber'");
        target.txtPersonalNumber = finder.castView(view, R.id.txtPersonalNumber, "field 'txtPersonalNumber'");
        view = finder.findRequiredView(source, R.id.imgPhone, "field 'imgPhone'");
        target.imgPhone = finder.castView(view, R.id.imgPhone, "field 'imgPhone'");
        view = finder.findRequiredView(source, R.id.relEmail, "field 'relEmail' and method 'onClick'");
        target.relEmail = finder.castView(view, R.id.relEmail, "field 'relEmail'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.imgEmail, "field 'imgEmail'");
        target.imgEmail = finder.castView(view, R.id.imgEmail, "field 'imgEmail'");
        view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
        target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
        view = finder.findRequiredView(source, R.id.imgLocation, "field 'imgLocation'");
        target.imgLocation = finder.castView(view, R.id.imgLocation, "field 'imgLocation'");
        view = finder.findRequiredView(source, R.id.linContact, "field 'linContact'");
        target.linContact = finder.castView(view, R.id.linContact, "field 'linContact'");
        // The card fields are bound only as plain references; this binder never changes their
        // visibility or content.
        view = finder.findRequiredView(source, R.id.cv, "field 'cv'");
        target.cv = finder.castView(view, R.id.cv, "field 'cv'");
        view = finder.findRequiredView(source, R.id.cv3, "field 'cv3'");
        target.cv3 = finder.castView(view, R.id.cv3, "field 'cv3'");
        view = finder.findRequiredView(source, R.id.cv1, "field 'cv1'");
        target.cv1 = finder.castView(view, R.id.cv1, "field 'cv1'");
        view = finder.findRequiredView(source, R.id.cvPersonalNumber, "field 'cvPersonalNumber'");
        target.cvPersonalNumber = finder.castView(view, R.id.cvPersonalNumber, "field 'cvPersonalNumber'");
        view = finder.findRequiredView(source, R.id.cv5, "field 'cv5'");
        target.cv5 = finder.castView(view, R.id.cv5, "field 'cv5'");
        // The relative slots follow the same pattern for each slot: a heading, a name row, a phone
        // row with a click listener, and a card for extra text.
        view = finder.findRequiredView(source, R.id.txtRelativeName1, "field 'txtRelativeName1'");
        target.txtRelativeName1 = finder.castView(view, R.id.txtRelativeName1, "field 'txtRelativeName1'");
        view = finder.findRequiredView(source, R.id.txtRelName1, "field 'txtRelName1'");
        target.txtRelName1 = finder.castView(view, R.id.txtRelName1, "field 'txtRelName1'");
        view = finder.findRequiredView(source, R.id.relName, "field 'relName'");
        target.relName = finder.castView(view, R.id.relName, "field 'relName'");
        view = finder.findRequiredView(source, R.id.cvRelatveName1, "field 'cvRelatveName1'");
        target.cvRelatveName1 = finder.castView(view, R.id.cvRelatveName1, "field 'cvRelatveName1'");
        view = finder.findRequiredView(source, R.id.txtRelPhone1, "field 'txtRelPhone1'");
        target.txtRelPhone1 = finder.castView(view, R.id.txtRelPhone1, "field 'txtRelPhone1'");
        view = finder.findRequiredView(source, R.id.imgRelPhone1, "field 'imgRelPhone1'");
        target.imgRelPhone1 = finder.castView(view, R.id.imgRelPhone1, "field 'imgRelPhone1'");
        // relPhone1 and relPhone2 get the same forwarding listener as the main phone rows. onClick
        // dials whatever number the fragment stored for that slot.
        view = finder.findRequiredView(source, R.id.relPhone1, "field 'relPhone1' and method 'onClick'");
        target.relPhone1 = finder.castView(view, R.id.relPhone1, "field 'relPhone1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.cvRelatvePhone1, "field 'cvRelatvePhone1'");
        target.cvRelatvePhone1 = finder.castView(view, R.id.cvRelatvePhone1, "field 'cvRelatvePhone1'");
        view = finder.findRequiredView(source, R.id.rel1, "field 'rel1'");
        target.rel1 = finder.castView(view, R.id.rel1, "field 'rel1'");
        view = finder.findRequiredView(source, R.id.txtRelativeName2, "field 'txtRelativeName2'");
        target.txtRelativeName2 = finder.castView(view, R.id.txtRelativeName2, "field 'txtRelativeName2'");
        view = finder.findRequiredView(source, R.id.txtRelName2, "field 'txtRelName2'");
        target.txtRelName2 = finder.castView(view, R.id.txtRelName2, "field 'txtRelName2'");
        view = finder.findRequiredView(source, R.id.relName2, "field 'relName2'");
        target.relName2 = finder.castView(view, R.id.relName2, "field 'relName2'");
        view = finder.findRequiredView(source, R.id.cvRelatveName2, "field 'cvRelatveName2'");
        target.cvRelatveName2 = finder.castView(view, R.id.cvRelatveName2, "field 'cvRelatveName2'");
        view = finder.findRequiredView(source, R.id.txtRelPhone2, "field 'txtRelPhone2'");
        target.txtRelPhone2 = finder.castView(view, R.id.txtRelPhone2, "field 'txtRelPhone2'");
        view = finder.findRequiredView(source, R.id.imgRelPhone2, "field 'imgRelPhone2'");
        target.imgRelPhone2 = finder.castView(view, R.id.imgRelPhone2, "field 'imgRelPhone2'");
        view = finder.findRequiredView(source, R.id.relPhone2, "field 'relPhone2' and method 'onClick'");
        target.relPhone2 = finder.castView(view, R.id.relPhone2, "field 'relPhone2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.cvRelatvePhone2, "field 'cvRelatvePhone2'");
        target.cvRelatvePhone2 = finder.castView(view, R.id.cvRelatvePhone2, "field 'cvRelatvePhone2'");
        view = finder.findRequiredView(source, R.id.rel2, "field 'rel2'");
        target.rel2 = finder.castView(view, R.id.rel2, "field 'rel2'");
        // The second slot's extra-text ids (txtOther2, relOther2, cvOther2) lack the Rel prefix
        // that the first slot uses. The names here must match both the layout ids and the
        // fragment's field names.
        view = finder.findRequiredView(source, R.id.txtRelOther1, "field 'txtRelOther1'");
        target.txtRelOther1 = finder.castView(view, R.id.txtRelOther1, "field 'txtRelOther1'");
        view = finder.findRequiredView(source, R.id.relOther1, "field 'relOther1'");
        target.relOther1 = finder.castView(view, R.id.relOther1, "field 'relOther1'");
        view = finder.findRequiredView(source, R.id.cvRelativeOther1, "field 'cvRelativeOther1'");
        target.cvRelativeOther1 = finder.castView(view, R.id.cvRelativeOther1, "field 'cvRelativeOther1'");
        view = finder.findRequiredView(source, R.id.txtOther2, "field 'txtOther2'");
        target.txtOther2 = finder.castView(view, R.id.txtOther2, "field 'txtOther2'");
        view = finder.findRequiredView(source, R.id.relOther2, "field 'relOther2'");
        target.relOther2 = finder.castView(view, R.id.relOther2, "field 'relOther2'");
        view = finder.findRequiredView(source, R.id.cvOther2, "field 'cvOther2'");
        target.cvOther2 = finder.castView(view, R.id.cvOther2, "field 'cvOther2'");
    }

    /**
     * Only the fields are cleared; the listeners stay on the discarded views. After this call,
     * fragment code that reads a bound field gets null.
     */
    @Override
    public void unbind(T target) {
        // The order matches bind's, so each field assigned there can be checked off here. A field
        // added to bind must also be added here, or the fragment keeps a reference to the old
        // view.
        target.txtName = null;
        target.relLocation = null;
        target.relDeleteContact = null;
        target.relEditContact = null;
        target.txtOrderBussinessName = null;
        target.txtAddress = null;
        target.txtCity = null;
        target.relMobile = null;
        target.imgMobile = null;
        target.txtMobileNo = null;
        target.relPhone = null;
        target.txtPhone = null;
        target.relPersonalNumber = null;
        target.txtPersonalNumber = null;
        target.imgPhone = null;
        target.relEmail = null;
        target.imgEmail = null;
        target.txtEmail = null;
        target.imgLocation = null;
        target.linContact = null;
        target.cv = null;
        target.cv3 = null;
        target.cv1 = null;
        target.cvPersonalNumber = null;
        target.cv5 = null;
        target.txtRelativeName1 = null;
        target.txtRelName1 = null;
        target.relName = null;
        target.cvRelatveName1 = null;
        target.txtRelPhone1 = null;
        target.imgRelPhone1 = null;
        target.relPhone1 = null;
        target.cvRelatvePhone1 = null;
        target.rel1 = null;
        target.txtRelativeName2 = null;
        target.txtRelName2 = null;
        target.relName2 = null;
        target.cvRelatveName2 = null;
        target.txtRelPhone2 = null;
        target.imgRelPhone2 = null;
        target.relPhone2 = null;
        target.cvRelatvePhone2 = null;
        target.rel2 = null;
        target.txtRelOther1 = null;
        target.relOther1 = null;
        target.cvRelativeOther1 = null;
        target.txtOther2 = null;
        target.relOther2 = null;
        target.cvOther2 = null;
    }
}
