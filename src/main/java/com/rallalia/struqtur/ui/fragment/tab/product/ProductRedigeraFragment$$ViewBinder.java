/*
 * Binds the product-edit fragment's layout views into its fields and routes clicks on the
 * project-select frame to the fragment's onClick. The unbind method later nulls the same four
 * fields.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class ProductRedigeraFragment$$ViewBinder<T extends ProductRedigeraFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView then checks that the found view has the field's type.
    target.txtProjectSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'"), R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.txtNoProduct = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtNoProduct, "field 'txtNoProduct'"), R.id.txtNoProduct, "field 'txtNoProduct'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    // The frame is not kept in a field; only its click listener is set, so unbind has nothing of
    // it to clear.
    view = (View) finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
    // The debouncing listener ignores clicks that follow another too closely, so a quick double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtProjectSelect = null;
    target.recyclerView = null;
    target.txtNoProduct = null;
    target.progressBar = null;
  }
}
