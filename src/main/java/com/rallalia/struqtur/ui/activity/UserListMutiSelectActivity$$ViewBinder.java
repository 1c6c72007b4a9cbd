/*
 * Binds the activity's view fields to views found by id in the given source and wires three
 * listeners: edits to the search field call textChanged, and taps on the select-all box and on the
 * cancel icon call onClickSelectAll and onClick. Every lookup is required, so a layout missing any
 * listed id makes bind fail rather than leave a field null. unbind clears each field that bind
 * set.
 */
package com.rallalia.struqtur.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class UserListMutiSelectActivity$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.UserListMutiSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'textChanged'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.chkSelectAll, "field 'chkSelectAll' and method 'onClickSelectAll'");
    target.chkSelectAll = finder.castView(view, R.id.chkSelectAll, "field 'chkSelectAll'");
    // DebouncingOnClickListener drops a second click that arrives before its re-enable post runs
    // on the main thread, so a fast double tap calls onClickSelectAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSelectAll(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtViewsSearchProduct, "field 'txtViewsSearchProduct'");
    target.txtViewsSearchProduct = finder.castView(view, R.id.txtViewsSearchProduct, "field 'txtViewsSearchProduct'");
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The field name differs from the id here: the view with id swipeRefresh fills
    // swipeRefreshLayout.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.relSelectProject, "field 'relSelectProject'");
    target.relSelectProject = finder.castView(view, R.id.relSelectProject, "field 'relSelectProject'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the listeners attached in
    // bind stay on the views.
    target.recyclerView = null;
    target.edtSearch = null;
    target.chkSelectAll = null;
    target.txtTitle = null;
    target.txtViewsSearchProduct = null;
    target.imgCancel = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.relSelectProject = null;
  }
}
