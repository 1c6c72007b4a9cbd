/*
 * Connects the project list activity's views to its fields by id and sends their events to its
 * methods: every edit of the search field goes to textChanged, and clicks on the select-all box
 * and the cancel icon go to onClickSelectAll and onClick. bind must run before the activity
 * touches any of these fields. unbind clears them again, so the activity no longer holds the
 * views.
 */
package com.rallalia.struqtur.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class ProjectListActivity$$ViewBinder<T extends ProjectListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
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
    view = finder.findRequiredView(source, R.id.chkSelectAll, "field 'chkSelectAll' and method 'onClickSelectAll'");
    target.chkSelectAll = finder.castView(view, R.id.chkSelectAll, "field 'chkSelectAll'");
    // A CheckBox toggles itself before its click listener runs, so onClickSelectAll already sees
    // the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAll(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.relSelectProject, "field 'relSelectProject'");
    target.relSelectProject = finder.castView(view, R.id.relSelectProject, "field 'relSelectProject'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.edtSearch = null;
    target.chkSelectAll = null;
    target.imgCancel = null;
    target.progressBar = null;
    target.relSelectProject = null;
    target.swipeRefreshLayout = null;
  }
}
