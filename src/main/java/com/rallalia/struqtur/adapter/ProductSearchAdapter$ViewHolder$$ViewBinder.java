/*
 * Binds linContainer, txtProductName and txtDetails of one ProductSearchAdapter row by id and type
 * into its ViewHolder, and unbind sets them back to null. No click listeners are set here; row
 * taps are wired in the adapter's onBindViewHolder.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class ProductSearchAdapter$ViewHolder$$ViewBinder<T extends ProductSearchAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    view = (View) finder.findRequiredView(source, R.id.linContainer, "field \'linContainer\'");
    target.linContainer = (LinearLayout) finder.castView(view, R.id.linContainer, "field \'linContainer\'");
    view = (View) finder.findRequiredView(source, R.id.txtProductName, "field \'txtProductName\'");
    target.txtProductName = (TextView) finder.castView(view, R.id.txtProductName, "field \'txtProductName\'");
    view = (View) finder.findRequiredView(source, R.id.txtDetails, "field \'txtDetails\'");
    target.txtDetails = (TextView) finder.castView(view, R.id.txtDetails, "field \'txtDetails\'");
  }

  public void unbind(T target) {
    target.linContainer = null;
    target.txtProductName = null;
    target.txtDetails = null;
  }
}
