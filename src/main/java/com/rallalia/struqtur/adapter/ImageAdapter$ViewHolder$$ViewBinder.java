/*
 * Connects an ImageAdapter.ViewHolder to the views in its row. bind looks up each required view by
 * id, casts it into the matching holder field, and attaches click listeners that all forward to
 * the holder's single onClick. unbind clears the view fields afterwards. bind must run before the
 * holder's fields are read, and ImageAdapter.ViewHolder triggers it from its constructor through
 * ButterKnife.bind.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout lacks this id, so
    // renaming a view id here or in the layout has to be done in both places.
    view = (View) finder.findRequiredView(source, R.id.imgImage, "field 'circleImageView'");
    target.circleImageView = (CircleImageView) finder.castView(view, R.id.imgImage, "field 'circleImageView'");
    view = (View) finder.findRequiredView(source, R.id.txtComments, "field 'txtComments'");
    target.txtComments = (TextView) finder.castView(view, R.id.txtComments, "field 'txtComments'");
    view = (View) finder.findRequiredView(source, R.id.txtCreatedDate, "field 'txtCreatedDate'");
    target.txtCreatedDate = (TextView) finder.castView(view, R.id.txtCreatedDate, "field 'txtCreatedDate'");
    // imgDelete is both a field and a click source, so the same looked-up view gets a listener as
    // well as being stored.
    view = (View) finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = (ImageView) finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    // A DebouncingOnClickListener drops rapid repeat taps, so one tap produces one delete or open
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // cv and relDelete only get listeners and are never stored on the holder, so they have no
    // field to clear in unbind.
    view = (View) finder.findRequiredView(source, R.id.cv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.relDelete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the click listeners stay attached to the row views.
    target.circleImageView = null;
    target.txtComments = null;
    target.txtCreatedDate = null;
    target.imgDelete = null;
  }
}
