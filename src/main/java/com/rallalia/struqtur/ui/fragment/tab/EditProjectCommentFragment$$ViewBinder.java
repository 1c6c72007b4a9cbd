/*
 * Connects EditProjectCommentFragment to its inflated layout. bind looks up seven views by id in
 * source, casts each one and stores it in the matching target field. It sets a
 * DebouncingOnClickListener on the delete, save and cancel views, and each of these forwards the
 * click to target.onClick. unbind sets every field back to null, so the fragment does not keep
 * views after its layout is released.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class EditProjectCommentFragment$$ViewBinder<T extends EditProjectCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so this layout must contain
    // all seven ids. The description string is used in that error message.
    view = finder.findRequiredView(source, R.id.edtPost, "field 'edtPost'");
    target.edtPost = finder.castView(view, R.id.edtPost, "field 'edtPost'");
    view = finder.findRequiredView(source, R.id.txtDay, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txtDay, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.txtMonth, "field 'txtMonth'");
    target.txtMonth = finder.castView(view, R.id.txtMonth, "field 'txtMonth'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtDeleteComment, "field 'txtDeleteComment' and method 'onClick'");
    target.txtDeleteComment = finder.castView(view, R.id.txtDeleteComment, "field 'txtDeleteComment'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps one double tap from
    // sending the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
    target.txtSave = finder.castView(view, R.id.txtSave, "field 'txtSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = finder.castView(view, R.id.txtCancel, "field 'txtCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the seven fields that bind set. It does not touch the click listeners on the
   * views.
   */
  @Override public void unbind(T target) {
    target.edtPost = null;
    target.txtDay = null;
    target.txtMonth = null;
    target.txtDate = null;
    target.txtDeleteComment = null;
    target.txtSave = null;
    target.txtCancel = null;
  }
}
