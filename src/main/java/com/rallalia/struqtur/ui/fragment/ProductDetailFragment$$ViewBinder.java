/*
 * Connects ProductDetailFragment to its inflated layout. bind looks up each view by id in the
 * source, casts it to the type of the matching fragment field and assigns it. It also attaches
 * click listeners that all forward to the fragment's single onClick, which tells the views apart
 * by id. unbind drops the field references again. bind has to run before the fragment touches any
 * of these fields, which ProductDetailFragment does by binding in onCreateView before calling
 * init.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * Implements ButterKnife's ViewBinder for any ProductDetailFragment type T, so the same lookups
 * also serve subclasses that inherit these protected fields.
 */
public class ProductDetailFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.ProductDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from the layout, findRequiredView fails, and the
   * quoted description naming the field or method is what the error reports.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup. Each listener is attached to whichever view it holds
    // at that moment, so a lookup and its setOnClickListener must stay next to each other.
    View view;
    view = finder.findRequiredView(source, R.id.edtProductName, "field 'edtProductName'");
    // castView casts to the field's declared type, so a layout view of a different type fails here
    // during binding rather than later on first use.
    target.edtProductName = finder.castView(view, R.id.edtProductName, "field 'edtProductName'");
    view = finder.findRequiredView(source, R.id.edtProductSalesUnit, "field 'edtProductSalesUnit'");
    target.edtProductSalesUnit = finder.castView(view, R.id.edtProductSalesUnit, "field 'edtProductSalesUnit'");
    view = finder.findRequiredView(source, R.id.edtProductUnitPrice, "field 'edtProductUnitPrice'");
    target.edtProductUnitPrice = finder.castView(view, R.id.edtProductUnitPrice, "field 'edtProductUnitPrice'");
    view = finder.findRequiredView(source, R.id.edtProductSalesPrice, "field 'edtProductSalesPrice'");
    target.edtProductSalesPrice = finder.castView(view, R.id.edtProductSalesPrice, "field 'edtProductSalesPrice'");
    view = finder.findRequiredView(source, R.id.edtProductComparativePrice, "field 'edtProductComparativePrice'");
    target.edtProductComparativePrice = finder.castView(view, R.id.edtProductComparativePrice, "field 'edtProductComparativePrice'");
    view = finder.findRequiredView(source, R.id.edtAmount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edtAmount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.chkExtra, "field 'chkExtra'");
    target.chkExtra = finder.castView(view, R.id.chkExtra, "field 'chkExtra'");
    view = finder.findRequiredView(source, R.id.txtCostSelect, "field 'txtCostSelect'");
    target.txtCostSelect = finder.castView(view, R.id.txtCostSelect, "field 'txtCostSelect'");
    // relCostType is both stored in a field and wired for clicks, so its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.relCostType, "field 'relCostType' and method 'onClick'");
    target.relCostType = finder.castView(view, R.id.relCostType, "field 'relCostType'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap opens the cost picker once. It passes the clicked view to
    // onClick, which picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relProductSalesPrice, "field 'relProductSalesPrice'");
    target.relProductSalesPrice = finder.castView(view, R.id.relProductSalesPrice, "field 'relProductSalesPrice'");
    view = finder.findRequiredView(source, R.id.relProductUnitPrice, "field 'relProductUnitPrice'");
    target.relProductUnitPrice = finder.castView(view, R.id.relProductUnitPrice, "field 'relProductUnitPrice'");
    view = finder.findRequiredView(source, R.id.relProductComparativePrice, "field 'relProductComparativePrice'");
    target.relProductComparativePrice = finder.castView(view, R.id.relProductComparativePrice, "field 'relProductComparativePrice'");
    view = finder.findRequiredView(source, R.id.relProductSalesUnit, "field 'relProductSalesUnit'");
    target.relProductSalesUnit = finder.castView(view, R.id.relProductSalesUnit, "field 'relProductSalesUnit'");
    // txtDate is bound like relCostType: it keeps a field for displaying the chosen date and also
    // opens the date picker when clicked.
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'onClick'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddAsProduct, "field 'txtAddAsProduct'");
    target.txtAddAsProduct = finder.castView(view, R.id.txtAddAsProduct, "field 'txtAddAsProduct'");
    view = finder.findRequiredView(source, R.id.txtProductName, "field 'txtProductName'");
    target.txtProductName = finder.castView(view, R.id.txtProductName, "field 'txtProductName'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // txtPlus, txtMinus and relAddAsProduct are wired only for clicks and have no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txtPlus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txtMinus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relAddAsProduct, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the seventeen fields set in bind. The click listeners stay attached to the views and
   * keep routing to target for as long as those views exist.
   */
  @Override
  public void unbind(T target) {
    target.edtProductName = null;
    target.edtProductSalesUnit = null;
    target.edtProductUnitPrice = null;
    target.edtProductSalesPrice = null;
    target.edtProductComparativePrice = null;
    target.edtAmount = null;
    target.chkExtra = null;
    target.txtCostSelect = null;
    target.relCostType = null;
    target.relProductSalesPrice = null;
    target.relProductUnitPrice = null;
    target.relProductComparativePrice = null;
    target.relProductSalesUnit = null;
    target.txtDate = null;
    target.txtAddAsProduct = null;
    target.txtProductName = null;
    target.progressBar = null;
  }
}
