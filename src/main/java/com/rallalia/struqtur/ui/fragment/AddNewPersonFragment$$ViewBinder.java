/*
 * Connects the fragment's inflated layout to its view fields and click handling. bind looks up
 * each view id in source, casts it to the field's type and stores it on target. Three views also
 * get debounced click listeners that all forward to target.onClick, which then branches on the
 * view id. unbind clears the same fields, so bind has to run on an inflated layout before the
 * fragment reads any of them.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.rallalia.struqtur.R;

public class AddNewPersonFragment$$ViewBinder<T extends AddNewPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so every
    // id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "field 'frmProjectSelect' and method 'onClick'");
    target.frmProjectSelect = finder.castView(view, R.id.frmProjectSelect, "field 'frmProjectSelect'");
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap on
    // the selector opens one popup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edtMedarbetare, "field 'edtMedarbetare' and method 'onClick'");
    target.edtMedarbetare = finder.castView(view, R.id.edtMedarbetare, "field 'edtMedarbetare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, views are only stored as fields and get no listener; clicks on them never
    // reach onClick.
    view = finder.findRequiredView(source, R.id.edtFirstName, "field 'edtFirstName'");
    target.edtFirstName = finder.castView(view, R.id.edtFirstName, "field 'edtFirstName'");
    view = finder.findRequiredView(source, R.id.edtLastName, "field 'edtLastName'");
    target.edtLastName = finder.castView(view, R.id.edtLastName, "field 'edtLastName'");
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'");
    target.txtPhoneNumber = finder.castView(view, R.id.txtPhoneNumber, "field 'txtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edtPhone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edtPhone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.edtPersonalNumber, "field 'edtPersonalNumber'");
    target.edtPersonalNumber = finder.castView(view, R.id.edtPersonalNumber, "field 'edtPersonalNumber'");
    view = finder.findRequiredView(source, R.id.txtPersonalNumber, "field 'txtPersonalNumber'");
    target.txtPersonalNumber = finder.castView(view, R.id.txtPersonalNumber, "field 'txtPersonalNumber'");
    view = finder.findRequiredView(source, R.id.txtCreate, "field 'txtCreate'");
    target.txtCreate = finder.castView(view, R.id.txtCreate, "field 'txtCreate'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The create button is looked up only to attach its listener and is not stored in a field,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.relCreateButton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls all thirteen fields that bind assigned, so the fragment holds no references to views
    // from a destroyed layout; the click listeners stay on the views themselves.
    target.frmProjectSelect = null;
    target.edtMedarbetare = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.txtPhoneNumber = null;
    target.edtPhone = null;
    target.txtPhone = null;
    target.edtPersonalNumber = null;
    target.txtPersonalNumber = null;
    target.txtCreate = null;
    target.progressBar = null;
  }
}
