/*
 * Hooks SearchProductFragment's layout up to its fields and handlers. bind finds each view by id,
 * stores it in the fragment's field and attaches the listeners, and unbind clears the fields
 * again.
 */
package com.rallalia.struqtur.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * Binds the search box (text changes go to textChanged), its clear icon (onClick) and the result
 * list. Every view is required.
 */
public class SearchProductFragment$$ViewBinder<T extends SearchProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the two views that get both a field and a listener, so one lookup serves
    // the field and the handler.
    View view;
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'textChanged'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Each change passes the full current text to textChanged; beforeTextChanged and
      // afterTextChanged are left empty.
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
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    // The clear icon's listener calls the no-argument onClick, which empties the box; that text
    // change then reaches textChanged through the watcher above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.txtNoProduct = finder.castView(finder.findRequiredView(source, R.id.txtNoProduct, "field 'txtNoProduct'"), R.id.txtNoProduct, "field 'txtNoProduct'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the text watcher and the click listener remain on the views.
    target.edtSearch = null;
    target.imgCancel = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.txtNoProduct = null;
  }
}
