/*
 * Finds each view the fragment keeps in the inflated layout, casts it to the field's type and
 * stores it on the target. It also sends clicks from six views to the fragment's single
 * onClick(View): five of them are stored fields and one, relShowOnReportTime, is only listened to.
 * Each click goes through a debouncing listener. unbind sets every stored field back to null, so
 * the fragment no longer holds those views.
 */
package com.rallalia.struqtur.ui.fragment.tab.personalligare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentAdditional$$ViewBinder<T extends FragmentAdditional> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is attached right after its own
    // lookup and before the variable is overwritten, so the order of these pairs matters.
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a removed or renamed id fails at bind time and not later on first use.
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    // The description names both the field and the method, so a missing view reports both uses of
    // it.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "field 'frmProjectSelect' and method 'onClick'");
    target.frmProjectSelect = finder.castView(view, R.id.frmProjectSelect, "field 'frmProjectSelect'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtStart, "field 'txtStart'");
    target.txtStart = finder.castView(view, R.id.txtStart, "field 'txtStart'");
    view = finder.findRequiredView(source, R.id.txtStop, "field 'txtStop'");
    target.txtStop = finder.castView(view, R.id.txtStop, "field 'txtStop'");
    // The layout id is relStart while the field is relBtnStart; the fragment's onClick switches on
    // R.id.relStart, so the id and not the field name must match there.
    view = finder.findRequiredView(source, R.id.relStart, "field 'relBtnStart' and method 'onClick'");
    target.relBtnStart = finder.castView(view, R.id.relStart, "field 'relBtnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relStop, "field 'relBtnStop' and method 'onClick'");
    target.relBtnStop = finder.castView(view, R.id.relStop, "field 'relBtnStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBtnStart, "field 'txtBtnStart'");
    target.txtBtnStart = finder.castView(view, R.id.txtBtnStart, "field 'txtBtnStart'");
    view = finder.findRequiredView(source, R.id.txtBtnStop, "field 'txtBtnStop'");
    target.txtBtnStop = finder.castView(view, R.id.txtBtnStop, "field 'txtBtnStop'");
    view = finder.findRequiredView(source, R.id.txtTotalTime, "field 'txtTotalTime'");
    target.txtTotalTime = finder.castView(view, R.id.txtTotalTime, "field 'txtTotalTime'");
    view = finder.findRequiredView(source, R.id.edtComment, "field 'edtComment'");
    target.edtComment = finder.castView(view, R.id.edtComment, "field 'edtComment'");
    view = finder.findRequiredView(source, R.id.linTimeLayout, "field 'linTimeLayout'");
    target.linTimeLayout = finder.castView(view, R.id.linTimeLayout, "field 'linTimeLayout'");
    // The id is lowercase txtcancel and the field is txtCancel; onClick matches R.id.txtcancel.
    view = finder.findRequiredView(source, R.id.txtcancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = finder.castView(view, R.id.txtcancel, "field 'txtCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtLabelTotalTime, "field 'txtLabelTotalTime'");
    target.txtLabelTotalTime = finder.castView(view, R.id.txtLabelTotalTime, "field 'txtLabelTotalTime'");
    view = finder.findRequiredView(source, R.id.linCommenter, "field 'linCommenter'");
    target.linCommenter = finder.castView(view, R.id.linCommenter, "field 'linCommenter'");
    view = finder.findRequiredView(source, R.id.progressBarStart, "field 'progressBarStart'");
    target.progressBarStart = finder.castView(view, R.id.progressBarStart, "field 'progressBarStart'");
    view = finder.findRequiredView(source, R.id.progressBarSaveTime, "field 'progressBarSaveTime'");
    target.progressBarSaveTime = finder.castView(view, R.id.progressBarSaveTime, "field 'progressBarSaveTime'");
    view = finder.findRequiredView(source, R.id.txtSaveTime, "field 'txtSaveTime' and method 'onClick'");
    target.txtSaveTime = finder.castView(view, R.id.txtSaveTime, "field 'txtSaveTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtlebelForFiveReport, "field 'txtlebelForFiveReport'");
    target.txtlebelForFiveReport = finder.castView(view, R.id.txtlebelForFiveReport, "field 'txtlebelForFiveReport'");
    // Only a click listener is wired here; the fragment has no field for this view, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.relShowOnReportTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the same fields bind filled, in the same order, so an unbound fragment keeps no
   * references to the old view tree.
   */
  @Override
  public void unbind(T target) {
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.txtProjectSelect = null;
    target.frmProjectSelect = null;
    target.txtStart = null;
    target.txtStop = null;
    target.relBtnStart = null;
    target.relBtnStop = null;
    target.txtBtnStart = null;
    target.txtBtnStop = null;
    target.txtTotalTime = null;
    target.edtComment = null;
    target.linTimeLayout = null;
    target.txtCancel = null;
    target.txtLabelTotalTime = null;
    target.linCommenter = null;
    target.progressBarStart = null;
    target.progressBarSaveTime = null;
    target.txtSaveTime = null;
    target.txtlebelForFiveReport = null;
  }
}
