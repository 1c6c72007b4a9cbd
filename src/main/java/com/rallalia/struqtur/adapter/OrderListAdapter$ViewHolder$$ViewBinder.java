/*
 * Connects one order row's views to the fields of an OrderListAdapter.ViewHolder, and later lets
 * go of them. bind looks up each view id under source through the Finder, casts the view to the
 * field's declared type and stores it on target. The two expand toggles also get click listeners
 * that pass the clicked view to target.onClick. unbind clears every field that bind assigned, so
 * the holder stops referencing the row's views. The ViewHolder constructor starts bind through
 * ButterKnife.bind(this, itemView).
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * T is bounded by OrderListAdapter.ViewHolder so that the fields and onClick used below resolve on
 * target at compile time. The holder's fields have no access modifier, so this class must stay in
 * the same package to reach them.
 */
public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each listener must therefore be attached right
    // after its own lookup, before the next findRequiredView call overwrites view.
    View view;
    // findRequiredView fails with the quoted description if the id is missing under source, the
    // inflated item_order row, so every id in this method must exist in that layout. castView then
    // returns the view as the field's type, TextView here.
    view = finder.findRequiredView(source, R.id.txtOrderName, "field 'txtOrderName'");
    target.txtOrderName = finder.castView(view, R.id.txtOrderName, "field 'txtOrderName'");
    view = finder.findRequiredView(source, R.id.txtOrderTerminalCity, "field 'txtOrderTerminalCity'");
    target.txtOrderTerminalCity = finder.castView(view, R.id.txtOrderTerminalCity, "field 'txtOrderTerminalCity'");
    view = finder.findRequiredView(source, R.id.txtOrderForeignIdy, "field 'txtOrderForeignIdy'");
    target.txtOrderForeignIdy = finder.castView(view, R.id.txtOrderForeignIdy, "field 'txtOrderForeignIdy'");
    view = finder.findRequiredView(source, R.id.txtOrderStateLogistic, "field 'txtOrderStateLogistic'");
    target.txtOrderStateLogistic = finder.castView(view, R.id.txtOrderStateLogistic, "field 'txtOrderStateLogistic'");
    view = finder.findRequiredView(source, R.id.txtOrderStateDeliver, "field 'txtOrderStateDeliver'");
    target.txtOrderStateDeliver = finder.castView(view, R.id.txtOrderStateDeliver, "field 'txtOrderStateDeliver'");
    view = finder.findRequiredView(source, R.id.txtOrderLevDate, "field 'txtOrderLevDate'");
    target.txtOrderLevDate = finder.castView(view, R.id.txtOrderLevDate, "field 'txtOrderLevDate'");
    view = finder.findRequiredView(source, R.id.txtOrderPlannedDeliveryTime, "field 'txtOrderPlannedDeliveryTime'");
    target.txtOrderPlannedDeliveryTime = finder.castView(view, R.id.txtOrderPlannedDeliveryTime, "field 'txtOrderPlannedDeliveryTime'");
    // The description names both the field and onClick because this one view serves both uses, so
    // a missing id reports both.
    view = finder.findRequiredView(source, R.id.txtExpandOne, "field 'txtExpandOne' and method 'onClick'");
    target.txtExpandOne = finder.castView(view, R.id.txtExpandOne, "field 'txtExpandOne'");
    // The anonymous listener captures target, which is why bind declares it final. It hands over
    // the clicked view so that the single onClick can tell the two toggles apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linExpandOne is the section that txtExpandOne opens and closes. onBindViewHolder sets its
    // visibility from the order's first-expand flag.
    view = finder.findRequiredView(source, R.id.linExpandOne, "field 'linExpandOne'");
    target.linExpandOne = finder.castView(view, R.id.linExpandOne, "field 'linExpandOne'");
    view = finder.findRequiredView(source, R.id.txtOrderPlannedPrio, "field 'txtOrderPlannedPrio'");
    target.txtOrderPlannedPrio = finder.castView(view, R.id.txtOrderPlannedPrio, "field 'txtOrderPlannedPrio'");
    view = finder.findRequiredView(source, R.id.txtOrderActualPrio, "field 'txtOrderActualPrio'");
    target.txtOrderActualPrio = finder.castView(view, R.id.txtOrderActualPrio, "field 'txtOrderActualPrio'");
    view = finder.findRequiredView(source, R.id.txtOrderLevDesire, "field 'txtOrderLevDesire'");
    target.txtOrderLevDesire = finder.castView(view, R.id.txtOrderLevDesire, "field 'txtOrderLevDesire'");
    view = finder.findRequiredView(source, R.id.txtOrderWhantedDeliveryTime, "field 'txtOrderWhantedDeliveryTime'");
    target.txtOrderWhantedDeliveryTime = finder.castView(view, R.id.txtOrderWhantedDeliveryTime, "field 'txtOrderWhantedDeliveryTime'");
    view = finder.findRequiredView(source, R.id.txtOrderFinishedDeliveryTime, "field 'txtOrderFinishedDeliveryTime'");
    target.txtOrderFinishedDeliveryTime = finder.castView(view, R.id.txtOrderFinishedDeliveryTime, "field 'txtOrderFinishedDeliveryTime'");
    view = finder.findRequiredView(source, R.id.txtOrderHaulierName, "field 'txtOrderHaulierName'");
    target.txtOrderHaulierName = finder.castView(view, R.id.txtOrderHaulierName, "field 'txtOrderHaulierName'");
    view = finder.findRequiredView(source, R.id.txtOrderFromFilial, "field 'txtOrderFromFilial'");
    target.txtOrderFromFilial = finder.castView(view, R.id.txtOrderFromFilial, "field 'txtOrderFromFilial'");
    view = finder.findRequiredView(source, R.id.txtOrderSalesman, "field 'txtOrderSalesman'");
    target.txtOrderSalesman = finder.castView(view, R.id.txtOrderSalesman, "field 'txtOrderSalesman'");
    view = finder.findRequiredView(source, R.id.txtOrderSalesmanPhone, "field 'txtOrderSalesmanPhone'");
    target.txtOrderSalesmanPhone = finder.castView(view, R.id.txtOrderSalesmanPhone, "field 'txtOrderSalesmanPhone'");
    view = finder.findRequiredView(source, R.id.txtOrderContactName, "field 'txtOrderContactName'");
    target.txtOrderContactName = finder.castView(view, R.id.txtOrderContactName, "field 'txtOrderContactName'");
    view = finder.findRequiredView(source, R.id.txtOrderMark, "field 'txtOrderMark'");
    target.txtOrderMark = finder.castView(view, R.id.txtOrderMark, "field 'txtOrderMark'");
    view = finder.findRequiredView(source, R.id.txtOrderAddress, "field 'txtOrderAddress'");
    target.txtOrderAddress = finder.castView(view, R.id.txtOrderAddress, "field 'txtOrderAddress'");
    view = finder.findRequiredView(source, R.id.txtOrderCity, "field 'txtOrderCity'");
    target.txtOrderCity = finder.castView(view, R.id.txtOrderCity, "field 'txtOrderCity'");
    view = finder.findRequiredView(source, R.id.txtOrderPhone, "field 'txtOrderPhone'");
    target.txtOrderPhone = finder.castView(view, R.id.txtOrderPhone, "field 'txtOrderPhone'");
    view = finder.findRequiredView(source, R.id.txtOrderPayMethod, "field 'txtOrderPayMethod'");
    target.txtOrderPayMethod = finder.castView(view, R.id.txtOrderPayMethod, "field 'txtOrderPayMethod'");
    view = finder.findRequiredView(source, R.id.txtOrderOrderRegDate, "field 'txtOrderOrderRegDate'");
    target.txtOrderOrderRegDate = finder.castView(view, R.id.txtOrderOrderRegDate, "field 'txtOrderOrderRegDate'");
    view = finder.findRequiredView(source, R.id.txtOrderPicker, "field 'txtOrderPicker'");
    target.txtOrderPicker = finder.castView(view, R.id.txtOrderPicker, "field 'txtOrderPicker'");
    view = finder.findRequiredView(source, R.id.txtOrderDriverComment, "field 'txtOrderDriverComment'");
    target.txtOrderDriverComment = finder.castView(view, R.id.txtOrderDriverComment, "field 'txtOrderDriverComment'");
    view = finder.findRequiredView(source, R.id.txtOrderDeviations, "field 'txtOrderDeviations'");
    target.txtOrderDeviations = finder.castView(view, R.id.txtOrderDeviations, "field 'txtOrderDeviations'");
    // The second toggle is wired the same way as txtExpandOne. Its clicks reach the same onClick,
    // which flips the order's second-expand flag instead of the first.
    view = finder.findRequiredView(source, R.id.txtExpandTwo, "field 'txtExpandTwo' and method 'onClick'");
    target.txtExpandTwo = finder.castView(view, R.id.txtExpandTwo, "field 'txtExpandTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linExpandTwo is the container whose children onBindViewHolder replaces with one row per
    // article on each bind.
    view = finder.findRequiredView(source, R.id.linExpandTwo, "field 'linExpandTwo'");
    target.linExpandTwo = finder.castView(view, R.id.linExpandTwo, "field 'linExpandTwo'");
  }

  /**
   * Sets back to null each field that bind assigned, so the holder no longer keeps the row's views
   * alive. The click listeners stay set on the views themselves; only the holder's references are
   * dropped.
   */
  @Override
  public void unbind(T target) {
    target.txtOrderName = null;
    target.txtOrderTerminalCity = null;
    target.txtOrderForeignIdy = null;
    target.txtOrderStateLogistic = null;
    target.txtOrderStateDeliver = null;
    target.txtOrderLevDate = null;
    target.txtOrderPlannedDeliveryTime = null;
    target.txtExpandOne = null;
    target.linExpandOne = null;
    target.txtOrderPlannedPrio = null;
    target.txtOrderActualPrio = null;
    target.txtOrderLevDesire = null;
    target.txtOrderWhantedDeliveryTime = null;
    target.txtOrderFinishedDeliveryTime = null;
    target.txtOrderHaulierName = null;
    target.txtOrderFromFilial = null;
    target.txtOrderSalesman = null;
    target.txtOrderSalesmanPhone = null;
    target.txtOrderContactName = null;
    target.txtOrderMark = null;
    target.txtOrderAddress = null;
    target.txtOrderCity = null;
    target.txtOrderPhone = null;
    target.txtOrderPayMethod = null;
    target.txtOrderOrderRegDate = null;
    target.txtOrderPicker = null;
    target.txtOrderDriverComment = null;
    target.txtOrderDeviations = null;
    target.txtExpandTwo = null;
    target.linExpandTwo = null;
  }
}
