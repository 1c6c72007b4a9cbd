/*
 * Connects a ContactFragment to its inflated views. Each view is looked up by id, cast, and stored
 * in the matching fragment field. Taps on the cancel icon and the add-person row are sent to the
 * fragment's onClick. Every edit in the search box is sent to textChanged. bind must run before
 * the fragment reads these fields, and unbind sets all seven of them back to null.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks this id, so a renamed or removed view
    // shows up as a bind error and not as a null field later.
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    // ButterKnife's debouncing listener drops taps that follow a handled tap before the next
    // frame, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both clickable views share the fragment's onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.relAddPerson, "field 'relAddPerson' and method 'onClick'");
    target.relAddPerson = finder.castView(view, R.id.relAddPerson, "field 'relAddPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPostNote = finder.castView((View) finder.findRequiredView(source, R.id.txtPostNote, "field 'txtPostNote'"), R.id.txtPostNote, "field 'txtPostNote'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'textChanged'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards, with the field's whole current text, so clearing the box with
      // setText("") also reaches textChanged.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    target.pager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    target.layoutTab = finder.castView((View) finder.findRequiredView(source, R.id.layoutTab, "field 'layoutTab'"), R.id.layoutTab, "field 'layoutTab'");
  }

  @Override public void unbind(T target) {
    target.imgCancel = null;
    target.relAddPerson = null;
    target.txtPostNote = null;
    target.swipeRefreshLayout = null;
    target.edtSearch = null;
    target.pager = null;
    target.layoutTab = null;
  }
}
