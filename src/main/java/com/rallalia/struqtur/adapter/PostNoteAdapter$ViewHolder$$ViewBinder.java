/*
 * Wires the six views of a post-note row into PostNoteAdapter.ViewHolder. Each id is required, so
 * a row layout lacking any of them fails when bind runs. Each found view is cast to its field's
 * type: TextView for the heading, day, month, post text and date, and ImageView for the edit icon.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class PostNoteAdapter$ViewHolder$$ViewBinder<T extends PostNoteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHead, "field 'txtHead'");
    target.txtHead = finder.castView(view, R.id.txtHead, "field 'txtHead'");
    view = finder.findRequiredView(source, R.id.txtDay, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txtDay, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.txtMonth, "field 'txtMonth'");
    target.txtMonth = finder.castView(view, R.id.txtMonth, "field 'txtMonth'");
    view = finder.findRequiredView(source, R.id.txtPost, "field 'txtPost'");
    target.txtPost = finder.castView(view, R.id.txtPost, "field 'txtPost'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.imgEditComment, "field 'imgEditComment'");
    target.imgEditComment = finder.castView(view, R.id.imgEditComment, "field 'imgEditComment'");
  }

  /**
   * Drops all six view references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.txtHead = null;
    target.txtDay = null;
    target.txtMonth = null;
    target.txtPost = null;
    target.txtDate = null;
    target.imgEditComment = null;
  }
}
