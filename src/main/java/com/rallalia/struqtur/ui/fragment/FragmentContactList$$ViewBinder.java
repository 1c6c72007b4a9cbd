/*
 * Binds the contact list layout's views into the fragment's fields and wires their listeners, then
 * clears those fields on unbind. bind looks up each required view by id through the finder and
 * casts it into the matching target field. The cancel icon and the add-customer row get debounced
 * click listeners, and the search field gets a text watcher that forwards every change to
 * textChanged. unbind nulls the same five fields, so the fragment must not use them after
 * unbinding.
 */
package com.rallalia.struqtur.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentContactList$$ViewBinder<T extends FragmentContactList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    // The cancel icon calls the no-argument onClick overload, while the add-customer row below
    // calls the overload that takes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'textChanged'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.relAddCustomer, "field 'relAddCustomer' and method 'onClick'");
    target.relAddCustomer = finder.castView(view, R.id.relAddCustomer, "field 'relAddCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgCancel = null;
    target.swipeRefreshLayout = null;
    target.edtSearch = null;
    target.recyclerView = null;
    target.relAddCustomer = null;
  }
}
