/*
 * Wires LoginActivity's fields and click handling to its inflated layout. bind looks up each view
 * by resource id and fails with the quoted description if the view is absent. It then casts the
 * view into the matching field on the target. For the login button, the forgot-password text and
 * the create-account layout, it installs a debouncing listener that forwards every click to
 * target.onClick. unbind nulls the six fields that bind assigned. LoginActivity.init later
 * replaces the login button's listener with the activity itself, so only the other two views keep
 * the debouncing wrapper.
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

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.relLoginButton, "field 'relLoginButton' and method 'onClick'");
    target.relLoginButton = finder.castView(view, R.id.relLoginButton, "field 'relLoginButton'");
    // The listener goes on view rather than the field because both refer to the same object.
    // Clicks from all three registered views reach the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtLogin, "field 'txtLogin'");
    target.txtLogin = finder.castView(view, R.id.txtLogin, "field 'txtLogin'");
    view = finder.findRequiredView(source, R.id.txtForgotPassword, "field 'txtForgotPassword' and method 'onClick'");
    target.txtForgotPassword = finder.castView(view, R.id.txtForgotPassword, "field 'txtForgotPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // relCreateAccount gets a click binding but no field on the target, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.relCreateAccount, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.relLoginButton = null;
    target.txtLogin = null;
    target.txtForgotPassword = null;
  }
}
