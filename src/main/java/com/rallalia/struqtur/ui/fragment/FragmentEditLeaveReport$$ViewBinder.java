/*
 * Connects FragmentEditLeaveReport's twelve view fields and its single onClick handler to the
 * views of an inflated layout. bind looks up each required view in source through the ButterKnife
 * Finder and casts it into the matching target field. It then puts debouncing click listeners on
 * ten views, and each listener forwards to target.onClick. unbind later clears the same twelve
 * fields. bind has to run after the layout is inflated and before the fragment reads any field,
 * which is why the fragment calls ButterKnife.bind right after inflating.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.EditTextOpenSansLight;

/**
 * The type parameter lets the same binder serve FragmentEditLeaveReport or any subclass of it,
 * since the fields and onClick are reached through T.
 */
public class FragmentEditLeaveReport$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.FragmentEditLeaveReport> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDateSelect, "field 'txtDateSelect'");
    target.txtDateSelect = finder.castView(view, R.id.txtDateSelect, "field 'txtDateSelect'");
    view = finder.findRequiredView(source, R.id.linDate, "field 'linDate'");
    target.linDate = finder.castView(view, R.id.linDate, "field 'linDate'");
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view = finder.findRequiredView(source, R.id.txtProjectOperation, "field 'txtProjectOperation'");
    target.txtProjectOperation = finder.castView(view, R.id.txtProjectOperation, "field 'txtProjectOperation'");
    // frmProjectOperation is both stored in a field and used as a click source, which is why its
    // lookup description names the field and the method.
    view = finder.findRequiredView(source, R.id.frmProjectOperation, "field 'frmProjectOperation' and method 'onClick'");
    target.frmProjectOperation = finder.castView(view, R.id.frmProjectOperation, "field 'frmProjectOperation'");
    // DebouncingOnClickListener drops rapid repeated clicks and calls doClick only for an accepted
    // one, so a double tap on save does not start two uploads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.linTimmer, "field 'linTimmer'");
    target.linTimmer = finder.castView(view, R.id.linTimmer, "field 'linTimmer'");
    view = finder.findRequiredView(source, R.id.edtTimmer, "field 'edtTimmer'");
    target.edtTimmer = finder.castView(view, R.id.edtTimmer, "field 'edtTimmer'");
    view = finder.findRequiredView(source, R.id.edtMin, "field 'edtMin'");
    target.edtMin = finder.castView(view, R.id.edtMin, "field 'edtMin'");
    view = finder.findRequiredView(source, R.id.edtPrivateMin, "field 'edtPrivateMin'");
    target.edtPrivateMin = finder.castView(view, R.id.edtPrivateMin, "field 'edtPrivateMin'");
    view = finder.findRequiredView(source, R.id.edtWorkPerformed, "field 'edtWorkPerformed'");
    target.edtWorkPerformed = finder.castView(view, R.id.edtWorkPerformed, "field 'edtWorkPerformed'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.txtViewSaveTime, "field 'txtViewSaveTime'");
    target.txtViewSaveTime = finder.castView(view, R.id.txtViewSaveTime, "field 'txtViewSaveTime'");
    // Views bound only for clicks get no field. They are reached just through the listener, and
    // onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.frmSelectDate, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.txtTimmerMinus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.txtTimmerPlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.txtMinMinus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.txtMinPlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.txtPrivateMinus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.txtPrivatePlus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // relViewSaveTime is the save control, and onClick turns its click into saveTimeReport.
    view = finder.findRequiredView(source, R.id.relViewSaveTime, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.txtDateSelect = null;
    target.linDate = null;
    target.txtProjectSelect = null;
    target.txtProjectOperation = null;
    target.frmProjectOperation = null;
    target.linTimmer = null;
    target.edtTimmer = null;
    target.edtMin = null;
    target.edtPrivateMin = null;
    target.edtWorkPerformed = null;
    target.progressBar = null;
    target.txtViewSaveTime = null;
  }
}
