/*
 * Assigns each view field of a DayAdapter.Holder from its row layout, and clears those fields
 * again. In bind, every field is looked up by id through the finder as a required view and then
 * cast to the field's declared class. The layout must therefore contain all sixteen ids, each with
 * a compatible view class. In unbind, the same sixteen fields are set to null, so the holder must
 * be bound again before any of its views are used.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.TextFontAwsome;

public class DayAdapter$Holder$$ViewBinder<T extends DayAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, as passed to ButterKnife.bind by the holder's constructor. The
   * quoted field description in each lookup is what the finder reports when an id is missing or
   * has the wrong view class.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // These two image views are the edit and delete buttons; DayAdapter installs their click
    // listeners on every bind.
    target.imgEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgEdit, "field 'imgEdit'"), R.id.imgEdit, "field 'imgEdit'");
    target.imgDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'"), R.id.imgDelete, "field 'imgDelete'");
    // The report date field gets either a single date line or a start line and a stop line,
    // depending on the day's times.
    target.txtReportDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtReportDate, "field 'txtReportDate'"), R.id.txtReportDate, "field 'txtReportDate'");
    target.txtProjectName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'"), R.id.txtProjectName, "field 'txtProjectName'");
    target.txtTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'"), R.id.txtTime, "field 'txtTime'");
    target.txtMil = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtMil, "field 'txtMil'"), R.id.txtMil, "field 'txtMil'");
    target.txtPrivateMil = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPrivateMil, "field 'txtPrivateMil'"), R.id.txtPrivateMil, "field 'txtPrivateMil'");
    target.txtExtra = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtExtra, "field 'txtExtra'"), R.id.txtExtra, "field 'txtExtra'");
    target.txtDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'"), R.id.txtDescription, "field 'txtDescription'");
    target.txtUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtUserName, "field 'txtUserName'"), R.id.txtUserName, "field 'txtUserName'");
    target.txtUserHours = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtUserHours, "field 'txtUserHours'"), R.id.txtUserHours, "field 'txtUserHours'");
    // linUser is the group header block that DayAdapter.setUserName shows or hides, row by row.
    target.linUser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linUser, "field 'linUser'"), R.id.linUser, "field 'linUser'");
    // The last four fields are TextFontAwsome views, so the cast succeeds only if the layout
    // declares that view class for these ids.
    target.txtTodo = (TextFontAwsome) finder.castView((View) finder.findRequiredView(source, R.id.txtTodo, "field 'txtTodo'"), R.id.txtTodo, "field 'txtTodo'");
    target.txtCostType = (TextFontAwsome) finder.castView((View) finder.findRequiredView(source, R.id.txtCostType, "field 'txtCostType'"), R.id.txtCostType, "field 'txtCostType'");
    target.txtNarovarType = (TextFontAwsome) finder.castView((View) finder.findRequiredView(source, R.id.txtNarovarType, "field 'txtNarovarType'"), R.id.txtNarovarType, "field 'txtNarovarType'");
    target.txtUser = (TextFontAwsome) finder.castView((View) finder.findRequiredView(source, R.id.txtUser, "field 'txtUser'"), R.id.txtUser, "field 'txtUser'");
  }

  /**
   * Only the fields that bind assigns are cleared here, and they are cleared in the same order.
   */
  @Override public void unbind(T target) {
    target.imgEdit = null;
    target.imgDelete = null;
    target.txtReportDate = null;
    target.txtProjectName = null;
    target.txtTime = null;
    target.txtMil = null;
    target.txtPrivateMil = null;
    target.txtExtra = null;
    target.txtDescription = null;
    target.txtUserName = null;
    target.txtUserHours = null;
    target.linUser = null;
    target.txtTodo = null;
    target.txtCostType = null;
    target.txtNarovarType = null;
    target.txtUser = null;
  }
}
