/*
 * Looks up the three text views of a contact row by resource id, casts each to its field type and
 * assigns it to the holder. unbind sets the same three fields back to null, so the holder keeps no
 * references to the row's views.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class ContactAdapter$Holder$$ViewBinder<T extends ContactAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the row layout lacks the id, so all
        // three ids must exist there.
        view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
        target.txtOrderBussinessName = finder.castView(view, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
        view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    }

    @Override
    public void unbind(T target) {
        target.txtName = null;
        target.txtOrderBussinessName = null;
        target.txtAddress = null;
    }
}
