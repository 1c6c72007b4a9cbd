/*
 * Connects the activity's views and listeners to its fields. bind finds each required view by id,
 * casts it into the matching field on the target, and attaches two listeners. One passes each text
 * change in the search box to textChanged. The other passes taps on the cancel icon to onClick.
 * unbind sets the same six fields back to null, so the target stops holding those views.
 */
package com.rallalia.struqtur.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class CompanyCostTypeListActivity$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.CompanyCostTypeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    // The debouncing listener from the binding library drops a tap that arrives right after
    // another tap. It passes the remaining taps to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
  }

  /**
   * This clears only the field references. The text watcher and the click listener stay attached
   * to the views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.edtSearch = null;
    target.imgCancel = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.txtTitle = null;
  }
}
