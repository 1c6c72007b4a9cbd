/*
 * Binds MailFragment's views and listeners through ButterKnife's Finder, and nulls the four view
 * fields in unbind. Every text change in the address field is passed to textChanged. The imgAdd
 * and relSend views both call onClick(View), which tells them apart by id.
 */
package com.rallalia.struqtur.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class MailFragment$$ViewBinder<T extends MailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id is edtMail while the field is edtEmail; this view gets both the field and a
    // text watcher.
    view = finder.findRequiredView(source, R.id.edtMail, "field 'edtEmail' and method 'textChanged'");
    target.edtEmail = finder.castView(view, R.id.edtMail, "field 'edtEmail'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0
      ) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
      }

      // Only onTextChanged passes anything on; the other two watcher methods do nothing, so
      // textChanged sees the text right after each edit.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSend, "field 'txtSend'");
    target.txtSend = finder.castView(view, R.id.txtSend, "field 'txtSend'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edtDescription, "field 'edtDescription'");
    target.edtDescription = finder.castView(view, R.id.edtDescription, "field 'edtDescription'");
    // The clicked view is passed on, so onClick can switch on its id; relSend below does the same.
    view = finder.findRequiredView(source, R.id.imgAdd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relSend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the watcher and click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.edtEmail = null;
    target.txtSend = null;
    target.progressBar = null;
    target.edtDescription = null;
  }
}
