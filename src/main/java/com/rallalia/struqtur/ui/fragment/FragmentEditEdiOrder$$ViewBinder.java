/*
 * Connects seven FragmentEditEdiOrder fields to their views by id and sends clicks on the project
 * selector and the save text to the fragment's onClick; unbind clears the fields.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.MyEdiList;

public class FragmentEditEdiOrder$$ViewBinder<T extends FragmentEditEdiOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtHead, "field 'txtHead'");
    target.txtHead = finder.castView(view, R.id.txtHead, "field 'txtHead'");
    // This view is both stored and clickable, so the fragment's switch receives
    // R.id.frmProjectSelect when it is tapped.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "field 'frmProjectSelect' and method 'onClick'");
    target.frmProjectSelect = finder.castView(view, R.id.frmProjectSelect, "field 'frmProjectSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    // listEdi is cast to MyEdiList, so the layout's view with this id must be of that type.
    view = finder.findRequiredView(source, R.id.listEdi, "field 'listEdi'");
    target.listEdi = finder.castView(view, R.id.listEdi, "field 'listEdi'");
    // The save text is clickable too; its id R.id.txtSave makes onClick start saving.
    view = finder.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
    target.txtSave = finder.castView(view, R.id.txtSave, "field 'txtSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBarStart, "field 'progressBarStart'");
    target.progressBarStart = finder.castView(view, R.id.progressBarStart, "field 'progressBarStart'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtDate = null;
    target.txtHead = null;
    target.frmProjectSelect = null;
    target.txtProjectSelect = null;
    target.listEdi = null;
    target.txtSave = null;
    target.progressBarStart = null;
  }
}
