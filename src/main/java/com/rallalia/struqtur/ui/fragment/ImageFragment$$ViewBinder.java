/*
 * Connects an ImageFragment to the views of its inflated layout. bind looks up each required view
 * by resource id and casts it into the matching field of the target. It also attaches click
 * listeners that forward to the fragment's handler methods. unbind clears the eleven view fields
 * so the fragment no longer holds the old views. bind must run after the layout is inflated and
 * before any of these fields is read, because the fragment's handlers use them directly.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.MyListLayout;

public class ImageFragment$$ViewBinder<T extends ImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every view bound here must exist in each layout this binder is used with.
    view = finder.findRequiredView(source, R.id.imgCamera, "field 'imgCamera'");
    target.imgCamera = finder.castView(view, R.id.imgCamera, "field 'imgCamera'");
    view = finder.findRequiredView(source, R.id.imgGallery, "field 'imgGallery'");
    target.imgGallery = finder.castView(view, R.id.imgGallery, "field 'imgGallery'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    // The field name differs from the resource id, so a rename of either side must keep this
    // pairing.
    view = finder.findRequiredView(source, R.id.documentRecylcerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.documentRecylcerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    // The list of selected photos is a MyListLayout; castView checks the found view against the
    // field's type.
    view = finder.findRequiredView(source, R.id.listSelectedItem, "field 'listview'");
    target.listview = finder.castView(view, R.id.listSelectedItem, "field 'listview'");
    view = finder.findRequiredView(source, R.id.linBottomContainer, "field 'linBottomContainer'");
    target.linBottomContainer = finder.castView(view, R.id.linBottomContainer, "field 'linBottomContainer'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.linDisableLayout, "field 'linDisableLayout' and method 'onClickDisableLayout'");
    target.linDisableLayout = finder.castView(view, R.id.linDisableLayout, "field 'linDisableLayout'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one takes no view argument.
        target.onClickDisableLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.txtUploadBuild, "field 'txtUploadBuild' and method 'onClickUploadBuild'");
    target.txtUploadBuild = finder.castView(view, R.id.txtUploadBuild, "field 'txtUploadBuild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadBuild(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtcancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = finder.castView(view, R.id.txtcancel, "field 'txtCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtNoImageAvailable, "field 'txtNoImageAvailable'");
    target.txtNoImageAvailable = finder.castView(view, R.id.txtNoImageAvailable, "field 'txtNoImageAvailable'");
    // The next three views get only a listener and are not stored in any field.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClickFromProjectSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFromProjectSelect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relCamera, "method 'onClickCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relGallery, "method 'onClickGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery(p0);
      }
    });
  }

  /**
   * Only the fragment's references are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgCamera = null;
    target.imgGallery = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.txtProjectSelect = null;
    target.listview = null;
    target.linBottomContainer = null;
    target.linDisableLayout = null;
    target.txtUploadBuild = null;
    target.txtCancel = null;
    target.txtNoImageAvailable = null;
  }
}
