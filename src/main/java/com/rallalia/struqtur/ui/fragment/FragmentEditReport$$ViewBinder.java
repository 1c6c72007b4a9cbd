/*
 * Connects the edit-report layout to a FragmentEditReport. bind looks up each view by its resource
 * id under the given source and casts it into the matching target field. For clickable views it
 * also installs a listener that forwards the click to the one target.onClick(View), which then
 * branches on the view's id. Some views are only fields, some are both fields and click sources,
 * and the last group are click sources with no field. unbind later sets every view field back to
 * null and does not touch the listeners.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * The binder is typed on the fragment class so it can write the fragment's protected and
 * package-private view fields directly. ButterKnife.bind(this, view) in the fragment's
 * onCreateView uses this binder for that fragment.
 */
public class FragmentEditReport$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.FragmentEditReport> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run strictly in order, reusing one local. findRequiredView throws when an id is absent
   * from source, so a layout missing any listed id stops binding at that point and leaves the
   * later fields null. The quoted strings only name the field or method in that error. castView
   * likewise names the field if the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDateSelect, "field 'txtDateSelect'");
    target.txtDateSelect = finder.castView(view, R.id.txtDateSelect, "field 'txtDateSelect'");
    view = finder.findRequiredView(source, R.id.linDate, "field 'linDate'");
    target.linDate = finder.castView(view, R.id.linDate, "field 'linDate'");
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view = finder.findRequiredView(source, R.id.txtProjectOperation, "field 'txtProjectOperation'");
    target.txtProjectOperation = finder.castView(view, R.id.txtProjectOperation, "field 'txtProjectOperation'");
    // frmProjectOperation is kept as a field, which the fragment shows or hides depending on
    // whether the chosen project has work steps. It is also wired as a click source that opens the
    // work-step picker.
    view = finder.findRequiredView(source, R.id.frmProjectOperation, "field 'frmProjectOperation' and method 'onClick'");
    target.frmProjectOperation = finder.castView(view, R.id.frmProjectOperation, "field 'frmProjectOperation'");
    // DebouncingOnClickListener drops a click that follows too quickly after another, so a double
    // tap does not run onClick twice. Every listener here makes the same forward to target.onClick
    // with the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linTimeContainer, "field 'linTimeContainer'");
    target.linTimeContainer = finder.castView(view, R.id.linTimeContainer, "field 'linTimeContainer'");
    // The layout id txtStart is stored in the field txtStartTime. The fragment's onClick matches
    // R.id.txtStart, not the field name, to open the time picker for this view.
    view = finder.findRequiredView(source, R.id.txtStart, "field 'txtStartTime' and method 'onClick'");
    target.txtStartTime = finder.castView(view, R.id.txtStart, "field 'txtStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    // Likewise the id txtStop fills txtEndTime, and a click on it opens the time picker for the
    // end time.
    view = finder.findRequiredView(source, R.id.txtStop, "field 'txtEndTime' and method 'onClick'");
    target.txtEndTime = finder.castView(view, R.id.txtStop, "field 'txtEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linCostType, "field 'linCostType'");
    target.linCostType = finder.castView(view, R.id.linCostType, "field 'linCostType'");
    view = finder.findRequiredView(source, R.id.txtCostSelect, "field 'txtCostSelect'");
    target.txtCostSelect = finder.castView(view, R.id.txtCostSelect, "field 'txtCostSelect'");
    view = finder.findRequiredView(source, R.id.linTimmer, "field 'linTimmer'");
    target.linTimmer = finder.castView(view, R.id.linTimmer, "field 'linTimmer'");
    view = finder.findRequiredView(source, R.id.edtTimmer, "field 'edtTimmer'");
    target.edtTimmer = finder.castView(view, R.id.edtTimmer, "field 'edtTimmer'");
    view = finder.findRequiredView(source, R.id.edtMin, "field 'edtMin'");
    target.edtMin = finder.castView(view, R.id.edtMin, "field 'edtMin'");
    view = finder.findRequiredView(source, R.id.edtPrivateMin, "field 'edtPrivateMin'");
    target.edtPrivateMin = finder.castView(view, R.id.edtPrivateMin, "field 'edtPrivateMin'");
    view = finder.findRequiredView(source, R.id.chkExtra, "field 'chkExtra'");
    target.chkExtra = finder.castView(view, R.id.chkExtra, "field 'chkExtra'");
    view = finder.findRequiredView(source, R.id.txtDay, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txtDay, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.chkNatAllowance, "field 'chkNatAllowance'");
    target.chkNatAllowance = finder.castView(view, R.id.chkNatAllowance, "field 'chkNatAllowance'");
    view = finder.findRequiredView(source, R.id.edtWorkPerformed, "field 'edtWorkPerformed'");
    target.edtWorkPerformed = finder.castView(view, R.id.edtWorkPerformed, "field 'edtWorkPerformed'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.txtViewSaveTime, "field 'txtViewSaveTime'");
    target.txtViewSaveTime = finder.castView(view, R.id.txtViewSaveTime, "field 'txtViewSaveTime'");
    // The start and end date texts are shown only in timer mode. A click on either opens a date
    // picker that writes the chosen date back into the clicked view.
    view = finder.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate' and method 'onClick'");
    target.txtStartDate = finder.castView(view, R.id.txtStartDate, "field 'txtStartDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtEndDate, "field 'txtEndDate' and method 'onClick'");
    target.txtEndDate = finder.castView(view, R.id.txtEndDate, "field 'txtEndDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtOverTime, "field 'txtOverTime'");
    target.txtOverTime = finder.castView(view, R.id.txtOverTime, "field 'txtOverTime'");
    view = finder.findRequiredView(source, R.id.linOverTime, "field 'linOverTime'");
    target.linOverTime = finder.castView(view, R.id.linOverTime, "field 'linOverTime'");
    // frmTraktamente is a field so the fragment can hide it when the settings turn subsistence
    // off. Its click opens the full/half/none day picker.
    view = finder.findRequiredView(source, R.id.frmTraktamente, "field 'frmTraktamente' and method 'onClick'");
    target.frmTraktamente = finder.castView(view, R.id.frmTraktamente, "field 'frmTraktamente'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linMile, "field 'linMile'");
    target.linMile = finder.castView(view, R.id.linMile, "field 'linMile'");
    view = finder.findRequiredView(source, R.id.linPrivateMile, "field 'linPrivateMile'");
    target.linPrivateMile = finder.castView(view, R.id.linPrivateMile, "field 'linPrivateMile'");
    view = finder.findRequiredView(source, R.id.linHourToInvoice, "field 'linHourToInvoice'");
    target.linHourToInvoice = finder.castView(view, R.id.linHourToInvoice, "field 'linHourToInvoice'");
    view = finder.findRequiredView(source, R.id.edtHourToInvoice, "field 'edtHourToInvoice'");
    target.edtHourToInvoice = finder.castView(view, R.id.edtHourToInvoice, "field 'edtHourToInvoice'");
    // From here on each view is only a click source with no field assigned. The fragment reaches
    // these views only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frmSelectDate, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frmYrkestyp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four pairs of minus/plus buttons step their matching number field by 0.5 in the
    // fragment. Which field changes is decided there by the button id.
    view = finder.findRequiredView(source, R.id.txtTimmerMinus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtTimmerPlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtMinMinus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtMinPlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtPrivateMinus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtPrivatePlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtHourToInvoicePlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtHourToInvoiceMinus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    // relViewSaveTime starts validation and upload of the edited report. Its label lives in the
    // separate txtViewSaveTime field bound above.
    view = finder.findRequiredView(source, R.id.relViewSaveTime, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    // frmOverTime opens the overtime picker. Only its parent linOverTime is kept as a field, for
    // hiding.
    view = finder.findRequiredView(source, R.id.frmOverTime, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment holds no view
   * references after its view is torn down. The click-only views had no field and need nothing
   * here, and the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.txtDateSelect = null;
    target.linDate = null;
    target.txtProjectSelect = null;
    target.txtProjectOperation = null;
    target.frmProjectOperation = null;
    target.linTimeContainer = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.linCostType = null;
    target.txtCostSelect = null;
    target.linTimmer = null;
    target.edtTimmer = null;
    target.edtMin = null;
    target.edtPrivateMin = null;
    target.chkExtra = null;
    target.txtDay = null;
    target.chkNatAllowance = null;
    target.edtWorkPerformed = null;
    target.progressBar = null;
    target.txtViewSaveTime = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.txtOverTime = null;
    target.linOverTime = null;
    target.frmTraktamente = null;
    target.linMile = null;
    target.linPrivateMile = null;
    target.linHourToInvoice = null;
    target.edtHourToInvoice = null;
  }
}
