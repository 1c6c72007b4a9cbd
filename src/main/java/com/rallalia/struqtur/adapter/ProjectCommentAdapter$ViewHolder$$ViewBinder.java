/*
 * Binds the day, month, post, date and edit-icon views of one ProjectCommentAdapter row into its
 * ViewHolder by id and type, and unbind clears those five fields again. The edit icon's click
 * handling is set by the adapter, not here.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class ProjectCommentAdapter$ViewHolder$$ViewBinder<T extends ProjectCommentAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    view = (View) finder.findRequiredView(source, R.id.txtDay, "field \'txtDay\'");
    target.txtDay = (TextView) finder.castView(view, R.id.txtDay, "field \'txtDay\'");
    view = (View) finder.findRequiredView(source, R.id.txtMonth, "field \'txtMonth\'");
    target.txtMonth = (TextView) finder.castView(view, R.id.txtMonth, "field \'txtMonth\'");
    view = (View) finder.findRequiredView(source, R.id.txtPost, "field \'txtPost\'");
    target.txtPost = (TextView) finder.castView(view, R.id.txtPost, "field \'txtPost\'");
    view = (View) finder.findRequiredView(source, R.id.txtDate, "field \'txtDate\'");
    target.txtDate = (TextView) finder.castView(view, R.id.txtDate, "field \'txtDate\'");
    view = (View) finder.findRequiredView(source, R.id.imgEditComment, "field \'imgEditComment\'");
    target.imgEditComment = (ImageView) finder.castView(view, R.id.imgEditComment, "field \'imgEditComment\'");
  }

  public void unbind(T target) {
    target.txtDay = null;
    target.txtMonth = null;
    target.txtPost = null;
    target.txtDate = null;
    target.imgEditComment = null;
  }
}
