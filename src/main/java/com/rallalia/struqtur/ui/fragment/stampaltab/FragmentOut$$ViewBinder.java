/*
 * Binds the views of a FragmentOut to its fields and wires its project-picker click. bind finds
 * each required view in source, casts it to the field's type and stores it on the target, then
 * forwards clicks on frmProjectSelect to onClickView. unbind clears the three fields.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentOut$$ViewBinder<T extends FragmentOut> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is absent
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.txtNoPerson, "field 'txtNoPerson'");
    target.txtNoPerson = finder.<TextView>castView(view, R.id.txtNoPerson, "field 'txtNoPerson'");
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.<TextView>castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClickView'");
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // opens the project picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on frmProjectSelect.
   */
  @Override public void unbind(T target) {
    target.txtNoPerson = null;
    target.txtProjectSelect = null;
    target.recyclerView = null;
  }
}
