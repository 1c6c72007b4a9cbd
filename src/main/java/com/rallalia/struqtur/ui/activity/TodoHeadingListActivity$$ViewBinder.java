/*
 * Wires the heading-list screen's views to its fields and callbacks. bind looks up each view by id
 * in the source, casts it to the field's type and stores it on the target, and unbind clears those
 * same eight fields. Two views also get listeners: typing in the search box calls the activity's
 * textChanged, and tapping the cancel icon calls its onClick. bind must run before the activity
 * touches any of these fields, so the activity binds in onCreate before init.
 */
package com.rallalia.struqtur.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class TodoHeadingListActivity$$ViewBinder<T extends TodoHeadingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'textChanged'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged(s);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.chkSelectAll, "field 'chkSelectAll'");
    target.chkSelectAll = finder.castView(view, R.id.chkSelectAll, "field 'chkSelectAll'");
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    // The debouncing listener ignores rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.relSelectProject, "field 'relSelectProject'");
    target.relSelectProject = finder.castView(view, R.id.relSelectProject, "field 'relSelectProject'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  /**
   * Only the field references are cleared; the text watcher and click listener stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.edtSearch = null;
    target.chkSelectAll = null;
    target.imgCancel = null;
    target.txtTitle = null;
    target.progressBar = null;
    target.relSelectProject = null;
    target.swipeRefreshLayout = null;
  }
}
