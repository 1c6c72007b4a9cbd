/*
 * Wires EditProjectFragment to its inflated layout. bind looks up five required views by id, casts
 * each to its field's type and stores it in the fragment. It then attaches debouncing click
 * listeners to the start-date row, the end-date row and the save button. All three listeners
 * forward to the same target.onClick, which tells them apart by the clicked view's id. unbind
 * clears the five view fields so the fragment no longer holds the views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class EditProjectFragment$$ViewBinder<T extends EditProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every listed id must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.edtProject, "field 'edtProject'");
    target.edtProject = finder.castView(view, R.id.edtProject, "field 'edtProject'");
    view = finder.findRequiredView(source, R.id.edtMadeBy, "field 'edtMadeBy'");
    target.edtMadeBy = finder.castView(view, R.id.edtMadeBy, "field 'edtMadeBy'");
    view = finder.findRequiredView(source, R.id.txtStardDate, "field 'txtStardDate'");
    target.txtStardDate = finder.castView(view, R.id.txtStardDate, "field 'txtStardDate'");
    view = finder.findRequiredView(source, R.id.txtEndDate, "field 'txtEndDate'");
    target.txtEndDate = finder.castView(view, R.id.txtEndDate, "field 'txtEndDate'");
    view = finder.findRequiredView(source, R.id.txtProjectType, "field 'txtProjectType'");
    target.txtProjectType = finder.castView(view, R.id.txtProjectType, "field 'txtProjectType'");
    view = finder.findRequiredView(source, R.id.relStartDate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relEndDate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.edtProject = null;
    target.edtMadeBy = null;
    target.txtStardDate = null;
    target.txtEndDate = null;
    target.txtProjectType = null;
  }
}
