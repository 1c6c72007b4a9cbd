/*
 * Binds the SingleDateAdapter holder's txtDate and linContainer fields to the row views with those
 * ids, failing with the quoted description if either is missing, and nulls both on unbind; no
 * click handlers are wired here, because the holder registers its own.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class SingleDateAdapter$Holder$$ViewBinder<T extends SingleDateAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
  }

  @Override
  public void unbind(T target) {
    target.txtDate = null;
    target.linContainer = null;
  }
}
