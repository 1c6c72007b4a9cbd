/*
 * Wires the account-creation screen's views into the fields of a CreateAccountActivity, and later
 * clears them. bind looks up each view by id in the given source, casts it to the field's type and
 * assigns it. It also attaches a click listener to the create button. unbind nulls the same twelve
 * fields so the target no longer holds its views. bind must run before the activity uses any of
 * these fields.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class CreateAccountActivity$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.CreateAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the required
    // view cannot be found or cast.
    target.edtCompanyName = finder.castView((EditText) finder.findRequiredView(source, R.id.edtCompanyName, "field 'edtCompanyName'"), R.id.edtCompanyName, "field 'edtCompanyName'");
    target.edtCompanyNumber = finder.castView((EditText) finder.findRequiredView(source, R.id.edtCompanyNumber, "field 'edtCompanyNumber'"), R.id.edtCompanyNumber, "field 'edtCompanyNumber'");
    target.edtFirstName = finder.castView((EditText) finder.findRequiredView(source, R.id.edtFirstName, "field 'edtFirstName'"), R.id.edtFirstName, "field 'edtFirstName'");
    target.edtLastName = finder.castView((EditText) finder.findRequiredView(source, R.id.edtLastName, "field 'edtLastName'"), R.id.edtLastName, "field 'edtLastName'");
    target.edtEmail = finder.castView((EditText) finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'");
    target.edtPhoneNumber = finder.castView((EditText) finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'"), R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPassword = finder.castView((EditText) finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'"), R.id.edtPassword, "field 'edtPassword'");
    target.edtConfirmPassword = finder.castView((EditText) finder.findRequiredView(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'"), R.id.edtConfirmPassword, "field 'edtConfirmPassword'");
    // The button view is kept in a local because it has two roles: it is assigned to
    // relCreateButton and it receives the click listener. That is why its description names both
    // the field and the onCreate method.
    view = finder.findRequiredView(source, R.id.relCreateButton, "field 'relCreateButton' and method 'onCreate'");
    target.relCreateButton = finder.castView(view, R.id.relCreateButton, "field 'relCreateButton'");
    // DebouncingOnClickListener filters rapid repeated clicks. It forwards each accepted click to
    // doClick, which calls the activity's onCreate(View) overload, not the lifecycle
    // onCreate(Bundle).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.onCreate(clickedView);
      }
    });
    target.txtCreate = finder.castView((TextView) finder.findRequiredView(source, R.id.txtCreate, "field 'txtCreate'"), R.id.txtCreate, "field 'txtCreate'");
    target.progressBar = finder.castView((ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.txtLink = finder.castView((TextView) finder.findRequiredView(source, R.id.txtLink, "field 'txtLink'"), R.id.txtLink, "field 'txtLink'");
  }

  /**
   * Nulls every field that bind assigned. The click listener set on the button view is left in
   * place.
   */
  @Override public void unbind(T target) {
    target.edtCompanyName = null;
    target.edtCompanyNumber = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.relCreateButton = null;
    target.txtCreate = null;
    target.progressBar = null;
    target.txtLink = null;
  }
}
