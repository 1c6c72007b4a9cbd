/*
 * Connects FragmentAddPerson to its inflated layout. bind looks up ten required views by id, casts
 * each to its field's type and stores it in the fragment. It then gives the relAddAsPerson row a
 * debouncing click listener that calls the fragment's no-argument onClick. unbind clears the same
 * ten fields but leaves the listener on the view.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentAddPerson$$ViewBinder<T extends FragmentAddPerson> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtCompanyName, "field 'edtCompanyName'");
    target.edtCompanyName = finder.castView(view, R.id.edtCompanyName, "field 'edtCompanyName'");
    view = finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    // The layout id is edtGiltig while the field is edtGiltg; the description string names the
    // field, not the id, so a missing view is reported under the field name.
    view = finder.findRequiredView(source, R.id.edtGiltig, "field 'edtGiltg'");
    target.edtGiltg = finder.castView(view, R.id.edtGiltig, "field 'edtGiltg'");
    view = finder.findRequiredView(source, R.id.edtContactUppgigter, "field 'edtContactUppgigter'");
    target.edtContactUppgigter = finder.castView(view, R.id.edtContactUppgigter, "field 'edtContactUppgigter'");
    view = finder.findRequiredView(source, R.id.edtOrganationNumber, "field 'edtOrganationNumber'");
    target.edtOrganationNumber = finder.castView(view, R.id.edtOrganationNumber, "field 'edtOrganationNumber'");
    view = finder.findRequiredView(source, R.id.edtFirstName, "field 'edtFirstName'");
    target.edtFirstName = finder.castView(view, R.id.edtFirstName, "field 'edtFirstName'");
    view = finder.findRequiredView(source, R.id.edtSurname, "field 'edtSurname'");
    target.edtSurname = finder.castView(view, R.id.edtSurname, "field 'edtSurname'");
    view = finder.findRequiredView(source, R.id.edtCivic, "field 'edtCivic'");
    target.edtCivic = finder.castView(view, R.id.edtCivic, "field 'edtCivic'");
    view = finder.findRequiredView(source, R.id.txtAddPerson, "field 'txtAddPerson'");
    target.txtAddPerson = finder.castView(view, R.id.txtAddPerson, "field 'txtAddPerson'");
    // progressBar is bound like the text fields; FragmentAddPerson makes it visible while an
    // upload runs and hides it again in both upload callbacks.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.relAddAsPerson, "method 'onClick'");
    // Debouncing ignores taps that arrive in quick succession after the first, so a rapid double
    // press calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtCompanyName = null;
    target.edtPhoneNumber = null;
    target.edtGiltg = null;
    target.edtContactUppgigter = null;
    target.edtOrganationNumber = null;
    target.edtFirstName = null;
    target.edtSurname = null;
    target.edtCivic = null;
    target.txtAddPerson = null;
    target.progressBar = null;
  }
}
