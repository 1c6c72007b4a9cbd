/*
 * Wires FragmentReportList's layout to the fragment: bind looks up five views by id into the
 * fragment's fields and attaches click listeners to two more ids, both of which call onClickView;
 * unbind clears the fields again. bind must run after the layout is inflated, since every lookup
 * is made against the given source.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentReportList$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.stampaltab.FragmentReportList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain each of these ids; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txtInform, "field 'txtInform'");
    target.txtInform = finder.castView(view, R.id.txtInform, "field 'txtInform'");
    view = finder.findRequiredView(source, R.id.txtNoOfRecord, "field 'txtNoOfRecord'");
    target.txtNoOfRecord = finder.castView(view, R.id.txtNoOfRecord, "field 'txtNoOfRecord'");
    view = finder.findRequiredView(source, R.id.linMail, "field 'linMail'");
    target.linMail = finder.castView(view, R.id.linMail, "field 'linMail'");
    // This view gets only a listener, not a field; onClickView tells it apart from relSendEmail by
    // its id.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClickView(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.relSendEmail, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClickView(clickedView);
        }
      });
  }

  /**
   * Only the five fields are nulled; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.txtProjectSelect = null;
    target.recyclerView = null;
    target.txtInform = null;
    target.txtNoOfRecord = null;
    target.linMail = null;
  }
}
