/*
 * Connects DocumentFragment's layout to its fields and click handler. bind looks up each view by
 * id in the inflated source and stores it in the matching protected field, and unbind clears those
 * fields again. Both clickable rows share one debouncing listener that passes the tapped view on,
 * so the fragment tells them apart by id.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * Binds the document lists and the upload form; the file row and the upload button go to
 * onClick. Every view is required.
 */
public class DocumentFragment$$ViewBinder<T extends DocumentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One DebouncingOnClickListener serves both rows, so rapid repeated taps are collapsed into a
    // single call of onClick with the tapped view.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    };
    // findRequiredView throws if the id is absent from the layout, and castView checks the view
    // against the field's type. The quoted text names the field in that error.
    target.txtProjectSelect = finder.castView(finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'"), R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.recyclerViewUserDocument = finder.castView(finder.findRequiredView(source, R.id.recyclerViewUserDocument, "field 'recyclerViewUserDocument'"), R.id.recyclerViewUserDocument, "field 'recyclerViewUserDocument'");
    target.txtNoDocument = finder.castView(finder.findRequiredView(source, R.id.txtNoDocument, "field 'txtNoDocument'"), R.id.txtNoDocument, "field 'txtNoDocument'");
    target.txtFileName = finder.castView(finder.findRequiredView(source, R.id.txtFileName, "field 'txtFileName'"), R.id.txtFileName, "field 'txtFileName'");
    target.edtComment = finder.castView(finder.findRequiredView(source, R.id.edtComment, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'");
    target.txtUploadDocument = finder.castView(finder.findRequiredView(source, R.id.txtUploadDocument, "field 'txtUploadDocument'"), R.id.txtUploadDocument, "field 'txtUploadDocument'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    // These two rows get only the listener, not a field; onClick switches on relChooseFile and
    // relUploadDocument to tell them apart.
    finder.<View>findRequiredView(source, R.id.relChooseFile, "method 'onClick'").setOnClickListener(listener);
    finder.<View>findRequiredView(source, R.id.relUploadDocument, "method 'onClick'").setOnClickListener(listener);
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind are left on the views.
    target.txtProjectSelect = null;
    target.recyclerView = null;
    target.recyclerViewUserDocument = null;
    target.txtNoDocument = null;
    target.txtFileName = null;
    target.edtComment = null;
    target.txtUploadDocument = null;
    target.progressBar = null;
  }
}
