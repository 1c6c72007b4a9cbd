/*
 * Binds the ProjectTypeAdapter holder's txtName field to the row's txtProjectName view, failing
 * with the quoted description if it is missing, and nulls the field on unbind.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class ProjectTypeAdapter$Holder$$ViewBinder<T extends ProjectTypeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtProjectName, "field 'txtName'");
  }

  @Override
  public void unbind(T target) {
    target.txtName = null;
  }
}
