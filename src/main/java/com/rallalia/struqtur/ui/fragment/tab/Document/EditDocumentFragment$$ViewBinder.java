/*
 * Connects the views of an EditDocumentFragment layout to its fields and its click handling. bind
 * finds each required view by id through the ButterKnife Finder and casts it into the matching
 * field on the target. For four ids it also attaches a debouncing listener that passes the click
 * to target.onClick. unbind sets the eight view fields back to null, so it pairs with an earlier
 * bind.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class EditDocumentFragment$$ViewBinder<T extends EditDocumentFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(
      final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each cast reads it right after its findRequiredView,
    // and each listener goes on the view it holds at that moment.
    View view;
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.txtTemplateName, "field 'txtTemplateName'");
    target.txtTemplateName = finder.castView(view, R.id.txtTemplateName, "field 'txtTemplateName'");
    view = finder.findRequiredView(source, R.id.txtAddLog, "field 'txtAddLog' and method 'onClick'");
    target.txtAddLog = finder.castView(view, R.id.txtAddLog, "field 'txtAddLog'");
    // DebouncingOnClickListener passes the tap to doClick, which sends it into the fragment's
    // single onClick switch keyed on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTemplateDesc, "field 'txtTemplateDesc'");
    target.txtTemplateDesc = finder.castView(view, R.id.txtTemplateDesc, "field 'txtTemplateDesc'");
    view = finder.findRequiredView(source, R.id.listTemplate, "field 'listTemplate'");
    target.listTemplate = finder.castView(view, R.id.listTemplate, "field 'listTemplate'");
    view = finder.findRequiredView(source, R.id.txtViewPdf, "field 'txtViewPdf' and method 'onClick'");
    target.txtViewPdf = finder.castView(view, R.id.txtViewPdf, "field 'txtViewPdf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtReadMore, "field 'txtReadMore' and method 'onClick'");
    target.txtReadMore = finder.castView(view, R.id.txtReadMore, "field 'txtReadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    // frmProjectSelect gets a click handler but no field, so the fragment reacts to its taps
    // without keeping a reference to it.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.linContainer = null;
    target.txtTemplateName = null;
    target.txtAddLog = null;
    target.txtTemplateDesc = null;
    target.listTemplate = null;
    target.txtViewPdf = null;
    target.txtReadMore = null;
    target.txtProjectSelect = null;
  }
}
